/*
 * Holds typed references to the views of an article text editing screen, including the binding of
 * an embedded toolbar layout, so callers can reach each view without lookups. The static block
 * builds an id-to-slot table and an include table. The constructor hands both to mapBindings,
 * which fills a 19-slot array that is then cast field by field. A long of dirty flags, guarded by
 * the instance lock, records whether a pass is pending. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the toolbar binding, so the two stay in step. The static bind
 * method checks the root's tag before anything is built.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.ArticleEditText;

public class ActivityAddArticleTextItemBinding extends ViewDataBinding {
    /**
     * Declares that slot 1, inside the root at slot 0, is an included layout, so mapBindings puts
     * the toolbar's own binding object in that slot rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the bindings array. Every index here must agree with the
     * cast in the constructor, or construction fails with a ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ArticleEditText articleEditText;
    public final ImageView publishImage;
    public final ImageView addImage;
    public final ImageView closeImage;
    public final ImageView emojiImage;
    public final ImageView atImage;
    public final ImageView photoImage;
    public final ImageView cameraImage;
    public final ImageView topicImage;
    public final ImageView tagImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RelativeLayout titleRow;
    public final RelativeLayout contentRow;
    public final RelativeLayout imageRow;
    public final RelativeLayout tagRow;
    public final RelativeLayout bottomRow;
    private final ToolbarBinding includedToolbar;
    private final LinearLayout rootLayout;
    /**
     * The value 1 marks a full pass as pending and 0 means nothing is pending. It starts at -1,
     * with all bits set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags;

    public ActivityAddArticleTextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, slot 1 the toolbar binding, and slots 2 to 18 come from
        // sViewsWithIds, 19 in all. For example, the id mapped to 2 lands in bindings[2] and
        // becomes articleEditText.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, sViewsWithIds);
        this.articleEditText = (ArticleEditText) bindings[2];
        this.publishImage = (ImageView) bindings[6];
        this.addImage = (ImageView) bindings[5];
        this.closeImage = (ImageView) bindings[18];
        this.emojiImage = (ImageView) bindings[12];
        this.atImage = (ImageView) bindings[14];
        this.photoImage = (ImageView) bindings[9];
        this.cameraImage = (ImageView) bindings[8];
        this.topicImage = (ImageView) bindings[16];
        this.tagImage = (ImageView) bindings[11];
        this.leftLayout = (LinearLayout) bindings[3];
        this.rightLayout = (LinearLayout) bindings[4];
        this.titleRow = (RelativeLayout) bindings[17];
        this.contentRow = (RelativeLayout) bindings[10];
        this.imageRow = (RelativeLayout) bindings[13];
        this.tagRow = (RelativeLayout) bindings[7];
        this.bottomRow = (RelativeLayout) bindings[15];
        this.includedToolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a contained binding, so a rebind it requests is routed through
        // this binding.
        this.setContainedBinding(this.includedToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it, then stores this binding on the
        // root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flag before scheduling, so the scheduled executeBindings pass sees it. The toolbar
     * is invalidated too, so both rebind together.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding's flags or the toolbar's are non-zero. The toolbar is
     * asked after this lock is released, so the two locks are never held at once.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Recognises no variable id, so every call returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * The constructor reserves zero observed fields, so any notification falls to the default and
     * returns false, scheduling no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    /**
     * Reads and clears the flags under the lock, so an invalidation that arrives afterwards sets
     * them again rather than being lost. It then runs the toolbar's pending bindings. No view
     * values are written here.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    /**
     * Accepts only a view whose tag equals the layout marker string exactly. A null or different
     * tag fails equals and raises a RuntimeException naming it, for example "view tag isn't
     * correct on view:null".
     */
    public static ActivityAddArticleTextItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_article_text_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAddArticleTextItemBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dw, 2);
        sViewsWithIds.put(R.id.dv, 3);
        sViewsWithIds.put(R.id.dx, 4);
        sViewsWithIds.put(R.id.dy, 5);
        sViewsWithIds.put(R.id.dz, 6);
        sViewsWithIds.put(R.id.e0, 7);
        sViewsWithIds.put(R.id.e1, 8);
        sViewsWithIds.put(R.id.e2, 9);
        sViewsWithIds.put(R.id.e3, 10);
        sViewsWithIds.put(R.id.e4, 11);
        sViewsWithIds.put(R.id.e5, 12);
        sViewsWithIds.put(R.id.e6, 13);
        sViewsWithIds.put(R.id.e7, 14);
        sViewsWithIds.put(R.id.e8, 15);
        sViewsWithIds.put(R.id.e9, 16);
        sViewsWithIds.put(R.id.e_, 17);
        sViewsWithIds.put(R.id.ea, 18);
    }
}
