/*
 * Shows one gift activity's details and handles signing up for it and sharing it. onCreate reads
 * the activity id, and setupViewPager asks the presenter for the detail. The public methods
 * showActivityDetail, showEmptyView, markSignedUp and showScoreNotEnoughDialog put the results of
 * presenter requests on screen. The sign-up button's text and listener depend on the activity
 * state: prize drawn, ended, signed up and shared, signed up but not shared, or not signed up.
 * Sharing goes through a storage permission request, a platform-picker dialog and a share link. A
 * successful share is recorded through the presenter and updates both activityInfo and the button
 * text.
 */
package com.teltevan.soulsoother.ui.gift;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityGiftContentBinding;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.GiftActivityInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.gift.presenter.GiftContentPresenter;
import com.teltevan.soulsoother.ui.myself.BindPhoneActivity;
import com.teltevan.soulsoother.ui.myself.ScoreActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.umeng.UmengShareLink;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class GiftContentActivity extends BaseActivity {
    private ActivityGiftContentBinding binding;
    private GiftContentPresenter presenter;
    private long activityId;
    /**
     * Created by showShareProgress and closed by dismissDialog; it stays null until the first
     * share starts.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by showActivityDetail. markSignedUp and a successful share both read and change it, so
     * they need a detail to have been shown first.
     */
    private GiftActivityInfo activityInfo;

    /**
     * Only the id travels in the intent; the full detail is loaded again by the new screen.
     */
    public static void start(Context context, GiftActivityInfo activityInfo) {
        Intent intent = new Intent(context, GiftContentActivity.class);
        intent.putExtra("ACTIVITY_ID", activityInfo.getActivityId());
        context.startActivity(intent);
    }


    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (com.teltevan.soulsoother.util.ClickUtil.isFastClick()) {
                    return;
                }
                finish();
            }
        });

        binding.signUpUsersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }

                SignUpUserActivity.start(activityContext, activityId);
            }
        });

        binding.includeEmptyNetwork.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // Requests the detail again and swaps the network error view for the loading
                // spinner.
                presenter.loadActivityDetail(userSession.getUserId(), activityId);
                binding.runningView.setVisibility(View.VISIBLE);
                binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            }
        });

        binding.moreActivitiesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }

                GiftActivityListActivity.start(activityContext);
            }
        });
    }


    @Override
    protected void loadData() {
        presenter = new GiftContentPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // Depends on activityId already being read, which onCreate does before calling this
        // method.
        presenter.loadActivityDetail(userSession.getUserId(), activityId);
        binding.runningView.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_content);
        activityId = getIntent().getLongExtra("ACTIVITY_ID", -1);

        if (activityId == -1 && savedInstanceState != null) {
            activityId = savedInstanceState.getLong("ACTIVITY_ID", -1);
        }
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI so that share flows started through it can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the activity is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // After the clear, only ACTIVITY_ID is written before super adds its own state; any
        // exception while saving is dropped.
        try {
            //清掉一下state
            outState.clear();
            outState.putLong("ACTIVITY_ID", activityId);
            super.onSaveInstanceState(outState);
        } catch (Exception ignored) {}
    }

    /**
     * Fills the detail views and then picks the sign-up button state, checked in this order: prize
     * drawn, activity ended, signed up and shared, signed up but not shared, not signed up.
     */
    public void showActivityDetail(final GiftActivityInfo activity) {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.GONE);

        activityInfo = activity;

        binding.activityNameText.setText("第" + activity.getActivityId() + "期：" + activity.getActivityName());
        try {
            // On API 24 and up, the two-argument fromHtml with compact mode is used, and older
            // versions use the one-argument form. Line breaks written as CRLF are first turned
            // into HTML line breaks, because HTML rendering ignores raw line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.activityDescText.setText(Html.fromHtml(activity.getActivityDesc().replace("\r\n", "<br>"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.activityDescText.setText(Html.fromHtml(activity.getActivityDesc().replace("\r\n", "<br>")));
            }
        } catch (Exception e) {
            // If HTML parsing throws, the text is cleaned by hand instead: line-break tags become
            // CRLF, and paragraph and bold tags are removed.
            binding.activityDescText.setText(activity.getActivityDesc().replace("<p>", "").replace("</p>", "")
                    .replace("<br>", "\r\n").replace("<b>", "").replace("</b>", ""));
        }
        ImageLoader.load(activityContext, binding.goodsImage, activity.getGoodsImg());
        binding.goodsNameText.setText(activity.getGoodsName());
        binding.goodsPriceText.setText(activity.getGoodsPrice() + "元");
        binding.goodsDescText.setText(activity.getGoodsDesc());

        binding.startTimeText.setText("活动开始日期：" + DateUtil.format(activity.getActivityStartTime(), "yyyy年MM月dd日 HH:mm"));
        binding.endTimeText.setText("活动结束日期：" + DateUtil.format(activity.getActivityEndTime(), "yyyy年MM月dd日 HH:mm"));
        binding.prizeTimeText.setText("开奖时间：活动结束后1小时内，系统随机概率抽奖");
        binding.winnersNumText.setText("中奖名额：" + activity.getWinnersNum() + "人");
        binding.signCountText.setText(activity.getSignCount() + "人");

        // Once the prize is drawn, the winners view opens the winner list, and the early return
        // skips the end-time and sign-up checks.
        if (activity.getIsPrize()) {
            binding.prizeStateText.setText("已开奖");
            binding.signUpTip.setVisibility(View.GONE);
            binding.signUpText.setText("活动已结束");
            binding.winnerUsersView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    WinnerUserActivity.start(activityContext, activityId);
                }
            });

            return;
        } else {
            binding.prizeStateText.setText("未开奖");
        }

        //判断是否结束
        if (activity.getActivityEndTime() <= System.currentTimeMillis()) {
            binding.signUpText.setText("活动已结束，一小时内开奖");
            binding.signUpTip.setVisibility(View.GONE);
        } else {
            if (activity.getIsSign()) {//已经报名
                if (activity.getIsShare()) {//已经分享
                    binding.signUpText.setText("已报名，等待开奖");
                    binding.signUpTip.setVisibility(View.GONE);
                } else {
                    binding.signUpText.setText("已报名，点击分享");
                    binding.signUpTip.setText("分享此活动，概率翻倍");
                    binding.signUpTip.setVisibility(View.VISIBLE);
                    binding.signUpButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The share link carries userId and activityId as a JSON map,
                            // URL-encoded into the data query parameter.
                            Map<String, String> maps = new HashMap<>();
                            maps.put("userId", "" + userSession.getUserId());
                            maps.put("activityId", "" + activity.getActivityId());

                            String encryStr = JsonHelper.toJson(maps);

                            String url = "http://gifts.example/project/share/giftView.action?data=" + UrlEncoder.encode(encryStr);

                            shareActivity("早安语录|" + activity.getActivityName(),
                                    "回馈新老用户，每隔一周举办赠书或赠礼活动。", url, activity.getGoodsImg());
                        }
                    });
                }
            } else {//还没报名
                binding.signUpText.setText("报名参与");
                binding.signUpTip.setText("所需" + activity.getSignScore() + "积分");
                binding.signUpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user with no stored user info is sent to LoginActivity with a toast,
                        // and no sign-up dialog is shown.
                        final UserInfo is = userSession.getUserInfo();

                        if (is == null) {
                            Intent intent = new Intent(activityContext, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityContext.startActivity(intent);
                            ToastUtil.show(activityContext, "请先登录");
                            return;
                        }

                        // A non-empty user name leads to the sign-up confirmation, which costs the
                        // shown score; an empty name leads to the phone-binding prompt instead.
                        if (!TextUtils.isEmpty(is.getUserName())) {
                            TipsDialog.show(GiftContentActivity.this, "提示",
                                    "本次活动报名需要消费" + activity.getSignScore() + "积分，每个用户仅可参加一次，如发现一人多账号参与将取消抽奖资格！",
                                    "取消", "报名参与", new TipsDialog.ClickListener() {
                                        @Override
                                        public void onPositive() {
                                            // Signs up with the user id from the UserInfo object
                                            // rather than from the session.
                                            presenter.signUp(is.getUserId(), activity.getActivityId());
                                        }

                                        @Override
                                        public void onNegative() {

                                        }
                                    });
                        } else {
                            TipsDialog.show(GiftContentActivity.this, "绑定手机",
                                    "为了活动公平起见，每个用户仅可参加一次，所以需要绑定手机号码后参与。",
                                    "取消", "前往绑定", new TipsDialog.ClickListener() {
                                        @Override
                                        public void onPositive() {
                                            BindPhoneActivity.start(GiftContentActivity.this);
                                        }

                                        @Override
                                        public void onNegative() {

                                        }
                                    });
                        }
                    }
                });
            }
        }
    }

    /**
     * Hides the content and the spinner and shows the network error view, whose retry button sends
     * a new detail request.
     */
    public void showEmptyView() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Any exception while building or showing the dialog is ignored, so progressDialog may be set
     * even if the dialog never appeared.
     */
    public void showShareProgress() {
        try {
            progressDialog = new ProgressDialog(activityContext);
            progressDialog.setMessage("正在分享，请耐心等待...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    public void shareActivity(final String title, final String des, final String url, final String iconUrl) {
        // Skips sharing when the activity is already finishing, so no permission request or dialog
        // is started on a closing screen.
        if (isFinishing()) return;

        // Asks for storage read and write permission and passes the granted flag on to
        // showShareDialog.
        new PermissionRequester(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(hasPermission -> showShareDialog(url, iconUrl, title, des, hasPermission));
    }

    private void showShareDialog(String url, final String iconUrl, final String title,
                                 final String des, final Boolean hasPermission) throws Exception {
        // With permission, the share dialog is added through a fragment transaction using
        // commitAllowingStateLoss, so the commit does not throw if the state has already been
        // saved. Without permission, only a toast is shown.
        if(hasPermission) {
            final ShareDialog dialog = ShareDialog.newInstanceWithTitle(false, url, null);
            dialog.setPlatformListener(new ShareDialog.OnSharePlatformListener() {
                @Override
                public void onPlatformClick(SHARE_MEDIA platform) {
                    doShare(iconUrl, title, des, url, dialog, platform);
                }
            });
            getSupportFragmentManager().beginTransaction().add(dialog, "ShareDialog").commitAllowingStateLoss();
        } else {
            Context context = activityContext;
            ToastUtil.show(context, "没有权限，请到设置-权限管理中开启");
        }
    }

    /**
     * The progress dialog is shown before the link is sent, and every outcome (cancel, fail or
     * success) closes it; only success records the share.
     */
    private void doShare(final String iconUrl, String title, String des, String url, final ShareDialog dialog, SHARE_MEDIA platform) {
        showShareProgress();
        UmengShareLink link = new UmengShareLink(activityContext, iconUrl, title, des, url, new UmengShareLink.ShareResultCallBack() {
            @Override
            public void shareCancel() {
                dismissDialog();
            }

            @Override
            public void shareFail() {
                dismissDialog();
            }

            @Override
            public void shareSuccess() {
                dismissDialog();
                // Records the share on the server, then marks activityInfo as shared and changes
                // the button text to the waiting state, matching the signed-and-shared branch of
                // showActivityDetail.
                presenter.recordShare(userSession.getUserId(), activityInfo.getActivityId());
                activityInfo.setIsShare(1);
                binding.signUpText.setText("已报名，等待开奖");
                binding.signUpTip.setVisibility(View.GONE);
            }
        });
        dialog.shareLink(platform, link);
    }

    /**
     * Does nothing when no progress dialog was ever created; exceptions from dismiss are ignored.
     */
    public void dismissDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Offers a way to the score task screen; choosing cancel does nothing.
     */
    public void showScoreNotEnoughDialog() {
        TipsDialog.show(this, "提示", "积分不足，无法参与活动，是否前往任务页面？", "取消", "做下任务", new TipsDialog.ClickListener() {
            @Override
            public void onPositive() {
                ScoreActivity.start(GiftContentActivity.this);
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Puts the screen into the signed-up-but-not-shared state without reloading the detail. Unlike
     * the matching branch in showActivityDetail, the click listener reads activityInfo at click
     * time rather than a captured parameter.
     */
    public void markSignedUp() {
        activityInfo.setIsSign(1);
        binding.signUpText.setText("已报名，点击分享");
        binding.signUpTip.setText("分享此活动，概率翻倍");
        binding.signUpTip.setVisibility(View.VISIBLE);
        binding.signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> maps = new HashMap<>();
                maps.put("userId", "" + userSession.getUserId());
                maps.put("activityId", "" + activityInfo.getActivityId());

                String encryStr = JsonHelper.toJson(maps);

                String url = "http://gifts.example/project/share/giftView.action?data=" + UrlEncoder.encode(encryStr);

                shareActivity("早安语录|" + activityInfo.getActivityName(),
                        "回馈新老用户，每隔一周举办赠书或赠礼活动。", url, activityInfo.getGoodsImg());
            }
        });
    }
}
