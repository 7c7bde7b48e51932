/*
 * Lets the user pick an author and returns it to the calling activity as an AuthorInfo extra under
 * "AUTHOR_INFO" with RESULT_OK. Before any search, the scroll view shows two tag lists read from
 * storage. Tapping a used-author tag returns that author at once, and tapping a past-search tag
 * reruns that search. A search sends the keyword, page number and page size to
 * SearchAuthorPresenter, which answers through showAuthors with a page of results or through
 * revertPage. The keyword and pageNo fields are shared by the search, retry, load-more and
 * rollback paths.
 */
package com.teltevan.soulsoother.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.lujun.androidtagview.TagView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ActivitySearchAuthorBinding;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.SearchAuthorHistoryInfo;
import com.teltevan.soulsoother.model.UseAuthorHistoryInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.adapter.SearchAuthorAdapter;
import com.teltevan.soulsoother.ui.release.presenter.SearchAuthorPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.KeyboardUtils;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchAuthorActivity extends BaseActivity implements ItemClickListener, LoadMoreWrapper.OnLoadMoreListener {
    private ActivitySearchAuthorBinding binding;
    /**
     * Authors used before. A tag's position in tagView is also its index here, because the tags
     * are added in list order. The list is never null once setupViewPager has run.
     */
    private List<UseAuthorHistoryInfo> useHistory;
    /**
     * Past search strings, newest first. tagView1 mirrors this list one tag per entry, so a tag
     * position indexes it. The list is capped at 10 whenever a new search is added.
     */
    private List<SearchAuthorHistoryInfo> searchHistory;
    private SearchAuthorPresenter presenter;

    private SearchAuthorAdapter adapter;

    /**
     * The backing list handed to the adapter when it is built. Every page after that reaches the
     * adapter through setAuthors or addAuthors.
     */
    private List<AuthorInfo> authors = new ArrayList<>();

    /**
     * The 1-based page last requested. It is reset to 1 on each new search, raised by load-more
     * and lowered again by revertPage.
     */
    private int pageNo = 1;        //当前页数
    private int pageSize = 15;      //每页大小
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * The last searched text, kept untrimmed, and null until the first search. It is compared with
     * the box to avoid repeating a search, and reused by retry and load-more.
     */
    private String keyword;

    /**
     * Handler for the reload button on the network-error view. It hides that view and restarts the
     * current keyword from page 1.
     */
    private void retrySearch(View view) {
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        pageNo = 1;
        presenter.searchAuthors(keyword, pageNo, pageSize);
    }

    private void openCreateAuthor(View view) {
        CreateAuthorActivity.start(SearchAuthorActivity.this);
    }

    /**
     * Opens this screen for a result. The caller gets the chosen author back in onActivityResult
     * under request code 9002.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SearchAuthorActivity.class), 9002);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reacts only to the keyboard's search action and always returns false, so the event is not
     * marked as consumed. Blank or whitespace-only input shows a toast. Text equal to the last
     * keyword just brings the existing results back. Any other text is saved to history and
     * searched from page 1.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(activityContext, binding.etSearch);
            if (!binding.etSearch.getText().toString().trim().isEmpty()) {
                // The comparison uses the untrimmed text, so "abc " and "abc" count as different
                // searches.
                if (keyword != null && keyword.equals(binding.etSearch.getText().toString())) {
                    binding.includeEmptySearchData.getRoot().setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.GONE);
                    binding.layoutSearchResult.setVisibility(View.VISIBLE);
                } else {
                    keyword = binding.etSearch.getText().toString();
                    binding.scrollView.setVisibility(View.GONE);

                    // The entry is persisted before the request is sent. A null return leaves the
                    // in-memory list and the tags untouched, but the search still runs.
                    SearchAuthorHistoryInfo historyInfo = SearchAuthorHistoryInfo.saveSearchHistory(binding.etSearch.getText().toString());
                    if (historyInfo != null) {
                        // Newest first. Example: with 10 entries, the insert makes 11, and the
                        // entry at index 10, the oldest, is removed.
                        searchHistory.add(0, historyInfo);
                        // keep at most 10 search history entries
                        if (searchHistory.size() > 10) {
                            searchHistory.remove(searchHistory.size() - 1);
                        }
                        // The tags are rebuilt from scratch so that tag positions keep matching
                        // list indexes after the insert at index 0.
                        binding.tagView1.removeAllTags();
                        for (int i = 0; i < searchHistory.size(); i++) {
                            binding.tagView1.addTag(searchHistory.get(i).getSearchStr());
                        }
                    }

                    pageNo = 1;
                    presenter.searchAuthors(keyword, pageNo, pageSize);
                }
            } else {
                ToastUtil.show(activityContext, "请输入搜索关键字");
            }
        }

        return false;
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.etSearch.setOnEditorActionListener(this::onSearchAction);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the box, whether by typing or by setText, switches back to the history
                // view. The loaded results stay in the adapter underneath.
                if (charSequence.length() == 0) {
                    binding.layoutSearchResult.setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.tagView1.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagClick(int position, String text) {
                // The position indexes searchHistory because tagView1 is built from it in order.
                // The stored entry is refreshed, but the in-memory list and the tag order do not
                // change here.
                SearchAuthorHistoryInfo.updateSearchHistory(searchHistory.get(position).getId());

                // A different string is searched from page 1. The same string only brings the
                // existing results back, without a request.
                if (!text.equals(keyword)) {
                    binding.etSearch.setText(text);
                    keyword = binding.etSearch.getText().toString();
                    // Puts the caret after the inserted text.
                    binding.etSearch.setSelection(keyword.length());
                    KeyboardUtils.hideSoftInput(activityContext, binding.etSearch);
                    binding.etSearch.setSelection(binding.etSearch.getText().toString().length());

                    pageNo = 1;
                    presenter.searchAuthors(keyword, pageNo, pageSize);
                } else {
                    binding.etSearch.setText(text);
                    keyword = binding.etSearch.getText().toString();

                    binding.etSearch.setSelection(keyword.length());

                    binding.includeEmptySearchData.getRoot().setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.GONE);
                    binding.layoutSearchResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });

        binding.tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagClick(int position, String text) {
                // Returns a used author built from only its stored id and name, without any
                // search.
                AuthorInfo authorInfo = new AuthorInfo();
                authorInfo.setAuthorId(useHistory.get(position).getAuthorId());
                authorInfo.setAuthorName(useHistory.get(position).getAuthorName());

                Intent data = new Intent();
                data.putExtra("AUTHOR_INFO", authorInfo);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });

        binding.includeEmptyNetwork.btnReload.setOnClickListener(this::retrySearch);
        binding.includeEmptySearchData.btnCreate.setOnClickListener(this::openCreateAuthor);
    }

    @Override
    protected void loadData() {
        presenter = new SearchAuthorPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        Typeface typeface = FontUtil.getTypeface(activityContext);
        binding.tagView.setTagTypeface(typeface);
        binding.tagView1.setTagTypeface(typeface);

        binding.etSearch.requestFocus();

        useHistory = UseAuthorHistoryInfo.getUseHistoryList();
        if (useHistory == null) {
            useHistory = new ArrayList<>();
            binding.layoutUseHistory.setVisibility(View.GONE);
        } else if (useHistory.size() == 0) {
            binding.layoutUseHistory.setVisibility(View.GONE);
        } else {
            binding.layoutUseHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < useHistory.size(); i++) {
                binding.tagView.addTag(useHistory.get(i).getAuthorName());
            }
        }

        searchHistory = SearchAuthorHistoryInfo.getSearchHistoryList();
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
            binding.layoutHistorySearch.setVisibility(View.GONE);
        } else if (searchHistory.size() == 0) {
            binding.layoutHistorySearch.setVisibility(View.GONE);
        } else {
            binding.layoutHistorySearch.setVisibility(View.VISIBLE);
            for (int i = 0; i < searchHistory.size(); i++) {
                binding.tagView1.addTag(searchHistory.get(i).getSearchStr());
            }
        }

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Adds a 1 dp divider in color_white_f6, converted to pixels for the screen density.
        binding.recyclerView.addItemDecoration(new RecyclerDivider(activityContext, 0, DensityUtil.dp2px(activityContext, 1.0F), ContextCompat.getColor(activityContext, R.color.color_white_f6)));
        adapter = new SearchAuthorAdapter(activityContext, authors, this);

        // The recycler is given the wrapper, not the adapter. The wrapper appends the
        // recycleview_footer view after the adapter's rows, so every notify call goes to the
        // wrapper.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until showAuthors receives a full page.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    public void onItemClick(Object data, int position) {
        Intent intent = new Intent();
        intent.putExtra("AUTHOR_INFO", (AuthorInfo) data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 9037) {
            AuthorInfo authorInfo = data.getParcelableExtra("AUTHOR_INFO");
            if (authorInfo != null) {
                Intent intent = new Intent();
                intent.putExtra("AUTHOR_INFO", authorInfo);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.show(activityContext, "获取新添加作者失败，请搜索尝试！");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setupViewPager and onContentReady, because both touch
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_author);

        setupViewPager();
        onContentReady();
    }

    /**
     * Shows one page of results. On page 1, an empty list brings up the empty-data view naming the
     * keyword and returns early; a non-empty list replaces the adapter's content. Later pages are
     * appended. Load-more stays on only while pages come back full: with pageSize 15, 15 rows
     * enable it and 7 rows disable it.
     */
    public void showAuthors(List<AuthorInfo> authorList) {
        binding.scrollView.setVisibility(View.GONE);
        binding.layoutSearchResult.setVisibility(View.VISIBLE);
        if (pageNo == 1) {
            if (authorList.size() == 0) {
                binding.includeEmptySearchData.tvEmptyTip.setText("暂无\"" + keyword + "\"相关的作者");
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptySearchData.getRoot().setVisibility(View.VISIBLE);
                return;
            }

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.includeEmptySearchData.getRoot().setVisibility(View.GONE);
        }

        if (authorList.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        if (pageNo == 1) {
            adapter.setAuthors(authorList);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            if (authorList.size() > 0) {
                // Example: with 15 rows shown, 15 more arrive, so start is 15, the adapter grows
                // to 30, and rows 15 to 29 are reported as inserted.
                int start = adapter.getItemCount();
                adapter.addAuthors(authorList);
                loadMoreWrapper.notifyItemRangeInserted(start, adapter.getItemCount() - start);
            } else {
                // An empty later page adds no rows, and load-more has just been switched off
                // above. Only the position at the adapter's count minus one is refreshed.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }

        // Also clears any network-error view left over from an earlier rollback.
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.GONE);
        binding.layoutSearchResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        pageNo += 1;
        presenter.searchAuthors(keyword, pageNo, pageSize);
    }

    /**
     * Rolls back the page state of the last request. On page 1 there is nothing to keep, so the
     * network-error view with its reload button takes over the result area. On a later page,
     * pageNo steps back so the next load-more asks for the same page again: pageNo 3 drops to 2,
     * and the next request is for page 3.
     */
    public void revertPage() {
        if (pageNo == 1) {
            binding.scrollView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptySearchData.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.layoutSearchResult.setVisibility(View.VISIBLE);
        } else {
            pageNo -= 1;
        }
    }
}
