/*
 * Shows one ranked list of sentences for the rankType given to newInstance, with paging,
 * pull-to-refresh, native ads mixed into the rows and per-row actions. The first page is requested
 * through SentenceListPresenter the first time the fragment becomes visible. Results come back
 * through onDataLoaded, onSentencesAppended and onLoadError. The first result also supplies
 * randomIdList, and each later page is the next pageSize slice of those ids from getPageIds. After
 * rows arrive, loadAds puts ad views at adStartIndex and every adInterval rows after it, keeping
 * adViews and adPositions in step, while adapter callbacks handle collecting, sharing, zam, detail
 * opening and a long-press menu.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.teltevan.soulsoother.databinding.FmSentenceListBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.SentenceMoreActionDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.QualitySentenceDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SentenceAdapter;
import com.teltevan.soulsoother.ui.sentence.presenter.SentenceListPresenter;
import com.teltevan.soulsoother.ui.sharecard.ShareCardActivity;
import com.teltevan.soulsoother.ui.sharecard.ShareThemeCardActivity;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FileCopier;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.GalleryUtil;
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

public class RankSentenceFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, SentenceAdapter.SentenceActionListener, CatalogDialog.CatalogSelectListener, SwipeRefreshLayout.OnRefreshListener {
    private FmSentenceListBinding binding;
    private SentenceListPresenter presenter;
    private UserSession accountManager;
    private SentenceAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;
    /**
     * 1-based page number. onLoadMoreRequested raises it before each request, and onLoadError
     * lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * A page of at least this many rows is taken as a sign that more may follow, which keeps
     * load-more on.
     */
    private int pageSize = 15;
    private List<SentenceInfo> sentences = new ArrayList<>();
    private List<NativeExpressADView> adViews;
    private boolean adsEnabled;
    private PrefsHelper sharedPrefs;
    /**
     * Maps each placed ad view to the row index it was inserted at. Its size is the number of ads
     * already placed, and so also the index of the next unused entry in adViews.
     */
    private HashMap<Object, Integer> adPositions = new HashMap<>();
    /**
     * The first ad goes at row 3 and each later one 10 rows further on. These positions count ad
     * rows too, so 9 sentences sit between consecutive ads.
     */
    private int adStartIndex = 3;
    private int adInterval = 10;
    /**
     * Sentence and row binding held from onCollect until onCatalogSelected, because the catalog
     * dialog reports only the chosen catalog.
     */
    private SentenceInfo pendingSentence;
    private ItemSentenceBinding pendingBinding;
    /**
     * Set by newInstance as a plain field rather than as fragment arguments; onCreateView restores
     * it from RANK_TYPE.
     */
    private int rankType;
    /**
     * Ids of the whole ranking, taken from the first page's response; getPageIds slices later
     * pages out of it.
     */
    private List<Long> randomIdList;
    private List<Long> pageIds;
    
    public static RankSentenceFm newInstance(int rankType) {
        RankSentenceFm fragment = new RankSentenceFm();
        fragment.rankType = rankType;
        return fragment;
    }
    
    /**
     * Returns the ids for a 1-based page, or null once the page starts past the end. With pageSize
     * 15 and page 2 the slice is [15, 30): 40 ids give ids 15–29, 20 ids give the short tail
     * 15–19, and 15 ids give null. randomIdList must already have been set by onDataLoaded, and
     * the result is also kept in pageIds.
     */
    private List<Long> getPageIds(int page, int pageSize) {
        pageIds = new ArrayList<>();
        int startIndex = (page - 1) * pageSize;
        int endIndex = page * pageSize;
        if (endIndex < randomIdList.size()) {
            for (int i = startIndex; i < endIndex; i++) {
                pageIds.add(randomIdList.get(i));
            }
            return pageIds;
        } else {
            if (randomIdList.size() > startIndex) {
                for (int i = startIndex; i < randomIdList.size(); i++) {
                    pageIds.add(randomIdList.get(i));
                }
                return pageIds;
            } else {
                return null;
            }
        }
    }
    
    @Override
    protected void createPresenter() {
        presenter = new SentenceListPresenter(this);
    }
    
    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // dataLoaded is set as soon as the request goes out, not on success. A failed first load
        // is therefore not retried by becoming visible again; the retry button in the network
        // error view covers that case.
        if (isVisibleToUser && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadRankSentences(accountManager.getUserId(), rankType);
            dataLoaded = true;
        }
    }
    
    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.btnRetry.setOnClickListener(this::onRetryClick);
    }
    
    @Override
    protected void setupLayoutManager() {
        // Pull-to-refresh and load-more start enabled only when data was already loaded and the
        // row count is a whole number of pages. For example, 30 rows with pageSize 15 enable them
        // while 20 do not. onDataLoaded sets both again once a first page arrives.
        binding.swipeRefreshLayout.setEnabled(dataLoaded && sentences.size() % pageSize == 0);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), 0, DensityUtil.dpToPx(getContext(), 8.0F), ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        adapter = new SentenceAdapter(hostContext, sentences, this);
        // The wrapper adds a footer after the adapter's rows and calls onLoadMoreRequested when
        // that footer is bound. Wrapper positions therefore equal adapter positions for every
        // sentence and ad row.
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && sentences.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 9007 results that carry data. The returned SENTENCE_INFO
        // replaces the row at POSITION (default 0) only when it no longer equals what the adapter
        // holds there, so an unchanged sentence causes no rebind.
        if (resultCode == Activity.RESULT_OK && requestCode == 9007 && data != null) {
            SentenceInfo sentenceInfo = data.getParcelableExtra("SENTENCE_INFO");
            if (sentenceInfo != null) {
                int position = data.getIntExtra("POSITION", 0);
                try {
                    // A failing lookup, such as a position outside the current list, is caught and
                    // the list is left as it is.
                    if (!sentenceInfo.equals(adapter.getSentences().get(position))) {
                        adapter.replaceSentence(position, sentenceInfo);
                        loadMoreWrapper.notifyItemChanged(position);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment rebuilt by the system goes through the no-argument constructor and loses the
        // field set in newInstance. The saved RANK_TYPE puts it back before any load uses it.
        if (savedInstanceState != null) {
            rankType = savedInstanceState.getInt("RANK_TYPE");
        }
        // rootView is built once. When the view is created again for the same instance, the cached
        // view is returned and the binding, adapter and listeners are not set up a second time.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_sentence_list, container, false);
            accountManager = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            sharedPrefs = PrefsHelper.getInstance(hostContext);
            // ADVERT_STATE defaults to false, so ads stay off until that preference is stored as
            // true.
            adsEnabled = sharedPrefs.getBoolean("ADVERT_STATE", false);
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }
    
    private void onRetryClick(View v) {
        // page is not touched here; after a first-page failure it is still 1, so a repeated
        // failure again shows this error view.
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadRankSentences(accountManager.getUserId(), rankType);
    }
    
    @Override
    public void onRefresh() {
        // Resetting page makes a later onLoadError count as a first-page failure; a successful
        // result goes to onDataLoaded, which replaces all rows.
        page = 1;
        presenter.loadRankSentences(accountManager.getUserId(), rankType);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Only RANK_TYPE and super's own state end up in the bundle, since it is cleared
            // first.
            outState.clear();
            outState.putInt("RANK_TYPE", rankType);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
    
    public void onSentencesAppended(List<SentenceInfo> sentenceInfoList) {
        // A page of 15 or more rows keeps load-more on, and a shorter one turns it off. For
        // example, 7 rows means the ids ran out.
        if (sentenceInfoList.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (sentenceInfoList.size() > 0) {
            // The row count is taken before adding, so the inserted range follows every existing
            // row, ad rows included. loadAds then places any ads that the longer list now calls
            // for.
            int insertStart = adapter.getItemCount();
            adapter.addSentences(sentenceInfoList);
            loadMoreWrapper.notifyItemRangeInserted(insertStart, sentenceInfoList.size());
            loadAds(adapter);
        } else {
            // An empty page inserts nothing and only refreshes the row at the last index.
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }
    
    public void onLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // Load-more raises page before requesting, so page 1 means the first load failed and the
        // list is replaced by the network error view. For a later page, page moves back so the
        // next load-more asks for the same slice: a failed page 3 returns to 2 and is requested as
        // 3 again.
        if (page == 1) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.setEnabled(false);
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            page = page - 1;
        }
    }
    
    /**
     * Handles a first-page or refresh result by replacing all rows. A non-empty list keeps its
     * randomIdList for later slices and shows the list. A null or empty list shows the empty-data
     * view and leaves randomIdList as it was.
     */
    public void onDataLoaded(QualitySentenceDataInfo qualityDataInfo) {
        binding.swipeRefreshLayout.setEnabled(true);
        binding.swipeRefreshLayout.setRefreshing(false);
        
        if (qualityDataInfo.getSentenceInfoList() != null && qualityDataInfo.getSentenceInfoList().size() > 0) {
            randomIdList = qualityDataInfo.getRandomIdList();
            loadMoreWrapper.setLoadMoreEnabled(qualityDataInfo.getSentenceInfoList().size() >= pageSize);
            adapter.setSentences(qualityDataInfo.getSentenceInfoList());
            loadMoreWrapper.notifyDataSetChanged();
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            
            // setSentences dropped every ad row, so the held ad views are destroyed and
            // adPositions is cleared. loadAds then places fresh ads from row 3 again.
            if (adViews != null) {
                for (NativeExpressADView adView : adViews) {
                    if (adView != null) {
                        adView.destroy();
                    }
                }
                adViews = null;
                adPositions.clear();
            }
            loadAds(adapter);
        } else {
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
        }
    }
    
    
    /**
     * Does nothing for ad-free users or when ADVERT_STATE is off. A new batch is requested when no
     * ads are held, when every held ad is already placed, or when the slots the row count needs
     * reach the number held; otherwise held ads are inserted directly. For example, with 10 held,
     * 2 placed and 32 rows, (32 - 3) / 10 = 2, which is less than 10, so held ads are used.
     */
    public void loadAds(SentenceAdapter adapter) {
        if (!accountManager.isAdFree()) {
            if (adsEnabled) {
                if (adViews == null || adPositions.size() >= adViews.size() || (adapter.getItemCount() - adStartIndex) / adInterval >= adViews.size()) {
                    ADSize adSize = new ADSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    NativeExpressAD mAdManager = new NativeExpressAD(hostContext, adSize, "YOUR_NATIVE_AD_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            // An empty delivery changes nothing. New views are appended after
                            // those already held, so the indices implied by adPositions stay
                            // valid.
                            if (list == null || list.size() == 0) {
                                return;
                            }
                            if (adViews == null) {
                                adViews = new ArrayList<>();
                            }
                            adViews.addAll(list);
                            try {
                                if (adViews != null) {
                                    if (adPositions.size() < adViews.size()) {
                                        // Nothing is placed until there are more rows than
                                        // adStartIndex.
                                        if (adapter.getItemCount() > adStartIndex) {
                                            // Leaves out ads already placed so that only sentence
                                            // rows are counted. For example, 15 rows and no ads
                                            // give (15 - 0 - 3) / 10 + 1 = 2, so ads go in at rows
                                            // 3 and 13.
                                            int insertCount = (adapter.getItemCount() - adPositions.size() - adStartIndex) / adInterval + 1;
                                            while (adPositions.size() < insertCount) {
                                                int insertIndex = adStartIndex + (adPositions.size() * adInterval);
                                                // adPositions.size() is the index of the next unused
                                                // ad. After the put it has grown by one, hence
                                                // size() - 1 to fetch the same view for the row.
                                                adPositions.put(adViews.get(adPositions.size()), insertIndex);
                                                SentenceInfo sentenceInfo = new SentenceInfo();
                                                sentenceInfo.setAdView(adViews.get(adPositions.size() - 1));
                                                sentenceInfo.setADData(true);
                                                adapter.insertSentence(insertIndex, sentenceInfo);
                                                loadMoreWrapper.notifyItemInserted(insertIndex);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        
                        @Override
                        public void onNoAD(AdError adError) {
                        }
                        
                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {
                            // Finds the row holding the closed ad by identity, destroys the view,
                            // removes that row from the list returned by getSentences and notifies
                            // the wrapper at the same index.
                            List<SentenceInfo> data = adapter.getSentences();
                            for (int i = 0; i < data.size(); i++) {
                                SentenceInfo sentenceInfo = data.get(i);
                                if (sentenceInfo.isADData()) {
                                    if (sentenceInfo.getAdView() == nativeExpressADView) {
                                        nativeExpressADView.destroy();
                                        data.remove(i);
                                        loadMoreWrapper.notifyItemRemoved(i);
                                    }
                                }
                            }
                        }
                        
                        @Override
                        public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            // Same removal as for a closed ad, here for an ad that failed to
                            // render.
                            List<SentenceInfo> data = adapter.getSentences();
                            for (int i = 0; i < data.size(); i++) {
                                SentenceInfo sentenceInfo = data.get(i);
                                if (sentenceInfo.isADData()) {
                                    if (sentenceInfo.getAdView() == nativeExpressADView) {
                                        nativeExpressADView.destroy();
                                        data.remove(i);
                                        loadMoreWrapper.notifyItemRemoved(i);
                                    }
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
                        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        
                        }
                        
                        @Override
                        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                        
                        }
                        
                        @Override
                        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                        
                        }
                    });
                    mAdManager.setVideoOption(new VideoOption.Builder()
                            .setAutoPlayPolicy(0)
                            .setAutoPlayMuted(true)
                            .build());
                    // Asks for 10 ads in one batch, enough for slots at rows 3 through 93 when all
                    // are delivered.
                    mAdManager.loadAD(10);
                } else {
                    // This count uses the whole row count, ad rows included. For example, 32 rows
                    // with 2 ads placed give (32 - 3) / 10 + 1 = 3, so one ad goes in at 3 + 2 *
                    // 10 = 23. The branch test keeps insertCount no larger than adViews.size(), so
                    // each get stays in range.
                    int insertCount = (adapter.getItemCount() - adStartIndex) / adInterval + 1;
                    while (adPositions.size() < insertCount) {
                        int insertIndex = adStartIndex + (adPositions.size() * adInterval);
                        adPositions.put(adViews.get(adPositions.size()), insertIndex);
                        SentenceInfo sentenceInfo = new SentenceInfo();
                        sentenceInfo.setAdView(adViews.get(adPositions.size() - 1));
                        sentenceInfo.setADData(true);
                        adapter.insertSentence(insertIndex, sentenceInfo);
                        loadMoreWrapper.notifyItemInserted(insertIndex);
                    }
                }
            }
        }
    }
    
    @Override
    public void onLoadMoreRequested() {
        // page moves forward before its ids are sliced. Once randomIdList is used up, getPageIds
        // returns null and that null is what the presenter receives.
        page = page + 1;
        presenter.loadMoreSentences(accountManager.getUserId(), getPageIds(page, pageSize));
    }
    
    @Override
    public void onCancelCollect(SentenceInfo sentenceInfo, ItemSentenceBinding itemBinding) {
        presenter.cancelCollect(accountManager.getUserId(), sentenceInfo, itemBinding);
    }
    
    @Override
    public void onCollect(SentenceInfo sentenceInfo, ItemSentenceBinding itemBinding) {
        // Kept for onCatalogSelected, which runs after the user picks a catalog; a second collect
        // before then replaces them.
        pendingSentence = sentenceInfo;
        pendingBinding = itemBinding;
        CatalogDialog.show((AppCompatActivity) getActivity(), this);
    }
    
    @Override
    public void onCatalogSelected(CatalogInfo catalogInfo) {
        // Uses the sentence and binding saved by the most recent onCollect.
        presenter.addToCatalog(accountManager.getUserId(), pendingSentence, catalogInfo.getCatalogId(), pendingBinding);
    }
    
    @Override
    public void onShare(SentenceInfo sentenceInfo) {
        // The primary action opens ShareCardActivity and the secondary opens
        // ShareThemeCardActivity.
        ShareModeDialog.showDialog((AppCompatActivity) getActivity(), sentenceInfo, new ShareModeDialog.ShareModeListener() {
            @Override
            public void onSecondaryAction(SentenceInfo sentenceInfo) {
                ShareThemeCardActivity.launch(hostContext, sentenceInfo);
            }
            
            @Override
            public void onPrimaryAction(SentenceInfo sentenceInfo) {
                ShareCardActivity.launch(hostContext, sentenceInfo);
            }
        });
    }
    
    @Override
    public void onZam(SentenceInfo sentenceInfo) {
        presenter.zamSentence(accountManager.getUserId(), sentenceInfo);
    }
    
    @Override
    public void onItemClick(SentenceInfo sentenceInfo, int position) {
        // Passes the fragment and the row position; onActivityResult expects that position back as
        // POSITION to update the row.
        SentenceDetailsActivity.start(this, sentenceInfo, position);
    }
    
    @Override
    public void onItemLongClick(SentenceInfo sentenceInfo) {
        // Copy text is the content followed by an attribution. Author and book give
        // "content——author《book》", only a book gives "content——《book》", and with neither nothing
        // is added.
        StringBuilder sentenceStringBuilder = new StringBuilder();
        sentenceStringBuilder.append(sentenceInfo.getSentenceContent());
        if (!TextUtils.isEmpty(sentenceInfo.getAuthorName())) {
            sentenceStringBuilder.append("——" + sentenceInfo.getAuthorName());
            if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
                sentenceStringBuilder.append("《" + sentenceInfo.getBookName() + "》");
            }
        } else {
            if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
                sentenceStringBuilder.append("——《" + sentenceInfo.getBookName() + "》");
            }
        }
        // The stored live weather text is appended only when COPY_IS_ADD_WEATHER is on and a value
        // exists.
        boolean withWeather = sharedPrefs.getBoolean("COPY_IS_ADD_WEATHER", false);
        String weatherLive = sharedPrefs.getString("WEATHER_LIVE", null);
        if (withWeather && weatherLive != null) {
            sentenceStringBuilder.append(weatherLive);
        }
        // Fixed copy of the text for the save-picture path, which runs later, after the permission
        // result.
        final String text = sentenceStringBuilder.toString();
        
        SentenceMoreActionDialog.showDialog((AppCompatActivity) getActivity(), false, false, new SentenceMoreActionDialog.SentenceMoreActionListener() {
            @Override
            public void onCopy() {
                // The builder is not changed after text is taken, so this copies the same string.
                ClipboardUtil.copy(hostContext, sentenceStringBuilder.toString());
            }
            
            @Override
            public void onReport() {
                // Report opens only for a logged-in user; otherwise the action does nothing.
                if (accountManager.isLoggedIn()) {
                    ReportActivity.start(hostContext, sentenceInfo.getSentenceId(), 1);
                }
            }
            
            @Override
            public void onFavorite() {
                // Storage permissions are requested first, and downloadAndSave receives whether
                // they were granted.
                PermissionRequester requester = new PermissionRequester(getActivity());
                requester.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(isSuccess -> downloadAndSave(sentenceInfo, text, isSuccess));
            }
            
            // 下载图片
            private void downloadAndSave(SentenceInfo sentenceInfo, String text, Boolean isSuccess) throws Exception {
                // When permission is granted, the picture is copied on an io thread and its saved
                // path is delivered on the main thread. The text is copied to the clipboard
                // whether or not the picture is saved, with a success or failure toast. A denial
                // only shows a toast.
                if (isSuccess) {
                    Observable.<String>create(emitter -> saveImage(sentenceInfo, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        
                        @Override
                        public void onNext(String json) {
                            ClipboardUtil.copyWithToast(hostContext, text, "复制并下载成功");
                            // From API 29 the file is decoded and written to the gallery as a
                            // bitmap under the same file name; older versions register the file by
                            // its path.
                            if (Build.VERSION.SDK_INT >= 29) {
                                Bitmap bitmap = BitmapFactory.decodeFile(json);
                                FontUtil.saveBitmapToGallery(hostContext, bitmap, new File(json).getName());
                            } else {
                                GalleryUtil.addImageToGallery(getActivity(), json);
                            }
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                            ClipboardUtil.copyWithToast(hostContext, text, "图片下载失败");
                        }
                        
                        @Override
                        public void onComplete() {
                            
                        }
                    });
                } else {
                    ToastUtil.show(getActivity(), "存储内存卡权限被拒绝");
                }
            }
            
            @Override
            public void onDelete() {
            
            }
            
            // 保存图片
            private void saveImage(SentenceInfo sentenceInfo, ObservableEmitter<String> e) throws Exception {
                // The copy gets a random UUID name plus the source's file extension in the app
                // image directory, so repeated saves of one picture do not overwrite each other. A
                // copy result of 0 emits the path, and any other value emits an error.
                FileCopier fileCopier = new FileCopier();
                String fileName = UUID.randomUUID().toString() + FontUtil.getFileExtension(sentenceInfo.getPicSrc());
                String picPath = StoragePaths.getImageDir(hostContext) + fileName;
                int saveResult = fileCopier.copy(sentenceInfo.getPicSrc(), picPath);
                if (saveResult == 0) {
                    e.onNext(picPath);
                } else {
                    e.onError(new Throwable("保存图片失败"));
                }
                e.onComplete();
            }
        });
    }
}
