/*
 * Renders the "my profile" tab of the home pager and routes its menu entries to other screens.
 * Data and listeners are set up lazily: onCreateView inflates the binding and fetches the
 * UserSession and PrefsHelper singletons, and the first time the tab becomes visible,
 * setupLayoutManager fills the header from the session user and bindListeners wires the menu rows.
 * Later, onResume re-renders whenever the session user differs from the cached currentUser.
 * onActivityResult updates the message badge or header from the results of screens started from
 * here, keyed by request code. The unread-message data (userDataInfo) is passed in through
 * newInstance and carried across recreation in the saved-state bundle.
 */
package com.teltevan.soulsoother.ui.launcher.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.binioter.guideview.GuideBuilder;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmMySelfBinding;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.ui.launcher.fm.presenter.UserInfoPresenter;
import com.teltevan.soulsoother.ui.launcher.GuideTipView;
import com.teltevan.soulsoother.ui.myself.AboutActivity;
import com.teltevan.soulsoother.ui.myself.AccountSettingActivity;
import com.teltevan.soulsoother.ui.myself.AddFmAnchorActivity;
import com.teltevan.soulsoother.ui.myself.AgreementActivity;
import com.teltevan.soulsoother.ui.myself.BindPhoneActivity;
import com.teltevan.soulsoother.ui.myself.CatalogActivity;
import com.teltevan.soulsoother.ui.myself.FansOrFollowActivity;
import com.teltevan.soulsoother.ui.myself.MessageActivity;
import com.teltevan.soulsoother.ui.myself.MineLikeActivity;
import com.teltevan.soulsoother.ui.myself.QQFansActivity;
import com.teltevan.soulsoother.ui.myself.ReleaseDataActivity;
import com.teltevan.soulsoother.ui.myself.ScoreActivity;
import com.teltevan.soulsoother.ui.myself.SettingActivity;
import com.teltevan.soulsoother.ui.myself.SponsorActivity;
import com.teltevan.soulsoother.ui.myself.SubscribeDataListActivity;
import com.teltevan.soulsoother.ui.myself.VipMemberActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.GalleryUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.BadgeUtil;

/**
 * Many handlers first consult ClickUtil.isFastClick and drop the tap when it reports true, which
 * keeps a double tap from opening a screen twice. Gated entries go ahead only when
 * userManager.checkLogin() returns true. The agreement, sponsor, about and add-anchor entries skip
 * both checks.
 */
public class MySelfFm extends BaseFragment {

    private FmMySelfBinding binding;

    /**
     * Last user rendered into the header, or null when none was logged in at render time; onResume
     * compares it with the session to decide whether to redraw.
     */
    private UserInfo currentUser;
    private PrefsHelper prefsManager;
    private UserSession userManager;
    private UserInfoPresenter userInfoPresenter;
    /**
     * Unread-message counters used for the message badge and passed on to MessageActivity; may be
     * null when none was supplied.
     */
    private UserDataInfo userDataInfo;


    /**
     * Three outcomes: with no session user it opens LoginActivity and shows a toast, with an empty
     * user name it offers a dialog leading to BindPhoneActivity, and otherwise it opens
     * ScoreActivity. NEW_TASK is added because the intent is started from hostContext rather than
     * from an Activity.
     */
    private void onScoreEntryClick(View view) {
        if (ClickUtil.isFastClick()) return;
        UserInfo userInfo = userManager.getUserInfo();
        if (userInfo == null) {
            Intent intent = new Intent(hostContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            hostContext.startActivity(intent);
            ToastUtil.show(hostContext, "请先登录");
        } else {
            if (!TextUtils.isEmpty(userInfo.getUserName())) {
                ScoreActivity.start(this);
            } else {
                // The cast assumes the host activity is an AppCompatActivity. Cancelling the
                // dialog does nothing.
                TipsDialog.show((AppCompatActivity) getActivity(), "绑定手机", "积分功能需绑定手机号才能使用！", "取消", "前往绑定", new TipsDialog.ClickListener() {
                    @Override
                    public void onPositive() {
                        BindPhoneActivity.start(getActivity());
                    }

                    @Override
                    public void onNegative() {

                    }
                });
            }

        }
    }

    /**
     * Same login and bound-phone checks as onScoreEntryClick; it is bound to a different row of
     * the layout.
     */
    private void onScoreMenuClick(View view) {

        if (ClickUtil.isFastClick()) return;
        UserInfo userInfo = userManager.getUserInfo();
        if (userInfo == null) {
            Intent intent = new Intent(hostContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            hostContext.startActivity(intent);
            ToastUtil.show(hostContext, "请先登录");
        } else {
            if (!TextUtils.isEmpty(userInfo.getUserName())) {
                ScoreActivity.start(this);
            } else {
                TipsDialog.show((AppCompatActivity) getActivity(), "绑定手机", "积分功能需绑定手机号才能使用！", "取消", "前往绑定", new TipsDialog.ClickListener() {
                    @Override
                    public void onPositive() {
                        BindPhoneActivity.start(getActivity());
                    }

                    @Override
                    public void onNegative() {

                    }
                });
            }
        }


    }

    private void onSubscribeClick(View view) {
        if (ClickUtil.isFastClick()) return;
        if (userManager.checkLogin()) {
            SubscribeDataListActivity.start(hostContext);
        }
    }

    private void onFansClick(View view) {
        if (ClickUtil.isFastClick()) return;
        if (userManager.checkLogin()) {
            // The third argument is 1 here and 2 in onFollowClick; it is the only value that
            // differs between the two entries.
            FansOrFollowActivity.start(this, userManager.getUserInfo(), 1);
        }
    }

    private void onFollowClick(View v) {
        if (ClickUtil.isFastClick()) return;
        if (userManager.checkLogin()) {
            FansOrFollowActivity.start(this, userManager.getUserInfo(), 2);
        }
    }

    private void onLikeClick(View v) {
        if (ClickUtil.isFastClick()) return;
        if (userManager.checkLogin()) {
            MineLikeActivity.start(hostContext);
        }
    }

    private void onReleaseClick(View v) {
        if (ClickUtil.isFastClick()) return;
        if (userManager.checkLogin()) {
            ReleaseDataActivity.start(hostContext);
        }
    }

    private void onCatalogClick(View v) {
        if (ClickUtil.isFastClick()) return;
        if (userManager.checkLogin()) {
            CatalogActivity.start(hostContext);
        }
    }

    private void onAccountSettingClick(View v) {
        if (ClickUtil.isFastClick()) return;
        if (userManager.checkLogin()) {
            AccountSettingActivity.start(this);
        }
    }

    private void onAgreementClick(View v) {
        AgreementActivity.start(hostContext);
    }

    /**
     * Kept as a separate method so the deferred Runnable in setupLayoutManager has a single call
     * to make.
     */
    private void showGuide() {
        showGuideView();
    }

    /**
     * The data is stored straight in the field rather than in fragment arguments, so after
     * recreation it comes back only through the bundle written by onSaveInstanceState.
     */
    public static MySelfFm newInstance(UserDataInfo userDataInfo) {
        MySelfFm fm = new MySelfFm();
        fm.userDataInfo = userDataInfo;
        return fm;
    }

    private void onMessageClick(View view) {
        if (ClickUtil.isFastClick()) return;
        if (userManager.checkLogin()) {
            MessageActivity.start(this, userDataInfo);
        }
    }

    private void onSponsorClick(View v) {

        SponsorActivity.start(hostContext, true);

    }

    private void onAboutClick(View v) {
        AboutActivity.start(hostContext);
    }

    private void onPraiseClick(View v) {
        if (ClickUtil.isFastClick()) return;
        GalleryUtil.praise(hostContext, prefsManager);
    }

    private void onQqFansClick(View v) {
        if (ClickUtil.isFastClick()) return;
        QQFansActivity.start(hostContext);
    }

    private void onSettingClick(View v) {
        if (ClickUtil.isFastClick()) return;
        SettingActivity.start(hostContext);
    }

    private void onVipClick(View v) {
        if (ClickUtil.isFastClick()) return;
        if (userManager.checkLogin()) {
            VipMemberActivity.start(this);
        }
    }

    private void onAddAnchorClick(View v) {
        AddFmAnchorActivity.start(hostContext);
    }

    /**
     * Called once, from onVisibilityChanged, after setupLayoutManager; binding must already be
     * inflated by onCreateView.
     */
    @Override
    protected void bindListeners() {
        binding.layoutMessage.setOnClickListener(this::onMessageClick);
        binding.layoutSubscribe.setOnClickListener(this::onSubscribeClick);
        binding.layoutFollow.setOnClickListener(this::onFollowClick);
        binding.layoutFans.setOnClickListener(this::onFansClick);
        binding.layoutLikeSentence.setOnClickListener(this::onLikeClick);
        binding.layoutMineSentence.setOnClickListener(this::onReleaseClick);
        binding.layoutCollect.setOnClickListener(this::onCatalogClick);
        binding.ivHeadImg.setOnClickListener(this::onAccountSettingClick);
        binding.layoutAgreement.setOnClickListener(this::onAgreementClick);
        binding.layoutSponsor.setOnClickListener(this::onSponsorClick);
        binding.layoutAbout.setOnClickListener(this::onAboutClick);
        binding.layoutPraise.setOnClickListener(this::onPraiseClick);
        binding.layoutQQ.setOnClickListener(this::onQqFansClick);
        binding.layoutSetting.setOnClickListener(this::onSettingClick);
        binding.layoutVipCore.setOnClickListener(this::onVipClick);
        binding.layoutAddFmAnchor.setOnClickListener(this::onAddAnchorClick);
        binding.layoutScoreTask.setOnClickListener(this::onScoreEntryClick);
        binding.layoutScore.setOnClickListener(this::onScoreMenuClick);
    }

    @Override
    protected void createPresenter() {
        userInfoPresenter = new UserInfoPresenter(this);
    }

    /**
     * Despite the name, this fills the header views from the session user. It runs on first
     * visibility and again from onResume whenever the user changes. It reads userManager and
     * binding, so it requires onCreateView to have run.
     */
    @Override
    protected void setupLayoutManager() {
        currentUser = userManager.getUserInfo();
        if (currentUser != null) {
            if (currentUser.getIsVip()) {
                binding.ivVip.setVisibility(View.VISIBLE);
                binding.tvVipType.setText("黄金会员");
            } else {
                binding.ivVip.setVisibility(View.GONE);
                binding.tvVipType.setText("普通会员");

            }
            // The score is concatenated into a String because TextView.setText(int) would treat a
            // bare int as a string resource id.
            binding.tvScore.setText("" + currentUser.getUserScore());
            ImageLoader.loadHeadImage(hostContext, binding.ivHeadImg, currentUser.getHeadUrl());
            binding.tvNickname.setText(currentUser.getNickname());
            if (TextUtils.isEmpty(currentUser.getDescStr())) {
                binding.tvDesc.setText("您还未设置个性签名，可以点击头像进行设置！");
            } else {
                binding.tvDesc.setText(currentUser.getDescStr());
            }
            binding.tvZamNum.setText(ClipboardUtil.formatCount(currentUser.getZamNum()));
            binding.tvSubscribeNum.setText(ClipboardUtil.formatCount(currentUser.getSubscribeNum()));
            binding.tvFollowNum.setText(ClipboardUtil.formatCount(currentUser.getFollowNum()));
            binding.tvFansNum.setText(ClipboardUtil.formatCount(currentUser.getFansNum()));
            if (userDataInfo != null) {
                // Fifteen counters are summed; for example commentMsgNum 2, followMsgNum 3 and
                // newNoticeNum 1 with the rest zero give a badge of 6. The badge is only made
                // visible here, never hidden; only onActivityResult sets it to GONE.
                int messageCount = userDataInfo.getCommentMsgNum() + userDataInfo.getCommentZamMsgNum() + userDataInfo.getFollowMsgNum() + userDataInfo.getZamMsgNum() + userDataInfo.getArticleCommentZamMsgNum() + userDataInfo.getArticleZamMsgNum() + userDataInfo.getTopicCommentZamMsgNum() + userDataInfo.getMusicCommentZamMsgNum() + userDataInfo.getArticleCommentMsgNum() + userDataInfo.getTopicCommentMsgNum() + userDataInfo.getMusicCommentMsgNum() + userDataInfo.getTransceiverCommentMsgNum() + userDataInfo.getTransceiverCommentZamMsgNum() + userDataInfo.getTransceiverZamMsgNum() + userDataInfo.getNewNoticeNum();
                if (messageCount > 0) {
                    binding.rtvMsgTip.setVisibility(View.VISIBLE);
                    BadgeUtil.setBadgeCount(binding.rtvMsgTip, messageCount);
                }
            }
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.layoutMember.setVisibility(View.VISIBLE);
        } else {

            binding.tvNickname.setText("点击头像登录");
            binding.ivHeadImg.setImageResource(R.mipmap.icon_no_head);
            binding.tvDesc.setVisibility(View.GONE);
            binding.layoutMember.setVisibility(View.GONE);
        }
        // The flag defaults to true, so the guide shows on the first render only; it is cleared
        // before showing, so even a failed guide is not retried. Posting to the root view defers
        // the guide until after the current layout pass, once the target view has been laid out.
        if (prefsManager.getBoolean("IS_SHOW_SETTING_GUIDE", true)) {
            prefsManager.putBoolean("IS_SHOW_SETTING_GUIDE", false);
            binding.getRoot().post(() -> showGuide());
        }
    }

    /**
     * Lazy initialisation: setup happens only on the first visible transition, and dataLoaded
     * keeps later transitions from binding listeners again.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (!dataLoaded) {
                // Any exception from the cast or the badge call is swallowed so that setup still
                // continues.
                try {
                    HomePagerActivity homePagerActivity = (HomePagerActivity) getActivity();
                    if (homePagerActivity != null) homePagerActivity.hideSettingBadge();
                } catch (Exception e) {
                }
                setupLayoutManager();
                bindListeners();
                dataLoaded = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The returned data replaces userDataInfo. This badge sums only four counters, so with
            // commentMsgNum 1, followMsgNum 2 and newNoticeNum 5 it shows 3, not 8. A missing
            // extra or a zero sum hides the badge.
            if (requestCode == 9008) {
                if (data != null) {
                    UserDataInfo userDataInfo = data.getParcelableExtra("USER_DATA_INFO");
                    if (userDataInfo != null) {
                        this.userDataInfo = userDataInfo;
                        int newMsgCount = userDataInfo.getCommentMsgNum() + userDataInfo.getCommentZamMsgNum() + userDataInfo.getFollowMsgNum() + userDataInfo.getZamMsgNum();
                        if (newMsgCount > 0) {
                            binding.rtvMsgTip.setVisibility(View.VISIBLE);
                            BadgeUtil.setBadgeCount(binding.rtvMsgTip, newMsgCount);
                        } else {
                            binding.rtvMsgTip.setVisibility(View.GONE);
                        }
                    } else {
                        binding.rtvMsgTip.setVisibility(View.GONE);
                    }
                } else {
                    binding.rtvMsgTip.setVisibility(View.GONE);
                }

            } else if (requestCode == 9011) {
                // Reloads avatar, nickname and signature from the session. The empty-signature
                // check trims whitespace here, unlike the TextUtils check in setupLayoutManager,
                // and the placeholder text differs from that method's.
                UserInfo currentUser = userManager.getUserInfo();
                ImageLoader.loadHeadImage(hostContext, binding.ivHeadImg, currentUser.getHeadUrl());
                binding.tvNickname.setText(currentUser.getNickname());
                binding.tvDesc.setText((currentUser.getDescStr() == null || currentUser.getDescStr().trim().isEmpty()) ? "还未设置签名，点击头像去设置一下吧！" : currentUser.getDescStr());
            } else if (requestCode == 9015) {
                // Passes the cached currentUser, which may be null if no user was rendered.
                userInfoPresenter.syncUserInfo(currentUser);

            } else if (requestCode == 9025) {
                // The user is re-read from UserSession before syncing. The 9015 branch syncs the
                // cached currentUser instead.
                currentUser = userManager.getUserInfo();
                userInfoPresenter.syncUserInfo(currentUser);


            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the message data saved by onSaveInstanceState, so it is available before the
        // view is (re)used.
        if (savedInstanceState != null) {
            userDataInfo = savedInstanceState.getParcelable("USER_DATA_INFO");
        }
        // rootView is reused across view recreation, so the binding, the session and the prefs
        // helper are fetched only once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_my_self, container, false);
            rootView = binding.getRoot();
            userManager = UserSession.getInstance(hostContext);
            prefsManager = PrefsHelper.getInstance(hostContext);

        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing outState drops anything already in the bundle before the message data is
            // added and super saves its own state. Any exception here is swallowed.
            outState.clear();
            outState.putParcelable("USER_DATA_INFO", userDataInfo);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before first visibility there is nothing rendered to refresh. After that, the header is
        // redrawn on login, on logout, or when equals reports a different session user.
        if (!dataLoaded) return;
        if (currentUser == null && userManager.getUserInfo() != null) {
            currentUser = userManager.getUserInfo();
            setupLayoutManager();
        } else if (currentUser != null && !currentUser.equals(userManager.getUserInfo())) {
            currentUser = userManager.getUserInfo();
            setupLayoutManager();
        } else if (currentUser != null && userManager.getUserInfo() == null) {
            currentUser = null;
            setupLayoutManager();
        }
    }

    /**
     * Highlights the settings row with a GuideTipView component, padding the highlight by 4dp
     * converted to pixels. The shown and dismissed callbacks are empty, and any exception, for
     * instance with no attached activity, is ignored.
     */
    public void showGuideView() {
        try {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(binding.layoutSetting)
                    .setAlpha(150)
                    .setHighTargetPadding(DensityUtil.dp2px(hostContext, 4f));
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                }

                @Override
                public void onDismiss() {
                }
            });
            builder.addComponent(new GuideTipView());
            builder.createGuide().show(getActivity());
        } catch (Exception ignore) {
        }
    }

    /**
     * Updates only the VIP badge, the membership label and the score, and replaces the cached
     * currentUser, which affects the next onResume comparison. userInfo must be non-null, since
     * getIsVip is called on it directly.
     */
    public void refreshUserSummary(UserInfo userInfo) {
        this.currentUser = userInfo;
        if (currentUser.getIsVip()) {
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.tvVipType.setText("黄金会员");
        } else {
            binding.ivVip.setVisibility(View.GONE);
            binding.tvVipType.setText("普通会员");

        }
        binding.tvScore.setText("" + currentUser.getUserScore());

    }

}
