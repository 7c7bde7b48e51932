/*
 * Holds a RelativeLayout root and one FrameLayout found by id, so outside code can put views into
 * that container; there are no variables and nothing to bind.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.teltevan.soulsoother.R;

public class ItemArticleContentExpressAdBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sViewsWithIds.put(R.id.ko, 1);
	}
	// views
	public final android.widget.FrameLayout adContainer;
	private final android.widget.RelativeLayout rootLayout;
	// dirty flag
	private long dirtyFlags = -1;
	public ItemArticleContentExpressAdBinding(DataBindingComponent bindingComponent, View root) {
		// No local observable fields, so nothing ever reaches onFieldChange with a watched id.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.adContainer = (android.widget.FrameLayout) bindings[1];
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * 0x1 is the only flag; it just makes hasPendingBindings report true until the next pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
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
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	/**
	 * Only clears the flag, because there are no expressions to evaluate.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	/**
	 * Throws unless the root carries the item_article_content_express_ad marker tag.
	 */
	public static ItemArticleContentExpressAdBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/item_article_content_express_ad_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemArticleContentExpressAdBinding(bindingComponent, view);
	}
}
