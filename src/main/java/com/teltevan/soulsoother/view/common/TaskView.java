/*
 * A two-state task button. bind sets the labels for the unfinished and finished states and shows
 * one of them. Taps on the unfinished label go to a listener supplied by the caller, together with
 * the inflated binding, so the caller can update the views itself.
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
import com.teltevan.soulsoother.databinding.IncludeTaskButtonViewBinding;

public class TaskView extends LinearLayout {
  private IncludeTaskButtonViewBinding binding;

  public TaskView(Context context) {
    super(context);
    initView(context);
  }

  public TaskView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public TaskView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    binding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_task_button_view,
            this, true);
  }

  public void bind(boolean isFinished, String textUnfinished, String textFinished,
      ButtonClickListener listener) {

    binding.tvCheckFollowOff.setText(textUnfinished);
    binding.tvCheckFollowOn.setText(textFinished);

    // The visibility switch acts on checkFollowOff and checkFollowOn, while the texts and the
    // click handler sit on the tv views.
    if (isFinished) {
      binding.checkFollowOff.setVisibility(GONE);
      binding.checkFollowOn.setVisibility(VISIBLE);
    } else {
      binding.checkFollowOff.setVisibility(VISIBLE);
      binding.checkFollowOn.setVisibility(GONE);
    }

    // Only the unfinished label is clickable, and onButtonClick calls the listener without a
    // check, so a null listener throws when the label is tapped.
    binding.tvCheckFollowOff.setOnClickListener(v -> onButtonClick(listener, v));
  }

  private void onButtonClick(ButtonClickListener listener, View v) {
    listener.onClick(binding);
  }

  /**
   * The callback receives the binding rather than a single view, which gives it access to every
   * view in the button.
   */
  public interface ButtonClickListener {
    void onClick(IncludeTaskButtonViewBinding binding);
  }
}
