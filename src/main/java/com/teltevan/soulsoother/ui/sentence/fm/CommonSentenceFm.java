/*
 * Shows one resource's sentences as a paged list with load-more, mixes native express ads into it,
 * and sends row actions (collect, share, like, details, copy, delete, report, save image) to
 * dialogs, activities or the presenter. Loading starts lazily in onVisibilityChanged.
 * showSentences and showLoadError apply the outcome of each page request. page is raised in
 * onLoadMoreRequested and lowered again when a later page fails. Ad rows are SentenceInfo entries
 * flagged as ad data, mixed into the same adapter list, so every adapter position counts both
 * kinds of row. adViews and adViewPositions record which loaded ads have already been placed.
 */
package com.teltevan.soulsoother.ui.sentence.fm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmCommonListBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.SentenceMoreActionDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SentenceAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.presenter.SentenceListPresenter;
import com.teltevan.soulsoother.ui.sharecard.ShareCardActivity;
import com.teltevan.soulsoother.ui.sharecard.ShareThemeCardActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.GalleryUtil;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.FileCopier;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CommonSentenceFm extends BaseFragment
        implements LoadMoreWrapper.OnLoadMoreListener, SentenceAdapter.SentenceActionListener, CatalogDialog.CatalogSelectListener {

    private FmCommonListBinding binding;
    private UserSession userSession;
    /**
     * Set by newInstance as plain fields rather than fragment arguments, so after process death
     * they come back only through onSaveInstanceState and onCreateView.
     */
    private long resourceId;
    private int resourceType;
    private int orderByType;

    private SentenceListPresenter presenter;

    /**
     * 1-based page number passed to the presenter; it always names the last page requested,
     * because a failed later page is stepped back in showLoadError.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Initial list handed to the adapter at setup; onCreateView swaps in the restored list after
     * process death before the adapter is built.
     */
    private List<SentenceInfo> sentences = new ArrayList<>();
    private SentenceAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;
    private PrefsHelper prefStore;

    // 广告
    private List<NativeExpressADView> adViews;
    /**
     * Maps each placed ad view to the row it was inserted at; its size is the count of ads placed
     * so far, so adViews.get(size) is the next ad to place.
     */
    private HashMap<Object, Integer> adViewPositions = new HashMap<>();
    /**
     * The first ad goes at row 3 and each later one 10 rows further on, giving rows 3, 13, 23 and
     * so on.
     */
    private int adStartPosition = 3;
    private int adInterval = 10;
    /**
     * Read once from the ADVERT_STATE preference when the view is first built.
     */
    private boolean advertEnabled;

    /**
     * Sentence and row binding held from onCollect until the catalog choice reaches
     * onCatalogSelected.
     */
    private SentenceInfo pendingSentence;
    private ItemSentenceBinding pendingItemBinding;

    /**
     * Because fields are assigned directly, a fragment recreated by the system has only what
     * onCreateView restores from the saved bundle.
     */
    public static CommonSentenceFm newInstance(long resourceId, int resourceType, int orderByType) {
        CommonSentenceFm mFragment = new CommonSentenceFm();
        mFragment.resourceId = resourceId;
        mFragment.resourceType = resourceType;
        mFragment.orderByType = orderByType;
        return mFragment;
    }

    @Override
    protected void createPresenter() {
        presenter = new SentenceListPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(),
                LinearLayoutManager.HORIZONTAL, DensityUtil.dpToPx(getContext(), 8), ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        // SentenceAdapter is wrapped in LoadMoreWrapper, which adds the footer and calls
        // onLoadMoreRequested; the RecyclerView gets the wrapper, so all change notices go to the
        // wrapper.
        adapter = new SentenceAdapter(hostContext, sentences, this);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // True only once data has loaded and the list holds whole pages of sentence rows, ad rows
        // not counted: 30 sentence rows with pageSize 15 gives true, 22 gives false.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && countSentenceRows() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    /**
     * Skips ad rows so that inserted ads do not upset the whole-page check in setupLayoutManager.
     */
    private int countSentenceRows() {
        int count = 0;
        for (SentenceInfo s : sentences) {
            if (!s.isADData()) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetwork.retryButton.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Restarts from page 1 after a failed first load, hiding the network error view and showing
     * progress until the new result is applied.
     */
    private void onRetryClicked(View view) {
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadSentences(userSession.getUserId(), resourceId, resourceType, orderByType, page, pageSize);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Fetches only the first time the fragment is visible without data; dataLoaded is set
        // straight after the request, so a failed page 1 is retried with the retry button, not by
        // becoming visible again.
        if (visible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadSentences(userSession.getUserId(), resourceId, resourceType, orderByType, page, pageSize);
            dataLoaded = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads a returned SENTENCE_INFO and POSITION; the row is replaced and redrawn only when
        // the returned object is not equal to the current one, and a position outside the list
        // lands in the empty catch with no change.
        if (resultCode == Activity.RESULT_OK && requestCode == 9025) {
            if (data != null) {
                SentenceInfo newSentence = data.getParcelableExtra("SENTENCE_INFO");
                if (newSentence != null) {
                    int position = data.getIntExtra("POSITION", 0);
                    try {
                        if (!newSentence.equals(adapter.getSentences().get(position))) {
                            adapter.replaceSentence(position, newSentence);
                            loadMoreWrapper.notifyItemChanged(position);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 强杀重建
        if (savedInstanceState != null) {
            // Restores the list and paging state; the list is absent when more than 150 rows were
            // held at save time, and page then falls back to 1.
            sentences = savedInstanceState.getParcelableArrayList("SENTENCE_INFO_LIST");
            resourceId = savedInstanceState.getLong("RESOURCE_ID", -1);
            resourceType = savedInstanceState.getInt("RESOURCE_TYPE", -1);
            orderByType = savedInstanceState.getInt("ORDER_BY_TYPE", 1);
            page = savedInstanceState.getInt("PAGE", 1);
            pageSize = savedInstanceState.getInt("PAGE_SIZE", 15);
            // 杀App这时候需要设置状态已加载
            if (sentences == null || sentences.size() <= 0) {
                sentences = new ArrayList<>();
                dataLoaded = false;
            } else {
                dataLoaded = true;
            }
        }
        // When rootView already exists the previous view is returned as is, so binding, adapter
        // and listeners are built once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_common_list, container, false);
            userSession = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            prefStore = PrefsHelper.getInstance(hostContext);
            advertEnabled = prefStore.getBoolean("ADVERT_STATE", false);
            // 初始化不走生命周期
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad views are released here on destroy, and also on each page-1 refresh in showSentences.
        if (adViews != null) {
            for (NativeExpressADView adView : adViews) {
                if (adView != null) {
                    adView.destroy();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            // The bundle is cleared first. The list, with its ad rows, is saved only up to 150
            // rows to bound the saved state's size. page and pageSize are saved with it so a
            // restore carries on paging from the same point.
            savedInstanceState.clear();
            if (adapter != null && adapter.getSentences() != null && adapter.getSentences().size() <= 150) {
                savedInstanceState.putParcelableArrayList("SENTENCE_INFO_LIST", (ArrayList<? extends Parcelable>) adapter.getSentences());
                savedInstanceState.putInt("PAGE", page);
                savedInstanceState.putInt("PAGE_SIZE", pageSize);
            }
            savedInstanceState.putLong("RESOURCE_ID", resourceId);
            savedInstanceState.putInt("RESOURCE_TYPE", resourceType);
            savedInstanceState.putInt("ORDER_BY_TYPE", orderByType);
            super.onSaveInstanceState(savedInstanceState);
        } catch (Exception e) {
        }
    }

    /**
     * Applies one page of results for the current page value. An empty page 1 shows the empty view
     * instead of the list. Load-more stays on only after a full page: 15 rows with pageSize 15
     * keeps it on, 14 turns it off.
     */
    public void showSentences(List<SentenceInfo> sentences) {
        binding.runningView.setVisibility(View.GONE);
        if (page == 1 && sentences.size() == 0) {
            // 空页
            binding.emptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.emptyData.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        if (sentences.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        // Page 1 replaces every row, so old ad views are destroyed and their positions forgotten
        // before ads are requested again for the new list.
        if (page == 1) {
            adapter.setSentences(sentences);
            loadMoreWrapper.notifyDataSetChanged();
            // 刷新后清理mAdView
            if (adViews != null) {
                for (NativeExpressADView adView : adViews) {
                    if (adView != null) {
                        adView.destroy();
                    }
                }
                adViews = null;
                adViewPositions.clear();
            }
            loadAds(adapter);
        } else {
            if (sentences.size() > 0) {
                // Start index is taken before addSentences: with 17 rows (15 sentences and 2 ads)
                // and 15 new ones, rows 17 to 31 are announced as inserted.
                int insertStart = adapter.getItemCount();
                adapter.addSentences(sentences);
                loadMoreWrapper.notifyItemRangeInserted(insertStart, sentences.size());
                loadAds(adapter);
            } else {
                // An empty later page adds nothing; load-more was already turned off by the size
                // check, and only the last adapter position gets a change notice.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        if (page == 1) {
            // 空页
            binding.runningView.setVisibility(View.GONE);
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            // Undo the increment made in onLoadMoreRequested() so the next load asks for the same page again.
            page--;
        }
    }

    /**
     * Does nothing for ad-free users or when adverts are off. If loaded ads are still unplaced and
     * the list has grown past the next slot, they are inserted straight away. Otherwise 10 ads are
     * requested, and onADLoaded inserts them.
     */
    public void loadAds(SentenceAdapter adapter) {
        if (userSession.isAdFree()) return;
        // 广告关闭时不加载
        if (!advertEnabled) return;
        // 已有未插入的广告时，从第adStartPosition条起每隔adInterval条插入一条
        if (adViews != null && adViewPositions.size() < adViews.size()
                && (adapter.getItemCount() - adStartPosition) / adInterval < adViews.size()) {
            int start = (adapter.getItemCount() - adStartPosition) / adInterval + 1;
            while (adViewPositions.size() < start) {
                int insertPosition = adStartPosition + adInterval * adViewPositions.size();
                adViewPositions.put(adViews.get(adViewPositions.size()), insertPosition);
                SentenceInfo s = new SentenceInfo();
                s.setAdView(adViews.get(adViewPositions.size() - 1));
                s.setADData(true);
                adapter.insertSentence(insertPosition, s);
                loadMoreWrapper.notifyItemInserted(insertPosition);
            }
            // When stored ads were used, no new ad request is made.
            return;
        }
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        NativeExpressAD nativeExpressAD = new NativeExpressAD(hostContext, adSize, "YOUR_NATIVE_AD_POS_ID",
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // New ads are appended to any kept from earlier, so placement carries on
                        // with the first ad not yet in adViewPositions.
                        if (adViews == null) {
                            adViews = new ArrayList<>();
                        }
                        adViews.addAll(list);
                        try {
                            // Example on a first load: 15 rows and no ads placed give start =
                            // (15-0-3)/10+1 = 2, so ads go in at rows 3 and 13 and the list grows
                            // to 17; lists of 3 rows or fewer get no ad.
                            if (adViews != null && adViewPositions.size() < adViews.size() && adapter.getItemCount() > 3) {
                                int start = (adapter.getItemCount() - adViewPositions.size() - adStartPosition) / adInterval + 1;
                                while (adViewPositions.size() < start) {
                                    int insertPosition = adStartPosition + adInterval * adViewPositions.size();
                                    adViewPositions.put(adViews.get(adViewPositions.size()), insertPosition);
                                    SentenceInfo s = new SentenceInfo();
                                    s.setAdView(adViews.get(adViewPositions.size() - 1));
                                    s.setADData(true);
                                    adapter.insertSentence(insertPosition, s);
                                    loadMoreWrapper.notifyItemInserted(insertPosition);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        // Finds the row holding this exact ad view by reference, destroys the view
                        // and removes the row, so a failed render leaves no blank item.
                        List<SentenceInfo> currentSentences = adapter.getSentences();
                        for (int index = 0; index < currentSentences.size(); index++) {
                            if (currentSentences.get(index).isADData() && currentSentences.get(index).getAdView() == nativeExpressADView) {
                                nativeExpressADView.destroy();
                                currentSentences.remove(index);
                                loadMoreWrapper.notifyItemRemoved(index);
                            }
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        // Same removal as for a failed render, done when the user closes the ad.
                        List<SentenceInfo> currentSentences = adapter.getSentences();
                        for (int index = 0; index < currentSentences.size(); index++) {
                            if (currentSentences.get(index).isADData() && currentSentences.get(index).getAdView() == nativeExpressADView) {
                                nativeExpressADView.destroy();
                                currentSentences.remove(index);
                                loadMoreWrapper.notifyItemRemoved(index);
                            }
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                    }
                });
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(videoOption);
        // Asks for 10 ads per request. An empty result or onNoAD leaves adViews unchanged, so
        // while it is still null the next loadAds call makes a new request.
        nativeExpressAD.loadAD(10);
    }

    /**
     * Removes only the first row with a matching id and posts the removal at that index.
     */
    public void removeSentenceById(long sentenceId) {
        List<SentenceInfo> sentences = adapter.getSentences();
        for (int index = 0; index < sentences.size(); index++) {
            if (sentences.get(index).getSentenceId() == sentenceId) {
                sentences.remove(index);
                loadMoreWrapper.notifyItemRemoved(index);
                break;
            }
        }
    }

    // 加载下一页
    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request; showLoadError lowers it again if this page fails.
        page++;
        presenter.loadSentences(userSession.getUserId(), resourceId, resourceType, orderByType, page, pageSize);
    }

    @Override
    public void onCatalogSelected(CatalogInfo catalog) {
        // Relies on pendingSentence and pendingItemBinding stored by onCollect before the
        // dialog opened. They stay set until the next such call.
        presenter.collectToCatalog(userSession.getUserId(), pendingSentence, catalog.getCatalogId(), pendingItemBinding);
    }

    @Override
    public void onCancelCollect(SentenceInfo sentence, ItemSentenceBinding itemBinding) {
        presenter.cancelCollect(userSession.getUserId(), sentence, itemBinding);
    }

    /**
     * 收藏到分类
     */
    @Override
    public void onCollect(SentenceInfo sentence, ItemSentenceBinding itemBinding) {
        pendingSentence = sentence;
        pendingItemBinding = itemBinding;
        // This fragment is passed to the dialog as its CatalogSelectListener, with the pending
        // fields set first.
        CatalogDialog.show((AppCompatActivity) getActivity(), this);
    }

    /**
     * 分享金句
     */
    @Override
    public void onShare(SentenceInfo sentence) {
        // The primary action opens the plain share card, and the secondary action opens the themed
        // card.
        ShareModeDialog.showDialog((AppCompatActivity) getActivity(), sentence, new ShareModeDialog.ShareModeListener() {
            @Override
            public void onSecondaryAction(SentenceInfo sentence) {
                ShareThemeCardActivity.launch(hostContext, sentence);
            }

            @Override
            public void onPrimaryAction(SentenceInfo sentence) {
                ShareCardActivity.launch(hostContext, sentence);
            }
        });
    }

    @Override
    public void onZam(SentenceInfo sentence) {
        presenter.likeSentence(userSession.getUserId(), sentence);
    }

    @Override
    public void onItemClick(SentenceInfo sentence, int position) {
        // The row's position is passed along; onActivityResult reads a POSITION extra to replace
        // that same row.
        SentenceDetailsActivity.startForResult(this, sentence, position);
    }

    @Override
    public void onItemLongClick(SentenceInfo sentence) {
        // The sentence's user id must equal the current user's and must not be -1, so two unset
        // ids do not count as ownership.
        boolean isMy = sentence.getUserId() == userSession.getUserId() && sentence.getUserId() != -1L;
        // Copy text is the content, then "——author《book》", "——author" or "——《book》" depending on
        // which fields are present, then the stored live weather text when COPY_IS_ADD_WEATHER is
        // on.
        StringBuilder builder = new StringBuilder();
        builder.append(sentence.getSentenceContent());
        if (!TextUtils.isEmpty(sentence.getAuthorName())) {
            builder.append("——" + sentence.getAuthorName());
            if (!TextUtils.isEmpty(sentence.getBookName())) {
                builder.append("《" + sentence.getBookName() + "》");
            }
        } else if (!TextUtils.isEmpty(sentence.getBookName())) {
            builder.append("——《" + sentence.getBookName() + "》");
        }
        boolean isAddWeather = prefStore.getBoolean("COPY_IS_ADD_WEATHER", false);
        String weather = prefStore.getString("WEATHER_LIVE", null);
        if (isAddWeather && weather != null) {
            builder.append(weather);
        }
        // copyText is captured for the image-save path; onCopy rebuilds the same string from
        // builder.
        String copyText = builder.toString();
        SentenceMoreActionDialog.showDialog((AppCompatActivity) getActivity(), !sentence.getIsRecruit(), isMy, new SentenceMoreActionDialog.SentenceMoreActionListener() {
            @Override
            public void onCopy() {
                ClipboardUtil.copy(hostContext, builder.toString());
            }

            @Override
            public void onDelete() {
                presenter.deleteSentence(userSession.getUserId(), sentence.getSentenceId());
            }

            @Override
            public void onReport() {
                if (userSession.checkLogin()) {
                    ReportActivity.start(hostContext, sentence.getSentenceId(), 1);
                }
            }

            @Override
            public void onFavorite() {
                // Storage permissions are requested first, and the granted flag decides whether
                // the image is saved or a denial toast is shown.
                new PermissionRequester(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((hasPermission) -> saveImageAndNotify(sentence, copyText, hasPermission));
            }

            /**
             * 收藏图片并且通知用户
             * */
            private void saveImageAndNotify(SentenceInfo sentence, String copyText, Boolean hasPermission) throws Exception {
                // The copy runs on the io scheduler and the result is handled on the main thread;
                // the sentence text goes to the clipboard on both success and failure, with a
                // different toast for each.
                if (hasPermission) {
                    Observable.<String>create(emitter -> saveImage(sentence, emitter))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }

                                @Override
                                public void onNext(String path) {
                                    ClipboardUtil.copyWithToast(hostContext, copyText, "复制并下载成功");
                                    // From API 29 the saved file is decoded and written into the
                                    // gallery through FontUtil; on older versions the file path is
                                    // passed to the gallery refresh.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        // 适配AndroidQ保存图片
                                        FontUtil.saveBitmapToGallery(hostContext, BitmapFactory.decodeFile(path), new File(path).getName());
                                    } else {
                                        // 刷新相册
                                        GalleryUtil.refreshGallery(getActivity(), path);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ClipboardUtil.copyWithToast(hostContext, copyText, "图片下载失败");
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    ToastUtil.show(getActivity(), "存储内存卡权限被拒绝");
                }
            }

            // Copies picSrc into the app image folder under a random UUID name with the source's
            // extension; a copy state of 0 emits the path, and any other state emits an error.
            private void saveImage(SentenceInfo sentence, ObservableEmitter<String> emitter) throws Exception {
                FileCopier fileCopier = new FileCopier();
                String folderPath = StoragePaths.getImageDir(hostContext);
                String path = folderPath + UUID.randomUUID().toString() + FontUtil.getExtension(sentence.getPicSrc());
                int state = fileCopier.copy(sentence.getPicSrc(), path);
                if (state == 0) {
                    emitter.onNext(path);
                } else {
                    emitter.onError(new Throwable("保存图片失败"));
                }
                emitter.onComplete();
            }
        });
    }

}
