/*
 * Shows a paged list of sentence topics for the user to pick one, with a keyword search that
 * temporarily replaces the list. TopicPresenter is asked for pages and answers through
 * onTopicsLoaded, onLoadFailed, onSearchResultsLoaded or showNetworkError, which switch between
 * the loading, list, empty-data and network-error views. TopicAdapter renders the rows, and
 * LoadMoreWrapper adds a footer that triggers onLoadMoreRequested. The searching flag decides
 * whether that footer advances the browse page or the search page. The browse rows stay in topics
 * while a search is shown, so emptying the box or creating a topic can switch back to them.
 */
package com.teltevan.soulsoother.ui.release;

import android.app.Activity;
import android.content.Intent;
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

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivitySelectTopicBinding;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.adapter.TopicAdapter;
import com.teltevan.soulsoother.ui.release.presenter.TopicPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.KeyboardUtils;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择话题页面
 *
 */

public class SelectTopicActivity extends BaseActivity implements ItemClickListener, LoadMoreWrapper.OnLoadMoreListener {

    private ActivitySelectTopicBinding binding;
    private TopicAdapter topicAdapter;
    private TopicPresenter presenter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Browse list. It starts as the same list object handed to TopicAdapter, so browse pages
     * appended through the adapter land here. While search results are shown, it keeps the browse
     * rows so they can be put back.
     */
    private List<SentenceTopicInfo> topics = new ArrayList<>();
    /**
     * 1-based browse page. onLoadMoreRequested() raises it before it sends the request, so while results are in
     * flight it already holds the page being fetched.
     */
    private int page = 1;
    /**
     * Page size for both browse and search requests. A page with at least this many rows is taken
     * to mean more may follow.
     */
    private int pageSize = 15;
    /**
     * Trimmed keyword of the latest submitted search, reused for every further search page.
     */
    private String searchKeyword;
    /**
     * True only once search results have arrived. onLoadMoreRequested() checks it to decide which counter and which
     * request to advance. Browse results and an emptied search box clear it.
     */
    private boolean searching = false;
    /**
     * Whether the last browse page was full. It is kept apart from the wrapper's live load-more
     * switch so that leaving search can restore the browse state.
     */
    private boolean hasMoreTopics = false;
    /**
     * 1-based search page. It is reset to 1 on each submitted search and raised by
     * onLoadMoreRequested before the request is sent.
     */
    private int searchPage = 1;

    /**
     * Opens the picker for a result under request code 9034. The chosen topic comes back to the
     * calling activity's onActivityResult in the SENTENCE_TOPIC_INFO extra.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectTopicActivity.class);
        activity.startActivityForResult(intent, 9034);
    }

    @Override
    protected void onContentReady() {

        binding.layoutActionBack.setOnClickListener(this::onBackClicked);
        binding.layoutActionCreate.setOnClickListener(this::onCreateClicked);
        binding.etSearch.setOnEditorActionListener(this::onSearchAction);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a fully emptied box leaves search: the adapter is pointed back at the saved
                // browse list, load-more follows hasMoreTopics, and the list is shown with every
                // overlay hidden. Typing alone starts no search; that needs the keyboard's search
                // action.
                if (s.length() == 0) {
                    searching = false;
                    topicAdapter.setTopics(topics);
                    loadMoreWrapper.setLoadMoreEnabled(hasMoreTopics);
                    loadMoreWrapper.notifyDataSetChanged();


                    binding.includeLoading.getRoot().setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.includeEmptyData.getRoot().setVisibility(View.GONE);
                    binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Acts only on IME_ACTION_SEARCH, and returning false leaves the event unconsumed. A blank or
     * whitespace-only entry shows a toast and sends no request.
     */
    private boolean onSearchAction(TextView textView, int i, KeyEvent keyEvent)  {
        if(i == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(activityContext, binding.etSearch);
            String keyword = binding.etSearch.getText().toString().trim();

            if (!keyword.isEmpty()) {
                searchKeyword = binding.etSearch.getText().toString().trim();
                // The browse list is saved only on entering search. On a repeated search the
                // adapter already holds search results, and saving those would lose the browse
                // rows.
                if (!searching) {
                    topics = topicAdapter.getTopics();
                }

                binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptyData.getRoot().setVisibility(View.GONE);
                binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);

                // A new keyword always starts at its first page, so onSearchResultsLoaded replaces
                // rows instead of appending them.
                searchPage = 1;
                presenter.searchTopics(searchPage, pageSize, searchKeyword);
            } else {
                ToastUtil.showToast(activityContext, "请输入搜索关键字");
            }
        }

        return false;
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onCreateClicked(View v) {
        CreateTopicActivity.start(this);
    }

    /**
     * Creates the presenter. setupViewPager calls presenter.loadTopics, so the presenter must
     * exist before it runs.
     */
    @Override
    protected void loadData() {
        presenter = new TopicPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(activityContext,0, DensityUtil.dpToPx(activityContext,1.0F),
                ContextCompat.getColor(activityContext, R.color.color_white_fa)));

        // The adapter receives the topics list object itself, so rows it appends also land in
        // topics.
        topicAdapter = new TopicAdapter(activityContext, topics, this);
        loadMoreWrapper = new LoadMoreWrapper<>(topicAdapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until a full first page arrives in onTopicsLoaded.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);

        // The wrapper, not TopicAdapter, is attached to the view, so every change notice in this
        // class goes to the wrapper.
        binding.recyclerView.setAdapter(loadMoreWrapper);
        presenter.loadTopics(page, pageSize);
    }

    @Override
    public void onItemClick(Object object, int position) {
        // Sends the tapped topic back as RESULT_OK in the SENTENCE_TOPIC_INFO extra and closes the
        // picker. The cast relies on TopicAdapter passing a SentenceTopicInfo as the object.
        Intent intent = new Intent();
        intent.putExtra("SENTENCE_TOPIC_INFO", (SentenceTopicInfo)object);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A topic returned under request code 9035 is inserted at the top of the list.
            if (requestCode == 9035) {
                SentenceTopicInfo info = data.getParcelableExtra("SENTENCE_TOPIC_INFO");
                if (info != null) {
                    if (searching) {// 搜索状态，添加到原话题集合并切换回该集合
                        topics.add(0, info);
                        topicAdapter.setTopics(topics);
                        searching = false;
                        loadMoreWrapper.setLoadMoreEnabled(hasMoreTopics);
                    } else { // 非搜索状态，直接添加到适配器中
                        topicAdapter.getTopics().add(0, info);
                    }
                    loadMoreWrapper.notifyDataSetChanged();

                    // The empty and error overlays are hidden because the list now has at least
                    // one row.
                    binding.includeEmptyData.getRoot().setVisibility(View.GONE);
                    binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before setupViewPager and onContentReady, because both read views
        // from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_topic);

        setupViewPager();
        onContentReady();
    }

    /**
     * Handles a browse page. Clearing searching here makes the next load-more advance page.
     */
    public void onTopicsLoaded(List<SentenceTopicInfo> topics) {
        searching = false;
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        // An empty first page shows the empty view and returns without touching the load-more
        // switch or hasMoreTopics.
        if (page == 1) {
            if (topics.size() == 0) {
                binding.includeEmptyData.emptyText.setText("没有话题\n可点击右上角加号创建");
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
                return;
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            }
        }


        // With pageSize 15, a page of 15 keeps load-more on. A page of 7 turns it off and records
        // that no more browse pages follow.
        hasMoreTopics = topics.size() >= pageSize;
        if (topics.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        if (topics.size() > 0) {
            // Rows are appended after the adapter's current count. With 15 rows shown and 15
            // arriving, start is 15 and rows 15 to 29 are inserted.
            int start = topicAdapter.getItemCount();
            topicAdapter.addTopics(topics);
            loadMoreWrapper.notifyItemRangeInserted(start, topics.size());
        } else {
            // An empty later page adds no rows. Only the last topic row is re-notified, with
            // load-more already switched off above.
            loadMoreWrapper.notifyItemChanged(topicAdapter.getItemCount() - 1);
        }

        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
    }

    public void onLoadFailed() {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        // A failed first page replaces the list with the network-error view. A failed later page
        // keeps the rows already shown.
        if (page == 1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            // onLoadMoreRequested() already raised page. Stepping it back makes the next request retry the same
            // page: a failed page 3 leaves page at 2.
            page--;
        }
    }

    /**
     * Handles a search page. Unlike onTopicsLoaded, it replaces the adapter's list on page 1 and
     * leaves hasMoreTopics alone, so the browse state survives.
     */
    public void onSearchResultsLoaded(List<SentenceTopicInfo> topics) {
        searching = true;

        binding.includeLoading.getRoot().setVisibility(View.GONE);
        if (searchPage == 1) {
            // An empty first search page names the keyword in the empty view and returns, leaving
            // the adapter's rows untouched behind it.
            if (topics.size() == 0) {
                binding.includeEmptyData.emptyText.setText("暂无\"" + searchKeyword + "\"相关的话题\n可点击右上角加号创建");
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
                return;
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            }
        }


        if (topics.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        if (topics.size() > 0) {
            if (searchPage == 1) {
                // Page 1 makes the results list the adapter's own list. The browse rows stay in
                // topics and come back when the box is emptied or a topic is created.
                topicAdapter.setTopics(topics);
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                int start = topicAdapter.getItemCount();
                topicAdapter.addTopics(topics);
                loadMoreWrapper.notifyItemRangeInserted(start, topics.size());
            }
        } else {
            loadMoreWrapper.notifyItemChanged(topicAdapter.getItemCount() - 1);
        }

        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
    }


    /**
     * Shows only the network-error overlay, hiding the loading view, the list and the empty view.
     */
    public void showNetworkError() {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.includeEmptyData.getRoot().setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    // 加载下一页
    @Override
    public void onLoadMoreRequested() {
        // Pre-increment sends the next page number and leaves the counter on it. After page 1 of a
        // search, searchPage becomes 2 and page 2 is requested.
        if (searching) {
            presenter.searchTopics(++searchPage, pageSize, searchKeyword);
        } else {
            presenter.loadTopics(++page, pageSize);
        }
    }
}
