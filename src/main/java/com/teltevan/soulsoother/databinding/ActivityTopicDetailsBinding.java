/*
 * Holds typed references to the views of the topic details layout, plus static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory returns
 * the concrete binding that the layout id selects. The protected constructor only stores the
 * references it is handed, while the concrete subclass finds the views and passes them in. The
 * included empty-network layout is exposed as its own binding object rather than as a view.
 * Overloads that take no component argument fill in DataBindingUtil's default component before
 * delegating.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.AlignTextView;
import com.teltevan.soulsoother.view.FixViewPager;
import com.teltevan.soulsoother.view.RunningView;
import com.teltevan.soulsoother.view.common.SubscribeView;
import com.ruffian.library.widget.RLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Callers hold this abstract type, while the layout-specific subclass below supplies view lookup
 * and the rebinding logic.
 */
public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so the references stay fixed for the
   * life of the binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView contributionRecyclerView;

  /**
   * This is a nested binding, not a view, so the included views are reached through its own
   * fields. The subclass forwards the lifecycle owner, invalidation and rebinds to it.
   */
  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionSentence;

  @NonNull
  public final RLinearLayout layoutContribution;

  @NonNull
  public final LinearLayout layoutFollowAction;

  /**
   * Despite its name, this is the view that hosts the include, not the root of the layout; the
   * root is held by the subclass.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  @NonNull
  public final LinearLayout layoutMagicIndicator;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutTopic;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final SubscribeView subscribeView;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AlignTextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * The caller passes each reference already cast, and it is stored unchanged. _localFieldCount
   * tells the base class how many observable slots to track; the subclass passes 1 here, for the
   * included binding.
   */
  protected ActivityTopicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout,
      RecyclerView contributionRecyclerView, IncludeEmptyNetworkBinding includeEmptyNetwork,
      LinearLayout layoutActionBack, LinearLayout layoutActionSentence,
      RLinearLayout layoutContribution, LinearLayout layoutFollowAction,
      RelativeLayout relativeLayoutRoot, LinearLayout layoutMagicIndicator,
      LinearLayout layoutToolbar, LinearLayout layoutTopic, MagicIndicator magicIndicator,
      RunningView runningView, SubscribeView subscribeView, TextView tvCreateUser,
      TextView tvSentence, TextView tvTitle, AlignTextView tvTopicDesc, TextView tvTopicName,
      FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contributionRecyclerView = contributionRecyclerView;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.layoutActionBack = layoutActionBack;
    this.layoutActionSentence = layoutActionSentence;
    this.layoutContribution = layoutContribution;
    this.layoutFollowAction = layoutFollowAction;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.layoutMagicIndicator = layoutMagicIndicator;
    this.layoutToolbar = layoutToolbar;
    this.layoutTopic = layoutTopic;
    this.magicIndicator = magicIndicator;
    this.runningView = runningView;
    this.subscribeView = subscribeView;
    this.tvCreateUser = tvCreateUser;
    this.tvSentence = tvSentence;
    this.tvTitle = tvTitle;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicName = tvTopicName;
    this.viewPager = viewPager;
  }

  /**
   * This is the simplest entry point: it inflates with no parent and the default component, so the
   * caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached hierarchy, so the root's layout
    // parameters are not resolved against any container.
    return (ActivityTopicDetailsBinding)inflateInternal(inflater, R.layout.activity_topic_details, null, false, bindingComponent);
  }

  /**
   * This overload keeps the parent and attach choice but drops the component argument, which
   * defaults as in the single-argument inflate.
   */
  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the hierarchy is added to root as well as returned. The cast
    // holds because R.layout.activity_topic_details selects this binding class.
    return (ActivityTopicDetailsBinding)inflateInternal(inflater, R.layout.activity_topic_details, root, attachToRoot, bindingComponent);
  }

  /**
   * Use this instead of inflate when the view was already inflated from activity_topic_details,
   * for example by setContentView, so the layout is not built twice.
   */
  public static ActivityTopicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind looks up the binding class for the given layout id, so passing a view from a
    // different layout does not yield this type.
    return (ActivityTopicDetailsBinding)bind(bindingComponent, view, R.layout.activity_topic_details);
  }
}
