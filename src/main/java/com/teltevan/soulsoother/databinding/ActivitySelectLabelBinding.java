/*
 * Declares typed view fields for the select-label layout and the static entry points that create a
 * binding for it. Three fields are tag containers and one is a search box. The inflate overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal with R.layout.activity_select_label. The bind overloads wrap a view of that
 * layout that is already inflated.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.teltevan.soulsoother.R;
import com.ruffian.library.widget.REditText;

/**
 * Unlike the album and music bindings, none of these fields is an included layout; every one is a
 * plain view.
 */
public abstract class ActivitySelectLabelBinding extends ViewDataBinding {
  @NonNull
  public final REditText etSearch;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionDone;

  @NonNull
  public final LinearLayout layoutHotLabel;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutUseHistory;

  /**
   * Three separate tag containers; the code tells them apart only by field name.
   */
  @NonNull
  public final TagContainerLayout selectTagView;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TagContainerLayout tagView1;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments are stored unchanged, and _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected ActivitySelectLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      REditText etSearch, LinearLayout layoutActionBack, LinearLayout layoutActionDone,
      LinearLayout layoutHotLabel, LinearLayout layoutToolbar, LinearLayout layoutUseHistory,
      TagContainerLayout selectTagView, TagContainerLayout tagView, TagContainerLayout tagView1,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutActionBack = layoutActionBack;
    this.layoutActionDone = layoutActionDone;
    this.layoutHotLabel = layoutHotLabel;
    this.layoutToolbar = layoutToolbar;
    this.layoutUseHistory = layoutUseHistory;
    this.selectTagView = selectTagView;
    this.tagView = tagView;
    this.tagView1 = tagView1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the two-argument overload with the default component: the view is inflated
    // with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root gives the inflated root view root's layout parameters; attachToRoot
    // decides whether it is also added as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectLabelBinding>inflateInternal(inflater, R.layout.activity_select_label, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivitySelectLabelBinding>inflateInternal(inflater, R.layout.activity_select_label, null, false, component);
  }

  public static ActivitySelectLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_select_label layout.
    return (ActivitySelectLabelBinding)bind(component, view, R.layout.activity_select_label);
  }
}
