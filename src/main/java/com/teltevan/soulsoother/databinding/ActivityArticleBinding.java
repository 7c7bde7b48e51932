package com.teltevan.soulsoother.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.teltevan.soulsoother.R;

/**
 * Binding for the article screen. It has no variables of its own and only passes refreshes and
 * rebinds on to its two included layouts.
 */
public class ActivityArticleBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// There are 14 slots in all. The title layout (slot 2) holds the bottom-action include at
		// slot 3, and the root layout (slot 1) holds the no-wifi include at slot 4. Each include
		// name is paired with its layout resource.
		sIncludes = new ViewDataBinding.IncludedLayouts(14);
		sIncludes.setIncludes(2, new String[]{"include_bottom_action"}, new int[]{3}, new int[]{com.teltevan.soulsoother.R.layout.c8});
		sIncludes.setIncludes(1, new String[]{"include_no_wifi"}, new int[]{4}, new int[]{com.teltevan.soulsoother.R.layout.cd});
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
	public final android.support.design.widget.AppBarLayout appBar;
	public final com.teltevan.soulsoother.databinding.BottomActionBinding bottomAction;
	public final com.teltevan.soulsoother.databinding.IncludeNoWifiBinding noWifi;
	public final android.widget.ImageView backImage;
	public final android.widget.ImageView shareImage;
	public final android.widget.LinearLayout titleLayout;
	public final android.widget.FrameLayout contentFrame;
	public final android.widget.LinearLayout toolbarLayout;
	private final android.support.design.widget.CoordinatorLayout coordinator;
	private final android.widget.LinearLayout rootLayout;
	public final android.support.v7.widget.RecyclerView recyclerView;
	public final com.github.ybq.android.spinkit.SpinKitView loadingView;
	public final android.widget.LinearLayout emptyLayout;
	public final android.widget.TextView errorText;
	// dirty flag
	private long dirtyFlags = -1;
	public ActivityArticleBinding(DataBindingComponent bindingComponent, View root) {
		// Two observed objects: local field 0 is noWifi and 1 is bottomAction, matching the cases
		// in onFieldChange.
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.appBar = (android.support.design.widget.AppBarLayout) bindings[5];
		this.bottomAction = (com.teltevan.soulsoother.databinding.BottomActionBinding) bindings[3];
		setContainedBinding(this.bottomAction);
		this.noWifi = (com.teltevan.soulsoother.databinding.IncludeNoWifiBinding) bindings[4];
		setContainedBinding(this.noWifi);
		this.backImage = (android.widget.ImageView) bindings[7];
		this.shareImage = (android.widget.ImageView) bindings[9];
		this.titleLayout = (android.widget.LinearLayout) bindings[2];
		this.titleLayout.setTag(null);
		this.contentFrame = (android.widget.FrameLayout) bindings[11];
		this.toolbarLayout = (android.widget.LinearLayout) bindings[8];
		this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
		this.coordinator.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[13];
		this.loadingView = (com.github.ybq.android.spinkit.SpinKitView) bindings[12];
		this.emptyLayout = (android.widget.LinearLayout) bindings[6];
		this.errorText = (android.widget.TextView) bindings[10];
		setRootTag(root);
		// invalidateAll uses bottomAction and noWifi, so both must be assigned before this call.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 means "refresh everything". 0x1 and 0x2 mark changes from noWifi and
				// bottomAction.
				dirtyFlags = 0x4L;
		}
		// A full refresh also invalidates both includes, so they redraw too.
		bottomAction.invalidateAll();
		noWifi.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		// Pending work in this binding or in either include counts.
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
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
		}
		return false;
	}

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
	 * Only field id 0, a change to the whole include, is tracked. Other ids return false.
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


	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Both includes are executed on every pass, whatever flags were set. This binding sets no
		// views of its own.
		executeBindingsOn(this.bottomAction);
		executeBindingsOn(this.noWifi);
	}
	public static ActivityArticleBinding bind(View view, DataBindingComponent bindingComponent) {
		// The view's tag must equal this exact string. Any other tag, including null, throws.
		if (!"layout/activity_article_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityArticleBinding(bindingComponent, view);
	}
}
