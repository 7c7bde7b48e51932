/*
 * Binds one article list row to an ArticleInfo. setArticle stores the item, subscribes to its
 * change events and marks the binding dirty; executeBindings later copies the title, nickname and
 * summary into three text views and builds a combined count line for a fourth. The dirty bits
 * decide how much is redone: replacing the article or a full invalidation refreshes all four
 * views, while a change to one of the watched article fields rebuilds only the count line. The
 * other views are only found by id, and three extra fields alias views that are already mapped.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.ArticleInfo;

public class ItemArticleBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Id-only views map to slots 5 to 12; slots 0 to 4 are the root and the four bound text views.
	 */
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sViewsWithIds.put(R.id.ju, 5);
		sViewsWithIds.put(R.id.ef, 6);
		sViewsWithIds.put(R.id.jr, 7);
		sViewsWithIds.put(R.id.kd, 8);
		sViewsWithIds.put(R.id.ke, 9);
		sViewsWithIds.put(R.id.gj, 10);
		sViewsWithIds.put(R.id.kf, 11);
		sViewsWithIds.put(R.id.kg, 12);
	}
	// views
	public final android.widget.ImageView avatarImage;
	public final android.widget.ImageView coverImage;
	public final android.widget.LinearLayout leftContainer;
	public final android.widget.LinearLayout middleContainer;
	public final android.widget.LinearLayout rightContainer;
	private final android.widget.LinearLayout rootLayout;
	private final android.widget.TextView titleText;
	private final android.widget.TextView summaryText;
	private final android.widget.TextView nicknameText;
	private final android.widget.TextView statsText;
	public final android.widget.TextView lookNumText;
	public final android.widget.TextView commentNumText;
	public final android.widget.TextView zamNumText;
	// The newer article list names the cover, the avatar and the count line differently (the
	// older list loads its cover into avatarImage, the large picture, and the head into coverImage).
	public final android.widget.ImageView ivCover;
	public final android.widget.ImageView ivHeadImg;
	public final android.widget.TextView tvDetail;
	// variables
	private ArticleInfo article;
	// dirty flag
	private long dirtyFlags = -1;
	public ItemArticleBinding(DataBindingComponent bindingComponent, View root) {
		// One local observable, the article, at local id 0.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.avatarImage = (android.widget.ImageView) bindings[5];
		this.coverImage = (android.widget.ImageView) bindings[6];
		this.leftContainer = (android.widget.LinearLayout) bindings[12];
		this.middleContainer = (android.widget.LinearLayout) bindings[10];
		this.rightContainer = (android.widget.LinearLayout) bindings[8];
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (android.widget.TextView) bindings[1];
		this.titleText.setTag(null);
		this.summaryText = (android.widget.TextView) bindings[2];
		this.summaryText.setTag(null);
		this.nicknameText = (android.widget.TextView) bindings[3];
		this.nicknameText.setTag(null);
		this.statsText = (android.widget.TextView) bindings[4];
		this.statsText.setTag(null);
		this.lookNumText = (android.widget.TextView) bindings[9];
		this.commentNumText = (android.widget.TextView) bindings[7];
		this.zamNumText = (android.widget.TextView) bindings[11];
		this.ivCover = this.avatarImage;
		this.ivHeadImg = this.coverImage;
		this.tvDetail = this.statsText;
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Sets only the full-refresh bit 0x10, which both masks in executeBindings include, so the
	 * next pass rewrites every bound view.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x10L;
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
	 * Variable id 3 is the article; any other id returns false and leaves the binding unchanged. A
	 * value of the wrong type throws ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
			case 3 :
				setArticle((ArticleInfo) variable);
				return true;
		}
		return false;
	}

	/**
	 * updateRegistration moves the change listener from the previous article to this one, and a
	 * null article only removes it. notifyPropertyChanged informs observers of this binding, and
	 * requestRebind schedules executeBindings instead of running it here.
	 */
	public void setArticle(ArticleInfo article) {
		updateRegistration(0, article);
		this.article = article;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onArticleFieldChange((ArticleInfo) object, fieldId);
		}
		return false;
	}
	/**
	 * Field 0 counts as the whole article changing, so it sets 0x1 and later refreshes every view.
	 * Fields 10, 6 and 16 set bits that only the count-line mask checks. Other ids are ignored.
	 */
	private boolean onArticleFieldChange(ArticleInfo ArticleInfo, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
			case 10: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
			case 6: {
				synchronized(this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
			case 16: {
				synchronized(this) {
					dirtyFlags |= 0x8L;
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
			java.lang.String articleSketchText = null;
			java.lang.String articleTitle = null;
			java.lang.String articleNickname = null;
			java.lang.String articleZamNum = null;
			int articleLookNum = 0;
			int articleCommentNum = 0;
			ArticleInfo article = this.article;
			java.lang.String statsText = null;

		// Any dirty bit recomputes the count line. The three plain texts are read only when 0x1 or
		// 0x10 is set; otherwise they stay null here and are not written below.
		if ((dirtyFlags & 0x1fL) != 0) {
				if ((dirtyFlags & 0x11L) != 0 && article != null) {
					articleTitle = article.getTitle();
					articleNickname = article.getNickname();
					articleSketchText = article.getSketchText();
				}
				// With a null article the two int counts stay 0 and the zam value stays null, and
				// string concatenation prints it as null. Example: look 12, comment 3, zam "5"
				// give 12, its label, 3, its label, 5, its label, all in one string.
				if(article != null) {
					articleLookNum = article.getLookNum();
					articleCommentNum = article.getCommentNum();
					articleZamNum = article.getZamNum();
				}
				// each count followed by its label string
				statsText = articleLookNum + this.statsText.getResources().getString(R.string.c2)
						+ articleCommentNum + this.statsText.getResources().getString(R.string.c0)
						+ articleZamNum + this.statsText.getResources().getString(R.string.c1);
		}
		// Title, summary and nickname are written only when the article itself changed or
		// everything did, so a single field-change event leaves them as they were.
		if ((dirtyFlags & 0x11L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleTitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, articleSketchText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, articleNickname);
		}
		if ((dirtyFlags & 0x1fL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statsText, statsText);
		}
	}
	/**
	 * Throws unless the root carries the item_article marker tag, so a view inflated from any
	 * other layout is rejected.
	 */
	public static ItemArticleBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/item_article_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemArticleBinding(bindingComponent, view);
	}
}
