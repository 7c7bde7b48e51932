/*
 * Maps the toolbar include's seven id-bearing views and its root into fields, and exposes the
 * right-hand action text under three more names. Nothing is bound, so the dirty flag only marks
 * whether a pass is still pending.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.teltevan.soulsoother.R;

public class ToolbarBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Ids map to slots 1 to 7; slot 0 is the root, whose binding tag the constructor clears.
	 */
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sViewsWithIds.put(R.id.fz, 1);
		sViewsWithIds.put(R.id.g0, 2);
		sViewsWithIds.put(R.id.g1, 3);
		sViewsWithIds.put(R.id.g2, 4);
		sViewsWithIds.put(R.id.g3, 5);
		sViewsWithIds.put(R.id.g4, 6);
		sViewsWithIds.put(R.id.g5, 7);
	}
	// views
	public final android.widget.ImageView imageLeft;
	public final android.widget.ImageView imageRight;
	public final android.widget.LinearLayout leftContainer;
	public final android.widget.LinearLayout rightContainer;
	public final android.widget.TextView titleText;
	public final android.widget.LinearLayout rootLayout;
	public final android.widget.TextView subtitleText;
	public final android.widget.TextView actionText;
	// Screens name the right-hand action text differently.
	public final android.widget.TextView tvRight;
	public final android.widget.TextView mRightView;
	public final android.widget.TextView sendButton;
	// dirty flag
	private long dirtyFlags = -1;
	public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
		// 0 local fields: there are no observables, so onFieldChange always returns false.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.imageLeft = (android.widget.ImageView) bindings[2];
		this.imageRight = (android.widget.ImageView) bindings[6];
		this.leftContainer = (android.widget.LinearLayout) bindings[1];
		this.rightContainer = (android.widget.LinearLayout) bindings[5];
		this.titleText = (android.widget.TextView) bindings[4];
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleText = (android.widget.TextView) bindings[3];
		this.actionText = (android.widget.TextView) bindings[7];
		// All three fields point at the same TextView, so a change made through any of them shows
		// on actionText and on the other two.
		this.tvRight = this.actionText;
		this.mRightView = this.actionText;
		this.sendButton = this.actionText;
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Sets the single flag 0x1 and schedules a pass, which only clears it again.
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
	/**
	 * No variables exist; every call returns false.
	 */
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
	 * Only resets the flag; there is nothing to evaluate.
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
	 * The expected tag is the include_toolbar marker, so only a view inflated from that layout is
	 * accepted.
	 */
	public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/include_toolbar_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ToolbarBinding(bindingComponent, view);
	}
}
