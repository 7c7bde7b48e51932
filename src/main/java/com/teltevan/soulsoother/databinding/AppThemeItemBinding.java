/*
 * Binds one theme item row. mapBindings finds eleven id'd views plus an id-less content TextView,
 * which is the only view driven by data. A caller supplies an AppTheme through setTheme, or
 * through setVariable with the appTheme id. setTheme sets a dirty bit and requests a rebind.
 * executeBindings then copies the theme's content into the TextView on the next pass. Bit 0x1
 * marks a changed theme and bit 0x2 marks a full invalidation; either bit causes the text to be
 * written.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teltevan.soulsoother.BR;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.AppTheme;

/**
 * Binding for the layout tagged "layout/item_theme_0" (R.layout.d7): a root LinearLayout holding
 * 11 views found by id. Its one variable is the AppTheme that fills the content text.
 */
public class AppThemeItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View stateIndicator;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout interactionLayout;
    @NonNull
    public final CheckBox zamToggle;
    @NonNull
    public final CheckBox collectToggle;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final LinearLayout reviewLayout;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView causeText;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundContent;
    @Nullable
    private AppTheme mTheme;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 1 to 11 follow the order the views are listed here. Slot 0 is the root and slot 12
        // is the content view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateIndicator, 1);
        sViewsWithIds.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.interactionLayout, 3);
        sViewsWithIds.put(R.id.zamToggle, 4);
        sViewsWithIds.put(R.id.collectToggle, 5);
        sViewsWithIds.put(R.id.shareButton, 6);
        sViewsWithIds.put(R.id.reviewLayout, 7);
        sViewsWithIds.put(R.id.resultText, 8);
        sViewsWithIds.put(R.id.causeText, 9);
        sViewsWithIds.put(R.id.editButton, 10);
        sViewsWithIds.put(R.id.deleteButton, 11);
    }

    public AppThemeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: root, eleven id'd views and the content TextView. That last view has no
        // id entry and is found through the tag the layout gives bound views.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateIndicator = (View) bindings[1];
        this.coverImage = (ImageView) bindings[2];
        this.interactionLayout = (LinearLayout) bindings[3];
        this.zamToggle = (CheckBox) bindings[4];
        this.collectToggle = (CheckBox) bindings[5];
        this.shareButton = (TextView) bindings[6];
        this.reviewLayout = (LinearLayout) bindings[7];
        this.resultText = (TextView) bindings[8];
        this.causeText = (TextView) bindings[9];
        this.editButton = (TextView) bindings[10];
        this.deleteButton = (TextView) bindings[11];
        this.mboundContent = (TextView) bindings[12];
        // Clears the content view's lookup tag once it has been found.
        this.mboundContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit. It is distinct from setTheme's 0x1, and both fall
            // inside executeBindings' 0x3 mask. For example, right after construction the flags
            // are 0x2, 0x2 & 0x3 is nonzero, and the text is set from the theme, or to null if
            // none is set yet.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the appTheme id. The cast throws ClassCastException if a non-AppTheme
        // object comes with that id.
        if (BR.appTheme == variableId) {
            setTheme((AppTheme) variable);
            return true;
        }
        return false;
    }

    /**
     * The theme is stored before the dirty bit is set, so the rebind this schedules reads the new
     * value. Passing null is allowed and clears the content text on the next pass. For example,
     * flags 0 become 0x1, or 0x3 if a full invalidation is also pending.
     */
    public void setTheme(@Nullable AppTheme theme) {
        this.mTheme = theme;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that appTheme changed.
        notifyPropertyChanged(BR.appTheme);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the theme after clearing the flags, so a setTheme arriving after the swap marks
        // the binding dirty again and is applied on the next pass.
        AppTheme theme = mTheme;
        String text = null;
        // Runs when either the theme changed (0x1) or everything was invalidated (0x2). Only the
        // content TextView depends on the theme.
        if ((dirtyFlags & 0x3L) != 0) {
            if (theme != null) {
                text = theme.getContent();
            }
            // text stays null when there is no theme, so the view is cleared instead of keeping an
            // older theme's content.
            TextViewBindingAdapter.setText(this.mboundContent, text);
        }
    }

    @NonNull
    public static AppThemeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged item_theme, whatever the class name suggests. Any other tag
        // throws, showing the tag found.
        if ("layout/item_theme_0".equals(view.getTag())) {
            return new AppThemeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
