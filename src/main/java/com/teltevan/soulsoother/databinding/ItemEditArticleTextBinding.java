/*
 * Binds the item_edit_article_text layout: a root LinearLayout, a content container, a text view
 * and name and date views found by id. setArticle stores the ArticleItem and raises bit 0x1, while
 * invalidateAll raises 0x2. Both setArticle and invalidateAll request a rebind. executeBindings
 * then clears the flags under the object's lock and, if either bit was set, copies the article's
 * value into the text view. The fields are read in a fixed order: the flags are taken under the
 * lock first, then mArticle is read outside it. bind accepts only a view carrying this layout's
 * tag string.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teltevan.soulsoother.BR;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.ArticleItem;

/**
 * Binding for the layout tagged "layout/item_edit_article_text_0" (R.layout.cv): a root
 * LinearLayout holding 4 views found by id. Its one variable is the ArticleItem that fills the
 * content text.
 */
public class ItemEditArticleTextBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ArticleItem mArticle;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: layoutContent 1, text 2, nameText 3, dateText 4; the root takes slot 0.
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.dateText, 4);
    }

    public ItemEditArticleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is one root slot plus four ids, matching indices 0 to 4 below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the lookup tag string from the root before setRootTag links the root to the
        // binding.
        this.mboundView0.setTag(null);
        this.layoutContent = (LinearLayout) bindings[1];
        this.text = (TextView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.dateText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full rebind, so executeBindings writes the text even if no article was
            // ever set.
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
        // Other ids are rejected with false; a non-ArticleItem value for this id fails at the
        // cast.
        if (BR.articleItem == variableId) {
            setArticle((ArticleItem) variable);
            return true;
        }
        return false;
    }

    public void setArticle(@Nullable ArticleItem article) {
        // Stored before the flag is raised, so the next executeBindings reads this article.
        this.mArticle = article;
        synchronized (this) {
            // OR preserves pending bits, e.g. 0x2 from construction becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that articleItem changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.articleItem);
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
        // Read after the lock is released, so the pass uses whatever article setArticle stored
        // last.
        ArticleItem article = mArticle;
        // This local shadows the TextView field text, which is why the write below goes through
        // this.text.
        String text = null;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the text is written. After setArticle alone, 0x1 & 0x3 = 1 also passes. With 0, the view
        // is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no article, null is passed to setText instead of calling getValue on a null
            // reference.
            if (article != null) {
                text = article.getValue();
            }
            TextViewBindingAdapter.setText(this.text, text);
        }
    }

    @NonNull
    public static ItemEditArticleTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag compares false here and is reported through the RuntimeException, as is a
        // foreign tag.
        if ("layout/item_edit_article_text_0".equals(view.getTag())) {
            return new ItemEditArticleTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
