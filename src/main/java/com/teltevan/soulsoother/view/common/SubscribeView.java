/*
 * A subscribe button that reuses the follow view's two-state layout with subscription labels. Both
 * subscribe and unsubscribe taps go to SubscribeHelper.changeSubscribe along with a
 * SubscribeTarget. bind chooses the visible state and installs both listeners, capturing the
 * session, the ids and the target; until bind runs, taps do nothing. Each tap needs a login and is
 * ignored while its state's spinner is showing.
 */
package com.teltevan.soulsoother.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.SentenceSource.SubscribeTarget;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.IncludeFollowViewBinding;
import com.teltevan.soulsoother.view.common.helper.SubscribeHelper;

public class SubscribeView extends LinearLayout {
  private IncludeFollowViewBinding binding;
  private SubscribeHelper helper;

  public SubscribeView(Context context) {
    super(context);
    initView(context);
  }

  public SubscribeView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public SubscribeView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_follow_view,
        this, true);
    helper = new SubscribeHelper(context);
  }

  public void bind(boolean isFollowed, UserSession userManager, long myUserId, long followUserId,
      SubscribeTarget target) {
    binding.tvCheckFollowOff.setText("订阅");
    binding.tvCheckFollowOn.setText("已订阅");

    // After bind, exactly one of the two layouts is visible, chosen by isFollowed.
    if (isFollowed) {
      binding.checkFollowOffLayout.setVisibility(GONE);
      binding.checkFollowOnLayout.setVisibility(VISIBLE);
    } else {
      binding.checkFollowOffLayout.setVisibility(VISIBLE);
      binding.checkFollowOnLayout.setVisibility(GONE);
    }

    binding.tvCheckFollowOff.setOnClickListener(
        v -> onSubscribeClick(userManager, myUserId, followUserId, target, v));

    // Unlike FollowView, the subscribed text always gets a listener, so both states lead to the
    // same helper call.
    binding.tvCheckFollowOn.setOnClickListener(
        v -> onSubscribedClick(userManager, myUserId, followUserId, target, v));
  }

  private void onSubscribeClick(UserSession userManager, long myUserId, long followUserId,
      SubscribeTarget target, View v) {
    if (!userManager.checkLogin()) return;

    if (binding.loading.getVisibility() == VISIBLE) {
      // 点多次按钮
      return;
    }
    // The label is swapped for the spinner before the helper call, and the spinner's visibility is
    // what blocks a second tap until it is hidden again.
    binding.tvCheckFollowOff.setVisibility(GONE);
    binding.loading.setVisibility(VISIBLE);

    helper.changeSubscribe(myUserId, followUserId, target, binding);
  }

  private void onSubscribedClick(UserSession userManager, long myUserId, long followUserId,
      SubscribeTarget target, View v) {
    if (!userManager.checkLogin()) return;

    // This path uses loading1, the spinner for the subscribed state, so the two states are guarded
    // separately; nothing here compares myUserId with followUserId.
    if (binding.loading1.getVisibility() == VISIBLE) {
      // 点多次按钮
      return;
    }
    binding.tvCheckFollowOn.setVisibility(GONE);
    binding.loading1.setVisibility(VISIBLE);
    helper.changeSubscribe(myUserId, followUserId, target, binding);
  }
}
