package com.teltevan.soulsoother.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;

/**
 * Binding for dialog_post_comment, with an input, three text views and a button row. There are no
 * variables, so nothing is bound into them.
 */
public class DialogPostCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers follow the id order here, not the field order: buttonRow is 1, submitText
        // 2, cancelText 3, commentInput 4, hintText 5, countText 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ii, 1);
        viewsWithIds.put(R.id.ij, 2);
        viewsWithIds.put(R.id.ik, 3);
        viewsWithIds.put(R.id.il, 4);
        viewsWithIds.put(R.id.im, 5);
        viewsWithIds.put(R.id.in, 6);
    }

    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView submitText;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogPostCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six ids. Every index above must stay below this
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.buttonRow = (LinearLayout) bindings[1];
        this.cancelText = (TextView) bindings[3];
        this.commentInput = (EditText) bindings[4];
        this.countText = (TextView) bindings[6];
        this.hintText = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // since there are no variables, dirty flags are never set
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step. An invalidateAll arriving meanwhile sets
        // them again instead of being wiped afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }


    @NonNull
    public static DialogPostCommentBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        if (!"layout/dialog_post_comment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogPostCommentBinding(parentComponent, root);
    }
}
