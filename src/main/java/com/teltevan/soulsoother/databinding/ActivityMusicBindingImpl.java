/*
 * Finds the music player's twenty views by id and passes them to ActivityMusicBinding, with no
 * includes and no data variables. A static table gives each id its slot, and mapBindings returns a
 * 21-slot array with the root LinearLayout at slot 0. The private constructor casts slots 1 to 20
 * in field order. The dirty-flag methods only record whether a rebind was asked for, since there
 * are no expressions to evaluate.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityMusicBindingImpl extends ActivityMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent constructor's parameter order, 1 to 20. The cast at each
        // slot in the private constructor must name the same view type, or construction fails with
        // a ClassCastException.
        sViewsWithIds.put(R.id.commentButton, 1);
        sViewsWithIds.put(R.id.commentCountLayout, 2);
        sViewsWithIds.put(R.id.commentCountText, 3);
        sViewsWithIds.put(R.id.coverImage, 4);
        sViewsWithIds.put(R.id.currentTimeText, 5);
        sViewsWithIds.put(R.id.durationText, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
        sViewsWithIds.put(R.id.loopImage, 8);
        sViewsWithIds.put(R.id.musicNameText, 9);
        sViewsWithIds.put(R.id.nextButton, 10);
        sViewsWithIds.put(R.id.pauseImage, 11);
        sViewsWithIds.put(R.id.playImage, 12);
        sViewsWithIds.put(R.id.playLayout, 13);
        sViewsWithIds.put(R.id.seekBar, 14);
        sViewsWithIds.put(R.id.shareCountText, 15);
        sViewsWithIds.put(R.id.shareLayout, 16);
        sViewsWithIds.put(R.id.singerText, 17);
        sViewsWithIds.put(R.id.zamCountText, 18);
        sViewsWithIds.put(R.id.zamLayout, 19);
        sViewsWithIds.put(R.id.zamView, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 is the root at slot 0 plus the highest id slot, 20; adding an id means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the already mapped array, so the views can go to super(...), which Java requires
     * before any other statement.
     */
    private ActivityMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root LinearLayout after the match.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind; executeBindings will then clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a concurrent invalidateAll is either
        // seen now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
