/*
 * Binds the include_rich_image layout directly through the same ViewDataBinding hooks the other
 * bindings use. bind checks the root tag, the constructor maps two slots and stores the click area
 * and the image, and invalidateAll requests one pass that only clears the dirty flag.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/include_rich_image_0" (R.layout.cg): its root is the
 * image section's click area (RichTextEditor keeps the section's LocalMedia as its tag), holding
 * the image.
 */
public class ImageItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout imageClickArea;
    @NonNull
    public final ImageView imageView;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.ex is the one view with an id, the image, and takes slot 1. The root takes slot 0,
        // which gives the count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.ex, 1);
    }

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is mapped after super, which works because this class assigns its own
        // final fields rather than passing them to a base constructor.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageClickArea = (LinearLayout) bindings[0];
        // The root's layout tag is reset to null here. A second bind on the same view then sees a
        // null tag, fails the check and throws.
        this.imageClickArea.setTag(null);
        this.imageView = (ImageView) bindings[1];
        setRootTag(root);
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
    public static ImageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the exact layout tag. A missing or different tag throws a RuntimeException
        // that names the tag it found.
        if ("layout/include_rich_image_0".equals(view.getTag())) {
            return new ImageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
