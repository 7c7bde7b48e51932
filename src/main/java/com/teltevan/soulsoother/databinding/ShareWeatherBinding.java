/*
 * Binds the share-weather layout: a root LinearLayout with six views looked up by id. bind accepts
 * only a root tagged "layout/fm_share_weather_0". The constructor casts each slot of the 7-slot
 * mapBindings result to its field, records itself on the root and requests a rebind. Nothing is
 * observed, so the rebind methods only set, test and clear mDirtyFlags.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/fm_share_weather_0" (R.layout.c4): a root LinearLayout
 * holding 6 views found by id.
 */
public class ShareWeatherBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView weatherIcon;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.weatherIcon, 2);
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.temperatureText, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
        // Indices 1 to 6 follow the root at 0, so mapBindings is asked for 7 slots. Adding a view
        // needs a new index here, a larger count and a matching cast in the constructor.
        sViewsWithIds.put(R.id.titleText, 6);
    }

    public ShareWeatherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so binding the same root a second time
        // fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.weatherIcon = (ImageView) bindings[2];
        this.iconImage = (ImageView) bindings[3];
        this.temperatureText = (TextView) bindings[4];
        this.descriptionText = (TextView) bindings[5];
        // Each cast must match the view type at that id in the layout, or construction ends in a
        // ClassCastException.
        this.titleText = (TextView) bindings[6];
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Rejects every variable id, since no variable is stored.
        return false;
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
    }

    @NonNull
    public static ShareWeatherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this check, and the exception message shows the tag that
        // was found.
        if ("layout/fm_share_weather_0".equals(view.getTag())) {
            return new ShareWeatherBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
