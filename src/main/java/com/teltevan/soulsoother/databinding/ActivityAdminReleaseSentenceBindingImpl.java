/*
 * Binds the admin screen for releasing a sentence: twenty-one tagged views, including a cover
 * image, three text inputs and several selector rows, and no data variables. The public
 * constructor fills a twenty-two-slot array by id through VIEW_ID_MAP. The private constructor
 * casts the slots to their widget types for the parent, keeps the root LinearLayout at slot 0, and
 * invalidates. After that, a dirty flag set by invalidateAll and cleared by executeBindings is the
 * only state that changes.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.EditTextWithScrollView;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ActivityAdminReleaseSentenceBindingImpl extends ActivityAdminReleaseSentenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.layoutToolbar, 1);
        VIEW_ID_MAP.put(R.id.layoutActionBack, 2);
        VIEW_ID_MAP.put(R.id.tvTitle, 3);
        VIEW_ID_MAP.put(R.id.layoutActionDone, 4);
        VIEW_ID_MAP.put(R.id.layoutAddCover, 5);
        VIEW_ID_MAP.put(R.id.ivCover, 6);
        VIEW_ID_MAP.put(R.id.etSentence, 7);
        VIEW_ID_MAP.put(R.id.etImgType, 8);
        VIEW_ID_MAP.put(R.id.etImgAuthor, 9);
        VIEW_ID_MAP.put(R.id.layoutAuthor, 10);
        VIEW_ID_MAP.put(R.id.tvAuthorName, 11);
        VIEW_ID_MAP.put(R.id.layoutSource, 12);
        VIEW_ID_MAP.put(R.id.tvBookName, 13);
        VIEW_ID_MAP.put(R.id.layoutSentenceClassify, 14);
        VIEW_ID_MAP.put(R.id.tvSentenceClassify, 15);
        VIEW_ID_MAP.put(R.id.layoutImageClassify, 16);
        VIEW_ID_MAP.put(R.id.tvImageClassify, 17);
        VIEW_ID_MAP.put(R.id.layoutLabel, 18);
        VIEW_ID_MAP.put(R.id.tvLabelNames, 19);
        VIEW_ID_MAP.put(R.id.layoutTopic, 20);
        VIEW_ID_MAP.put(R.id.tvTopicName, 21); }

    @NonNull
    private final LinearLayout rootLayout;

    // Starts with every bit set, making the binding pending until its first execution.
    private long dirtyFlags = -1L;

    public ActivityAdminReleaseSentenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: the root at 0 plus the twenty-one mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_ID_MAP)); }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and nothing is kept.
        return true; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only clears the dirty flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, matching the 0 passed as the local field count.
        return false; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One set bit is enough for hasPendingBindings to report true; the rebind request
            // follows outside the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L; }
    }

    private ActivityAdminReleaseSentenceBindingImpl(DataBindingComponent bindingComponent,
                                                    View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order. They start with the EditTexts at
        // slots 9 and 8, the EditTextWithScrollView at 7 and the ImageView at 6, then the
        // LinearLayouts and the TextViews, ending with tvTopicName at slot 21. A slot cast to the
        // wrong class throws ClassCastException here.
        super(bindingComponent, root, 0, ((EditText) bindings[9]),
                ((EditText) bindings[8]), ((EditTextWithScrollView) bindings[7]),
                ((ImageView) bindings[6]), ((LinearLayout) bindings[2]),
                ((LinearLayout) bindings[4]), ((LinearLayout) bindings[5]),
                ((LinearLayout) bindings[10]), ((LinearLayout) bindings[16]),
                ((LinearLayout) bindings[18]), ((LinearLayout) bindings[14]),
                ((LinearLayout) bindings[12]), ((LinearLayout) bindings[1]),
                ((LinearLayout) bindings[20]), ((TextView) bindings[11]),
                ((TextView) bindings[13]), ((TextView) bindings[17]),
                ((TextView) bindings[19]), ((TextView) bindings[15]),
                ((TextView) bindings[3]), ((TextView) bindings[21]));
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves the binding's own tag as the one
        // recorded for the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so bindings run once before first display.
        invalidateAll(); }

}
