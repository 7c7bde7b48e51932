/*
 * Binds one comment-count row to an ArticleCommentNum item. Setting the item subscribes to its
 * change events and marks the binding dirty, and executeBindings writes the item's count followed
 * by a label string into commentCountText. Every other view is only found by id, for outside code
 * to fill.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.teltevan.soulsoother.R;

public class ItemArticleCommentBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 2 to 13 hold id-only views; slot 0 is the root and slot 1 the bound count text.
	 */
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sViewsWithIds.put(R.id.kh, 2);
		sViewsWithIds.put(R.id.he, 3);
		sViewsWithIds.put(R.id.ef, 4);
		sViewsWithIds.put(R.id.eg, 5);
		sViewsWithIds.put(R.id.jr, 6);
		sViewsWithIds.put(R.id.ki, 7);
		sViewsWithIds.put(R.id.kj, 8);
		sViewsWithIds.put(R.id.jt, 9);
		sViewsWithIds.put(R.id.kk, 10);
		sViewsWithIds.put(R.id.kl, 11);
		sViewsWithIds.put(R.id.km, 12);
		sViewsWithIds.put(R.id.kn, 13);
	}
	// views
	public final android.widget.CheckBox checkBox;
	public final android.widget.ImageView avatarImage;
	public final android.widget.LinearLayout leftContainer;
	public final android.widget.LinearLayout middleContainer;
	public final android.widget.LinearLayout rightContainer;
	public final android.widget.LinearLayout bottomContainer;
	private final android.widget.LinearLayout rootLayout;
	public final android.widget.TextView nameText;
	public final android.widget.TextView commentCountText;
	public final android.widget.TextView timeText;
	public final android.widget.TextView likeText;
	public final android.widget.TextView replyText;
	public final android.widget.TextView moreText;
	public final android.view.View divider;
	// variables
	private com.teltevan.soulsoother.model.ArticleCommentNum articleCommentNum;
	// dirty flag
	private long dirtyFlags = -1;
	public ItemArticleCommentBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.checkBox = (android.widget.CheckBox) bindings[11];
		this.avatarImage = (android.widget.ImageView) bindings[4];
		this.leftContainer = (android.widget.LinearLayout) bindings[2];
		this.middleContainer = (android.widget.LinearLayout) bindings[7];
		this.rightContainer = (android.widget.LinearLayout) bindings[13];
		this.bottomContainer = (android.widget.LinearLayout) bindings[10];
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameText = (android.widget.TextView) bindings[9];
		this.commentCountText = (android.widget.TextView) bindings[1];
		this.commentCountText.setTag(null);
		this.timeText = (android.widget.TextView) bindings[6];
		this.likeText = (android.widget.TextView) bindings[5];
		this.replyText = (android.widget.TextView) bindings[8];
		this.moreText = (android.widget.TextView) bindings[12];
		this.divider = (android.view.View) bindings[3];
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Sets only the full-refresh bit 0x4, which the 0x7 mask in executeBindings includes.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x4L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Variable id 2 is the comment-count item; any other id returns false. A value of the wrong
	 * type throws ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
			case 2 :
				setArticleCommentNum((com.teltevan.soulsoother.model.ArticleCommentNum) variable);
				return true;
		}
		return false;
	}

	/**
	 * Moves the change listener at local id 0 to the new item, and a null item only drops it. It
	 * then sets 0x1, notifies property 2 and schedules a rebind.
	 */
	public void setArticleCommentNum(com.teltevan.soulsoother.model.ArticleCommentNum articleCommentNum) {
		updateRegistration(0, articleCommentNum);
		this.articleCommentNum = articleCommentNum;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onArticleCommentNumFieldChange((com.teltevan.soulsoother.model.ArticleCommentNum) object, fieldId);
		}
		return false;
	}
	/**
	 * Field 0 and field 6 lead to the same text refresh, because executeBindings tests all three
	 * bits together. Other field ids return false.
	 */
	private boolean onArticleCommentNumFieldChange(com.teltevan.soulsoother.model.ArticleCommentNum ArticleCommentNum, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
			case 6: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}




	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
			java.lang.String articleCommentNumCommentNum = null;
			com.teltevan.soulsoother.model.ArticleCommentNum articleCommentNum = this.articleCommentNum;
			int articleCommentNumFinalCommentNum = 0;

		// Any dirty bit rebuilds the text. Example: a count of 7 gives "7" followed by the label.
		// A null item leaves the count at 0, so the text starts with 0.
		if ((dirtyFlags & 0x7L) != 0) {
				if(articleCommentNum != null) {
					// read articleCommentNum.getCommentNum()
					articleCommentNumFinalCommentNum = articleCommentNum.getCommentNum();
				}
				// read articleCommentNum.getCommentNum() + commentCountText.getResources().getString(R.string.c5)
				articleCommentNumCommentNum = (articleCommentNumFinalCommentNum) + (this.commentCountText.getResources().getString(R.string.c5));
		}
		if ((dirtyFlags & 0x7L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, articleCommentNumCommentNum);
		}
	}
	/**
	 * Throws unless the root carries the item_article_comment marker tag, so this binds only a
	 * view inflated from that layout.
	 */
	public static ItemArticleCommentBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/item_article_comment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemArticleCommentBinding(bindingComponent, view);
	}
}
