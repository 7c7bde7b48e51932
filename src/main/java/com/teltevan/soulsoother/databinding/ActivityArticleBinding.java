/*
 * Binds the article screen's layout: the constructor maps the inflated view tree into an array of
 * slots, casts each slot to a view field, and attaches two included sub-layouts as child bindings.
 * No expressions of its own are bound, so the dirty flags only record whether a child reported a
 * change or a full refresh was asked for, and executeBindings hands the work to the two children.
 * A second, protected constructor fills a different set of view fields and sets the rest of the
 * first set to null. The static inflate methods go through the library's layout mapper, while bind
 * first checks the root's tag.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.teltevan.soulsoother.R;

public class ActivityArticleBinding extends ViewDataBinding {

	/**
	 * Records, for 14 binding slots, which slots hold included layouts and under which parent slot
	 * each one sits; filled in the static block below.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(14);
		// Slot 2 (titleLayout) receives the bottom-action include in slot 3, and slot 1
		// (rootLayout) receives the no-wifi include in slot 4.
		sIncludes.setIncludes(2, new String[]{"include_bottom_action"}, new int[]{3}, new int[]{com.teltevan.soulsoother.R.layout.c8});
		sIncludes.setIncludes(1, new String[]{"include_no_wifi"}, new int[]{4}, new int[]{com.teltevan.soulsoother.R.layout.cd});
		// Views that have an id but no binding expression, mapped to slots 5 to 13 so the
		// constructor can take them from the bindings array.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.eb, 5);
		sViewsWithIds.put(R.id.ec, 6);
		sViewsWithIds.put(R.id.ed, 7);
		sViewsWithIds.put(R.id.ee, 8);
		sViewsWithIds.put(R.id.ef, 9);
		sViewsWithIds.put(R.id.eg, 10);
		sViewsWithIds.put(R.id.eh, 11);
		sViewsWithIds.put(R.id.ei, 12);
		sViewsWithIds.put(R.id.ej, 13);
	}
	// views
	public final com.google.android.material.appbar.AppBarLayout appBar;
	/**
	 * Child bindings of the two included layouts, watched as local fields 1 (bottomAction) and 0
	 * (noWifi) in onFieldChange.
	 */
	public final com.teltevan.soulsoother.databinding.BottomActionBinding bottomAction;
	public final com.teltevan.soulsoother.databinding.IncludeNoWifiBinding noWifi;
	public final android.widget.ImageView backImage;
	public final android.widget.ImageView shareImage;
	public final android.widget.LinearLayout titleLayout;
	public final android.widget.FrameLayout contentFrame;
	public final android.widget.LinearLayout toolbarLayout;
	private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
	private final android.widget.LinearLayout rootLayout;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final com.github.ybq.android.spinkit.SpinKitView loadingView;
	public final android.widget.LinearLayout emptyLayout;
	public final android.widget.TextView errorText;
	// dirty flag
	private long dirtyFlags = -1;
	public ActivityArticleBinding(DataBindingComponent bindingComponent, View root) {
		// The 2 is the number of local observable fields, which are the two child bindings.
		super(bindingComponent, root, 2);
		// Walks the view tree and returns 14 slots: slot 0 is the root, 1 and 2 the tagged
		// containers, 3 and 4 the child bindings, and 5 to 13 the id-only views.
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[5];
		this.bottomAction = (com.teltevan.soulsoother.databinding.BottomActionBinding) bindings[3];
		// Registers the child so that it is rebuilt and run together with this binding.
		setContainedBinding(this.bottomAction);
		this.noWifi = (com.teltevan.soulsoother.databinding.IncludeNoWifiBinding) bindings[4];
		setContainedBinding(this.noWifi);
		this.backImage = (android.widget.ImageView) bindings[7];
		this.shareImage = (android.widget.ImageView) bindings[9];
		this.titleLayout = (android.widget.LinearLayout) bindings[2];
		// Clears the binding tag the layout put on this view, which leaves the view's tag null.
		this.titleLayout.setTag(null);
		this.contentFrame = (android.widget.FrameLayout) bindings[11];
		this.toolbarLayout = (android.widget.LinearLayout) bindings[8];
		this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.coordinator.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[13];
		this.loadingView = (com.github.ybq.android.spinkit.SpinKitView) bindings[12];
		this.emptyLayout = (android.widget.LinearLayout) bindings[6];
		this.errorText = (android.widget.TextView) bindings[10];
		// Stores this binding on the root view so that later lookups for that root return it.
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Replaces any partial flags with the full-refresh bit 0x4, does the same to both children,
	 * and then schedules a rebind; the lock keeps this write from racing with the field-change
	 * callbacks.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x4L;
		}
		bottomAction.invalidateAll();
		noWifi.invalidateAll();
		requestRebind();
	}
	/**
	 * Returns true if this binding or either child still has work to do; its own flags are read
	 * under the same lock that executeBindings uses to clear them.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (bottomAction.hasPendingBindings()) {
			return true;
		}
		if (noWifi.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	/**
	 * The layout declares no variables, so every id is rejected and the call returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
		}
		return false;
	}

	/**
	 * Called when a watched child reports a change: local id 0 is noWifi and 1 is bottomAction. A
	 * true result means a rebind is needed.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onNoWifiFieldChange((com.teltevan.soulsoother.databinding.IncludeNoWifiBinding) object, fieldId);
			case 1 :
				return onBottomActionFieldChange((com.teltevan.soulsoother.databinding.BottomActionBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 sets bit 0x1. Any other field id returns false and triggers nothing here.
	 * bottomAction follows the same rule with bit 0x2.
	 */
	private boolean onNoWifiFieldChange(com.teltevan.soulsoother.databinding.IncludeNoWifiBinding NoWifi, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onBottomActionFieldChange(com.teltevan.soulsoother.databinding.BottomActionBinding BottomAction, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}


	/**
	 * Takes the flags and clears them under the lock, so a change that arrives during the pass
	 * sets fresh bits for the next pass. It then runs each child's pending bindings, bottom action
	 * first.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(this.bottomAction);
		executeBindingsOn(this.noWifi);
	}
	/**
	 * Accepts only a root whose tag equals this layout's marker string. Any other view, an
	 * untagged one included, throws before any binding is built.
	 */
	public static ActivityArticleBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_article_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityArticleBinding(bindingComponent, view);
	}

	// Views of the newer layout R.layout.activity_article, set by the constructor that ActivityArticleBindingImpl calls.
	public com.teltevan.soulsoother.databinding.IncludeLoadingBinding includeLoading;
	public com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding includeEmptyNetwork;
	public android.widget.ImageView ivComment;
	public android.widget.ImageView ivShare;
	public com.teltevan.soulsoother.view.ScaleImageView ivZam;
	public android.widget.LinearLayout layoutAction;
	public android.widget.LinearLayout layoutActionBack;
	public android.widget.RelativeLayout layoutComment;
	public android.widget.RelativeLayout layoutSentComment;
	public android.widget.RelativeLayout layoutShare;
	public android.widget.LinearLayout layoutToolbar;
	public android.widget.RelativeLayout layoutZam;
	public android.widget.TextView tvCommentCount;
	public android.widget.TextView tvShareCount;
	public android.widget.TextView tvTitle;
	public android.widget.TextView tvZamCount;

	/**
	 * Takes the views of the other layout directly instead of mapping them. It passes the local
	 * field count straight to the superclass, sets every field of the first layout except
	 * recyclerView to null, and calls neither setRootTag nor invalidateAll.
	 */
	protected ActivityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
	        com.teltevan.soulsoother.databinding.IncludeLoadingBinding includeLoading,
	        com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding includeEmptyNetwork,
	        android.widget.ImageView ivComment,
	        android.widget.ImageView ivShare,
	        com.teltevan.soulsoother.view.ScaleImageView ivZam,
	        android.widget.LinearLayout layoutAction,
	        android.widget.LinearLayout layoutActionBack,
	        android.widget.RelativeLayout layoutComment,
	        android.widget.RelativeLayout layoutSentComment,
	        android.widget.RelativeLayout layoutShare,
	        android.widget.LinearLayout layoutToolbar,
	        android.widget.RelativeLayout layoutZam,
	        androidx.recyclerview.widget.RecyclerView recyclerView,
	        android.widget.TextView tvCommentCount,
	        android.widget.TextView tvShareCount,
	        android.widget.TextView tvTitle,
	        android.widget.TextView tvZamCount) {
	    super(_bindingComponent, _root, _localFieldCount);
	    this.appBar = null;
	    this.bottomAction = null;
	    this.noWifi = null;
	    this.backImage = null;
	    this.shareImage = null;
	    this.titleLayout = null;
	    this.contentFrame = null;
	    this.toolbarLayout = null;
	    this.coordinator = null;
	    this.rootLayout = null;
	    this.loadingView = null;
	    this.emptyLayout = null;
	    this.errorText = null;
	    this.includeLoading = includeLoading;
	    this.includeEmptyNetwork = includeEmptyNetwork;
	    this.ivComment = ivComment;
	    this.ivShare = ivShare;
	    this.ivZam = ivZam;
	    this.layoutAction = layoutAction;
	    this.layoutActionBack = layoutActionBack;
	    this.layoutComment = layoutComment;
	    this.layoutSentComment = layoutSentComment;
	    this.layoutShare = layoutShare;
	    this.layoutToolbar = layoutToolbar;
	    this.layoutZam = layoutZam;
	    // recyclerView is the only field that both layouts fill.
	    this.recyclerView = recyclerView;
	    this.tvCommentCount = tvCommentCount;
	    this.tvShareCount = tvShareCount;
	    this.tvTitle = tvTitle;
	    this.tvZamCount = tvZamCount;
	}

	/**
	 * Inflates R.layout.activity_article with the default binding component. The library's mapper
	 * for that layout decides which binding object is built, and the result is returned as this
	 * type. attachToRoot decides whether the new view is added to root.
	 */
	public static ActivityArticleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
	    return ViewDataBinding.<ActivityArticleBinding>inflateInternal(inflater, R.layout.activity_article, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Same inflation with no parent and no attaching, so no parent supplies layout params for the
	 * root view.
	 */
	public static ActivityArticleBinding inflate(android.view.LayoutInflater inflater) {
	    return ViewDataBinding.<ActivityArticleBinding>inflateInternal(inflater, R.layout.activity_article, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
