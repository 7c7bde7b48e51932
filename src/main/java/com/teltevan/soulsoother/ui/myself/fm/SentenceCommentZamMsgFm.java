/*
 * Shows a paged list of SentenceZamMessageInfo notifications for the signed-in user, using the
 * same layout as the comment messages. The first time the fragment becomes visible, it loads page
 * 1 through the presenter. It also marks these notifications read when any of five Zam counters is
 * positive. The presenter answers through showMessages or showError, and the load-more footer
 * advances the page. An activity result can update one row in place.
 */
package com.teltevan.soulsoother.ui.myself.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmCommentMsgBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.SentenceZamMessageInfo;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.fm.adapter.SentenceZamMessageAdapter;
import com.teltevan.soulsoother.ui.myself.fm.presenter.SentenceZamPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SentenceCommentZamMsgFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener {


    public FmCommentMsgBinding binding;
    private UserSession userSession;
    private SentenceZamPresenter presenter;
    private SentenceZamMessageAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private long userId;
    private UserDataInfo userData;
    private int page = 1;
    private int pageSize = 15;
    /**
     * Backing list handed to the adapter. Each new page is appended through addMessages.
     */
    private List<SentenceZamMessageInfo> messages = new ArrayList<>();


    /**
     * The user data is kept in a field and carried across recreation through the instance-state
     * bundle.
     */
    public static SentenceCommentZamMsgFm newInstance(UserDataInfo userData) {
        SentenceCommentZamMsgFm fm = new SentenceCommentZamMsgFm();
        fm.userData = userData;
        return fm;

    }

    /**
     * Starts again from page 1 after the first request failed.
     */
    private void onRetryClick(View view) {
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        page = 1;
        presenter.loadMessages(userId, page, pageSize);
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetwork.retryView.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void createPresenter() {
        presenter = new SentenceZamPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Divider 1dp thick in color_white_f6, converted to pixels for the screen density.
        RecyclerDivider divider = new RecyclerDivider(hostContext, LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(hostContext, 1.0F), ContextCompat.getColor(hostContext, R.color.color_white_f6));
        binding.recyclerView.addItemDecoration(divider);
        adapter = new SentenceZamMessageAdapter(this, messages);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until a full first page arrives.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // The load runs only on the first visible call, because dataLoaded suppresses later ones.
        if (!isVisible || dataLoaded) return;
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadMessages(userId, page, pageSize);
        // markRead runs only when the five Zam counters sum to more than zero. For example, 0, 1,
        // 0, 0, 0 gives 1 and triggers the call.
        if (userData != null)
            if (userData.getCommentZamMsgNum() + userData.getArticleCommentZamMsgNum() + userData.getTopicCommentZamMsgNum() + userData.getMusicCommentZamMsgNum() + userData.getTransceiverCommentZamMsgNum() > 0)
                presenter.markRead(userId, 3, userData);
        dataLoaded = true;
    }

    public void showMessages(List<SentenceZamMessageInfo> list) {
        binding.runningView.setVisibility(View.GONE);
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // An empty first page shows "no messages". An empty later page turns load-more off and
        // refreshes the row at the adapter's last index.
        if (list.size() == 0) {
            if (page == 1) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyComment.emptyText.setText("暂无消息");
                binding.emptyComment.getRoot().setVisibility(View.VISIBLE);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            } //没有数据了
            return;
        }

        // At least pageSize (15) items keeps load-more on. Fewer items mean there are no further
        // pages.
        if (list.size() >= pageSize)
            loadMoreWrapper.setLoadMoreEnabled(true); //允许继续加载更多
        else
            loadMoreWrapper.setLoadMoreEnabled(false); //不允许加载更多

        adapter.addMessages(list);
        // The inserted range starts at the count before adding. For example, 15 old plus 8 new
        // gives 23, and 23 minus 8 is 15.
        loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
    }

    public void showError() {
        binding.runningView.setVisibility(View.GONE);
        // A first-page failure swaps the list for the network error view. A later failure steps
        // the page number back, so the next load-more repeats that page.
        if (page == 1) {
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else
            page--;
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.loadMessages(userId, page, pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only an OK result for request 9007 that carries data. The item at POSITION
        // (default 0) takes in the returned SENTENCE_INFO and its row is redrawn. Exceptions, such
        // as a bad index, are swallowed.
        if (resultCode == Activity.RESULT_OK && requestCode == 9007 && data != null) {
            try {
                SentenceInfo info = data.getParcelableExtra("SENTENCE_INFO");
                int position = data.getIntExtra("POSITION", 0);
                adapter.getMessages().get(position).transform(info);
                loadMoreWrapper.notifyItemChanged(position);
            } catch (Exception e) {
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the user data saved in onSaveInstanceState.
        if (savedInstanceState != null)
            userData = savedInstanceState.getParcelable("USER_DATA_INFO");
        // The view is inflated and wired once, and userId is read before any load needs it.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_comment_msg, container, false);
            rootView = binding.getRoot();
            userSession = UserSession.getInstance(hostContext);
            userId = userSession.getUserId();

            setupLayoutManager();
            bindListeners();
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing the bundle first leaves only USER_DATA_INFO plus the superclass's own
            // state. Exceptions are ignored.
            outState.clear();
            outState.putParcelable("USER_DATA_INFO", userData);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

}
