/*
 * Lists the user's daily tasks and carries out the action behind each task's button. The list
 * loads once on first visibility and reloads after a reward video closes or after results with
 * request codes 9007 and 9026. onTaskButtonClick dispatches on task id: 1 completes through the
 * presenter, 2 and 4 open the sentence stored as JSON under INDEX_SENTENCE_INFO, and 3 opens the
 * release screen. Task 5 loads a reward video and polls until it can be shown, and task 6 shares
 * an invite link once storage permission is granted. For task 5, the click, the ad listener and
 * the handler share taskButtonBinding, videoLoaded and rewardVideoAD, and any of them can restore
 * that row's button.
 */
package com.teltevan.soulsoother.ui.myself.fm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmTaskListBinding;
import com.teltevan.soulsoother.databinding.IncludeTaskButtonViewBinding;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.TaskDailyInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.ScoreActivity;
import com.teltevan.soulsoother.ui.myself.fm.adapter.TaskAdapter;
import com.teltevan.soulsoother.ui.myself.fm.presenter.TaskListPresenter;
import com.teltevan.soulsoother.ui.release.ReleaseSentenceActivity;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.util.umeng.UmengShareLink;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListFm extends BaseFragment implements TaskAdapter.TaskActionListener {

    private FmTaskListBinding binding;

    private UserSession userManager;
    private TaskListPresenter presenter;
    private TaskAdapter adapter;
    private MyLinearLayoutManager layoutManager;
    private List<TaskDailyInfo> taskList = new ArrayList<>();
    /**
     * Row binding from the last video task click. The ad callbacks and the handler restore its
     * button, so it is set before the ad starts loading.
     */
    private IncludeTaskButtonViewBinding taskButtonBinding;
    /**
     * Set in onCreateView. It holds the JSON sentence that tasks 2 and 4 open and that a 9007
     * result overwrites.
     */
    private PrefsHelper preferences;

    /**
     * Replaced by each showProgress call, so dismissProgress closes only the most recently created
     * dialog.
     */
    private ProgressDialog progressDialog;

    public static TaskListFm newInstance() {
        return new TaskListFm();
    }

    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.retryButton.setOnClickListener(this::onRefreshClick);
    }

    /**
     * Retry reloads the whole task list for the current user id.
     */
    private void onRefreshClick(View view) {
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadTasks(userManager.getUserId());
    }

    @Override
    protected void createPresenter() {
        presenter = new TaskListPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(hostContext, 0, DensityUtil.dp2px(hostContext, 1.0F), ContextCompat.getColor(hostContext, R.color.color_white_fa)));
        adapter = new TaskAdapter(hostContext, taskList, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {

        // dataLoaded keeps this first load from repeating on later visibility changes.
        if (isVisible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadTasks(userManager.getUserId());
            dataLoaded = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_task_list, container, false);
            userManager = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            // Must be ready before any task 2 or 4 click or any 9007 result, because both read or
            // write it.
            preferences = PrefsHelper.getInstance(hostContext);
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    public void showTasks(List<TaskDailyInfo> tasks) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.runningView.setVisibility(View.GONE);
        adapter.setTasks(tasks);
        adapter.notifyDataSetChanged();
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }


    @Override
    public void onTaskSelected(TaskDailyInfo task) {
        // Shows the task description; null is passed as the cancel text, and both callbacks do
        // nothing.
        TipsDialog.show((AppCompatActivity) getActivity(), "任务说明", task.getSketchTaskDesc(), null, "确定",
                new TipsDialog.ClickListener() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    @Override
    public void onTaskButtonClick(TaskDailyInfo task, IncludeTaskButtonViewBinding binding) {
        // Task 1 switches the button to its loading state and passes the row binding to the
        // presenter. resetTaskButton takes the same kind of binding to show the finished state.
        if (task.getTaskId() == 1) {
            binding.tvCheckFollowOff.setVisibility(View.GONE);
            binding.loading.setVisibility(View.VISIBLE);
            presenter.completeTask(userManager.getUserId(), binding);
        } else if (task.getTaskId() == 2 || task.getTaskId() == 4) {
            try {
                // A missing key gives an empty string. Either a null result or any exception while
                // parsing shows the same failure toast.
                SentenceInfo sentenceInfo = new JsonHelper<SentenceInfo>() {
                }.jsonParser(preferences.getString("INDEX_SENTENCE_INFO", ""));
                if (sentenceInfo != null) {
                    SentenceDetailsActivity.startForResult(this, sentenceInfo, -1);
                } else {
                    ToastUtil.show(hostContext, "获取内容失败！");
                }
            } catch (Exception e) {
                ToastUtil.show(hostContext, "获取内容失败！");
            }
        } else if (task.getTaskId() == 3) {

            ReleaseSentenceActivity.startFromFragment(this);

        } else if (task.getTaskId() == 5) {

            // Keeps this row so the ad callbacks and the handler can put its button back after the
            // video ends or fails.
            taskButtonBinding = binding;
            binding.tvCheckFollowOff.setVisibility(View.GONE);
            binding.loading.setVisibility(View.VISIBLE);

            // Both flags are cleared first. The handler acts only once videoLoaded is true, and
            // only onADLoad sets it, so a poll left from an earlier ad cannot show this one before
            // it loads.
            videoLoaded = false;
            videoCached = false;
            rewardVideoAD = new RewardVideoAD(hostContext, "YOUR_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {


                @Override
                public void onADLoad() {
                    // Starts polling 100 ms after load; the handler keeps re-posting until the
                    // video is cached, shown or expired.
                    videoLoaded = true;
                    handler.sendEmptyMessageDelayed(1, 100);

                }

                @Override
                public void onVideoCached() {
                    videoCached = true;
                }

                @Override
                public void onADShow() {

                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onReward(Map<String, Object> map) {
                    // Reports the reward through the presenter and restores the button; the list
                    // itself reloads in onADClose.
                    presenter.completeVideoTask(userManager.getUserId());
                    taskButtonBinding.tvCheckFollowOff.setVisibility(View.VISIBLE);
                    taskButtonBinding.loading.setVisibility(View.GONE);
                }

                @Override
                public void onADClick() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onADClose() {
                    // Close restores the button and reloads the list whether or not a reward
                    // arrived.
                    taskButtonBinding.tvCheckFollowOff.setVisibility(View.VISIBLE);
                    taskButtonBinding.loading.setVisibility(View.GONE);
                    presenter.loadTasks(userManager.getUserId());
                }

                @Override
                public void onError(AdError adError) {
                    // Cancels any pending poll so the handler stops checking a failed ad.
                    handler.removeMessages(1);
                    ToastUtil.show(hostContext, "加载视频失败");
                    taskButtonBinding.tvCheckFollowOff.setVisibility(View.VISIBLE);
                    taskButtonBinding.loading.setVisibility(View.GONE);
                }
            }, false);

            rewardVideoAD.loadAD();

        } else if (task.getTaskId() == 6) {
            UserInfo info = userManager.getUserInfo();
            if (info != null) {
                Map<String, String> object = new HashMap<>();
                // The shared link carries {"userId": id} as JSON, URL-encoded into the data query
                // parameter.
                object.put("userId", "" + userManager.getUserId());
                String url = "http://app.example/SentenceProject/share/extensionView.action" +
                        "?data=" + UrlEncoder.encode(JsonHelper.toJson(object));
                String title = "好友邀请「早安语录APP」";
                String desc = "Hi，我的家人。您的好友 " + info.getNickname() + "邀请您加入早安语录大家庭！";
                requestSharePermission(title, desc, url, info.getHeadUrl());
            } else {
                ToastUtil.show(hostContext, "获取用户信息失败");
            }
        }
    }

    public void requestSharePermission(String title, String desc, String url, String imgUrl) {
        // Does nothing when the host activity is finishing.
        if (!getActivity().isFinishing()) {
            PermissionRequester requester = new PermissionRequester(getActivity());
            // Read and write storage are requested together, and the single Boolean result decides
            // whether the share dialog opens.
            requester.permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(resultPermission -> showShareDialog(url, imgUrl, title, desc, resultPermission));
        }
    }

    private void showShareDialog(String url, String imgUrl, String title, String desc, Boolean resultPermission) throws Exception {
        if (resultPermission) {
            ShareDialog shareDialog = ShareDialog.newInstanceWithTitle(false, url, null);
            shareDialog.setPlatformListener(media -> shareLink(imgUrl, title, desc, url, shareDialog, media));
            // commitAllowingStateLoss lets the dialog be added even after state has been saved,
            // where a plain commit would throw.
            getChildFragmentManager().beginTransaction().add(shareDialog, "ShareDialog").commitAllowingStateLoss();
        } else {
            ToastUtil.show(hostContext, "没有权限，请到设置-权限管理中开启");
        }
    }

    private void shareLink(String imgUrl, String title, String desc, String url, ShareDialog shareDialog, SHARE_MEDIA media) {
        // Progress opens when a platform is chosen, and each of the three share outcomes (success,
        // failure or cancel) closes it.
        showProgress();
        UmengShareLink umengShareLink = new UmengShareLink(hostContext, imgUrl, title, desc, url, new UmengShareLink.ShareResultCallBack() {
            @Override
            public void shareSuccess() {
                dismissProgress();
            }

            @Override
            public void shareFail() {
                dismissProgress();
            }

            @Override
            public void shareCancel() {
                dismissProgress();
            }
        });
        shareDialog.setShareAction(media, umengShareLink);
    }

    public void showProgress() {
        try {
            // Any exception while creating or showing the dialog is swallowed, leaving no progress
            // visible.
            progressDialog = new ProgressDialog(hostContext);
            progressDialog.setMessage("正在分享，请耐心等待...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
        }

    }

    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * State for the task 5 video, read by the handler below and written by the click and the ad
     * listener.
     */
    private RewardVideoAD rewardVideoAD;
    private boolean videoLoaded = false;
    private boolean videoCached = false;

    // Polls until the loaded reward video is ready to show
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // msg.what is not checked; any message acts only once an ad instance exists and has
            // loaded. Each NONE_CACHE result re-posts after 100 ms, so the check runs about ten
            // times a second until the video is cached, already shown or expired.
            if (videoLoaded && rewardVideoAD != null) {
                VideoAdValidity validity = rewardVideoAD.checkValidity();
                switch (validity) {
                    case NONE_CACHE:
                        handler.sendEmptyMessageDelayed(1, 100);
                        break;
                    // SHOWED and OVERDUE end polling, restore the button and ask the user to
                    // request again.
                    case SHOWED:
                        ToastUtil.show(hostContext, "已经展示过，请再次请求！");
                        taskButtonBinding.tvCheckFollowOff.setVisibility(View.VISIBLE);
                        taskButtonBinding.loading.setVisibility(View.GONE);
                        break;
                    case OVERDUE:
                        taskButtonBinding.tvCheckFollowOff.setVisibility(View.VISIBLE);
                        taskButtonBinding.loading.setVisibility(View.GONE);
                        ToastUtil.show(hostContext, "视频已过期，请再次请求！");
                        break;
                    case VALID:
                        // VALID shows the ad and posts nothing more; reward and close then arrive
                        // through the listener.
                        rewardVideoAD.showAD();
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removes every pending poll so no message runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Puts a task row into its completed state, with the loading and off views hidden and the on
     * views shown, then asks the host to reload the score. Any exception, including one from a
     * host that is not a ScoreActivity, is swallowed.
     */
    public void resetTaskButton(IncludeTaskButtonViewBinding binding) {
        try {
            binding.loading.setVisibility(View.GONE);
            binding.loadingSecond.setVisibility(View.GONE);
            binding.tvCheckFollowOff.setVisibility(View.GONE);
            binding.checkFollowOff.setVisibility(View.GONE);
            binding.tvCheckFollowOn.setVisibility(View.VISIBLE);
            binding.checkFollowOn.setVisibility(View.VISIBLE);
            ScoreActivity activity = (ScoreActivity) getActivity();
            activity.loadUserScore();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9007) {
                // A SENTENCE_INFO extra, when present, replaces the stored INDEX_SENTENCE_INFO
                // JSON, so the next task 2 or 4 click opens it. The list and score reload even
                // when it is absent.
                if (data != null) {
                    SentenceInfo sentenceInfo = data.getParcelableExtra("SENTENCE_INFO");
                    if (sentenceInfo != null) {
                        preferences.putString("INDEX_SENTENCE_INFO", JsonHelper.toJson(sentenceInfo));
                    }
                    binding.runningView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    presenter.loadTasks(userManager.getUserId());
                    ScoreActivity activity = (ScoreActivity) getActivity();
                    activity.loadUserScore();
                }
            } else if (requestCode == 9026) {

                // 9026 needs no data; it reloads tasks and score, and the list stays hidden until
                // showTasks makes it visible again.
                binding.runningView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                presenter.loadTasks(userManager.getUserId());
                ((ScoreActivity) getActivity()).loadUserScore();
            }
        }
    }
}
