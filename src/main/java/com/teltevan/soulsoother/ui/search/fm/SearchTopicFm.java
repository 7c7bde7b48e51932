/*
 * Shows topics that match a search keyword in a paged list that loads more as you scroll. Pages
 * are fetched through TopicSearchPresenter. showTopics draws a returned page and showLoadError
 * handles a failed one, and both read the shared page counter to tell the first page from later
 * ones. The first request is sent when the fragment becomes visible, or at once through search
 * with isLoad true; search with isLoad false only resets state so the next visibility change
 * reloads. The loaded list, page and keyword survive recreation through the saved-instance bundle,
 * which onCreateView reads before building the adapter.
 */
package com.teltevan.soulsoother.ui.search.fm;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.FmSearchTopicListBinding;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.search.SearchActivity;
import com.teltevan.soulsoother.ui.search.fm.presenter.TopicSearchPresenter;
import com.teltevan.soulsoother.ui.sentence.TopicDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.UserTopicAdapter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener,ItemClickListener {

    private TopicSearchPresenter presenter;
    private UserTopicAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private FmSearchTopicListBinding binding;

    private String searchKeyword;

    /**
     * One-based index of the most recent request; it is raised before each load-more call and
     * lowered again if that call fails.
     */
    private int page = 1;
    /**
     * A reply with at least this many items turns load-more on, so this value also decides when
     * the list is treated as finished.
     */
    private int pageSize = 15;
    /**
     * Backing list handed to the adapter. onCreateView may replace it with a restored list, and
     * that has to happen before setupLayoutManager builds the adapter around it.
     */
    private List<SentenceTopicInfo> topicList = new ArrayList<>();

    /**
     * The keyword is stored on the instance, not in fragment arguments, so after recreation it
     * comes back only from the saved bundle.
     */
    public static SearchTopicFm newInstance(String searchKeyword){
        SearchTopicFm searchTopicFm = new SearchTopicFm();
        searchTopicFm.searchKeyword = searchKeyword;
        return searchTopicFm;
    }

    /**
     * Reload button handler on the network-error layout: it restarts from page 1 with the current
     * keyword.
     */
    private void reloadFirstPage(View view){
        page = 1;
        binding.emptyNetworkBinding.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadTopics(searchKeyword, page, pageSize);
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The adapter passes the clicked item as an Object, so it is cast back to a topic to open
        // its details screen by id.
        TopicDetailsActivity.start(hostContext,((SentenceTopicInfo) object).getTopicId());
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetworkBinding.reloadButton.setOnClickListener(this::reloadFirstPage);
    }

    @Override
    protected void createPresenter() {
        presenter = new TopicSearchPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                getContext(), 0, DensityUtil.dpToPx(getContext(), 1.0F),
                ContextCompat.getColor(getContext(), R.color.color_white_f6)));
        adapter = new UserTopicAdapter(hostContext,topicList,this);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts on only when restored data fills whole pages: 30 restored topics give
        // 30 % 15 == 0, so it is on, while 22 give 7, so it is off. On a fresh start dataLoaded is
        // false, so it stays off until the first page arrives.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && topicList.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibility) {
        // Loads only once per reset. dataLoaded is set here and cleared by search with isLoad
        // false, so showing the tab again does not refetch.
        if (isVisibility && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadTopics(searchKeyword, page, pageSize);
            dataLoaded =true;
        }
    }

    public void showTopics(List<SentenceTopicInfo> topics){
        binding.runningView.setVisibility(View.GONE);
        // An empty first page replaces the list with empty-state text naming the keyword. An empty
        // later page falls through and only ends paging.
        if (page == 1 && topics.size() == 0){
            binding.emptyDataBinding.tipText.setText("暂无\"" + searchKeyword+"\"相关的话题");
            binding.emptyDataBinding.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // A full page suggests there may be more; a short one, such as 9 of 15, turns load-more
        // off.
        if (topics.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (page == 1) {
            adapter.setTopics(topics);
            loadMoreWrapper.notifyDataSetChanged();
            // A new result set scrolls back to the top, and any exception thrown by the scroll is
            // ignored.
            try {
                binding.recyclerView.scrollToPosition(0);
            } catch (Exception e) {
            }
        } else {
            if (topics.size() > 0) {
                // The start position is read before adding: with 15 shown and 15 new, positions 15
                // to 29 are announced as inserted.
                int start = adapter.getItemCount();
                adapter.addTopics(topics);
                loadMoreWrapper.notifyItemRangeInserted(start, topics.size());
            } else {
                // With no new items, the last row is re-bound so the wrapper refreshes after
                // load-more was switched off above.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    public void showLoadError(){
        ToastUtil.show(hostContext, "加载失败");
        // Only the first page switches to the error layout. On later pages, page is stepped back
        // so the next onLoadMoreRequested() call asks for the same page again.
        if (page == 1) {
            binding.runningView.setVisibility(View.GONE);
            binding.emptyNetworkBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            page--;
        }
    }

    /**
     * With isLoad true it fetches page 1 now and needs the view to exist, because binding is used
     * without a check. With false it only resets page and dataLoaded so the next
     * onVisibilityChanged loads, and it tolerates a view that is not there yet.
     */
    public void search(String searchKeyword, boolean isLoad) {
        this.searchKeyword = searchKeyword;
        if (isLoad) {
            binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
            binding.emptyNetworkBinding.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.VISIBLE);
            page = 1;
            presenter.loadTopics(searchKeyword, page, pageSize);
        } else {
            page = 1;
            dataLoaded = false;
            if (binding != null) {
                binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restored state is read first because setupLayoutManager uses dataLoaded and topicList
        // for the adapter and the load-more flag.
        if (savedInstanceState != null) {
            topicList = savedInstanceState.getParcelableArrayList("TOPIC_INFO");
            searchKeyword = savedInstanceState.getString("SEARCH_STR");
            page = savedInstanceState.getInt("PAGE", 1);
            pageSize = savedInstanceState.getInt("PAGE_SIZE", 15);
            // A restored list that is missing or empty leaves dataLoaded unset, so the next
            // visibility change loads again.
            if (topicList != null && topicList.size() > 0) {
                dataLoaded = true;
            } else {
                topicList = new ArrayList<>();
            }
        }
        // The view and adapter are built once and the same root view is returned on later calls.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_search_topic_list, container, false);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Clears anything the bundle already held before this fragment's keys are written.
            outState.clear();
            // The list is saved only up to 150 items, and page and pageSize are saved only with
            // it. Without a saved list, restore falls back to page 1 and size 15.
            if (adapter != null
                    && adapter.getTopics() != null
                    && adapter.getTopics().size() <= 150) {
                outState.putParcelableArrayList("TOPIC_INFO"
                        , (ArrayList<? extends Parcelable>) adapter.getTopics());
                outState.putInt("PAGE", page);
                outState.putInt("PAGE_SIZE", pageSize);
            }
            // A fragment that never got a keyword takes it from the hosting SearchActivity, so
            // SEARCH_STR carries the activity's current search text.
            if (searchKeyword
                    == null) {
                searchKeyword = ((SearchActivity) getActivity()).getSearchStr();
            }
            outState.putString("SEARCH_STR", searchKeyword);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and showLoadError lowers it again if that page
        // fails.
        page++;
        presenter.loadTopics(searchKeyword, page, pageSize);
    }

}
