/*
 * Binds a comment header layout that is recognised by its root tag string. It finds six child
 * views by id and writes only one value: the content of a FarInfo, shown in contentText. setFar
 * stores the model, marks bit 0x1 dirty and requests a rebind, and executeBindings later reads the
 * model and pushes the text. invalidateAll uses bit 0x2, and either bit triggers the text update,
 * so a full invalidation and a model change take the same path. The other five views are only
 * exposed for callers to fill.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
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
import com.teltevan.soulsoother.model.FarInfo;

/**
 * Binding for the layout tagged "layout/include_far_content_header_0" (R.layout.cb): a root
 * LinearLayout holding 6 views found by id. Its one variable is the FarInfo that fills the content
 * text.
 */
public class FarCommentHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout screenshotView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView singlePicView;
    @NonNull
    public final GridView picGridView;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private FarInfo mFar;
    /**
     * Bit 0x1 means the FarInfo changed and bit 0x2 means a full invalidation. The value -1 sets
     * all bits until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screenshotView, 1);
        sViewsWithIds.put(R.id.avatarView, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.contentText, 4);
        sViewsWithIds.put(R.id.singlePicView, 5);
        sViewsWithIds.put(R.id.picGridView, 6);
    }

    public FarCommentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: index 0 is the root, and indexes 1 to 6 follow sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.screenshotView = (LinearLayout) bindings[1];
        this.avatarView = (ImageView) bindings[2];
        this.dateText = (TextView) bindings[3];
        this.contentText = (TextView) bindings[4];
        this.singlePicView = (ImageView) bindings[5];
        this.picGridView = (GridView) bindings[6];
        setRootTag(root);
        // Schedules the first pass, so contentText is written once even if setFar is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only BR.farInfo is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (BR.farInfo == variableId) {
            setFar((FarInfo) variable);
            return true;
        }
        return false;
    }

    public void setFar(@Nullable FarInfo far) {
        // The model reference is written outside the lock and only the flag update is
        // synchronized. The actual view write waits for executeBindings.
        this.mFar = far;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that farInfo changed before the rebind is scheduled.
        notifyPropertyChanged(BR.farInfo);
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
        // The model is read after the flags are taken. A setFar that has already stored its model
        // is picked up here, and its flag, if set later, only causes one more pass.
        FarInfo far = mFar;
        String text = null;
        // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2,
        // so the text is written with null when no FarInfo has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (far != null) {
                text = far.getContent();
            }
            // With no FarInfo, or content that is null, the adapter receives null instead of the
            // view keeping its earlier text.
            TextViewBindingAdapter.setText(this.contentText, text);
        }
    }

    @NonNull
    public static FarCommentHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other tag, including null, ends in a
        // RuntimeException that names the tag found.
        if ("layout/include_far_content_header_0".equals(view.getTag())) {
            return new FarCommentHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
