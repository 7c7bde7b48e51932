/*
 * Shows the profile tab: either the logged-in user's nickname, signature and avatar, or a login
 * prompt, followed by menu rows that open other screens. Setup happens in stages. onCreateView
 * inflates once and fetches the UserSession. The first time the fragment becomes visible,
 * onUserVisible caches the current user, draws the header and attaches the row listeners. After
 * that, onResume compares the cached userInfo with the session's user and redraws on login, logout
 * or a changed user. A message count given to newInstance is drawn as a badge, and it is cleared
 * when the message screen returns RESULT_OK.
 */
package com.teltevan.soulsoother.ui.home;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.MyselfBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.SelectLoginActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.HomePageActivity;
import com.teltevan.soulsoother.ui.myself.AboutActivity;
import com.teltevan.soulsoother.ui.myself.CollectActivity;
import com.teltevan.soulsoother.ui.myself.FansOrFollowActivity;
import com.teltevan.soulsoother.ui.myself.MessageActivity;
import com.teltevan.soulsoother.ui.myself.OpinionActivity;
import com.teltevan.soulsoother.ui.myself.PersonalActivity;
import com.teltevan.soulsoother.ui.myself.QQFansActivity;
import com.teltevan.soulsoother.ui.myself.ReleaseActivity;
import com.teltevan.soulsoother.ui.myself.SettingActivity;
import com.teltevan.soulsoother.ui.myself.SponsorActivity;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.view.BadgeView;

public class ProfileFragment extends BaseFragment {

    private MyselfBinding binding;
    /**
     * Cached copy of the session's user, or null when nobody is logged in. initData and the avatar
     * click read this field, not the session.
     */
    private UserInfo userInfo;

    /**
     * Set only by newInstance as a plain field. It is cleared to zero once messages have been
     * viewed.
     */
    private int badgeCount;
    /**
     * Created only when initData runs with a positive badgeCount. onActivityResult uses null to
     * tell that no badge was ever shown.
     */
    private BadgeView badgeView;

    private UserSession userManager;

    public static ProfileFragment newInstance(int badgeCount) {
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.badgeCount = badgeCount;
        return profileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.by, container, false);
            rootView = binding.getRoot();

            // The session is needed by onUserVisible, onResume and the login-gated listeners, all
            // of which run after this point.
            userManager = UserSession.getInstance(context);
        }
        return rootView;
    }

    @Override
    protected void onUserVisible(boolean visible) {
        // The header and listeners are built on first visibility, not in onCreateView, and only
        // once per fragment thanks to loaded.
        if (visible && !loaded) {
            userInfo = userManager.getUser();
            initData();
            initListeners();
            loaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first visible pass nothing has been drawn, so onResume does nothing until
        // loaded is true.
        if (loaded) {
            // Covers a login since the last draw: nothing was cached, but the session now has a
            // user.
            if (userInfo == null && userManager.getUser() != null) {
                userInfo = userManager.getUser();
                initData();
            } else if (userInfo != null && !userInfo.equals(userManager.getUser())) {
                userInfo = userManager.getUser();
                initData();
            } else if (userInfo != null && userManager.getUser() == null) {
                userInfo = null;
                initData();
            }
        }
    }

    @Override
    protected void initData() {
        if (userInfo != null) {
            binding.levelText.setText(userInfo.getNickname());
            binding.followText.setVisibility(View.VISIBLE);
            // A null, empty or whitespace-only signature shows a placeholder that prompts the user
            // to tap the avatar to set one.
            if (userInfo.getDescStr() == null || userInfo.getDescStr().trim().isEmpty()) {
                binding.followText.setText("主人你好懒，签名都还没设置，点击头像去设置一下！");
            } else {
                binding.followText.setText(userInfo.getDescStr());
            }
            ImageLoader.loadImage(context, binding.badgeImage, userInfo.getHeadImg());

            // The badge is drawn only for a positive count, attached to postsText with margins of
            // (0, 12, 6, 0).
            if (badgeCount > 0) {
                badgeView = new BadgeView(context);
                badgeView.setTargetView(binding.postsText);
                badgeView.setBadgeMargin(0, 12, 6, 0);
                badgeView.setBadgeCount(badgeCount);
            }

        } else {
            // Logged-out state: a login prompt as the name, the signature line removed from
            // layout, and a fixed avatar image.
            binding.levelText.setText("请登录");
            binding.followText.setVisibility(View.GONE);
            binding.badgeImage.setImageResource(R.mipmap.a7);
        }

        // The decision is made at tap time from the userInfo field. No cached user opens the login
        // chooser, and otherwise the personal page opens.
        binding.badgeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    Intent intent = new Intent(context, SelectLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, PersonalActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The first five rows (fans, follows, collections, posts, messages) open only when
     * userManager.checkLogin() passes. The remaining six open without a login check.
     */
    @Override
    protected void initListeners() {
        //粉丝
        binding.favoriteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.checkLogin()) {
                    // The fans and follows screens are opened for the cached user's id.
                    FansOrFollowActivity.startFans(context, userInfo.getId(), null);
                }
            }
        });

        //关注
        binding.historyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.checkLogin()) {
                    FansOrFollowActivity.startFollow(context, userInfo.getId(), null);
                }
            }
        });

        //收藏
        binding.walletItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.checkLogin()) {
                    Intent intent = new Intent(context, CollectActivity.class);
                    startActivity(intent);
                }
            }
        });

        //发布
        binding.shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.checkLogin()) {
                    Intent intent = new Intent(context, ReleaseActivity.class);
                    startActivity(intent);
                }
            }
        });

        //消息
        binding.feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.checkLogin()) {
                    Intent intent = new Intent(context, MessageActivity.class);
                    // Started for a result under 9001 so that onActivityResult can clear the
                    // unread badge afterwards.
                    startActivityForResult(intent, 9001);
                }
            }
        });

        //设置
        binding.logoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingActivity.class);
                startActivity(intent);
            }
        });

        binding.aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QQFansActivity.class);
                startActivity(intent);
            }
        });

        //意见反馈
        binding.settingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OpinionActivity.class);
                startActivity(intent);
            }
        });

        //给个好评
        binding.couponItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rating goes through openMarket, which also records that the rating prompt was
                // used.
                openMarket();
            }
        });

        //赞助我们
        binding.profileItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SponsorActivity.class);
                startActivity(intent);
            }
        });


        //关于我们
        binding.orderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AboutActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens this app's store page through a market: URI built from the package name. If no app can
     * handle that URI, startActivity throws and a toast says the device cannot rate.
     */
    public void openMarket() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            startActivity(intent);
        } catch (Exception ex) {
            ToastUtil.showToast(context, "该设备暂时不支持打分");
        } finally {
            // The finally block runs whether or not the store opened. It sets "gradeApp" to true
            // and resets "firstOpenApp" to the current time.
            PrefsHelper preferences = PrefsHelper.getInstance(context);
            preferences.putBoolean("gradeApp", true);
            preferences.putLong("firstOpenApp", System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the message screen's request code, and only with RESULT_OK, clears the badge.
        if (resultCode == Activity.RESULT_OK && requestCode == 9001) {
            // Without a badge there is nothing to clear, so the host tab is left alone as well.
            if (badgeView != null) {
                badgeCount = 0;
                badgeView.setBadgeCount(0);
                try {
                    FragmentActivity activity = getActivity();
                    // The host's tab is reset only when this fragment sits in a HomePageActivity,
                    // and any failure there is ignored.
                    if (activity != null && activity instanceof HomePageActivity) {
                        ((HomePageActivity) activity).resetTab();
                    }
                } catch (Exception ex) {

                }
            }
        }
    }
}
