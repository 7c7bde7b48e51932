/*
 * Implements the settings-screen binding. mapBindings gathers the LinearLayout root into slot 0
 * and 18 views found by id into slots 1 to 18. The private constructor casts those slots into ten
 * LinearLayout rows, six Switch toggles and two TextViews and hands them to
 * ActivitySettingBinding. No includes, variables or observed fields exist, so the one dirty bit
 * only marks a pending first pass that executeBindings clears.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Null because the settings layout has no included layouts.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots follow this table, while constructor arguments follow another order: slot 2
    // (layoutActionBack) is the first view argument and slot 1 (layoutToolbar) the ninth.
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 1);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 2);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 3);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutClearCache, 4);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvCache, 5);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutDayNightMode, 6);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutTextStyle, 7);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutTextSize, 8);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutWidget, 9);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutProposal, 10);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutClearPower, 11);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutNeedOpenNotification, 12);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.switchFirstOption, 13);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.switchShowListHead, 14);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.switchShowListImage, 15);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.switchAddWeather, 16);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.switchShowNewSubscribeData, 17);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.switchPush, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots cover the root plus 18 id views; an id mapped to slot 19 or higher would fall
    // outside the array the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields, so onFieldChange never has a change to record.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.Switch) bindings[16]
      , (android.widget.Switch) bindings[13]
      , (android.widget.Switch) bindings[18]
      , (android.widget.Switch) bindings[14]
      , (android.widget.Switch) bindings[15]
      , (android.widget.Switch) bindings[17]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      );
    // Slot 0 is the root LinearLayout, kept privately because no public field exposes it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the single flag dirty and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and maps to no variable, per the flag mapping below.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // No included bindings exist, so only this mask is checked.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no layout variables, every id returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so every notification is reported as not needing a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask is all a pass does, since no switch or text is bound to data here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
