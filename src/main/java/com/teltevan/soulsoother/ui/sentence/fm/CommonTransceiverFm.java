/*
 * Shows a paged list of transceiver items for one creator, either that creator's own items or the
 * liked ones, in a RecyclerView wrapped by LoadMoreWrapper. The first visible moment triggers a
 * load through TransceiverPresenter, which answers with showTransceivers or showLoadError.
 * Scrolling to the footer advances page, and a failed later page rolls it back. Row taps start
 * playback through MusicPlayerManager, open a details screen whose result patches the row, send a
 * praise, or start a share that asks for storage permission, opens ShareDialog and shares a link
 * through Umeng. Player callbacks keep the rows' play icons and a floating view in step with
 * playback.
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
import com.teltevan.soulsoother.model.TransceiverInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.discover.TransceiverActivity;
import com.teltevan.soulsoother.ui.mp3.MusicPlayer;
import com.teltevan.soulsoother.ui.mp3.MusicPlayerManager;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.TransceiverAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.presenter.TransceiverPresenter;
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

public class CommonTransceiverFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, TransceiverAdapter.TransceiverClickListener, MusicPlayer.PlayerListener {

    private FmCommonListBinding binding;

    private UserSession userManager;
    private TransceiverPresenter presenter;
    private LoadMoreWrapper loadMoreWrapper;
    private TransceiverAdapter adapter;
    private MyLinearLayoutManager layoutManager;
    /**
     * Obtained from an application-wide instance, so playback outlives this fragment; the fragment
     * also registers itself as a static player listener.
     */
    private MusicPlayerManager player;


    /**
     * 1-based number of the page last requested; the result handlers read it to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    /**
     * Serves both as the request size and as the threshold that decides whether another page may
     * exist.
     */
    private int pageSize = 15;
    /**
     * Together with isUserLikeData, set only by newInstance or restored from saved state, and
     * passed unchanged to every load request.
     */
    private long creatorUserId;
    private boolean isUserLikeData;

    /**
     * Handed to the adapter at construction; later pages arrive through adapter.setItems and
     * addItems.
     */
    private List<TransceiverInfo> transceiverList = new ArrayList<>();

    /**
     * The values are stored in fields, not in an arguments bundle, which is why
     * onSaveInstanceState writes them and onCreateView reads them back.
     */
    public static CommonTransceiverFm newInstance(long creatorUserId, boolean isUserLikeData) {
        CommonTransceiverFm fragment = new CommonTransceiverFm();
        fragment.creatorUserId = creatorUserId;
        fragment.isUserLikeData = isUserLikeData;
        return fragment;
    }

    @Override
    protected void bindListeners() {
        // The refresh button starts out bound to reloadFirstPage; showLoadError rebinds it to
        // retryLoad after a first-page failure.
        binding.emptyNetwork.btnRefresh.setOnClickListener(this::reloadFirstPage);
    }

    @Override
    protected void createPresenter() {
        presenter = new TransceiverPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        // Kept in a field because onPlayStateChanged uses it to find the on-screen view of a row.
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        //添加分割线
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                getContext(), 0, DensityUtil.dp2px(getContext(), 8.0F), ContextCompat.getColor(getContext(), R.color.color_white_fa)));

        adapter = new TransceiverAdapter(hostContext, transceiverList, this);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts enabled only if a load already ran and the item count is a multiple of
        // pageSize: 30 items enables it, 17 does not.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && transceiverList.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restored before the rootView check so the values are current even when an existing view
        // is reused.
        if (savedInstanceState != null) {
            creatorUserId = savedInstanceState.getLong("CREATOR_USER_ID");
            isUserLikeData = savedInstanceState.getBoolean("IS_USER_LIKE_DATA");
        }
        // The view, listener registration and adapter are created once per fragment instance;
        // later calls return the same rootView, which matches removing the listener in onDestroy.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_common_list, container, false);
            userManager = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();

            player = MusicPlayerManager.getInstance(getActivity().getApplication());
            MusicPlayerManager.addListener(this);

            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // dataLoaded is set as soon as the request is sent, not on success, so becoming visible
        // again never repeats the request; after a failure only the retry button reloads.
        if (isVisibleToUser && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadTransceivers(userManager.getUserId(), creatorUserId, page, pageSize, isUserLikeData);
            dataLoaded = true;
        }
    }

    public void showTransceivers(List<TransceiverInfo> transceivers) {
        binding.runningView.setVisibility(View.GONE);
        // The empty-data view is used only for the first page; an empty later page keeps the rows
        // already shown.
        if (page == 1 && transceivers.size() == 0) {
            //数据为空
            binding.emptyData.tvTip.setText("暂无数据");
            binding.emptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A full page suggests more may follow: 15 results with pageSize 15 keeps the footer
            // active, 9 results turns it off.
            if (transceivers.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }

            if (page == 1) {
                //如果是第一页刷新数据
                adapter.setItems(transceivers);
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                if (transceivers.size() > 0) {
                    // The start index is read before addItems so the inserted range begins at the
                    // old end, e.g. 30 existing rows plus 15 new ones notifies positions 30 to 44.
                    int start = adapter.getItemCount();
                    adapter.addItems(transceivers);
                    loadMoreWrapper.notifyItemRangeInserted(start, transceivers.size());
                } else {
                    // With no new rows, only the last data row is re-bound.
                    loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }
        }
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // A first-page failure hides the list and loading view and shows the network view, whose
        // button now calls retryLoad.
        if (page == 1) {
            //第一页网络加载错误
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.GONE);
            binding.emptyData.getRoot().setVisibility(View.GONE);
            binding.emptyNetwork.tvTip.setText(R.string.network_error);
            binding.emptyNetwork.btnRefresh.setText("刷新试试");
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.emptyNetwork.btnRefresh.setOnClickListener(this::retryLoad);
        } else {
            // Undoes the increment made in onLoadMoreRequested(), so the next load-more asks for the same page
            // again.
            page--;
        }
    }

    private void retryLoad(View view) {
        // Resetting to page 1 makes showTransceivers replace the items rather than append them.
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadTransceivers(userManager.getUserId(), creatorUserId, page, pageSize, isUserLikeData);
    }

    private void reloadFirstPage(View view) {
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadTransceivers(userManager.getUserId(), creatorUserId, page, pageSize, isUserLikeData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 9024 that carries an intent is handled; every
        // list item whose id matches the returned TransceiverInfo is replaced and re-bound,
        // because the loop does not stop at the first match.
        if (resultCode == Activity.RESULT_OK && requestCode == 9024 && data != null) {
            //更新当前页面的状态
            TransceiverInfo transceiverInfo = data.getParcelableExtra("TRANSCEIVER_INFO");
            if (transceiverInfo != null) {
                try {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        if (transceiverInfo.getTransceiverId() == adapter.getItems().get(i).getTransceiverId()) {
                            adapter.updateItem(i, transceiverInfo);
                            loadMoreWrapper.notifyItemChanged(i);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreateView so the shared player stops calling back into this
        // fragment.
        MusicPlayerManager.removeListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // The bundle is cleared first, so only these two keys, which onCreateView reads back,
            // plus whatever the superclass adds, are saved.
            outState.clear();
            outState.putLong("CREATOR_USER_ID", creatorUserId);
            outState.putBoolean("IS_USER_LIKE_DATA", isUserLikeData);
            super.onSaveInstanceState(outState);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onItemClick(TransceiverInfo transceiver, int position) {
        TransceiverActivity.start(this, transceiver);
    }

    @Override
    public void onPlayClick(TransceiverInfo transceiver, boolean isChecked) {
        // isChecked is the row's toggle state: checked plays this item, unchecked pauses whatever
        // the shared player is playing.
        if (isChecked) {
            player.play(transceiver);
        } else {
            player.pause();
        }
    }

    @Override
    public void onZamClick(TransceiverInfo transceiver) {
        // Sends the current user, the item id and the item creator's id; the presenter handles the
        // result.
        presenter.praise(userManager.getUserId(), transceiver.getTransceiverId(), transceiver.getUserId());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request; showLoadError decrements it again if this page
        // fails.
        page++;
        presenter.loadTransceivers(userManager.getUserId(), creatorUserId, page, pageSize, isUserLikeData);
    }

    @Override
    public void onInfoChanged(Object player) {

    }

    @Override
    public void onProgressUpdate(int duration, int progress) {

    }

    @Override
    public void onPlayStateChanged(MusicPlayer.PlayState state, MusicInfo mp3) {
        try {
            // Only MusicInfo of type 3 is matched against this list; other types, or a null item,
            // leave the UI untouched.
            if (mp3 == null || mp3.getType() != 3) {
                return;
            }
            List<TransceiverInfo> list = adapter.getItems();
            //更新数据
            int position = -1;
            // Marks the first row whose id equals the playing item's id; only PLAYING sets the
            // flag, and every other state clears it. position stays -1 when the item is not
            // listed.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof TransceiverInfo) {
                    if (list.get(i).getTransceiverId() == mp3.getId()) {
                        list.get(i).setPlaying(state == MusicPlayer.PlayState.PLAYING);
                        position = i;
                        break;
                    }
                }
            }

            // The floating view reacts even when the item is not in this list: RELEASE removes it,
            // PLAYING adds it and binds its listener and cover, PAUSE shows it as paused, and IDLE
            // and FINISH leave it unchanged.
            switch (state) {
                case RELEASE:
                    FloatingView.get().remove();
                    break;
                case PLAYING:
                    FloatingView.get().add();
                    FloatingView.get().listener(new MagnetViewListener() {
                        @Override
                        public void onClick(FloatingMagnetView view) {
                            // A tap on the floating view sends a broadcast with this action and
                            // notification_type 5 through the host context.
                            Intent intent = new Intent();
                            intent.setAction("com.teltevan.soulsoother.notification");
                            intent.putExtra("notification_type", 5);
                            hostContext.sendBroadcast(intent);
                        }

                        @Override
                        public void onRemove(FloatingMagnetView view) {

                        }
                    });
                    // The cover is loaded only when the floating view exposes an icon view.
                    if (FloatingView.get().getIconView() != null) {
                        ImageLoader.loadImage(getActivity(), FloatingView.get().getIconView(), mp3.getCoverUrl());
                    }
                    FloatingView.get().setPlaying(true);
                    break;
                case PAUSE:
                    FloatingView.get().setPlaying(false);
                    break;
            }

            if (position < 0) {
                return;
            }

            // findViewByPosition returns null for rows that are off screen, so only a visible row
            // has its icons switched here.
            View view = layoutManager.findViewByPosition(position);
            if (view == null) {
                return;
            }
            ProgressBar loadingView = view.findViewById(R.id.loading);
            ImageView startView = view.findViewById(R.id.ivStart);
            ImageView stopView = view.findViewById(R.id.ivStop);
            // Every handled state hides the loading indicator; PLAYING shows the stop icon, and
            // the other states show the start icon.
            switch (state) {
                case RELEASE:
                case PAUSE:
                case IDLE:
                case FINISH:
                    loadingView.setVisibility(View.GONE);
                    stopView.setVisibility(View.GONE);
                    startView.setVisibility(View.VISIBLE);
                    break;
                case PLAYING:
                    loadingView.setVisibility(View.GONE);
                    startView.setVisibility(View.GONE);
                    stopView.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Set to true when a share is handed to the dialog, and back to false 100 ms after any
     * success, failure or cancel.
     */
    protected boolean isSharing = false;
    ProgressDialog progressDialog;

    public void showShareProgress() {
        try {
            // Each call creates a new dialog, and the field keeps only the latest, which
            // dismissShareDialog closes.
            progressDialog = new ProgressDialog(hostContext);
            progressDialog.setMessage("正在分享，请耐心等待...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception ex) {

        }
    }

    public void dismissShareDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {

        }
    }


    private void shareTransceiver(String imgUrl, String title, String text, String targetUrl, TransceiverInfo transceiver, ShareDialog shareDialog, SHARE_MEDIA media) {
        // The progress dialog appears before the share link is built and is dismissed by whichever
        // result callback fires.
        showShareProgress();
        UmengShareLink umengShareLink = new UmengShareLink(hostContext, imgUrl, title, text, targetUrl, new UmengShareLink.ShareResultCallBack() {

            @Override
            public void shareSuccess() {
                // isSharing is reset on the main thread after a 100 ms timer, while the progress
                // dialog closes at once.
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::resetAfterSuccess);
                dismissShareDialog();

                // Reports the share, raises the local count by one (7 becomes 8), then re-binds
                // the first row with the same id.
                presenter.reportShare(userManager.getUserId(), transceiver.getTransceiverId());
                transceiver.setShareCount(transceiver.getShareCount() + 1);
                //更新当前list列表的状态
                List<TransceiverInfo> infoList = adapter.getItems();
                for (int i = 0; i < infoList.size(); i++) {
                    if (infoList.get(i).getTransceiverId() == transceiver.getTransceiverId()) {
                        adapter.updateItem(i, transceiver);
                        loadMoreWrapper.notifyItemChanged(i);
                        break;
                    }
                }
            }

            @Override
            public void shareFail() {
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::resetAfterFail);
                dismissShareDialog();
            }

            @Override
            public void shareCancel() {
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::resetAfterCancel);
                dismissShareDialog();
            }

            private void resetAfterSuccess(Long aLong) throws Exception {
                isSharing = false;
            }

            private void resetAfterFail(Long aLong) throws Exception {
                isSharing = false;
            }

            private void resetAfterCancel(Long aLong) throws Exception {
                isSharing = false;
            }
        });

        // The flag is set after the callback object is built but before the dialog starts sharing.
        isSharing = true;
        shareDialog.shareLink(media, umengShareLink);
    }


    @Override
    public void onShareClick(TransceiverInfo transceiver) {
        // The payload is a single-entry map with the id as a decimal string, e.g. id 42 becomes
        // "42", serialized by JsonHelper and URL-encoded into the data query parameter.
        Map<String, String> map = new HashMap<>();
        map.put("transceiverId", transceiver.getTransceiverId() + "");
        String encryptedBody = JsonHelper.toJson(map);
        String encryptedSummaryId = UrlEncoder.encode(encryptedBody);
        String targetUrl = "http://share.example/SentenceProject/share/transceiverView.action?data=" + encryptedSummaryId;
        requestSharePermission(transceiver, "电台|" + transceiver.getTransceiverTitle() + " " + "「早安语录APP」", transceiver.getSketchContent(), targetUrl, transceiver.getCoverUrl());
    }

    public void requestSharePermission(TransceiverInfo transceiver, String title, String text, String targetUrl, String imgUrl) {
        // Does nothing if the host activity is already finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        PermissionRequester permissionRequester = new PermissionRequester(getActivity());
        // Asks for both storage permissions; the subscriber receives a single Boolean for the
        // request.
        permissionRequester.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(isGranter -> handleSharePermission(targetUrl, imgUrl, title, text, transceiver, isGranter));
    }

    private void handleSharePermission(String targetUrl, String imgUrl, String title, String text, TransceiverInfo transceiver, Boolean isGranted) throws Exception {
        if (isGranted) {
            // The chosen platform is passed back into shareTransceiver together with this dialog
            // instance; commitAllowingStateLoss lets the dialog be added even after the state has
            // been saved.
            ShareDialog shareDialog = ShareDialog.newInstanceWithTitle(false, targetUrl, null);
            shareDialog.setPlatformListener(media -> shareTransceiver(imgUrl, title, text, targetUrl, transceiver, shareDialog, media));
            getChildFragmentManager().beginTransaction().add(shareDialog, "ShareDialog").commitAllowingStateLoss();
        } else {
            // Without the permissions, only a toast is shown and no dialog opens.
            ToastUtil.show(hostContext, "没有权限，请到设置-权限管理中开启");
        }
    }
}
