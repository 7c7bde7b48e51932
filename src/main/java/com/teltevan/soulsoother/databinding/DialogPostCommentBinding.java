/*
 * Binds a comment-posting layout: a root LinearLayout holding a container LinearLayout, four
 * TextViews and an EditText, each looked up by id and exposed as a public field. The constructor
 * maps seven slots, tags the root with this binding and invalidates. executeBindings only resets
 * the dirty flag, because there are no variables or observed fields.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;

public class DialogPostCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers follow the id order here, not the field order: containerLayout is 1, textThird
        // 2, textFirst 3, inputField 4, textSecond 5, textFourth 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ii, 1);
        viewsWithIds.put(R.id.ij, 2);
        viewsWithIds.put(R.id.ik, 3);
        viewsWithIds.put(R.id.il, 4);
        viewsWithIds.put(R.id.im, 5);
        viewsWithIds.put(R.id.in, 6);
    }

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogPostCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six ids of viewsWithIds at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.containerLayout = (LinearLayout) bindings[1];
        this.textFirst = (TextView) bindings[3];
        // The EditText at slot 4 (R.id.il) is exposed directly, and no binding expression reads or
        // writes its text, since executeBindings binds nothing.
        this.inputField = (EditText) bindings[4];
        this.textFourth = (TextView) bindings[6];
        this.textSecond = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // With the root's layout tag cleared after mapping, bind would reject this same root if it
        // were called on it again, because the tag no longer matches.
        this.rootLayout.setTag(null);
        this.textThird = (TextView) bindings[2];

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
            // Returns true from construction until the first executeBindings, and true again after
            // each invalidateAll.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flag is zeroed inside the lock, so an invalidateAll that arrives after this
            // point leaves the flag set and causes another pass.
            this.dirtyFlags = 0L;
        }

    }


    @NonNull
    public static DialogPostCommentBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        // The tag must equal "layout/dialog_post_comment_0" exactly. A mismatch throws, and no
        // binding is built.
        if (!"layout/dialog_post_comment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogPostCommentBinding(parentComponent, root);
    }
}
