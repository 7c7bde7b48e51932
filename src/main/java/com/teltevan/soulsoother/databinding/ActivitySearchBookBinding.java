/*
 * Declares the typed views of the activity_search_book layout, including two nested include
 * bindings, and static factories that inflate or bind it. Four of the six numbered LinearLayout
 * blocks are also exposed under a second final field. The constructor points that field at the
 * same view, so code can use either name. Factories without a component argument pass
 * DataBindingUtil's default component to an overload that calls inflateInternal or bind with
 * R.layout.activity_search_book and casts the result.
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
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.CustomHRecyclerView;
import com.teltevan.soulsoother.view.MyNestedScrollView;

public abstract class ActivitySearchBookBinding extends ViewDataBinding {

  /**
   * A CustomHRecyclerView, separate from the plain recyclerView field below.
   */
  @NonNull
  public final CustomHRecyclerView horizontalRecycler;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeEmptySearchDataBinding includeEmptySearchData;

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  /**
   * layoutBlock1 has no second name, and neither does layoutBlock5.
   */
  @NonNull
  public final LinearLayout layoutBlock1;

  @NonNull
  public final LinearLayout layoutBlock2;
  // Same view as layoutBlock2, under the name callers use.
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutBlock3;
  // Same view as layoutBlock3, under the name callers use.
  public final LinearLayout layoutHistorySearch;

  @NonNull
  public final LinearLayout layoutBlock4;
  // Same view as layoutBlock4, under the name callers use.
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final LinearLayout layoutBlock5;

  @NonNull
  public final LinearLayout layoutBlock6;
  // Same view as layoutBlock6, under the name callers use.
  public final LinearLayout layoutUseHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TagContainerLayout tagView1;

  /**
   * The aliases are not parameters; they are derived from the block arguments inside the body.
   */
  protected ActivitySearchBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHRecyclerView horizontalRecycler, EditText etSearch,
      IncludeEmptySearchDataBinding includeEmptySearchData,
      IncludeEmptyNetworkBinding includeEmptyNetwork, LinearLayout layoutBlock1,
      LinearLayout layoutBlock2, LinearLayout layoutBlock3, LinearLayout layoutBlock4,
      LinearLayout layoutBlock5, LinearLayout layoutBlock6, RecyclerView recyclerView,
      MyNestedScrollView scrollView, TagContainerLayout tagView, TagContainerLayout tagView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalRecycler = horizontalRecycler;
    this.etSearch = etSearch;
    this.includeEmptySearchData = includeEmptySearchData;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.layoutBlock1 = layoutBlock1;
    this.layoutBlock2 = layoutBlock2;
    // Holds the same reference as layoutBlock2, so a change made to the view through either field
    // shows through both.
    this.layoutActionBack = layoutBlock2;
    this.layoutBlock3 = layoutBlock3;
    this.layoutHistorySearch = layoutBlock3;
    this.layoutBlock4 = layoutBlock4;
    this.layoutSearchResult = layoutBlock4;
    this.layoutBlock5 = layoutBlock5;
    this.layoutBlock6 = layoutBlock6;
    this.layoutUseHistory = layoutBlock6;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tagView = tagView;
    this.tagView1 = tagView1;
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument overload and the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The deprecated overloads take the component as a plain Object and do the actual inflation.
    return (ActivitySearchBookBinding)inflateInternal(inflater, R.layout.activity_search_book, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySearchBookBinding)inflateInternal(inflater, R.layout.activity_search_book, null, false, bindingComponent);
  }

  public static ActivitySearchBookBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_search_book instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBookBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The component comes first in ViewDataBinding.bind, unlike this method's own parameter order.
    return (ActivitySearchBookBinding)bind(bindingComponent, view, R.layout.activity_search_book);
  }
}
