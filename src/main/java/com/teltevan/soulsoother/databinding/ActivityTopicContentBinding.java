/*
 * Captures the topic content screen's views, including a toolbar row, a loading spinner and a
 * list, and forwards rebinding to its one included error layout. mapBindings fills ten slots: 0 is
 * the root, 1 the include, and 2 to 9 the views found by id. The constructor copies them into
 * final fields, adopts the include and calls invalidateAll. No variables or observed fields exist,
 * so each pass only runs the include's pending work.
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
import androidx.recyclerview.widget.RecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_topic_content_0" (R.layout.b2): a root
 * LinearLayout holding an included IncludeNoWifiBinding and 8 views found by id.
 */
public class ActivityTopicContentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IncludeNoWifiBinding errorLayout;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView commentButton;
    /**
     * Typed as a plain View, so the cast of slot 6 accepts any view class placed there.
     */
    @NonNull
    public final View toolbarDivider;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        // Ten slots: the root, one include and the eight ids listed below.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_no_wifi"}, new int[]{1}, new int[]{R.layout.cd});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.commentButton, 5);
        sViewsWithIds.put(R.id.toolbarDivider, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.loadingView, 8);
        // recyclerView takes slot 9, the last index a ten-slot array allows.
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    public ActivityTopicContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, bindings[5] is the TextView with id commentButton, and bindings[1] is the
        // error include.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorLayout = (IncludeNoWifiBinding) bindings[1];
        // Adopting the include before invalidateAll lets the first pass reach it.
        setContainedBinding(this.errorLayout);
        this.toolbarLayout = (LinearLayout) bindings[2];
        this.backButton = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.commentButton = (TextView) bindings[5];
        this.toolbarDivider = (View) bindings[6];
        this.contentLayout = (LinearLayout) bindings[7];
        this.loadingView = (SpinKitView) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x1 is this binding's only flag.
            mDirtyFlags = 0x1L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work makes this binding pending too.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so setting a variable on this binding has no effect.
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
            // Taken and zeroed under the lock, so a change mid-pass leaves a bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
    }

    @NonNull
    public static ActivityTopicContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws instead of building a binding.
        if ("layout/activity_topic_content_0".equals(view.getTag())) {
            return new ActivityTopicContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
