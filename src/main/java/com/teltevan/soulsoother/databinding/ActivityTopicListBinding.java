/*
 * Exposes typed references to five views of the topic list layout, plus static factories that
 * inflate that layout or bind a view already inflated from it. The concrete subclass finds the
 * views and hands them to the protected constructor, which only stores them. Overloads that take
 * no component fill in DataBindingUtil's default component and delegate to the overload that does.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.FixViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityTopicListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * References arrive already cast and are stored unchanged; the subclass passes 0 for
   * _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionBack, LinearLayout layoutToolbar, MagicIndicator magicIndicator,
      TextView tvTitle, FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * This inflates with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false yields a detached hierarchy whose root layout parameters
    // are not resolved against a container.
    return (ActivityTopicListBinding)inflateInternal(inflater, R.layout.activity_topic_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated hierarchy is also added to root. The cast is valid
    // because R.layout.activity_topic_list selects this binding type.
    return (ActivityTopicListBinding)inflateInternal(inflater, R.layout.activity_topic_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Use this for a view already inflated from activity_topic_list, so the layout is not built a
   * second time.
   */
  public static ActivityTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityTopicListBinding)bind(bindingComponent, view, R.layout.activity_topic_list);
  }
}
