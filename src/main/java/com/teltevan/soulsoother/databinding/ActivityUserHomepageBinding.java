/*
 * Declares the user homepage's views as public fields and creates or attaches bindings for
 * R.layout.activity_user_homepage. The protected constructor receives twenty-five views from a
 * subclass and stores each in a final field. It also points six of the eleven mutable extra fields
 * at the same view objects. The inflate and bind overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate through
 * inflateInternal or look the binding up with the superclass bind.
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

public abstract class ActivityUserHomepageBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final com.teltevan.soulsoother.view.common.FollowView followView;
    @NonNull
    public final android.widget.ImageView ivHeadImg;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    /**
     * layoutActionBack and layoutActionBack1 are two separate views. actionLayout refers to
     * neither of them; it points to layoutFollowAction.
     */
    @NonNull
    public final android.widget.LinearLayout layoutActionBack1;
    @NonNull
    public final android.widget.LinearLayout layoutCollect;
    @NonNull
    public final android.widget.LinearLayout layoutFans;
    @NonNull
    public final android.widget.LinearLayout layoutFollow;
    @NonNull
    public final android.widget.LinearLayout layoutFollowAction;
    @NonNull
    public final android.widget.LinearLayout layoutTitle;
    @NonNull
    public final android.widget.LinearLayout layoutToolbar;
    @NonNull
    public final android.widget.LinearLayout layoutZam;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.widget.TextView tvCollectNum;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvFansNum;
    @NonNull
    public final android.widget.TextView tvFollowNum;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvZamNum;
    /**
     * Typed as a plain View, so any view class in that position fits.
     */
    @NonNull
    public final android.view.View viewMask;
    @NonNull
    public final com.teltevan.soulsoother.view.FixViewPager viewPager;

    // Names the older user page (UserHomepageActivity, R.layout.b3: the same layout) uses. The first
    // six are views above under their older names; the last five are set by the Impl.
    public android.widget.TextView nicknameText;
    /**
     * Each of these holds the same object as its final counterpart, so changes to a view's state
     * show under both names. Reassigning one of these fields does not touch the final field.
     */
    public android.widget.TextView descText;
    public android.widget.TextView followCountText;
    public android.widget.TextView fansCountText;
    public android.widget.ImageView avatarImage;
    public android.widget.LinearLayout actionLayout;
    /**
     * backgroundImage, tabLayout, statsLayout, followButton and followedButton get no value in
     * this class's constructor and stay null until something assigns them.
     */
    public android.widget.ImageView backgroundImage;
    public com.google.android.material.tabs.TabLayout tabLayout;
    public android.widget.LinearLayout statsLayout;
    /**
     * followButton and followedButton are separate from followView, which only the final field
     * holds.
     */
    public android.widget.TextView followButton;
    public android.widget.TextView followedButton;

    protected ActivityUserHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBar,
            androidx.cardview.widget.CardView cardView,
            com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout,
            com.teltevan.soulsoother.view.common.FollowView followView,
            android.widget.ImageView ivHeadImg,
            android.widget.ImageView ivVip,
            android.widget.LinearLayout layoutActionBack,
            android.widget.LinearLayout layoutActionBack1,
            android.widget.LinearLayout layoutCollect,
            android.widget.LinearLayout layoutFans,
            android.widget.LinearLayout layoutFollow,
            android.widget.LinearLayout layoutFollowAction,
            android.widget.LinearLayout layoutTitle,
            android.widget.LinearLayout layoutToolbar,
            android.widget.LinearLayout layoutZam,
            net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
            android.widget.TextView tvCollectNum,
            android.widget.TextView tvDesc,
            android.widget.TextView tvFansNum,
            android.widget.TextView tvFollowNum,
            android.widget.TextView tvNickname,
            android.widget.TextView tvTitle,
            android.widget.TextView tvZamNum,
            android.view.View viewMask,
            com.teltevan.soulsoother.view.FixViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cardView = cardView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.followView = followView;
        this.ivHeadImg = ivHeadImg;
        this.ivVip = ivVip;
        this.layoutActionBack = layoutActionBack;
        this.layoutActionBack1 = layoutActionBack1;
        this.layoutCollect = layoutCollect;
        this.layoutFans = layoutFans;
        this.layoutFollow = layoutFollow;
        this.layoutFollowAction = layoutFollowAction;
        this.layoutTitle = layoutTitle;
        this.layoutToolbar = layoutToolbar;
        this.layoutZam = layoutZam;
        this.magicIndicator = magicIndicator;
        this.tvCollectNum = tvCollectNum;
        this.tvDesc = tvDesc;
        this.tvFansNum = tvFansNum;
        this.tvFollowNum = tvFollowNum;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
        this.tvZamNum = tvZamNum;
        this.viewMask = viewMask;
        this.viewPager = viewPager;
        // The pairs are: nicknameText with tvNickname, descText with tvDesc, followCountText with
        // tvFollowNum, fansCountText with tvFansNum, avatarImage with ivHeadImg, and actionLayout
        // with layoutFollowAction. All are read from the same constructor arguments as the final
        // fields.
        this.nicknameText = tvNickname;
        this.descText = tvDesc;
        this.followCountText = tvFollowNum;
        this.fansCountText = tvFansNum;
        this.avatarImage = ivHeadImg;
        this.actionLayout = layoutFollowAction;
    }

    @NonNull
    public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates and binds in one step; the type argument makes the result come
        // back as this class.
        return ViewDataBinding.<ActivityUserHomepageBinding>inflateInternal(inflater, R.layout.activity_user_homepage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout_ attributes are dropped.
        return ViewDataBinding.<ActivityUserHomepageBinding>inflateInternal(inflater, R.layout.activity_user_homepage, null, false, component);
    }

    public static ActivityUserHomepageBinding bind(@NonNull View view) {
        // The default component is fetched on every call and passed through unchanged.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserHomepageBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind is asked for R.layout.activity_user_homepage, and the cast assumes
        // the binding it returns belongs to this class.
        return (ActivityUserHomepageBinding) bind(component, view, R.layout.activity_user_homepage);
    }
}
