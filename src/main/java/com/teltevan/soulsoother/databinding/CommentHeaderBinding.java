/*
 * Shows a LetterInfo's content text in a header layout. setLetterInfo stores the object, sets
 * dirty bit 0x1, notifies listeners and schedules a rebind. executeBindings later copies
 * getContent() into the one bound TextView. Bit 0x2 stands for a full refresh, set by
 * invalidateAll and so by the constructor. The field is read only when the rebind runs, so several
 * setLetterInfo calls before it collapse into one update with the last value.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teltevan.soulsoother.BR;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.LetterInfo;

/**
 * Binding for the layout tagged "layout/include_letter_content_header_0" (R.layout.cc): a root
 * LinearLayout holding 3 views found by id. Its one variable is the LetterInfo that fills the
 * content text.
 */
public class CommentHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundContent;
    @Nullable
    private LetterInfo mLetterInfo;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.avatarLayout, 2);
        sViewsWithIds.put(R.id.avatarImage, 3);
    }

    public CommentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root and 1 to 3 come from the id table. Slot 4 is the content
        // TextView, which has no id entry and is located by mapBindings through its own tag.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentView = (LinearLayout) bindings[1];
        this.avatarLayout = (LinearLayout) bindings[2];
        this.avatarImage = (ImageView) bindings[3];
        this.mboundContent = (TextView) bindings[4];
        // Cleared like the root's tag once the view has been collected.
        this.mboundContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 rather than 0x1 marks a refresh with no variable change; executeBindings treats
            // both alike.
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
        if (BR.letterInfo == variableId) {
            // A value that is not a LetterInfo throws ClassCastException here.
            setLetterInfo((LetterInfo) variable);
            return true;
        }
        return false;
    }

    public void setLetterInfo(@Nullable LetterInfo letterInfo) {
        // Assigned outside the lock; executeBindings picks it up when the scheduled rebind runs.
        this.mLetterInfo = letterInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that letterInfo changed.
        notifyPropertyChanged(BR.letterInfo);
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
        LetterInfo letterInfo = mLetterInfo;
        String text = null;
        // Either bit runs the update: 0x2 after construction, 0x1 after setLetterInfo, 0x3 when
        // both happened before the pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (letterInfo != null) {
                text = letterInfo.getContent();
            }
            // A null LetterInfo leaves text null, so the TextView is emptied rather than left with
            // old content.
            TextViewBindingAdapter.setText(this.mboundContent, text);
        }
    }

    @NonNull
    public static CommentHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/include_letter_content_header_0".equals(view.getTag())) {
            return new CommentHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
