/*
 * A follow button that inflates a shared two-state layout into itself and sends taps either to
 * FollowHelper or to a user's homepage. bind must be called before taps do anything: it picks
 * which state is shown and installs the listeners, capturing the session and both user ids. A tap
 * on either state first requires a login, then swaps its text for a spinner and passes the binding
 * to FollowHelper.changeFollow. The visible spinner also acts as the guard against repeated taps.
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
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.IncludeFollowViewBinding;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.view.common.helper.FollowHelper;

public class FollowView extends LinearLayout {
  private IncludeFollowViewBinding binding;
  private FollowHelper helper;

  public FollowView(Context context) {
    super(context);
    initView(context);
  }

  public FollowView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FollowView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_follow_view,
        this, true);
    helper = new FollowHelper(context);
  }

  public void bind(boolean isFollowed, boolean isSelf, UserSession userManager, long myUserId,
      long followUserId) {
    binding.tvCheckFollowOff.setText("关注");
    // For the user's own entry, the followed state opens a homepage instead of unfollowing, and
    // that listener sits on the whole layout rather than on the text.
    if (isSelf) {
      binding.tvCheckFollowOn.setText("Ta的窝");
      binding.checkFollowOnLayout.setOnClickListener(v -> openHomepage(followUserId, v));
    } else {
      binding.tvCheckFollowOn.setText("已关注");
      binding.tvCheckFollowOn.setOnClickListener(v -> onFollowedClick(userManager, myUserId, followUserId, v));
    }

    // After bind, exactly one of the two state layouts is visible.
    if (isFollowed) {
      binding.checkFollowOffLayout.setVisibility(GONE);
      binding.checkFollowOnLayout.setVisibility(VISIBLE);
    } else {
      binding.checkFollowOffLayout.setVisibility(VISIBLE);
      binding.checkFollowOnLayout.setVisibility(GONE);
    }

    // Each bind replaces the earlier listener, so the captured ids always come from the latest
    // call.
    binding.tvCheckFollowOff.setOnClickListener(
        v -> onFollowClick(userManager, myUserId, followUserId, v));
  }

  private void onFollowClick(UserSession userManager, long myUserId, long followUserId, View v) {
    if (!userManager.checkLogin()) {
      return;
    }

    // Following oneself is rejected here, before any loading state is set.
    if (myUserId == followUserId) {
      ToastUtil.show(getContext(), "不能关注自己");
      return;
    }

    if (binding.loading.getVisibility() == VISIBLE) {
      // 点多次按钮
      return;
    }
    // Nothing in this class hides the spinner again, so until it is reset elsewhere, further taps
    // stop at the guard above.
    binding.tvCheckFollowOff.setVisibility(GONE);
    binding.loading.setVisibility(VISIBLE);

    helper.changeFollow(myUserId, followUserId, binding);
  }

  private void onFollowedClick(UserSession userManager, long myUserId, long followUserId, View v) {
    if (!userManager.checkLogin()) {
      return;
    }
    // The followed state has its own spinner, loading1, so its guard is separate from the follow
    // state's spinner; unlike onFollowClick, there is no self check.
    if (binding.loading1.getVisibility() == VISIBLE) {
      // 点多次按钮
      return;
    }

    binding.tvCheckFollowOn.setVisibility(GONE);
    binding.loading1.setVisibility(VISIBLE);
    helper.changeFollow(myUserId, followUserId, binding);
  }

  private void openHomepage(long userId, View v) {
    if (ClickUtil.isFastClick()) return;
    UserHomepageActivity.start(getContext(), userId);
  }
}
