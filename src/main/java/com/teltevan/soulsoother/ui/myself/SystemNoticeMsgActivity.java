/*
 * Lists system notifications page by page in a RecyclerView, with pull-to-refresh, a load-more
 * footer and a reply dialog. SystemNoticePresenter performs the requests and answers through
 * showNotices or showLoadError. currentPage is the shared cursor: refresh and retry reset it to 1,
 * load-more increments it before asking, and both result handlers read it to choose between
 * replacing and appending. Tapping a notice opens InputReplySystemMsgDialog; its onSave sends the
 * reply, and refreshItem redraws the matching row by id.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.databinding.ActivitySystemNoticeMsgBinding;
import com.teltevan.soulsoother.dialog.InputReplySystemMsgDialog;
import com.teltevan.soulsoother.model.SystemNotificationInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.SystemNoticeMsgAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.SystemNoticePresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeMsgActivity extends BaseActivity implements
    LoadMoreWrapper.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
    SystemNoticeMsgAdapter.OnNoticeClickListener,
    InputReplySystemMsgDialog.ReplyListener {

  private ActivitySystemNoticeMsgBinding binding;
  private SystemNoticeMsgAdapter noticeAdapter;
  private LoadMoreWrapper loadMoreWrapper;
  private MyLinearLayoutManager layoutManager;
  private int currentPage = 1;
  /**
   * A page that returns at least this many items is treated as full and turns load-more on.
   */
  private int pageSize = 15;
  private List<SystemNotificationInfo> notices = new ArrayList<>();
  private SystemNoticePresenter presenter;

  private void onBackClick(View view) {
    // Repeated taps inside the fast-click window are ignored.
    if (ClickUtil.isFastClick()) {
      return;
    }
    finish();
  }

  /**
   * Hides the network error view, shows the spinner and restarts from page 1, so showNotices will
   * replace the list rather than append.
   */
  private void onRetryClick(View view) {
    binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
    this.binding.runningView.setVisibility(View.VISIBLE);
    this.currentPage = 1;
    presenter.loadNotices(userSession.getUserId(), currentPage, pageSize);
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, SystemNoticeMsgActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onSave(SystemNotificationInfo notice) {
    // Sends the notice's fill-in text under its notification id and the current user's id.
    presenter
        .replyNotice(notice.getNotificationId(), userSession.getUserId(), notice.getFillInDesc());
  }

  @Override
  protected void onContentReady() {
    binding.layoutActionBack.setOnClickListener(this::onBackClick);
    binding.swipeLayout.setOnRefreshListener(this);
    binding.includeEmptyNetwork.retryButton.setOnClickListener(this::onRetryClick);
  }

  @Override
  protected void loadData() {
    // setupViewPager calls presenter, so this must have run before it.
    presenter = new SystemNoticePresenter(this);
  }

  @Override
  protected void setupViewPager() {
    this.layoutManager = new MyLinearLayoutManager(activityContext);
    binding.recyclerView.setLayoutManager(this.layoutManager);
    binding.recyclerView.addItemDecoration(new RecyclerDivider(activityContext,
        0, DensityUtil.dp2px(activityContext, 1.0F),
        ContextCompat.getColor(activityContext, R.color.color_white_fa)));
    noticeAdapter = new SystemNoticeMsgAdapter(activityContext, notices, this);
    // Load-more stays off until showNotices sees a full first page.
    loadMoreWrapper = new LoadMoreWrapper<>(noticeAdapter);
    loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
    loadMoreWrapper.setLoadMoreEnabled(false);
    loadMoreWrapper.setOnLoadMoreListener(this);
    binding.recyclerView.setAdapter(loadMoreWrapper);

    // 发送请求
    this.binding.runningView.setVisibility(View.VISIBLE);
    presenter.loadNotices(userSession.getUserId(), currentPage, pageSize);
  }

  /**
   * Linear scan by notification id that redraws only the first match, and does nothing if none
   * matches. The adapter index is used as the wrapper position, which holds because the footer
   * follows the items.
   */
  public void refreshItem(long modifyNoticeId) {
    List<SystemNotificationInfo> notices = noticeAdapter.getNotices();
    for (int i = 0; i < notices.size(); i++) {
      SystemNotificationInfo notice = notices.get(i);
      if (modifyNoticeId == notice.getNotificationId()) {
        loadMoreWrapper.notifyItemChanged(i);
        break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_system_notice_msg);
    setupViewPager();
    onContentReady();
  }

  @Override
  public void onRefresh() {
    // Resetting to page 1 makes showNotices replace the list and mark notices read.
    this.currentPage = 1;
    presenter.loadNotices(userSession.getUserId(), currentPage, pageSize);
  }

  public void showNotices(List<SystemNotificationInfo> replys) {
    binding.swipeLayout.setRefreshing(false);
    binding.runningView.setVisibility(View.GONE);
    binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
    binding.recyclerView.setVisibility(View.VISIBLE);
    // An empty page 1 swaps the list for the empty-data view. An empty later page turns load-more
    // off and redraws position itemCount-1.
    if (0 == replys.size()) {
      if (1 == this.currentPage) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
      } else {
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.notifyItemChanged(noticeAdapter.getItemCount() - 1);
      }
    } else {
      // With pageSize 15, a page of 15 keeps load-more on, while a page of 9 turns it off as the
      // last page.
      if (replys.size() >= this.pageSize) {
        loadMoreWrapper.setLoadMoreEnabled(true);
      } else {
        loadMoreWrapper.setLoadMoreEnabled(false);
      }

      // Page 1 replaces the adapter's list and then marks notices read for the user.
      if (this.currentPage == 1) {
        noticeAdapter.setNotices(replys);
        loadMoreWrapper.notifyDataSetChanged();
        // 标记已读
        presenter.markRead(userSession.getUserId());
      } else {
        if (replys.size() > 0) {
          // Appending 15 items to 15 existing ones gives a count of 30, so the inserted range
          // starts at 30 - 15 = 15 and spans 15 rows.
          noticeAdapter.addNotices(replys);
          loadMoreWrapper.notifyItemRangeInserted(noticeAdapter.getItemCount() - replys.size(),
              replys.size());
        } else {
          loadMoreWrapper.notifyItemChanged(noticeAdapter.getItemCount() - 1);
        }
      }
    }
  }

  /**
   * A failed later page rolls currentPage back, so the next onLoadMoreRequested() asks for the same page again.
   * Failing on page 3 leaves 2, and the retry requests 3.
   */
  public void showLoadError() {
    binding.swipeLayout.setRefreshing(false);
    binding.runningView.setVisibility(View.GONE);
    // Only a first-page failure replaces the list with the network error view and its retry
    // button.
    if (1 == this.currentPage) {
      binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
      binding.recyclerView.setVisibility(View.GONE);
    } else {
      this.currentPage--;
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // Incremented before the request; showLoadError steps it back if this page fails.
    this.currentPage++;
    presenter.loadNotices(userSession.getUserId(), currentPage, pageSize);
  }

  @Override
  public void onNoticeClick(SystemNotificationInfo notice) {
    // This activity is passed as the ReplyListener, so saving in the dialog lands in onSave.
    InputReplySystemMsgDialog.show(this, notice, this);
  }
}
