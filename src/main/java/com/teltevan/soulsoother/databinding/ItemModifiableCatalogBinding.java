/*
 * Holds the nine views of the swipeable catalog list item as final public fields. Static factories
 * either inflate R.layout.item_modifiable_catalog or bind an already inflated view of it. Each
 * factory without a component argument fetches the default data binding component and delegates to
 * its deprecated counterpart, which makes the inflateInternal or bind call and casts the result to
 * this type. The fields are set once, through the constructor, by the concrete subclass, which
 * supplies views already looked up from the layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.teltevan.soulsoother.R;

public abstract class ItemModifiableCatalogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final EasySwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView catalogTitle;

  @NonNull
  public final TextView catalogDesc;

  @NonNull
  public final TextView catalogItemNum;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView modifyText;

  /**
   * The views arrive in this parameter order, not in layout order.
   * ItemModifiableCatalogBindingImpl passes bindings[9] (tvDelete) as deleteText and bindings[8]
   * (tvModify) as modifyText, so reordering the parameters here means reordering those casts too.
   */
  protected ItemModifiableCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, LinearLayout contentLayout, LinearLayout rightLayout,
      EasySwipeMenuLayout swipeMenuLayout, TextView catalogTitle, TextView catalogDesc,
      TextView catalogItemNum, TextView deleteText, TextView modifyText) {
    // The subclass passes 0 here, so the base class tracks no observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.rightLayout = rightLayout;
    this.swipeMenuLayout = swipeMenuLayout;
    this.catalogTitle = catalogTitle;
    this.catalogDesc = catalogDesc;
    this.catalogItemNum = catalogItemNum;
    this.deleteText = deleteText;
    this.modifyText = modifyText;
  }

  @NonNull
  public static ItemModifiableCatalogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModifiableCatalogBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding created for this layout id is not an
    // ItemModifiableCatalogBinding.
    return (ItemModifiableCatalogBinding)inflateInternal(inflater, R.layout.item_modifiable_catalog, null, false, bindingComponent);
  }

  @NonNull
  public static ItemModifiableCatalogBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, inflation also adds the new view to root, and the binding is
    // still returned.
    return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModifiableCatalogBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemModifiableCatalogBinding)inflateInternal(inflater, R.layout.item_modifiable_catalog, root, attachToRoot, bindingComponent);
  }

  public static ItemModifiableCatalogBinding bindView(@NonNull View root) {
    // Wraps a view tree that is already inflated instead of creating one; root should be the top
    // view of an item_modifiable_catalog layout.
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModifiableCatalogBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (ItemModifiableCatalogBinding)bind(bindingComponent, root, R.layout.item_modifiable_catalog);
  }
}
