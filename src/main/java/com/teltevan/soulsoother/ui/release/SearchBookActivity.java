/*
 * Lets the user pick a book and returns it to the calling activity as a BookInfo extra under
 * "BOOK_INFO" with RESULT_OK. Before any search, the scroll view shows used-book tags, which
 * return that book at once, and past-search tags, which rerun the search. Keyword searches go
 * through SearchBookPresenter and are paged by showBooks, onLoadMoreRequested and revertPage, all
 * sharing the keyword and pageNo fields. When an author id above 0 is passed in, that author's
 * books are also requested and shown in a horizontal strip, where a tap returns the book. The
 * author id is kept across activity recreation through the saved-state bundle.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.lujun.androidtagview.TagView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ActivitySearchBookBinding;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.model.SearchBookHistoryInfo;
import com.teltevan.soulsoother.model.UseBookHistoryInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.adapter.SearchBookAdapter;
import com.teltevan.soulsoother.ui.release.presenter.SearchBookPresenter;
import com.teltevan.soulsoother.ui.sentence.adapter.HorizontalBookAdapter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.KeyboardUtils;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchBookActivity extends BaseActivity implements ItemClickListener, LoadMoreWrapper.OnLoadMoreListener {
    private ActivitySearchBookBinding binding;
    /**
     * Books used before. Each tag position in tagView indexes this list. The list is never null
     * once setupViewPager has run.
     */
    private List<UseBookHistoryInfo> useHistory;
    /**
     * Past search strings, newest first and capped at 10. Each entry matches, one for one and in
     * order, a tag in tagView1.
     */
    private List<SearchBookHistoryInfo> searchHistory;
    private SearchBookPresenter presenter;

    private SearchBookAdapter adapter;

    /**
     * The backing list handed to the adapter when it is built. Every page after that goes through
     * setBooks or addBooks.
     */
    private List<BookInfo> books = new ArrayList<>();

    /**
     * The 1-based page last requested. It is reset to 1 on each new search, raised by load-more
     * and lowered again by revertPage.
     */
    private int pageNo = 1;        //当前页数
    private int pageSize = 15;      //每页大小
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * The last searched text, kept untrimmed, and null until the first search. Retry and load-more
     * reuse it.
     */
    private String keyword;

    /**
     * The author whose books fill the horizontal strip, or -1 when no extra was given. Only values
     * above 0 cause that load.
     */
    private long authorId;

    /**
     * Reacts only to the keyboard's search action and returns false. Blank input shows a toast.
     * Text equal to the last keyword brings back the existing results without a request. Any other
     * text is saved to history and searched from page 1.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(activityContext, binding.etSearch);
            if (!binding.etSearch.getText().toString().trim().isEmpty()) {
                // The comparison uses the untrimmed text, so "abc " and "abc" count as different
                // searches.
                if (keyword!=null&&keyword.equals(binding.etSearch.getText().toString())) {
                    binding.includeEmptySearchData.getRoot().setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.GONE);
                    binding.layoutSearchResult.setVisibility(View.VISIBLE);
                } else {
                    keyword = binding.etSearch.getText().toString();
                    binding.scrollView.setVisibility(View.GONE);

                    // The entry is persisted first. A null return skips the history update, but
                    // the search still runs.
                    SearchBookHistoryInfo historyInfo = SearchBookHistoryInfo.saveSearchHistory(binding.etSearch.getText().toString());
                    if (historyInfo != null) {
                        // Example: with 10 entries, the insert at index 0 makes 11, and the
                        // oldest, at index 10, is removed.
                        searchHistory.add(0, historyInfo);
                        // keep at most 10 search history entries
                        if (searchHistory.size() > 10) {
                            searchHistory.remove(searchHistory.size() - 1);
                        }
                        // The tags are rebuilt so that positions keep matching list indexes after
                        // the insert.
                        binding.tagView1.removeAllTags();
                        for (int i = 0; i < searchHistory.size(); i++) {
                            binding.tagView1.addTag(searchHistory.get(i).getSearchStr());
                        }
                    }

                    pageNo = 1;
                    presenter.searchBooks(keyword, pageNo, pageSize);
                }
            } else {
                ToastUtil.show(activityContext, "请输入搜索关键字");
            }
        }

        return false;
    }

    /**
     * Handler for the reload button on the network-error view. It restarts the current keyword
     * from page 1.
     */
    private void retrySearch(View view) {
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        pageNo = 1;
        presenter.searchBooks(keyword, pageNo, pageSize);
    }

    private void openCreateSource(View view) {
        CreateSourceActivity.start(SearchBookActivity.this);
    }

    /**
     * Passes the author id for the horizontal strip. The caller gets the chosen book back under
     * request code 9003.
     */
    public static void start(Activity activity, long authorId) {
        Intent intent = new Intent(activity, SearchBookActivity.class);
        intent.putExtra("AUTHOR_ID", authorId);
        activity.startActivityForResult(intent, 9003);
    }

    /**
     * Click callback for the horizontal strip. The position is ignored, and the tapped BookInfo
     * becomes the result.
     */
    private void returnBookResult(Object book, int position){
        Intent intent = new Intent();
        intent.putExtra("BOOK_INFO", (BookInfo) book);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onBackClick(View view) {
        finish();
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
                // Emptying the box switches back to the history view. The results stay in the
                // adapter.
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
                // tagView1 is built from searchHistory in order, so the position picks the
                // matching entry. Only the stored entry is refreshed; the in-memory order stays as
                // it is.
                SearchBookHistoryInfo.updateSearchHistory(searchHistory.get(position).getId());

                // A new string is searched from page 1. The same string only brings the existing
                // results back.
                if (!text.equals(keyword)) {
                    binding.etSearch.setText(text);
                    keyword = binding.etSearch.getText().toString();
                    binding.etSearch.setSelection(keyword.length());
                    KeyboardUtils.hideSoftInput(activityContext, binding.etSearch);
                    binding.etSearch.setSelection(binding.etSearch.getText().toString().length());

                    pageNo = 1;
                    presenter.searchBooks(keyword, pageNo, pageSize);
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
                // Rebuilds the book from the four stored fields, book id and name plus author id
                // and name, and returns it without a search.
                BookInfo bookInfo = new BookInfo();
                bookInfo.setBookId(useHistory.get(position).getBookId());
                bookInfo.setBookName(useHistory.get(position).getBookName());

                bookInfo.setAuthorId(useHistory.get(position).getAuthorId());
                bookInfo.setAuthorName(useHistory.get(position).getAuthorName());

                Intent data = new Intent();
                data.putExtra("BOOK_INFO", bookInfo);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });

        binding.includeEmptyNetwork.btnReload.setOnClickListener(this::retrySearch);
        binding.includeEmptySearchData.btnCreate.setOnClickListener(this::openCreateSource);
    }

    @Override
    protected void loadData() {
        presenter = new SearchBookPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        Typeface typeface = FontUtil.getTypeface(activityContext);
        binding.tagView.setTagTypeface(typeface);
        binding.tagView1.setTagTypeface(typeface);

        binding.etSearch.requestFocus();

        useHistory = UseBookHistoryInfo.getUseHistoryList();
        if (useHistory == null) {
            useHistory = new ArrayList<>();
            binding.layoutUseHistory.setVisibility(View.GONE);
        } else if (useHistory.size() == 0) {
            binding.layoutUseHistory.setVisibility(View.GONE);
        } else {
            binding.layoutUseHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < useHistory.size(); i++) {
                binding.tagView.addTag(useHistory.get(i).getBookName());
            }
        }

        searchHistory = SearchBookHistoryInfo.getSearchHistoryList();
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

        adapter = new SearchBookAdapter(activityContext, books, this);
        // The wrapper appends the recycleview_footer view after the adapter's rows, so the
        // recycler and every notify call use the wrapper.
        loadMoreWrapper = new LoadMoreWrapper(adapter);

        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);

        // Relies on onCreate having read authorId and on presenter being already built. A value of
        // 0 or below, including the -1 default, skips the request.
        if (authorId > 0) {
            presenter.loadAuthorBooks(authorId);
        }
    }

    /**
     * A null or empty list leaves the strip block untouched. Otherwise the block becomes visible
     * and gets a new horizontal layout manager and adapter on every call.
     */
    public void showHorizontalBooks(List<BookInfo> bookList){
        if(bookList!=null&&bookList.size()>0){
            binding.layoutBlock1.setVisibility(View.VISIBLE);
            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            binding.horizontalRecycler.setLayoutManager(layoutManager);

            binding.horizontalRecycler.setAdapter(new HorizontalBookAdapter(activityContext, bookList, this::returnBookResult));
        }
    }

    @Override
    public void onItemClick(Object data, int position) {
        Intent intent = new Intent();
        intent.putExtra("BOOK_INFO", (BookInfo) data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 9038) {
            BookInfo bookInfo = data.getParcelableExtra("BOOK_INFO");
            if (bookInfo != null) {
                Intent intent = new Intent();
                intent.putExtra("BOOK_INFO", bookInfo);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.show(activityContext, "获取新添加作品失败，请搜索尝试！");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_book);

        // The intent extra is read first, and a saved bundle, which is present after recreation,
        // overrides it. A missing key gives -1 in both cases.
        authorId = getIntent().getLongExtra("AUTHOR_ID", -1);
        if (savedInstanceState != null) {
            authorId = savedInstanceState.getLong("AUTHOR_ID", -1);
        }

        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            outState.clear();
            outState.putLong("AUTHOR_ID", authorId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    /**
     * Shows one page of results. On page 1, an empty list shows the empty-data view naming the
     * keyword and returns early; otherwise the list replaces the adapter's content. Later pages
     * are appended. Load-more stays on only for a full page: with pageSize 15, 15 rows enable it
     * and 7 rows disable it.
     */
    public void showBooks(List<BookInfo> bookList) {
        binding.scrollView.setVisibility(View.GONE);
        binding.layoutSearchResult.setVisibility(View.VISIBLE);
        if (pageNo == 1) {
            if (bookList.size() == 0) {
                binding.includeEmptySearchData.tvEmptyTip.setText("暂无\"" + keyword + "\"相关的作品");
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptySearchData.getRoot().setVisibility(View.VISIBLE);
                return;
            }

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.includeEmptySearchData.getRoot().setVisibility(View.GONE);
        }

        if (bookList.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        if (pageNo == 1) {
            adapter.setBooks(bookList);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            if (bookList.size() > 0) {
                // Example: with 15 rows shown and 15 arriving, start is 15, and 15 rows are
                // reported as inserted from position 15.
                int start = adapter.getItemCount();
                adapter.addBooks(bookList);
                loadMoreWrapper.notifyItemRangeInserted(start, bookList.size());
            } else {
                // An empty later page adds no rows. Load-more was just turned off above, and only
                // the position at the adapter's count minus one is refreshed.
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
        // Triggered by the wrapper's footer. pageNo is advanced before the request so that
        // revertPage can undo it.
        pageNo += 1;
        presenter.searchBooks(keyword, pageNo, pageSize);
    }

    /**
     * Rolls back the page state of the last request. On page 1 the network-error view with its
     * reload button fills the result area. On a later page, pageNo steps back: 3 drops to 2, so
     * the next load-more asks for page 3 again.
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
