/*
 * Holds typed references to the sixteen views of the book-details screen, from the collapsing app
 * bar and cover image to the tab indicator and pager. Static helpers either inflate
 * activity_book_details or bind to a view already inflated from it. Helpers without a component
 * argument pass DataBindingUtil's default component to the deprecated variants, which call
 * inflateInternal or bind with that layout id. Every field is final and set once in the
 * constructor; unlike the bind-email and bind-phone bindings, no view has a second name, and no
 * data variables are declared.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.FixViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityBookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView authorHeadCard;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionSentence;

  @NonNull
  public final LinearLayout layoutBookDetails;

  @NonNull
  public final LinearLayout layoutMagicIndicator;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Parameters come in the order a subclass passes its cast views. ActivityBookDetailsBindingImpl
   * passes appBar from slot 1 first and viewPager from slot 16 last, so adding or moving a view
   * means changing both lists together.
   */
  protected ActivityBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView authorHeadCard,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView ivCover,
      LinearLayout layoutActionBack, LinearLayout layoutActionSentence,
      LinearLayout layoutBookDetails, LinearLayout layoutMagicIndicator,
      LinearLayout layoutToolbar, MagicIndicator magicIndicator, TextView tvAuthor,
      TextView tvBookDesc, TextView tvBookName, TextView tvSentence, TextView tvTitle,
      FixViewPager viewPager) {
    // _localFieldCount is the number of observed fields the subclass uses;
    // ActivityBookDetailsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.authorHeadCard = authorHeadCard;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivCover = ivCover;
    this.layoutActionBack = layoutActionBack;
    this.layoutActionSentence = layoutActionSentence;
    this.layoutBookDetails = layoutBookDetails;
    this.layoutMagicIndicator = layoutMagicIndicator;
    this.layoutToolbar = layoutToolbar;
    this.magicIndicator = magicIndicator;
    this.tvAuthor = tvAuthor;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvSentence = tvSentence;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBookDetailsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookDetailsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBookDetailsBinding inflateViewWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookDetailsBinding>inflateInternal(inflater, R.layout.activity_book_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBookDetailsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the grouped variant with root null and attachToRoot false.
    return ViewDataBinding.<ActivityBookDetailsBinding>inflateInternal(inflater, R.layout.activity_book_details, null, false, component);
  }

  public static ActivityBookDetailsBinding bindView(@NonNull View view) {
    // Binds a view that was already inflated from activity_book_details instead of inflating a new
    // one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBookDetailsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is cast to this type.
    return (ActivityBookDetailsBinding)bind(component, view, R.layout.activity_book_details);
  }
}
