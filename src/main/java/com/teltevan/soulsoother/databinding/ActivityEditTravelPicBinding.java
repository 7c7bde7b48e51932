/*
 * Binds the travel-picture edit screen's views to an ArticleItem. The constructor stores the views
 * in fields and schedules a first pass. After that, setArticle or a change reported by the article
 * sets bits in mDirtyFlags. executeBindings reads and clears those bits under the object's lock,
 * shows or hides the description text, and then runs the included toolbar binding. Bit 0x8 means a
 * full refresh, 0x2 a new article, 0x4 a change to the article's field id 11, and 0x1 a change
 * from the toolbar include.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.BR;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.ArticleItem;

public class ActivityEditTravelPicBinding extends ViewDataBinding {
    /**
     * Lists the included layouts for each parent slot; mapBindings reads it to place each child
     * binding in the bindings array.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView picDescText;
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final ImageView playIcon;
    @Nullable
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final TextView titleText;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private ArticleItem mArticle;

    // state
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: 0 is the root, 1 the description text, 2 the toolbar include, and 3 to 6
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ex, 3);
        sViewsWithIds.put(R.id.dv, 4);
        sViewsWithIds.put(R.id.ez, 5);
        sViewsWithIds.put(R.id.f0, 6);
    }

    public ActivityEditTravelPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields: slot 0 goes to onChangeToolbarInclude
        // and slot 1 holds the article that setArticle registers.
        super(bindingComponent, root, 2);
        // mapBindings walks the root once and fills the array from the two static tables, so each
        // cast below depends on its slot index matching the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentLayout = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag was only needed to find this view during mapBindings, so it is cleared once the
        // view is stored.
        this.mboundView0.setTag(null);
        this.picDescText = (TextView) bindings[1];
        this.picDescText.setTag(null);
        this.picImage = (ImageView) bindings[6];
        this.playIcon = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[5];
        this.toolbarInclude = (ToolbarBinding) bindings[2];
        // Links the toolbar binding to this one as its container, so the toolbar's rebind requests
        // go through this binding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views show the initial null
        // article.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces any pending bits. That is enough, because executeBindings
            // tests the mask 0xe, which includes 0x8.
            mDirtyFlags = 8;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the same lock the writers use; a child with pending
        // work also counts.
        synchronized (this) {
            { if (mDirtyFlags != 0)
                return true; }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the article. Any other id returns false so the caller knows the value
        // was not taken, and a value of the wrong type fails at the cast.
        if (4 == variableId) {
            setArticle((ArticleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(@Nullable ArticleItem Article) {
        // Moves the observer for local field 1 to the new article, so later changes reported by
        // this article reach onChangeArticle.
        updateRegistration(1, Article);
        this.mArticle = Article;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules a pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Only BR._all marks bit 0x1; any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeToolbarInclude(ToolbarBinding toolbarInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * BR._all marks 0x2 and field id 11 marks 0x4. Both bits fall inside the 0xe mask, so either
     * one makes the next pass re-read the description.
     */
    private boolean onChangeArticle(ArticleItem article, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 11: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeToolbarInclude((ToolbarBinding) object, fieldId);
            }
            case 1 : {
                return onChangeArticle((ArticleItem) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        String articlePicDescJavaLangStringNullString = null;
        int articlePicDescJavaLangStringNullIntGONEIntVISIBLE = 0;
        ArticleItem article = mArticle;
        boolean articlePicDescIsNull = false;

        // Runs for 0x2, 0x4 or 0x8, so a toolbar-only change (0x1) skips it. For example, after
        // invalidateAll the flags are 0x8, and 0x8 & 0xe is 0x8, so the description is read.
        if ((dirtyFlags & 0xeL) != 0) {
            // A null article leaves the description null, which leads to the hidden case below.
            if (article != null)
                articlePicDescJavaLangStringNullString = article.getPicDesc();
            articlePicDescIsNull = articlePicDescJavaLangStringNullString == null;
            if ((dirtyFlags & 0xeL) != 0)
                dirtyFlags |= articlePicDescIsNull ? 0x20L : 0x10L;
            // hide the description text when the article has none
            articlePicDescJavaLangStringNullIntGONEIntVISIBLE = articlePicDescIsNull ? View.GONE : View.VISIBLE;
        }

        // bind elements
        if ((dirtyFlags & 0xeL) != 0) {
            // Visibility and text are set together: a null description gives GONE and null text,
            // and any non-null string gives VISIBLE with that text.
            this.picDescText.setVisibility(articlePicDescJavaLangStringNullIntGONEIntVISIBLE);
            TextViewBindingAdapter.setText(this.picDescText, articlePicDescJavaLangStringNullString);
        }

        //binding
        executeBindingsOn(toolbarInclude);
    }

    public static ActivityEditTravelPicBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A missing or different tag throws
        // RuntimeException rather than binding views from another layout.
        if (!"layout/activity_edit_travel_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditTravelPicBinding(bindingComponent, view);
    }

}
