/*
 * Shows a full-screen player for one server track, mirroring the shared MusicPlayerManager and
 * letting the user play, pause, skip, loop, seek, like, comment on and share it. onCreate takes
 * the track from saved state or the launching intent, registers as a player listener, fills the
 * views in setupViewPager and wires the handlers in onContentReady. Player callbacks
 * (onPlayStateChanged, onProgressUpdate, onInfoChanged) then keep the views in step. Sharing runs
 * from onShareClick through a storage permission request and a share dialog to a link callback
 * that bumps the share count. On finish the track the screen was opened with, possibly updated by
 * a result, goes back to the caller.
 */
package com.teltevan.soulsoother.ui.mp3;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityMusicBinding;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.model.MusicInfo;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.mp3.presenter.MusicStats;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.umeng.UmengShareLink;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MusicActivity extends BaseActivity implements MusicPlayer.PlayerListener {
    /**
     * Created anew by showProgressDialog on each share and closed by the share callbacks through
     * dismissDialog; null until the first share.
     */
    private ProgressDialog progressDialog;
    private ActivityMusicBinding binding;
    /**
     * App-wide player taken in onCreate; play, pause, seek, next and mode changes go through it,
     * and its state comes back through the listener callbacks.
     */
    private MusicPlayerManager musicManager;
    /**
     * The track on screen; it is replaced when the player reports a track with another id, or when
     * a result carries a changed copy with the same id.
     */
    private ServerMusicInfo musicInfo;

    /**
     * True while the user drags the seek bar, so onProgressUpdate leaves the thumb under the
     * finger.
     */
    private boolean seeking = false;

    /**
     * Cached track length; onProgressUpdate compares against it so the label and seek-bar max are
     * reset only when the reported length changes.
     */
    private long duration;
    /**
     * The track the activity was opened with, kept apart from musicInfo so finish returns it even
     * after the player has moved to another track.
     */
    private ServerMusicInfo defaultMusicInfo;

    private MusicStats musicStats;
    /**
     * Read from the IS_LOOP preference in setupViewPager only to set the loop toggle; after that
     * the toggle's selected state is what picks the play mode.
     */
    private boolean looping = false;//默认为 false

    /**
     * The comment button and the comment count both open the comment screen for the shown track.
     */
    private void onCommentButtonClick(View v) {
        if (ClickUtil.isFastClick()) return;//单击事件
        MusicCommentActivity.start(this, musicInfo);
    }

    private void onCommentListClick(View v) {
        if (ClickUtil.isFastClick()) return;//单击事件
        MusicCommentActivity.start(this, musicInfo);
    }

    protected boolean sharing = false;
    /**
     * Shows the progress dialog, builds a share link whose callbacks dismiss it, and hands the
     * link to the dialog for the chosen platform. Only success changes data: the share is reported
     * to MusicStats for the logged-in user and track, and the local count is raised and shown at
     * once; failure and cancel only close the dialog.
     */
    private void shareMusic(String coverUrl, String title, String name, String musicUrl, ServerMusicInfo musicInfo, ShareDialog shareDialog, SHARE_MEDIA share_media) {

        showProgressDialog();

        UmengShareLink umengShareLink = new UmengShareLink(activityContext, coverUrl, title, name, musicUrl, new UmengShareLink.ShareResultCallBack() {
            @Override
            public void shareSuccess() {

                // The flag reset is deferred 100 ms on the main thread, so sharing stays true
                // briefly after each callback returns.
                Observable.timer(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::resetSharingOnSuccess);

                dismissDialog();
                musicStats.addShareCount(userSession.getUserId(), musicInfo.getMusicId());
                // Example: a share count of 9 becomes 10 locally and the text is redrawn from the
                // object, without waiting for the server.
                musicInfo.setShareCount(musicInfo.getShareCount() + 1);
                binding.shareCountText.setText(ClipboardUtil.formatCount(musicInfo.getShareCount()));

            }

            private void resetSharingOnSuccess(Long aLong) throws Exception {
                sharing = false;
            }

            @Override
            public void shareFail() {
                Observable.timer(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::resetSharingOnFail);
                dismissDialog();
            }

            private void resetSharingOnFail(Long aLong) throws Exception {
                sharing = false;
            }

            @Override
            public void shareCancel() {
                Observable.timer(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::resetSharingOnCancel);
                dismissDialog();
            }

            private void resetSharingOnCancel(Long aLong) throws Exception {
                sharing = false;
            }
        });

        sharing = true;
        shareDialog.shareLink(share_media, umengShareLink);

    }

    /**
     * Runs on the value emitted by the permission request. When granted, adds a share dialog whose
     * platform listener calls shareMusic with the same arguments; commitAllowingStateLoss lets it
     * be added even after state was saved. When denied, it only shows a toast pointing to the
     * permission settings.
     */
    private void onStoragePermissionResult(String musicUrl, String coverUrl, String title, String name, ServerMusicInfo musicInfo, Boolean isGranted) throws Exception {
        //处理授权事件
        if (isGranted) {
            //分享弹出框
            ShareDialog shareDialog = ShareDialog.newInstanceWithTitle(false, musicUrl, null);
            //点击分享item的事件
            shareDialog.setPlatformListener(share_media -> shareMusic(coverUrl, title, name, musicUrl, musicInfo, shareDialog, share_media));

            //显示分享弹出框
            getSupportFragmentManager().beginTransaction()
                    .add(shareDialog, "ShareDialog")
                    .commitAllowingStateLoss();
        } else {
            ToastUtil.show(activityContext, "没有权限，请到设置-权限管理中开启");
        }
    }

    /**
     * Builds the share title from track and singer names, and a share page URL whose data
     * parameter is URL-encoded JSON holding the music id as a string, because of the + ""
     * concatenation. Example: musicId 42 encodes {"musicId":"42"}. The title gets a suffix before
     * the permission check starts.
     */
    private void onShareClick(View v) {
        if (ClickUtil.isFastClick()) return;//单击事件

        String musicUrl;
        String title = "音乐|" + musicInfo.getMusicName() + "-" + musicInfo.getSingerName();
        String name = "每日送你一首动听的音乐~~~";
        String coverUrl = musicInfo.getCoverUrl();

        Map<String, Object> map = new HashMap<>();
        map.put("musicId", musicInfo.getMusicId() + "");
        musicUrl = "http://share.example/project/share/musicView.action?data=" + UrlEncoder.encode(JsonHelper.toJson(map));

        checkPermissionAndShare(musicInfo, title + " 「早安语录APP」", name, musicUrl, coverUrl);

    }

    /**
     * Opens the player from a fragment, so the result goes to that fragment with request code
     * 9022; a null track only shows a toast. The slide-up enter animation pairs with the
     * slide-down exit in finish.
     */
    public static void start(BaseFragment context, ServerMusicInfo musicInfo) {
        if (musicInfo == null) {
            ToastUtil.show(context.hostContext, "获取音乐信息失败！");
            return;
        }

        Intent intent = new Intent(context.hostContext, MusicActivity.class);
        intent.putExtra("SERVER_MUSIC_INFO", musicInfo);
        context.startActivityForResult(intent, 9022);
        context.getActivity().overridePendingTransition(R.anim.picture_anim_up_in, R.anim.anim_no);
    }

    /**
     * Acts by which icon is visible: with the play icon it shows loading and asks for play in mode
     * 3 when the loop toggle is selected, else 2; with the pause icon it shows play and pauses.
     * While loading neither icon is visible, so taps do nothing until the player reports a state.
     */
    private void onPlayClick(View v) {
        if (ClickUtil.isFastClick()) return;//单击事件

        if (binding.playImage.getVisibility() == View.VISIBLE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.playImage.setVisibility(View.GONE);
            binding.pauseImage.setVisibility(View.GONE);
            musicManager.play(musicInfo, binding.loopImage.isSelected() ? 3 : 2);
        } else if (binding.pauseImage.getVisibility() == View.VISIBLE) {
            binding.playImage.setVisibility(View.VISIBLE);
            binding.pauseImage.setVisibility(View.GONE);
            musicManager.pause();
        }

    }

    private void onNextClick(View v) {
        if (ClickUtil.isFastClick()) return;//单击事件
        // Uses the same loop-to-mode mapping as play: 3 when looping is selected, else 2.
        musicManager.playNext(musicInfo, binding.loopImage.isSelected() ? 3 : 2);
    }

    private void onLoopClick(View v) {
        if (ClickUtil.isFastClick()) return;//单击事件

        // Flips the toggle, pushes the new mode for the shown track to the player and stores it
        // under IS_LOOP so setupViewPager restores it.
        binding.loopImage.setSelected(!binding.loopImage.isSelected());
        musicManager.changeMode(musicInfo, binding.loopImage.isSelected() ? 3 : 2);
        prefs.putBoolean("IS_LOOP", binding.loopImage.isSelected());

    }

    /**
     * Only logged-in users can like. The icon and count flip locally at once, showing the value
     * returned by selectedZam or unSelectedZam, while the same zam call with -1 is sent to
     * MusicStats for both directions.
     */
    private void onLikeClick(View v) {
        if (ClickUtil.isFastClick()) return;//单击事件

        if (userSession.checkLogin()) {
            if (binding.zamView.isSelected()) {
                binding.zamView.setSelectedAnimated(false, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(musicInfo.unSelectedZam()));
            } else {
                binding.zamView.setSelectedAnimated(true, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(musicInfo.selectedZam()));
            }
            musicStats.zam(userSession.getUserId(), musicInfo.getMusicId(), -1L);
        }

    }

    /**
     * Ignores null tracks and any track whose type is not 2. For the shown track the state sets
     * its playing flag and picks which of loading, play and pause is visible, with IDLE, PAUSE and
     * RELEASE all falling back to the play icon. If another type-2 track reports PLAYING, the
     * screen shows loading and asks the manager to play its own track instead.
     */
    @Override
    public void onPlayStateChanged(MusicPlayer.PlayState playState, MusicInfo musicInfo) {
        if (musicInfo == null) return;

        try {
            if (musicInfo.getType() != 2) return;

            // The shown track's getMusicId is matched against the reported track's getId.
            if (this.musicInfo.getMusicId() == musicInfo.getId()) {
                this.musicInfo.setPlaying(playState == MusicPlayer.PlayState.PLAYING);

                switch (playState) {
                    case IDLE:
                        binding.loadingView.setVisibility(View.GONE);
                        binding.pauseImage.setVisibility(View.GONE);
                        binding.playImage.setVisibility(View.VISIBLE);
                        break;
                    case PREPARE:
                        binding.loadingView.setVisibility(View.VISIBLE);
                        binding.playImage.setVisibility(View.GONE);
                        binding.pauseImage.setVisibility(View.GONE);
                        break;
                    case PLAYING:
                        binding.loadingView.setVisibility(View.GONE);
                        binding.playImage.setVisibility(View.GONE);
                        binding.pauseImage.setVisibility(View.VISIBLE);
                        break;
                    case PAUSE:
                        binding.loadingView.setVisibility(View.GONE);
                        binding.pauseImage.setVisibility(View.GONE);
                        binding.playImage.setVisibility(View.VISIBLE);
                        break;
                    case RELEASE:
                        binding.loadingView.setVisibility(View.GONE);
                        binding.pauseImage.setVisibility(View.GONE);
                        binding.playImage.setVisibility(View.VISIBLE);
                        break;
                }
            } else if (playState == MusicPlayer.PlayState.PLAYING) {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.playImage.setVisibility(View.GONE);
                binding.pauseImage.setVisibility(View.GONE);

                musicManager.play(this.musicInfo, binding.loopImage.isSelected() ? 3 : 2);
            }

        } catch (Exception e) {
            // Errors are printed and dropped, leaving the views as they were.
            e.printStackTrace();
        }
    }

    /**
     * Resets the duration label and seek-bar max only when the length differs from the cache: a
     * cached 0 and a report of 215000 set both once, and later reports of 215000 skip it. The
     * current-time label moves even while dragging; only the thumb is held.
     */
    @Override
    public void onProgressUpdate(int duration, int progress) {

        if (this.duration != duration) {
            this.duration = duration;

            binding.durationText.setText(DateUtil.formatDuration(this.duration));
            binding.seekBar.setMax(duration);
        }

        if (!seeking) binding.seekBar.setProgress(progress);
        binding.currentTimeText.setText(DateUtil.formatDuration(progress));

    }

    /**
     * Not cancelable by touching outside; any error while creating or showing it is swallowed, so
     * sharing goes on without the dialog.
     */
    public void showProgressDialog() {
        try {
            progressDialog = new ProgressDialog(activityContext);
            progressDialog.setMessage("正在分享，请耐心等待...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing once the activity is finishing; otherwise asks for both storage permissions and
     * passes the result on. The callee takes musicUrl and coverUrl in a different order than this
     * method, so keep the argument order in step.
     */
    public void checkPermissionAndShare(ServerMusicInfo musicInfo, String title, String name, String musicUrl, String coverUrl) {

        if (!isFinishing()) {
            PermissionRequester requester = new PermissionRequester(this);
            requester.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(isGranted -> onStoragePermissionResult(musicUrl, coverUrl, title, name, musicInfo, isGranted));
        }
    }

    /**
     * Seeking acts only on release: touch start sets seeking, touch stop clears it and seeks the
     * shown track to the released position, so dragging does not seek continuously.
     */
    @Override
    protected void onContentReady() {

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                musicManager.seekTo(musicInfo, seekBar.getProgress());
            }
        });

        binding.playLayout.setOnClickListener(this::onPlayClick);
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.loopImage.setOnClickListener(this::onLoopClick);
        binding.zamLayout.setOnClickListener(this::onLikeClick);
        binding.shareLayout.setOnClickListener(this::onShareClick);

        binding.commentButton.setOnClickListener(this::onCommentButtonClick);
        binding.commentCountLayout.setOnClickListener(this::onCommentListClick);
    }

    @Override
    protected void loadData() {
        // MusicStats is bound to this activity and used to report likes and shares.
        musicStats = new MusicStats(this);
    }

    /**
     * Fills every view from musicInfo and runs again whenever the player switches track, so it
     * resets all of it: time to 00:00, seek-bar max to the track's length, counts, liked state and
     * the loop toggle from the preference.
     */
    @Override
    protected void setupViewPager() {
        looping = prefs.getBoolean("IS_LOOP", false);

        ImageLoader.loadImage(activityContext, binding.coverImage, musicInfo.getCoverUrl());
        binding.musicNameText.setText(musicInfo.getMusicName());
        binding.musicNameText.setSelected(true);
        binding.singerText.setText(musicInfo.getSingerName());

        duration = musicInfo.getMusicDuration();
        binding.durationText.setText(DateUtil.formatDuration(duration));
        binding.currentTimeText.setText("00:00");
        // The long duration is narrowed to int for the seek-bar max.
        binding.seekBar.setMax((int) duration);

        binding.loopImage.setSelected(looping);

        binding.zamCountText.setText(ClipboardUtil.formatCount(musicInfo.getZamCount()));
        binding.commentCountText.setText(ClipboardUtil.formatCount(musicInfo.getCommentCount()));
        binding.shareCountText.setText(ClipboardUtil.formatCount(musicInfo.getShareCount()));

        binding.zamView.setSelected(musicInfo.getIsZam());
    }


    /**
     * Null-checked and swallowing errors, so any share callback can call it even if no dialog was
     * shown.
     */
    public void dismissDialog() {
        try {
            if (progressDialog != null) progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Saved state wins over the intent for both the shown and the original track, so a recreated
     * screen keeps the track the player moved to. A missing track closes the screen with a toast
     * before any player setup. refreshState is called last, after the listener is added and the
     * views are filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        floatingViewEnabled = false;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_music);

        defaultMusicInfo = getIntent().getParcelableExtra("SERVER_MUSIC_INFO");
        if (savedInstanceState != null) {
            musicInfo = savedInstanceState.getParcelable("SERVER_MUSIC_INFO");
            defaultMusicInfo = savedInstanceState.getParcelable("DEF_SERVER_MUSIC_INFO");
        } else musicInfo = defaultMusicInfo;

        if (musicInfo == null) {
            ToastUtil.show(activityContext, "获取音乐信息失败！");
            finish();
            return;
        }

        musicManager = MusicPlayerManager.getInstance(getApplication());
        MusicPlayerManager.addListener(this);

        setupViewPager();
        onContentReady();

        musicManager.refreshState();
    }

    /**
     * Only a ServerMusicInfo with a different music id replaces the shown track and redraws
     * everything; updates carrying the same id are ignored here.
     */
    @Override
    public void onInfoChanged(Object newInfo) {

        synchronized (MusicActivity.this.musicInfo) {
            if (newInfo instanceof ServerMusicInfo) {
                ServerMusicInfo info = (ServerMusicInfo) newInfo;

                if (musicInfo.getMusicId() != info.getMusicId()) {
                    musicInfo = info;
                    setupViewPager();
                }
            }
        }
    }

    /**
     * Clears the bundle, then stores both tracks under the keys onCreate reads before the
     * superclass adds its own state; errors are swallowed.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            outState.clear();
            if (musicInfo != null) outState.putParcelable("SERVER_MUSIC_INFO", musicInfo);
            if (defaultMusicInfo != null) outState.putParcelable("DEF_SERVER_MUSIC_INFO", defaultMusicInfo);

            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    /**
     * Only RESULT_OK with request code 9023 merges data: a returned track that is not equal to the
     * shown or original one but has its id replaces it, the comment count is redrawn, and the
     * player gets the new copy. Every result, related or not, is then passed to the share SDK so
     * it can complete its share callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 9023) {
            synchronized (MusicActivity.this.musicInfo) {
                if (data != null) {
                    ServerMusicInfo info = data.getParcelableExtra("SERVER_MUSIC_INFO");

                    if (info != null) {

                        if (!info.equals(musicInfo) && info.getMusicId() == musicInfo.getMusicId()) {
                            musicInfo = info;
                            binding.commentCountText.setText(ClipboardUtil.formatCount(info.getCommentCount()));
                        }

                        if (!info.equals(defaultMusicInfo) && info.getMusicId() == defaultMusicInfo.getMusicId()) {
                            defaultMusicInfo = info;
                        }

                        musicManager.updateMusicInfo(info);
                    }
                }
            }
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Always returns RESULT_OK with defaultMusicInfo, not the shown track; it is null when
     * onCreate finished early for lack of a track.
     */
    @Override
    public void finish() {
        Intent i = new Intent();
        i.putExtra("SERVER_MUSIC_INFO", defaultMusicInfo);

        setResult(RESULT_OK, i);
        super.finish();

        overridePendingTransition(R.anim.anim_no, R.anim.picture_anim_down_out);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Removing the listener stops the shared manager from calling into this destroyed screen's
        // views.
        MusicPlayerManager.removeListener(this);
    }
}
