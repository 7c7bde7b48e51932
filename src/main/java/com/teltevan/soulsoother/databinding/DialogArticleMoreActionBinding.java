/*
 * Declares the three action text views of the article more-action dialog layout, plus static
 * factories that inflate it or bind an existing view. Each view can be reached under two field
 * names that hold the same reference. All inflate and bind overloads use
 * R.layout.dialog_article_more_action.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

/**
 * Callers hold this abstract type; the views are set once by the protected constructor.
 */
public abstract class DialogArticleMoreActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCopy;
  // Same view as tvCopy, under the name callers use.
  public final TextView copyAction;

  @NonNull
  public final TextView tvDelete;
  // Same view as tvDelete, under the name callers use.
  public final TextView deleteAction;

  @NonNull
  public final TextView tvReport;
  // Same view as tvReport, under the name callers use.
  public final TextView reportAction;

  /**
   * Each alias gets the same object as its partner, so copyAction == tvCopy, deleteAction ==
   * tvDelete and reportAction == tvReport for the binding's whole life.
   */
  protected DialogArticleMoreActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCopy, TextView tvDelete, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopy = tvCopy;
    this.copyAction = tvCopy;
    this.tvDelete = tvDelete;
    this.deleteAction = tvDelete;
    this.tvReport = tvReport;
    this.reportAction = tvReport;
  }

  /**
   * Inflates with the default component, no parent and no attaching.
   */
  @NonNull
  public static DialogArticleMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogArticleMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogArticleMoreActionBinding>inflateInternal(inflater, R.layout.dialog_article_more_action, null, false, component);
  }

  /**
   * The root is added to the given parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogArticleMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogArticleMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogArticleMoreActionBinding>inflateInternal(inflater, R.layout.dialog_article_more_action, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from dialog_article_more_action.
   */
  public static DialogArticleMoreActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArticleMoreActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogArticleMoreActionBinding)bind(component, view, R.layout.dialog_article_more_action);
  }
}
