/*
 * Shows a paged list of music items for one creator user and lets the user play, like, open and
 * share each item. The first page loads the first time the fragment becomes visible, and later
 * pages load through the load-more footer. MusicPresenter answers each request through
 * showMusicList or showLoadError, and all of these methods share the page counter. Player
 * callbacks from the shared MusicPlayerManager update each item's playing flag, the visible row's
 * icons and a floating player icon. Sharing first asks for storage permission, then opens a
 * dialog, then runs an Umeng share with a progress dialog.
 */
package com.teltevan.soulsoother.ui.sentence.fm;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmCommonListBinding;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.model.MusicInfo;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.mp3.MusicActivity;
import com.teltevan.soulsoother.ui.mp3.MusicPlayer;
import com.teltevan.soulsoother.ui.mp3.MusicPlayerManager;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.MusicAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.presenter.MusicPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.umeng.UmengShareLink;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own load-more, item-click, refresh and player-state listener, so the adapter, the
 * wrapper and the player manager all call back into this one instance.
 */
public class CommonMusicFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, MusicAdapter.MusicClickListener
        , SwipeRefreshLayout.OnRefreshListener, MusicPlayer.PlayerListener {
    private FmCommonListBinding binding;
    private LoadMoreWrapper loadMoreWrapper;
    private MusicAdapter musicAdapter;
    private MusicPresenter musicPresenter;
    private MyLinearLayoutManager layoutManager;
    /**
     * Set only by newInstance rather than through fragment arguments, so onSaveInstanceState and
     * onCreateView carry it across recreation under the "CREATOR_USER_ID" key.
     */
    private long creatorUserId;
    private MusicPlayerManager playerManager;
    /**
     * 1-based page of the last request: it is raised before a load-more request, lowered again
     * when that request fails, and reset to 1 by refresh and retry.
     */
    private int page = 1;
    /**
     * A response with at least this many items keeps load-more enabled, so a full page of 15 is
     * taken to mean more may follow.
     */
    private int pageSize = 15;
    private UserSession userHelper;
    private List<ServerMusicInfo> musicList = new ArrayList<>();
    /**
     * Replaced by a new dialog on every showProgressDialog call; dismissProgressDialog only
     * reaches the latest one.
     */
    ProgressDialog progressDialog;
    /**
     * 是否分享中
     */
    protected boolean isSharing = false;

    /**
     * Assigns the field directly, so the value survives recreation only through the saved-state
     * bundle.
     */
    public static CommonMusicFm newInstance(long creatorUserId) {
        CommonMusicFm fragment = new CommonMusicFm();
        fragment.creatorUserId = creatorUserId;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the creator id that onSaveInstanceState wrote when the fragment was recreated
        // from saved state.
        if (savedInstanceState != null) {
            creatorUserId = savedInstanceState.getLong("CREATOR_USER_ID");
        }

        // The view is inflated and the player listener registered only once per instance; when the
        // view is created again, the cached root is returned and registration is not repeated,
        // which keeps addListener paired with the single removeListener in onDestroy.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_common_list, container, false);
            userHelper = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            playerManager = MusicPlayerManager.getInstance(getActivity().getApplication());
            MusicPlayerManager.addListener(this);
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here, not when the view is destroyed, matching the one-time registration in
        // onCreateView.
        MusicPlayerManager.removeListener(this);
    }

    @Override
    protected void bindListeners() {
        // This starting handler is swapped for reloadFirstPage after a first-page failure; both
        // reset page to 1 and reload.
        binding.emptyNetwork.btnRefresh.setOnClickListener(this::retryLoad);
    }

    @Override
    protected void createPresenter() {
        musicPresenter = new MusicPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(getContext(), 8.0F), ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        musicAdapter = new MusicAdapter(hostContext, musicList, this);
        loadMoreWrapper = new LoadMoreWrapper(musicAdapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Enables the footer only after data has loaded and the list holds whole pages: for
        // example, 30 items gives 30 % 15 == 0 and enables it, while 20 items disables it.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && musicList.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // dataLoaded is set as soon as the request is sent, so later visibility changes never
        // start a second initial load, even if this one fails.
        if (visible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            musicPresenter.loadMusicList(creatorUserId, page, pageSize);
            dataLoaded = true;
        }
    }

    /**
     * Any exception from dismiss is ignored.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public void showMusicList(List<ServerMusicInfo> musics) {
        binding.runningView.setVisibility(View.GONE);
        // An empty first page hides the list and shows the empty-data view; an empty later page
        // falls through to the append branch.
        if (page == 1 && musics.size() == 0) {
            binding.emptyData.tvTip.setText("暂无数据");
            binding.emptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.emptyData.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // 判断是否有更多
        if (musics.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        // Page 1 replaces all items, as after refresh or retry; later pages are appended.
        if (page == 1) {
            musicAdapter.setItems(musics);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            if (musics.size() > 0) {
                // The count before appending is the first new index: with 15 items and a page of
                // 15 more, rows 15 to 29 are reported as inserted.
                int insertStart = musicAdapter.getItemCount();
                musicAdapter.addItems(musics);
                loadMoreWrapper.notifyItemRangeInserted(insertStart, musics.size());
            } else {
                // With no new items, only the last existing row is redrawn; load-more is already
                // off because 0 < pageSize.
                loadMoreWrapper.notifyItemChanged(musicAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * 分享音乐信息
     */
    @Override
    public void onShareClick(final ServerMusicInfo music) {
        // The music id is wrapped in a JSON map, URL-encoded, and sent as the data query parameter
        // of the share link.
        Map<String, String> shareParams = new HashMap<>();
        shareParams.put("musicId", music.getMusicId() + "");

        String url = "http://music.example/SentenceProject/share/musicView.action?data=" +
                UrlEncoder.encode(JsonHelper.toJson(shareParams));
        shareWithPermission(music,
                "音乐|" + music.getMusicName() + "-" + music.getSingerName() + " " + "「早安语录APP」", "每日送你一首动听的音乐~~~", url, music.getCoverUrl());
    }

    public void shareWithPermission(ServerMusicInfo info, String title, String content, String url, String imageUrl) {
        // Does nothing while the activity is finishing; otherwise the permission result decides
        // between the share dialog and a toast.
        if (!getActivity().isFinishing()) {
            PermissionRequester requester = new PermissionRequester(getActivity());
            requester.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(isEnable -> showShareDialog(url, imageUrl, title, content, info, isEnable));
        }
    }

    private void showShareDialog(String url, String imageUrl, String title, String content
            , ServerMusicInfo musicInfo, Boolean isEnable) throws Exception {
        // Both storage permissions must be granted; a denial shows a toast that points to the
        // settings.
        if (isEnable) {
            final ShareDialog shareDialog = ShareDialog.newInstanceWithTitle(false, url, null);
            shareDialog.setPlatformListener(shareWay -> {
                shareMusic(imageUrl, title, content, url, musicInfo, shareDialog, shareWay);
            });
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state, instead of throwing.
            getChildFragmentManager().beginTransaction()
                    .add(shareDialog, ShareDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            ToastUtil.show(hostContext, "没有权限，请到设置-权限管理中开启");
        }
    }

    private void shareMusic(String coverImage, String shareTitle, String shareContent, String shareUrl,
                            final ServerMusicInfo music, ShareDialog shareDialog, SHARE_MEDIA shareWay) {
        // The progress dialog is shown before the share starts; each of the three callbacks
        // dismisses it.
        showProgressDialog();
        UmengShareLink umengShareLink = new UmengShareLink(hostContext, coverImage,
                shareTitle,
                shareContent, shareUrl,
                new UmengShareLink.ShareResultCallBack() {
                    @Override
                    public void shareSuccess() {
                        // isSharing is cleared 100 ms later on the main thread, while the progress
                        // dialog is dismissed at once.
                        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(this::resetSharingAfterSuccess);
                        dismissProgressDialog();
                        // 加个上传分享次数
                        musicPresenter.addShareCount(userHelper.getUserId(), music.getMusicId());
                        // The local share count rises by one, and only the first row with the same
                        // music id is redrawn; the loop then stops.
                        music.setShareCount(music.getShareCount() + 1);
                        List<ServerMusicInfo> data = musicAdapter.getItems();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getMusicId() == music.getMusicId()) {
                                loadMoreWrapper.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void shareCancel() {
                        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(this::resetSharingAfterCancel);
                        dismissProgressDialog();
                    }

                    @Override
                    public void shareFail() {
                        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(this::resetSharingAfterFail);
                        dismissProgressDialog();
                    }

                    private void resetSharingAfterSuccess(Long aLong) throws Exception {
                        isSharing = false;
                    }

                    private void resetSharingAfterCancel(Long aLong) throws Exception {
                        isSharing = false;
                    }

                    private void resetSharingAfterFail(Long aLong) throws Exception {
                        isSharing = false;
                    }
                });
        // The flag is raised just before the share is handed to the dialog and is cleared by
        // whichever callback fires.
        isSharing = true;
        shareDialog.shareLink(shareWay, umengShareLink);
    }

    /**
     * 显示进度
     */
    public void showProgressDialog() {
        try {
            // A new dialog is built on each call; any failure while building or showing it is
            // ignored.
            progressDialog = new ProgressDialog(hostContext);
            progressDialog.setMessage("正在分享，请耐心等待...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e2) {

        }
    }

    @Override
    public void onItemClick(ServerMusicInfo music, int position) {
        MusicActivity.start(CommonMusicFm.this, music);
    }

    @Override
    public void onZamClick(ServerMusicInfo music) {
        // Sends a like for the current user; the list item is not changed here.
        musicPresenter.likeMusic(userHelper.getUserId(), music.getMusicId(), -1L);
    }

    @Override
    public void onPlayClick(final ServerMusicInfo music, boolean isStart) {
        if (isStart) {
            // Type 2 is passed so that onPlayStateChanged, which only handles type 2, recognises
            // this list's tracks.
            playerManager.play(music, 2);
        } else {
            playerManager.pause();
        }
    }

    /**
     * 改变播放状态
     */
    @Override
    public void onPlayStateChanged(final MusicPlayer.PlayState state, final MusicInfo musicInfo) {
        try {
            // Events for other track types are ignored, including updates to the floating view.
            if (musicInfo != null && musicInfo.getType() == 2) {
                int position = -1;
                List<ServerMusicInfo> musicInfoList = musicAdapter.getItems();
                for (int i = 0; i < musicInfoList.size(); i++) {
                    // Only the first item with the playing track's id is updated: its flag is true
                    // for PLAYING and false for every other state.
                    if (musicInfoList.get(i) instanceof ServerMusicInfo
                            && musicInfoList.get(i).getMusicId() == musicInfo.getId()) {
                        musicInfoList.get(i).setPlaying(state == MusicPlayer.PlayState.PLAYING);
                        position = i;
                        break;
                    }
                }
                switch (state) {
                    case PLAYING: {
                        // PLAYING adds the floating view and sets a click listener that broadcasts
                        // notification_type 5; PAUSE only changes its state and RELEASE removes
                        // it.
                        FloatingView.get().add();
                        FloatingView.get().listener(new MagnetViewListener() {
                            @Override
                            public void onClick(FloatingMagnetView floatingView) {
                                Intent intent = new Intent();
                                intent.setAction("com.teltevan.soulsoother.notification");
                                intent.putExtra("notification_type", 5);
                                hostContext.sendBroadcast(intent);
                            }

                            @Override
                            public void onRemove(FloatingMagnetView floatingView) {
                            }
                        });
                        // The cover is loaded only when the floating view exposes an icon view.
                        if (FloatingView.get().getIconView() != null) {
                            ImageLoader.loadImage(getActivity(), FloatingView.get().getIconView(), musicInfo.getCoverUrl());
                        }
                        FloatingView.get().setPlaying(true);
                        break;
                    }

                    case PAUSE: {
                        FloatingView.get().setPlaying(false);
                        break;
                    }
                    case RELEASE: {
                        FloatingView.get().remove();
                        break;
                    }
                }

                // findViewByPosition returns null for rows that are not laid out, so off-screen
                // rows keep only the updated playing flag.
                if (position >= 0) {
                    View root = layoutManager.findViewByPosition(position);
                    if (root != null) {
                        ProgressBar circularProgressBar = root.findViewById(R.id.loading);
                        ImageView startIv = root.findViewById(R.id.ivStart);
                        ImageView stopIv = root.findViewById(R.id.ivStop);
                        // The loading spinner is always hidden; PLAYING shows the stop icon and
                        // every other listed state shows the start icon.
                        switch (state) {
                            case PLAYING: {
                                circularProgressBar.setVisibility(View.GONE);
                                startIv.setVisibility(View.GONE);
                                stopIv.setVisibility(View.VISIBLE);
                                break;
                            }
                            case PAUSE: {
                                circularProgressBar.setVisibility(View.GONE);
                                stopIv.setVisibility(View.GONE);
                                startIv.setVisibility(View.VISIBLE);
                                break;
                            }
                            case RELEASE: {
                                circularProgressBar.setVisibility(View.GONE);
                                stopIv.setVisibility(View.GONE);
                                startIv.setVisibility(View.VISIBLE);
                                break;
                            }
                            case IDLE: {
                                circularProgressBar.setVisibility(View.GONE);
                                stopIv.setVisibility(View.GONE);
                                startIv.setVisibility(View.VISIBLE);
                                break;
                            }
                            case FINISH: {
                                circularProgressBar.setVisibility(View.GONE);
                                stopIv.setVisibility(View.GONE);
                                startIv.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and not passed back to the player.
            e.printStackTrace();
        }
    }

    /**
     * No-op: info changes are not shown in this list.
     */
    @Override
    public void onInfoChanged(Object info) {
    }

    /**
     * No-op: playback progress is not shown in this list.
     */
    @Override
    public void onProgressUpdate(int position, int duration) {

    }

    /**
     * Resets to the first page, hides the network-error view and shows the loading view before
     * requesting.
     */
    private void retryLoad(View view) {
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        musicPresenter.loadMusicList(creatorUserId, page, pageSize);
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // A first-page failure replaces the list with the network-error view; a later-page failure
        // undoes the increment from onLoadMoreRequested, so after a failed page 3, page is 2 again
        // and the next load-more requests page 3.
        if (page == 1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.GONE);
            binding.emptyData.getRoot().setVisibility(View.GONE);
            binding.emptyNetwork.tvTip.setText(R.string.network_error);
            binding.emptyNetwork.btnRefresh.setText("刷新试试");
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
            // The retry button is rebound to reloadFirstPage here, which does the same work as
            // retryLoad.
            binding.emptyNetwork.btnRefresh.setOnClickListener(this::reloadFirstPage);
        } else {
            page--;
        }
    }

    // 重新加载第一页
    private void reloadFirstPage(View v) {
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        musicPresenter.loadMusicList(creatorUserId, page, pageSize);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Requests page 1 directly without showing the loading view; showMusicList replaces the
        // items because page is now 1.
        musicPresenter.loadMusicList(creatorUserId, 1, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request, and showLoadError lowers it if the request
        // fails.
        page += 1;
        musicPresenter.loadMusicList(creatorUserId, page, pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 9022 is handled; the returned item replaces every
        // list entry with the same music id, with no early break, and any exception is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 9022 && data != null) {
            ServerMusicInfo musicInfo = data.getParcelableExtra("SERVER_MUSIC_INFO");
            if (musicInfo != null) {
                try {
                    for (int i = 0; i < musicAdapter.getItems().size(); i++) {
                        if (musicInfo.getMusicId() == musicAdapter.getItems().get(i).getMusicId()) {
                            musicAdapter.updateItem(i, musicInfo);
                            loadMoreWrapper.notifyItemChanged(i);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            // Clearing the bundle first discards anything written to it earlier, so only the
            // creator id and whatever the superclass then adds are saved; any exception is
            // ignored.
            savedInstanceState.clear();
            savedInstanceState.putLong("CREATOR_USER_ID", this.creatorUserId);
            super.onSaveInstanceState(savedInstanceState);
        } catch (Exception e) {
        }
    }
}
