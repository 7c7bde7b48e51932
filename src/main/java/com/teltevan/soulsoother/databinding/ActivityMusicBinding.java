/*
 * Declares typed fields for the twenty views of the music player screen. It also provides the
 * static factories that produce them, by inflating R.layout.activity_music or by binding an
 * existing view. The concrete subclass finds each view by id and passes all twenty to the
 * protected constructor, which only stores them. Factory overloads without a component argument
 * substitute DataBindingUtil's default component and delegate to the overload that takes one.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class ActivityMusicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commentButton;
    @NonNull
    public final android.widget.LinearLayout commentCountLayout;
    @NonNull
    public final android.widget.TextView commentCountText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView currentTimeText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.widget.ImageView loopImage;
    @NonNull
    public final android.widget.TextView musicNameText;
    @NonNull
    public final android.widget.TextView nextButton;
    @NonNull
    public final android.widget.ImageView pauseImage;
    @NonNull
    public final android.widget.ImageView playImage;
    @NonNull
    public final android.widget.LinearLayout playLayout;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView shareCountText;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final android.widget.TextView singerText;
    @NonNull
    public final android.widget.TextView zamCountText;
    @NonNull
    public final android.widget.LinearLayout zamLayout;
    @NonNull
    public final com.teltevan.soulsoother.view.ScaleImageView zamView;

    /**
     * Argument order is fixed: the subclass passes slots 1 to 20 in exactly this sequence. Several
     * neighbours share a type, for example currentTimeText and durationText, which are both
     * TextView. A swap between such neighbours compiles and runs, but shows text in the wrong
     * view.
     */
    protected ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView commentButton,
            android.widget.LinearLayout commentCountLayout,
            android.widget.TextView commentCountText,
            android.widget.ImageView coverImage,
            android.widget.TextView currentTimeText,
            android.widget.TextView durationText,
            android.widget.ProgressBar loadingView,
            android.widget.ImageView loopImage,
            android.widget.TextView musicNameText,
            android.widget.TextView nextButton,
            android.widget.ImageView pauseImage,
            android.widget.ImageView playImage,
            android.widget.LinearLayout playLayout,
            android.widget.SeekBar seekBar,
            android.widget.TextView shareCountText,
            android.widget.LinearLayout shareLayout,
            android.widget.TextView singerText,
            android.widget.TextView zamCountText,
            android.widget.LinearLayout zamLayout,
            com.teltevan.soulsoother.view.ScaleImageView zamView) {
        // The field count is the number of observed fields the parent tracks; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentButton = commentButton;
        this.commentCountLayout = commentCountLayout;
        this.commentCountText = commentCountText;
        this.coverImage = coverImage;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.loadingView = loadingView;
        this.loopImage = loopImage;
        this.musicNameText = musicNameText;
        this.nextButton = nextButton;
        this.pauseImage = pauseImage;
        this.playImage = playImage;
        this.playLayout = playLayout;
        this.seekBar = seekBar;
        this.shareCountText = shareCountText;
        this.shareLayout = shareLayout;
        this.singerText = singerText;
        this.zamCountText = zamCountText;
        this.zamLayout = zamLayout;
        this.zamView = zamView;
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with the same layout id, so the result is
        // always this binding type.
        return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the returned root to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, null, false, component);
    }

    public static ActivityMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMusicBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id on the given view and casts it; the cast assumes
        // this layout id maps to this class.
        return (ActivityMusicBinding) bind(component, view, R.layout.activity_music);
    }
}
