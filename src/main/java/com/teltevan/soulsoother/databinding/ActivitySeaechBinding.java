/*
 * Declares the typed view fields for the activity_seaech layout and the static factories that
 * inflate or bind it. Each factory without a component argument passes DataBindingUtil's default
 * component to an overload that takes one. Those overloads end in inflateInternal or bind with
 * R.layout.activity_seaech and cast the result to this type. The protected constructor only stores
 * the views it is given; the subclass resolves them from the view tree.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.lujun.androidtagview.TagContainerLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.FixViewPager;
import com.teltevan.soulsoother.view.MyNestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySeaechBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutHistorySearch;

  @NonNull
  public final LinearLayout layoutHotSearch;

  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TagContainerLayout tagView1;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Stores each view exactly as passed. _localFieldCount goes to ViewDataBinding and is 0 in
   * ActivitySeaechBindingImpl.
   */
  protected ActivitySeaechBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout layoutActionBack, LinearLayout layoutHistorySearch,
      LinearLayout layoutHotSearch, LinearLayout layoutSearchResult, LinearLayout layoutToolbar,
      MagicIndicator magicIndicator, MyNestedScrollView scrollView, TagContainerLayout tagView,
      TagContainerLayout tagView1, FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutActionBack = layoutActionBack;
    this.layoutHistorySearch = layoutHistorySearch;
    this.layoutHotSearch = layoutHotSearch;
    this.layoutSearchResult = layoutSearchResult;
    this.layoutToolbar = layoutToolbar;
    this.magicIndicator = magicIndicator;
    this.scrollView = scrollView;
    this.tagView = tagView;
    this.tagView1 = tagView1;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySeaechBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySeaechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for inflation; the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeaechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The deprecated overloads take the component as a plain Object and are the ones that actually
    // inflate the layout.
    return (ActivitySeaechBinding)inflateInternal(inflater, R.layout.activity_seaech, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivitySeaechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySeaechBinding)inflateInternal(inflater, R.layout.activity_seaech, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated from activity_seaech instead of inflating a new one.
   */
  public static ActivitySeaechBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeaechBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The component comes first in ViewDataBinding.bind, unlike this method's own parameter order.
    return (ActivitySeaechBinding)bind(bindingComponent, view, R.layout.activity_seaech);
  }
}
