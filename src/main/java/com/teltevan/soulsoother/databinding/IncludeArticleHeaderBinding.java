/*
 * Holds the handles of the include_article_header layout: eleven views covering layouts, an image,
 * a RecyclerView, text views, an AlignTextView and two plain dividers. It also offers static ways
 * to create or attach a binding for that layout. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.include_article_header, and both bind overloads
 * reach the base bind with that id. A component left out is replaced by
 * DataBindingUtil.getDefaultComponent().
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.AlignTextView;

public abstract class IncludeArticleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AlignTextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  protected IncludeArticleHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerLayout, ImageView avatarImage,
      LinearLayout infoLayout, RelativeLayout contentLayout, RecyclerView commentList,
      TextView titleText, AlignTextView contentText, TextView timeText, TextView sourceText,
      View topDivider, View bottomDivider) {
    // _localFieldCount is passed to the base class as the number of observed fields. The handles
    // are stored in the order given, so a subclass must pass its views in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.commentList = commentList;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.sourceText = sourceText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static IncludeArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_article_header and returns its binding, typed as this
    // class.
    return ViewDataBinding.<IncludeArticleHeaderBinding>inflateInternal(inflater, R.layout.include_article_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeArticleHeaderBinding>inflateInternal(inflater, R.layout.include_article_header, null, false, component);
  }

  public static IncludeArticleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeArticleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding from the view and the include_article_header id, and the
    // result is cast to this class.
    return (IncludeArticleHeaderBinding)bind(component, view, R.layout.include_article_header);
  }
}
