/*
 * Shows sentences as a paged list in a swipe-to-refresh RecyclerView and handles the actions on
 * each item. The first page is requested through the presenter when the fragment first becomes
 * visible. Later pages are requested by slicing the random ID list that came with the first
 * response. The presenter reports back through onDataLoaded, onMoreLoaded and onLoadFailed, and
 * the page counter is rolled back when a later page fails. For users who are not VIP, and only
 * when ads are switched on in preferences, native ad views are fetched and inserted as placeholder
 * SentenceInfo items at index 3 and every 10 items after that. Scrolling the list switches the
 * scroll flags of the parent fragment's toolbar.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmSentenceBinding;
import com.teltevan.soulsoother.databinding.FmSentenceListBinding;
import com.teltevan.soulsoother.databinding.ItemSquareSentenceBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.SentenceMoreActionDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.QualitySentenceDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.fm.SentenceFm;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SquareSentenceAdapter;
import com.teltevan.soulsoother.ui.sentence.presenter.SentencePresenter;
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

public class HotSquareFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, SquareSentenceAdapter.SquareSentenceListener, SwipeRefreshLayout.OnRefreshListener, CatalogDialog.CatalogSelectListener {

    /**
     * Inflated once in onCreateView and reused whenever the view is recreated, so every view
     * lookup goes through this one binding.
     */
    private FmSentenceListBinding binding;
    private SentencePresenter presenter;
    private SquareSentenceAdapter adapter;
    private UserSession userManager;
    private MyLinearLayoutManager layoutManager;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * One-based page counter: onLoadMoreRequested increments it, onLoadFailed decrements it for
     * later pages, and a refresh or retry resets it to 1.
     */
    private int page = 1;
    /**
     * A response of at least this many items turns load-more on; anything shorter is taken as the
     * last page.
     */
    private int pageSize = 15;
    /**
     * randomIds is replaced by each first-page response and sliced by getPageIds; pageIds is
     * rebuilt on every slice.
     */
    private List<Long> randomIds, pageIds;
    /**
     * Handed to the adapter when it is built; setupLayoutManager reads its size to decide whether
     * refresh and load-more start enabled.
     */
    private List<SentenceInfo> sentences = new ArrayList<>();
    /**
     * Set together with selectedBinding in onCollapse and read back in onCatalogSelected, so the
     * catalog choice applies to the item that opened the dialog.
     */
    private SentenceInfo selectedSentence;
    private ItemSquareSentenceBinding selectedBinding;
    /**
     * Running sum of vertical scroll deltas, used by the scroll listener to decide which toolbar
     * scroll flags apply.
     */
    private int scrollY = 0;
    /**
     * Binding of the parent SentenceFm, or null when this fragment is hosted elsewhere; the scroll
     * listener checks for null before touching the toolbar.
     */
    private FmSentenceBinding parentBinding;
    /**
     * 广告
     */
    private List<NativeExpressADView> adViews;
    /**
     * Keys are ad views and values are the adapter index each one was inserted at. Its size is the
     * number of ads placed so far, which also selects the next unused view in adViews.
     */
    private HashMap<Object, Integer> adPositions = new HashMap<>();
    private int adFirstPosition = 3;
    /*** 广告间隔10个item   也就是加载更多10条后面跟着一个广告*/
    private int adInterval = 10;
    /**
     * Read once from the ADVERT_STATE preference when the view is first built; loadAds shows
     * nothing while it is false.
     */
    private boolean advertEnabled;
    private PrefsHelper prefs;

    public static HotSquareFm newInstance() {
        return new HotSquareFm();
    }

    /**
     * 按页码从随机ID列表中截取本页的ID，超出范围时返回null
     */
    private List<Long> getPageIds(int pageIndex, int pageSize) {
        pageIds = new ArrayList<>();
        int from = (pageIndex - 1) * pageSize;
        int end = pageIndex * pageSize;
        if (end < randomIds.size()) {
            for (int i = from; i < end; i++) {
                pageIds.add(randomIds.get(i));
            }
            return pageIds;
        } else if (randomIds.size() > from) {
            for (int i = from; i < randomIds.size(); i++) {
                pageIds.add(randomIds.get(i));
            }
            return pageIds;
        }
        return null;
    }

    private void onRetryClick(View view) {
        // Resets to the first page, because a retry reloads the list from the start instead of
        // continuing paging.
        page = 1;
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadFirstPage(userManager.getToken());
    }

    public void scrollToTop() {
        try {
            binding.recyclerView.scrollToPosition(0);
        } catch (Exception e) {

        }
    }

    /**
     * Keeps the item and its row binding before showing the catalog dialog, because
     * onCatalogSelected gets only the chosen catalog back.
     */
    @Override
    public void onCollapse(SentenceInfo sentenceInfo, ItemSquareSentenceBinding binding) {
        selectedSentence = sentenceInfo;
        selectedBinding = binding;
        CatalogDialog.show((AppCompatActivity) getActivity(), this);
    }

    @Override
    public void onShare(SentenceInfo sentenceInfo) {
        // The dialog's primary action opens the plain share card and its secondary action opens
        // the themed card, each with the sentence the dialog passes back.
        ShareModeDialog.showDialog((AppCompatActivity) getActivity(), sentenceInfo, new ShareModeDialog.ShareModeListener() {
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
    public void onZam(SentenceInfo sentenceInfo) {
        presenter.zam(userManager.getToken(), sentenceInfo);
    }

    @Override
    public void onItemClick(SentenceInfo sentence, int position) {
        SentenceDetailsActivity.start(this, sentence, position);
    }

    @Override
    protected void bindListeners() {
        // The scroll listener below keeps two flags. isSet is true while the toolbar uses SCROLL
        // only. isShould is true while NO_SCROLL is applied. Each flag change is written back with
        // setLayoutParams so the AppBarLayout sees it.
        binding.includeEmptyNetwork.btnRetry.setOnClickListener(this::onRetryClick);
        // 根据列表滚动距离切换父布局工具栏的滚动标志
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private AppBarLayout.LayoutParams lp;
            // Threshold of 250dp converted to pixels for this screen; beyond it the toolbar
            // scrolls away with the content and no longer re-enters on upward scrolls.
            private int offset = DensityUtil.dp2px(hostContext, 250.0F);
            private boolean isSet = false;
            private boolean isShould = true;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    scrollY += dy;
                    if (parentBinding != null && parentBinding.layoutToolbar != null) {
                        // A scrollY exactly equal to offset matches neither branch and leaves the
                        // flags as they are.
                        if (scrollY > offset) {
                            if (!isSet) {
                                if (lp == null)
                                    lp = (AppBarLayout.LayoutParams) parentBinding.layoutToolbar.getLayoutParams();
                                lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                                isSet = true;
                                isShould = false;
                                parentBinding.layoutToolbar.setLayoutParams(lp);
                            }
                        } else if (scrollY < offset) {
                            // Coming back below the threshold from the SCROLL-only state restores
                            // ENTER_ALWAYS first. The scrollY <= 0 branch is reached only on a
                            // later event, once isSet is false.
                            if (isSet) {
                                if (lp == null)
                                    lp = (AppBarLayout.LayoutParams) parentBinding.layoutToolbar.getLayoutParams();
                                lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                                isSet = false;
                                isShould = false;
                                parentBinding.layoutToolbar.setLayoutParams(lp);
                            } else if (scrollY <= 0) {
                                if (!isShould) {
                                    // Clears any negative drift in the summed deltas at the top,
                                    // then pins the toolbar with NO_SCROLL only once, until a
                                    // threshold crossing clears isShould again.
                                    scrollY = 0;
                                    if (lp == null)
                                        lp = (AppBarLayout.LayoutParams) parentBinding.layoutToolbar.getLayoutParams();
                                    lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                                    isShould = true;
                                    parentBinding.layoutToolbar.setLayoutParams(lp);
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void createPresenter() {
        presenter = new SentencePresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        // An empty list gives 0 % 15 == 0, so at first both refresh and load-more depend only on
        // dataLoaded. After a rebuild, a partial last page keeps them off.
        binding.swipeRefreshLayout.setEnabled(dataLoaded && sentences.size() % pageSize == 0);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(getContext(), 8.0F), ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        adapter = new SquareSentenceAdapter(hostContext, sentences, this);
        // The LoadMoreWrapper is the adapter attached to the RecyclerView and adds the footer
        // after the items. All change notifications in this class therefore go through the
        // wrapper, while data changes go to the inner adapter.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && sentences.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            // dataLoaded is set right after the request starts, so later visibility changes do not
            // reload; refresh and retry are the only other ways the first page is loaded again.
            if (!dataLoaded) {
                binding.runningView.setVisibility(View.VISIBLE);
                presenter.loadFirstPage(userManager.getToken());
                dataLoaded = true;
            }
        }
    }

    @Override
    public void onItemLongClick(SentenceInfo sentence, int position) {
        // Produces content——author《book》 when both fields are present, content——author with an
        // author only, content——《book》 with a book only, or just the content.
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(sentence.getSentenceContent());
        if (!TextUtils.isEmpty(sentence.getAuthorName())) {
            textBuilder.append("——" + sentence.getAuthorName());
            if (!TextUtils.isEmpty(sentence.getBookName())) {
                textBuilder.append("《" + sentence.getBookName() + "》");
            }
        } else if (!TextUtils.isEmpty(sentence.getBookName())) {
            textBuilder.append("——《" + sentence.getBookName() + "》");
        }
        // The live weather string is appended only when the copy preference is on and a weather
        // value has been stored.
        boolean isAddWeather = prefs.getBoolean("COPY_IS_ADD_WEATHER", false);
        String weatherStr = prefs.getString("WEATHER_LIVE", null);
        if (isAddWeather && weatherStr != null) {
            textBuilder.append(weatherStr);
        }
        // Snapshot of the text used by the download path below, which needs an unchanging value
        // inside its lambdas.
        String text = textBuilder.toString();
        SentenceMoreActionDialog.showDialog((AppCompatActivity) getActivity(),
                !sentence.getIsRecruit(), false,
                new SentenceMoreActionDialog.SentenceMoreActionListener() {
                    @Override
                    public void onCopy() {
                        ClipboardUtil.copy(hostContext, textBuilder.toString());
                    }

                    @Override
                    public void onFavorite() {
                        // Does nothing for a logged-out user; otherwise opens ReportActivity for
                        // this sentence id with type 1.
                        if (userManager.isLogin()) {
                            ReportActivity.start(hostContext, sentence.getSentenceId(), 1);
                        }
                    }

                    @Override
                    public void onReport() {

                    }

                    @Override
                    public void onDelete() {
                        // Both storage permissions are requested together and the callback
                        // receives one granted flag for the pair; when it is false, only a toast
                        // is shown.
                        new PermissionRequester(getActivity())
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(isGrant -> {
                                    if (isGrant) {
                                        // Runs on an io thread. It copies picSrc into the app's
                                        // storage directory under a random UUID name that keeps
                                        // the source extension. A return value of 0 from copy
                                        // counts as success and emits the new path. Because RxJava
                                        // ignores events after onError, the trailing onComplete
                                        // has no effect on failure.
                                        Observable.create((ObservableEmitter<String> e) -> {
                                            FileCopier fileCopier = new FileCopier();
                                            String savePath = StoragePaths.getDir(hostContext) + UUID.randomUUID().toString() + FontUtil.getExtension(sentence.getPicSrc());
                                            if (fileCopier.copy(sentence.getPicSrc(), savePath) == 0) {
                                                e.onNext(savePath);
                                            } else {
                                                e.onError(new Throwable("保存图片失败"));
                                            }
                                            e.onComplete();
                                        })
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<String>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(String path) {
                                                        // On success the text is copied first and the saved
                                                        // file is then added to the gallery. API 29 and
                                                        // above gets a decoded bitmap saved under the file's
                                                        // name; older versions insert the file path
                                                        // directly.
                                                        ClipboardUtil.copyWithToast(hostContext, text, "复制并下载成功");
                                                        if (Build.VERSION.SDK_INT >= 29) {
                                                            FontUtil.saveToGallery(hostContext, BitmapFactory.decodeFile(path), new File(path).getName());
                                                        } else {
                                                            GalleryUtil.insertImage(getActivity(), path);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        // The text is still copied when the image copy
                                                        // fails; only the toast message differs.
                                                        ClipboardUtil.copyWithToast(hostContext, text, "图片下载失败");
                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                    } else {
                                        ToastUtil.show(getActivity(), "存储内存卡权限被拒绝");
                                    }
                                });
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Handles only results with request code 9007 and RESULT_OK that carry a SENTENCE_INFO
            // extra. POSITION falls back to 0 when absent.
            if (requestCode == 9007) {
                if (data != null) {
                    SentenceInfo sentenceInfo = data.getParcelableExtra("SENTENCE_INFO");
                    if (sentenceInfo != null) {
                        int position = data.getIntExtra("POSITION", 0);
                        try {
                            // The row is replaced and redrawn only when the returned sentence
                            // differs from the item at that index. An index that is out of range
                            // throws and is caught, so nothing changes.
                            if (!sentenceInfo.equals(adapter.getItems().get(position))) {
                                adapter.setItem(position, sentenceInfo);
                                loadMoreWrapper.notifyItemChanged(position);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Building the view only when rootView is null keeps the binding, adapter, listeners and
        // loaded items across view recreation instead of reloading them.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_sentence_list, container, false);
            userManager = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            Fragment fragment = getParentFragment();
            // Only a SentenceFm parent supplies the toolbar binding that the scroll listener
            // adjusts; any other parent leaves parentBinding null.
            if (fragment != null && fragment instanceof SentenceFm) {
                parentBinding = ((SentenceFm) fragment).getBinding();
            }
            prefs = PrefsHelper.getInstance(hostContext);
            advertEnabled = prefs.getBoolean("ADVERT_STATE", false);
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad views are released when the fragment is destroyed rather than when its view is, which
        // matches the view being kept across recreation.
        if (adViews != null) {
            for (NativeExpressADView adView : adViews) {
                if (adView != null) {
                    adView.destroy();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging before reloading, so later load-more calls slice the ID list returned by
        // this new first response.
        page = 1;
        presenter.loadFirstPage(userManager.getToken());
    }

    @Override
    public void onExpand(SentenceInfo sentenceInfo, ItemSquareSentenceBinding binding) {
        presenter.cancelCollectSentence(userManager.getToken(), sentenceInfo, binding);
    }

    public void onMoreLoaded(List<SentenceInfo> sentenceInfoList) {
        // A full page of 15 or more keeps load-more on; a short or empty page turns it off, since
        // no further IDs remain to request.
        if (sentenceInfoList.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (sentenceInfoList.size() > 0) {
            // Captured before adding, so the inserted range starts right after the existing items,
            // ads included. For example, 18 items plus 15 new ones notifies 15 inserts from index
            // 18, after which loadAds may place more ads.
            int start = adapter.getItemCount();
            adapter.addItems(sentenceInfoList);
            loadMoreWrapper.notifyItemRangeInserted(start, sentenceInfoList.size());
            loadAds(adapter);
        } else {
            // Nothing was added, so only the last item is redrawn.
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    public void onLoadFailed() {
        ToastUtil.show(hostContext, "加载失败");
        // A failed first page replaces the list with the network error view and disables
        // pull-to-refresh, leaving the retry button as the way back.
        if (page == 1) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.setEnabled(false);
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the
            // same page again.
            page--;
        }
    }

    public void onDataLoaded(final QualitySentenceDataInfo data) {
        // Re-enabled here because a failed first load turns pull-to-refresh off.
        binding.swipeRefreshLayout.setEnabled(true);
        binding.swipeRefreshLayout.setRefreshing(false);
        if (data.getSentenceInfoList() != null && data.getSentenceInfoList().size() > 0) {
            // Kept only when the response has items; getPageIds slices it for every later page.
            randomIds = data.getRandomIdList();
            loadMoreWrapper.setLoadMoreEnabled(data.getSentenceInfoList().size() >= pageSize);
            adapter.setItems(data.getSentenceInfoList());
            loadMoreWrapper.notifyDataSetChanged();
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            // Old ad views are destroyed and their positions forgotten because they referred to
            // the replaced list. Setting adViews to null makes loadAds request a fresh batch.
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
            // An empty or missing list shows the empty-data view and leaves randomIds and the old
            // adapter items unchanged.
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before slicing, so the first load-more asks for page 2, which is
        // randomIds indexes 15 to 29. Past the end, getPageIds passes null to the presenter.
        page++;
        presenter.loadMore(userManager.getToken(), getPageIds(page, pageSize));
    }

    public void loadAds(SquareSentenceAdapter adapter) {
        //广告的添加
        if (!userManager.isVip() && advertEnabled) {
            // Places ads from views already loaded while unused ones remain and the list is short
            // enough for them. With 10 views this holds while (itemCount - 3) / 10 < 10, that is,
            // up to 102 items. Otherwise a new batch is requested.
            if (adViews != null && adPositions.size() < adViews.size() && (adapter.getItemCount() - 3) / adInterval < adViews.size()) {
                //有广告的情况
                int needAdSize = (adapter.getItemCount() - adFirstPosition) / adInterval + 1;
                while (adPositions.size() < needAdSize) {
                    int position = (adFirstPosition + adInterval * (adPositions.size()));
                    adPositions.put(adViews.get(adPositions.size()), position);//在指定的位置插入广告
                    SentenceInfo mainInfo = new SentenceInfo();
                    // The view just put into the map is at index size - 1 after the put. It is
                    // wrapped in a SentenceInfo flagged as ad data so the adapter can tell it
                    // apart from sentences.
                    mainInfo.setAdView(adViews.get(adPositions.size() - 1));
                    mainInfo.setADData(true);
                    adapter.addItem(position, mainInfo);
                    loadMoreWrapper.notifyItemInserted(position);
                }
            } else {//广告没有填充   需要重新填充广告
                // Full-width ads with automatic height; loadAD below asks for 10 views at once.
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                NativeExpressAD nativeExpressAD = new NativeExpressAD(hostContext, adSize, "YOUR_AD_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {

                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // Loaded views are appended to any earlier ones, so adPositions keeps
                        // indexing them in order across batches.
                        if (adList == null || adList.size() == 0) return;
                        if (adViews == null) adViews = new ArrayList<>();
                        adViews.addAll(adList);
                        //要添加广告的条数大于已经填充的广告  就继续填充广告
                        try {
                            // Placement here needs more than 3 items in the list, and it also
                            // subtracts the ads already placed from the item count. For a first
                            // page of 15 items with no ads, (15 - 0 - 3) / 10 + 1 gives 2 ads, at
                            // indexes 3 and 13.
                            if (adViews != null && adPositions.size() < adViews.size() && adapter.getItemCount() > 3) {
                                int needAdSize = (adapter.getItemCount() - adPositions.size() - adFirstPosition) / adInterval + 1;
                                while (adPositions.size() < needAdSize) {
                                    int position = (adFirstPosition + adInterval * (adPositions.size()));
                                    adPositions.put(adViews.get(adPositions.size()), position);//在指定的位置插入广告
                                    SentenceInfo scdata = new SentenceInfo();
                                    scdata.setAdView(adViews.get(adPositions.size() - 1));
                                    scdata.setADData(true);
                                    adapter.addItem(position, scdata);
                                    loadMoreWrapper.notifyItemInserted(position);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        // Finds the placeholder holding the failed view by identity, destroys the
                        // view, and removes the row from the adapter's item list and from the
                        // display.
                        List<SentenceInfo> items = adapter.getItems();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isADData() && items.get(i).getAdView() == adView) {
                                adView.destroy();
                                items.remove(i);
                                loadMoreWrapper.notifyItemRemoved(i);
                            }
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        // A closed ad is removed the same way as a failed render, by matching the
                        // view instance.
                        List<SentenceInfo> items = adapter.getItems();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isADData() && items.get(i).getAdView() == adView) {
                                adView.destroy();
                                items.remove(i);
                                loadMoreWrapper.notifyItemRemoved(i);
                            }
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView adView) {

                    }
                });
                nativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
                nativeExpressAD.loadAD(10);
            }
        }
    }

    @Override
    public void onCatalogSelected(CatalogInfo catalog) {
        // Uses the sentence and row binding stored by onCollapse, so it relies on onCollapse
        // having run first for the same dialog.
        presenter.collectToCatalog(userManager.getToken(), selectedSentence, catalog.getCatalogId(), selectedBinding);
    }
}
