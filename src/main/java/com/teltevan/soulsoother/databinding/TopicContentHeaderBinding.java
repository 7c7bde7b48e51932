/*
 * Binds a topic header to a TopicInfo. From the topic's comment count it builds a label text and
 * decides whether the divider and the header block are shown. A count of zero, or no topic at all,
 * hides both with View.GONE; any other count shows them. setTopic and the topic's own change
 * events set dirty bits, and the next executeBindings pass recomputes all three views and writes
 * them together.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.teltevan.soulsoother.R;

public class TopicContentHeaderBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Id-only views fill slots 4 to 8; slots 0 to 3 are the root, divider, header and comment
	 * text, whose tags the constructor clears.
	 */
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sViewsWithIds.put(R.id.ju, 4);
		sViewsWithIds.put(R.id.js, 5);
		sViewsWithIds.put(R.id.gh, 6);
		sViewsWithIds.put(R.id.jr, 7);
		sViewsWithIds.put(R.id.kc, 8);
	}
	// views
	public final android.widget.ImageView iconView;
	private final android.widget.LinearLayout containerLayout;
	private final android.view.View dividerView;
	private final android.widget.LinearLayout headerLayout;
	public final android.widget.TextView commentText;
	public final android.widget.TextView titleText;
	public final android.widget.TextView timeText;
	public final android.widget.TextView viewsText;
	public final android.widget.TextView nameText;
	// variables
	private com.teltevan.soulsoother.model.TopicInfo topic;
	// dirty flag
	private long dirtyFlags = -1;
	public TopicContentHeaderBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.iconView = (android.widget.ImageView) bindings[4];
		this.containerLayout = (android.widget.LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.dividerView = (android.view.View) bindings[1];
		this.dividerView.setTag(null);
		this.headerLayout = (android.widget.LinearLayout) bindings[2];
		this.headerLayout.setTag(null);
		this.commentText = (android.widget.TextView) bindings[3];
		this.commentText.setTag(null);
		this.titleText = (android.widget.TextView) bindings[6];
		this.timeText = (android.widget.TextView) bindings[7];
		this.viewsText = (android.widget.TextView) bindings[8];
		this.nameText = (android.widget.TextView) bindings[5];
		setRootTag(root);
		invalidateAll();
	}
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
	 * Variable id 12 is the topic; any other id returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
			case 12 :
				setTopic((com.teltevan.soulsoother.model.TopicInfo) variable);
				return true;
		}
		return false;
	}

	/**
	 * Moves the change listener from the old topic to the new one, with none for null. It then
	 * sets 0x1, notifies property 12 and schedules a rebind.
	 */
	public void setTopic(com.teltevan.soulsoother.model.TopicInfo topic) {
		updateRegistration(0, topic);
		this.topic = topic;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onTopicFieldChange((com.teltevan.soulsoother.model.TopicInfo) object, fieldId);
		}
		return false;
	}
	/**
	 * Field 0 or field 6 of the topic marks the header dirty. Both lead to the same full
	 * recompute, because executeBindings tests 0x7.
	 */
	private boolean onTopicFieldChange(com.teltevan.soulsoother.model.TopicInfo TopicInfo, int fieldId) {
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
			int topicCommentNum = 0;
			boolean isZeroComment = false;
			com.teltevan.soulsoother.model.TopicInfo topic = this.topic;
			int dividerViewVisibility = 0;
			int headerLayoutVisibility = 0;
			java.lang.String commentText = null;

			// All three outputs depend on the count, so any dirty bit recomputes them together.
			if (((dirtyFlags & 0x7L) != 0)) {


					// read topic != null
					boolean topicJavaLangObjectNull = false;
					boolean topicJavaLangObjectNull_topic = false;
					// read topic
					com.teltevan.soulsoother.model.TopicInfo topicJavaLangObjectNullTopic = null;

					// With a null topic the count stays 0, so the text starts with 0 and both
					// views below end up hidden.
					topicJavaLangObjectNull = (topic) != (null);
					if (topicJavaLangObjectNull) {


						topicJavaLangObjectNull_topic = topicJavaLangObjectNull;
						if (topicJavaLangObjectNull_topic) {
							topicJavaLangObjectNullTopic = topic;
						}
							// read topic.getCommentNum()
							topicCommentNum = topicJavaLangObjectNullTopic.getCommentNum();
					}

				// read (topic.getCommentNum()) + (commentText.getResources().getString(R.string.c5))
				commentText = (topicCommentNum) + (this.commentText.getResources().getString(R.string.c5));
					// read (topic.getCommentNum()) == (0)
					isZeroComment = (topicCommentNum) == (0);
				// Records which branch of the zero test was taken in the local flags: 0x10 for
				// zero, 0x8 otherwise.
				if((dirtyFlags & 0x7L) != 0) {
					if(isZeroComment) {
							dirtyFlags |= 0x10L;
					}
					else {
							dirtyFlags |= 0x8L;
					}
				}
					// read (topic.getCommentNum()) == (0) ? View.GONE : View.VISIBLE
					dividerViewVisibility = ((isZeroComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
					// The header uses the same visibility as the divider. Example: 3 comments give
					// "3" plus the label and VISIBLE; 0 comments give "0" plus the label and GONE.
					headerLayoutVisibility = dividerViewVisibility;
			}
		// Divider, header and text are written in the same step, so after a pass they always
		// reflect the same count.
		if ((dirtyFlags & 0x7L) != 0) {
			this.dividerView.setVisibility(dividerViewVisibility);
			this.headerLayout.setVisibility(headerLayoutVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, commentText);
		}
	}
	/**
	 * Throws unless the root carries the include_topic_content_header marker tag.
	 */
	public static TopicContentHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/include_topic_content_header_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new TopicContentHeaderBinding(bindingComponent, view);
	}
}
