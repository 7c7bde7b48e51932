/*
 * Shows one category's sentences as a paged list with pull-to-refresh, load-more and, for some
 * users, native ads mixed into the rows. The first page is requested through SentencePresenter2
 * the first time the fragment becomes visible, and again on refresh or retry. Results come back
 * through the public showSentences, appendSentences and showLoadError methods. Later pages are
 * requested by slicing the id list that arrived with the first page, using the current page
 * number. Row actions (collect, share, like, details, long-press copy, report and image save) open
 * dialogs or screens, and scrolling changes the scroll flags of the parent SentenceFm header.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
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
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmSentenceBinding;
import com.teltevan.soulsoother.databinding.FmSentenceListBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.SentenceMoreActionDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.QualitySentenceDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.fm.SentenceFm;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SentenceAdapter;
import com.teltevan.soulsoother.ui.sentence.presenter.SentencePresenter2;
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

/**
 * Serves as the listener for load-more, item actions, catalog selection and swipe refresh, so each
 * of these callbacks lands in this class and forwards to the presenter with the current user id.
 */
public class QualitySentenceFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, SentenceAdapter.SentenceActionListener,
        CatalogDialog.CatalogSelectListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Category id sent with every first-page request; newInstance sets it, and onCreateView
     * restores it from the CLASSIFY_ID entry written by onSaveInstanceState.
     */
    private int classifyId;

    /**
     * One-based page counter: retry and refresh set it to 1, onLoadMoreRequested raises it before
     * slicing ids, and showLoadError lowers it again when a later page fails.
     */
    private int pageNumber = 1;
    /**
     * Slice length for getPageIds and the full-page threshold in appendSentences; showSentences
     * checks the first page against a literal 15, so the two agree only while this stays 15.
     */
    private int pageSize = 15;

    private UserSession userManager;
    private SentencePresenter2 presenter;
    private FmSentenceListBinding binding;
    private SentenceAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;


    /**
     * Sentence and row binding remembered by onCollect and read in onCatalogSelected once the user
     * picks a catalog.
     */
    private SentenceInfo selectedSentence;
    private ItemSentenceBinding selectedBinding;

    /**
     * Backing list handed to the adapter at construction; setupLayoutManager reads its size to
     * decide whether refresh and load-more start enabled.
     */
    private List<SentenceInfo> sentences = new ArrayList<>();

    /**
     * Running sum of vertical scroll deltas, used to compare against the header threshold; set
     * back to 0 once it drops to zero or below.
     */
    private int scrollY = 0;

    /**
     * Binding of the parent SentenceFm, or null when the parent is anything else; when null, the
     * scroll listener leaves the header alone.
     */
    private FmSentenceBinding mSentenceBinding;

    /**
     * Full id ordering delivered with a non-empty first page; every later page is a slice of it,
     * so it must be set before load-more runs.
     */
    private List<Long> randomIdList;

    private List<Long> pageIdList;

    /**
     * Loaded ad views in arrival order; the k-th inserted ad slot uses element k, and onDestroy
     * and showSentences destroy them.
     */
    private List<NativeExpressADView> adViews;
    /**
     * Maps each inserted ad view to its adapter position; its size is the number of ad slots
     * already filled and picks the next view and position.
     */
    private HashMap<Object, Integer> positions = new HashMap<Object, Integer>();
    /**
     * ADVERT_STATE preference, read once in onCreateView; insertAds does nothing while it is
     * false.
     */
    private boolean advert;
    /**
     * Ads go at adapter positions 3, 13, 23 and so on: the first position plus the interval times
     * the number of ads already placed.
     */
    private int adFirstPosition = 3;
    private int adInterval = 10;

    private PrefsHelper preferenceStore;

    /**
     * Bound to the retry button of the network-error view: hides that view, shows the progress
     * view and asks for page 1 again.
     */
    private void retryLoad(View view) {
        pageNumber = 1;
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadSentences(userManager.getUserId(), classifyId);
    }

    /**
     * The id goes into a field, not into fragment arguments, so it survives recreation only
     * through the bundle written in onSaveInstanceState.
     */
    public static QualitySentenceFm newInstance(int classifyId) {
        QualitySentenceFm fragment = new QualitySentenceFm();
        fragment.classifyId = classifyId;
        return fragment;
    }

    /**
     * Returns the ids for a one-based page, or null once the page starts past the end. With 40 ids
     * and pageSize 15: page 2 gives indices 15 to 29, page 3 gives 30 to 39 through the tail
     * branch, and page 4 starts at 45, so it returns null. The result is also kept in pageIdList,
     * which is rebuilt on each call.
     */
    private List<Long> getPageIds(int currentPage, int pageSize) {
        pageIdList = new ArrayList<>();
        int fromIndex = (currentPage - 1) * pageSize;
        int toIndex = currentPage * pageSize;
        if (toIndex < randomIdList.size()) {
            for (int i = fromIndex; i < toIndex; i++) {
                pageIdList.add(randomIdList.get(i));
            }
            return pageIdList;
        } else if (randomIdList.size() > fromIndex) {
            for (int j = fromIndex; j < randomIdList.size(); j++) {
                pageIdList.add(randomIdList.get(j));
            }
            return pageIdList;
        } else {
            return null;
        }
    }

    public void scrollToTop() {
        // Swallows any failure, for example when the binding has not been inflated yet.
        try {
            binding.recyclerView.scrollToPosition(0);
        } catch (Exception e) {
            //do nothing
        }
    }

    @Override
    protected void setupLayoutManager() {

        // Refresh starts enabled only when data has already been loaded and the list size is a
        // multiple of pageSize. With 30 items it is enabled; with 20 it is disabled.
        binding.swipeRefreshLayout.setEnabled(getDataLoaded() == true ? sentences.size() % pageSize == 0 ? true : false : false);
        binding.swipeRefreshLayout.setOnRefreshListener(QualitySentenceFm.this);
        // Called from onCreateView only after binding is inflated, because it configures binding's
        // views.
        layoutManager = new MyLinearLayoutManager(getHostContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Adds an 8dp divider between rows.
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                getContext(), 0, DensityUtil.dp2px(getContext(), 8.0F), ContextCompat.getColor(getContext(), R.color.color_white_fa)));

        adapter = new SentenceAdapter(getHostContext(), sentences, this);
        // The wrapper becomes the RecyclerView's adapter and adds the footer row after the
        // sentences, so every change notification in this class goes to the wrapper, not to the
        // inner adapter.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(getDataLoaded() == true ? sentences.size() % pageSize == 0 ? true : false : false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void createPresenter() {
        // The presenter must exist before onVisibilityChanged, onRefresh, retryLoad or any row
        // action reaches it.
        presenter = new SentencePresenter2(this);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // The first load is deferred until the page is visible and happens once; the flag is set
        // right after the request, so a failed load is retried only through the retry button or
        // pull-to-refresh.
        if (visible && !getDataLoaded()) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadSentences(userManager.getUserId(), classifyId);
            setDataLoaded(true);
        }
    }

    @Override
    protected void bindListeners() {

        binding.includeEmptyNetwork.btnRetry.setOnClickListener(v -> retryLoad(v));

        // Switches the parent header between three scroll modes based on the accumulated offset;
        // isFix and isReset make each switch happen once per transition, not on every scroll
        // event.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private AppBarLayout.LayoutParams params;
            // Threshold of 250dp of scrolled distance.
            private int criticalPoint = DensityUtil.dp2px(getHostContext(), 250f);

            private boolean isFix = false;
            private boolean isReset = true;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    scrollY = scrollY + dy;
                    if (mSentenceBinding != null && mSentenceBinding.headerLayout != null) {
                        // Past the threshold the header scrolls away and does not come back while
                        // scrolling up; at exactly the threshold neither branch changes anything.
                        if (scrollY > criticalPoint) {
                            if (!isFix) {
                                if (params == null) {
                                    params = (AppBarLayout.LayoutParams) mSentenceBinding.headerLayout.getLayoutParams();
                                }
                                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                                isFix = true;
                                isReset = false;
                                mSentenceBinding.headerLayout.setLayoutParams(params);
                            }
                        } else if (scrollY < criticalPoint) {
                            // Going back under the threshold lets the header re-enter as soon as
                            // the user scrolls up.
                            if (isFix) {
                                if (params == null) {
                                    params = (AppBarLayout.LayoutParams) mSentenceBinding.headerLayout.getLayoutParams();
                                }
                                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                                isFix = false;
                                isReset = false;
                                mSentenceBinding.headerLayout.setLayoutParams(params);
                            } else {
                                // Back at the top the header is pinned, and scrollY is clamped to
                                // 0 so any overshoot does not shift later comparisons.
                                if (scrollY <= 0 && !isReset) {
                                    scrollY = 0;
                                    if (params == null) {
                                        params = (AppBarLayout.LayoutParams) mSentenceBinding.headerLayout.getLayoutParams();
                                    }
                                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                                    isReset = true;
                                    mSentenceBinding.headerLayout.setLayoutParams(params);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    //do nothing
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result with request code 9007 that carries an edited
        // SentenceInfo, which it puts back at the position it was opened from.
        if (resultCode == Activity.RESULT_OK && requestCode == 9007) {
            if (data != null) {
                SentenceInfo sentenceInfo = data.getParcelableExtra("SENTENCE_INFO");
                if (sentenceInfo != null) {
                    // A missing POSITION extra defaults to row 0. The same index serves the inner
                    // list and the wrapper because the footer sits after all items. An
                    // out-of-range index throws and is caught.
                    int pos = data.getIntExtra("POSITION", 0);
                    try {
                        SentenceInfo info = adapter.getSentences().get(pos);
                        if (!sentenceInfo.equals(info)) {
                            adapter.replaceSentence(pos, sentenceInfo);
                            loadMoreWrapper.notifyItemChanged(pos);
                        }
                    } catch (Exception e) {
                        //do nothing
                    }
                }

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Restores the category id, which newInstance only stored in a field.
        if (savedInstanceState != null) {
            classifyId = savedInstanceState.getInt("CLASSIFY_ID");
        }

        // When rootView is already kept, the existing binding is reused and setup is skipped, so
        // the divider and scroll listener are not added twice.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_sentence_list, container, false);
            userManager = UserSession.getInstance(getHostContext());
            rootView = binding.getRoot();
            // The parent binding is taken here so the scroll listener can reach the header.
            Fragment fm = getParentFragment();
            if (fm != null && fm instanceof SentenceFm) {
                SentenceFm sentenceFm = (SentenceFm) fm;
                mSentenceBinding = sentenceFm.getBinding();
            }
            preferenceStore = PrefsHelper.getInstance(getHostContext());
            // Read before any load can reach insertAds.
            advert = preferenceStore.getBoolean("ADVERT_STATE", false);
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onCancelCollect(SentenceInfo sentence, ItemSentenceBinding itemSentenceBinding) {
        presenter.cancelCollect(userManager.getUserId(), sentence, itemSentenceBinding);
    }

    @Override
    public void onCollect(SentenceInfo sentence, ItemSentenceBinding itemSentenceBinding) {
        // Keeps the row until the catalog dialog reports a choice through onCatalogSelected.
        selectedSentence = sentence;
        selectedBinding = itemSentenceBinding;
        CatalogDialog.show((AppCompatActivity) getActivity(), this);
    }

    @Override
    public void onShare(SentenceInfo sentence) {
        // The primary action opens the plain share card; the secondary action opens the themed
        // card.
        ShareModeDialog.showDialog((AppCompatActivity) getActivity(), sentence, new ShareModeDialog.ShareModeListener() {
            @Override
            public void onSecondaryAction(SentenceInfo sentence) {
                ShareThemeCardActivity.launch(getHostContext(), sentence);
            }

            @Override
            public void onPrimaryAction(SentenceInfo sentence) {
                ShareCardActivity.launch(getHostContext(), sentence);
            }
        });
    }

    @Override
    public void onZam(SentenceInfo sentence) {
        presenter.zamSentence(userManager.getUserId(), sentence);
    }

    @Override
    public void onItemClick(SentenceInfo sentenceInfo, int position) {
        // Passes the row position so onActivityResult can replace the same row when details return
        // a changed sentence.
        SentenceDetailsActivity.startForResult(this, sentenceInfo, position);
    }

    @Override
    public void onItemLongClick(SentenceInfo sentence) {
        // Builds the copy text: content, then a dash with author and book, or with the book alone.
        // Content "A", author "B", book "C" gives "A——B《C》"; with no author it gives "A——《C》".
        StringBuilder sb = new StringBuilder();
        sb.append(sentence.getSentenceContent());
        if (!TextUtils.isEmpty(sentence.getAuthorName())) {
            sb.append("——" + sentence.getAuthorName());
            if (!TextUtils.isEmpty(sentence.getBookName())) {
                sb.append("《" + sentence.getBookName() + "》");
            }
        } else {
            if (!TextUtils.isEmpty(sentence.getBookName())) {
                sb.append("——《" + sentence.getBookName() + "》");
            }
        }
        // The stored weather text is appended only when that option is on and a value exists.
        boolean isAddWeather = preferenceStore.getBoolean("COPY_IS_ADD_WEATHER", false);
        String weatherLive = preferenceStore.getString("WEATHER_LIVE", null);
        if (isAddWeather && weatherLive != null) {
            sb.append(weatherLive);
        }
        String text = sb.toString();

        SentenceMoreActionDialog.showDialog((AppCompatActivity) getActivity(), false, false, new SentenceMoreActionDialog.SentenceMoreActionListener() {
            @Override
            public void onCopy() {
                ClipboardUtil.copy(getHostContext(), sb.toString());
            }

            @Override
            public void onReport() {
                // A report is opened only if checkLogin passes.
                if (userManager.checkLogin()) {
                    ReportActivity.start(getHostContext(), sentence.getSentenceId(), 1);
                }
            }

            @Override
            public void onFavorite() {
                // Asks for storage read and write first; the granted flag decides whether the
                // image copy runs.
                new PermissionRequester(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> onPermissionResult(sentence, text, granted));
            }

            private void onPermissionResult(SentenceInfo sentence, String content, Boolean granted) throws Exception {
                if (granted) {
                    // Copies the picture on an io thread and delivers the saved path on the main
                    // thread, where the UI work happens.
                    Observable.<String>create(e -> saveImage(sentence, e))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                        @Override
                        public void onNext(String s) {
                            ClipboardUtil.copyWithTip(getHostContext(), content, "复制并下载成功");
                            // On Android Q and later the file is decoded and written to the
                            // gallery; on older versions a media scan of the path is used instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                FontUtil.saveBitmapToGallery(QualitySentenceFm.this.getHostContext(), BitmapFactory.decodeFile(s), new File(s).getName());
                            } else {
                                GalleryUtil.scanFile(QualitySentenceFm.this.getActivity(), s);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // The text is still copied on failure, with a different tip.
                            ClipboardUtil.copyWithTip(getHostContext(), content, "图片下载失败");
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    ToastUtil.show(getActivity(), "存储内存卡权限被拒绝");
                }
            }

            // Destination is the app picture directory plus a random UUID plus the source file's
            // suffix, so repeated saves never overwrite each other. A copy result of 0 emits the
            // path; any other value emits an error. The following onComplete has no effect after
            // an error under RxJava's emitter rules.
            private void saveImage(SentenceInfo sentence, ObservableEmitter e) throws Exception {
                FileCopier fileCopier = new FileCopier();
                String srcPath = sentence.getPicSrc();
                String picture = StoragePaths.getPicturePath(getHostContext())
                        + UUID.randomUUID().toString() + FontUtil.getFileSuffix(srcPath);
                int result = fileCopier.copy(srcPath, picture);
                if (result == 0) {
                    e.onNext(picture);
                } else {
                    e.onError(new Throwable("保存图片失败"));
                }
                e.onComplete();
            }

            @Override
            public void onDelete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad views are destroyed here because they outlive any single list reload.
        if (adViews != null) {
            for (NativeExpressADView adView : adViews) {
                if (adView != null) {
                    adView.destroy();
                }
            }
        }
    }

    @Override
    public void onCatalogSelected(CatalogInfo catalog) {
        // Relies on onCollect having set selectedSentence and selectedBinding first.
        presenter.addToCatalog(userManager.getUserId(), selectedSentence, catalog.getCatalogId(), selectedBinding);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1; showSentences then replaces the list and rebuilds the ads.
        pageNumber = 1;
        presenter.loadSentences(userManager.getUserId(), classifyId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // The bundle is cleared before super runs, so the superclass's own entries are still
            // written but anything put earlier is dropped.
            outState.clear();
            outState.putInt("CLASSIFY_ID", classifyId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * The parameter shadows the field, so the size checks apply to the page just received.
     */
    public void appendSentences(List<SentenceInfo> sentences) {
        // A full page, 15 or more items, leaves load-more on; a shorter page means the list is
        // exhausted.
        if (sentences.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (sentences.size() > 0) {
            adapter.addSentences(sentences);
            // Inserted range is the tail of the adapter. With 15 rows and a new page of 15 the
            // count becomes 30, so rows 15 to 29 are announced. Ads are then added for any newly
            // reached slots.
            loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - sentences.size(), sentences.size());
            insertAds(adapter);
        } else {
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    public void showLoadError() {
        ToastUtil.show(getHostContext(), "加载失败");
        // A failed first page replaces the list with the network-error view and disables refresh,
        // leaving the retry button as the way back.
        if (pageNumber == 1) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.setEnabled(false);
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            // A failed later page steps the counter back, so the next load-more asks for the same
            // page again. For example, page 3 fails, the counter returns to 2, and the next
            // request becomes 3 again.
            pageNumber = pageNumber - 1;
        }
    }

    public void showSentences(QualitySentenceDataInfo data) {
        binding.swipeRefreshLayout.setEnabled(true);
        binding.swipeRefreshLayout.setRefreshing(false);
        // A non-empty result replaces the whole list and stores the id list for paging; an empty
        // one shows the empty-data view instead.
        if (data.getSentenceInfoList() != null && data.getSentenceInfoList().size() > 0) {
            randomIdList = data.getRandomIdList();
            loadMoreWrapper.setLoadMoreEnabled(data.getSentenceInfoList().size() < 15 ? false : true);
            adapter.setSentences(data.getSentenceInfoList());
            loadMoreWrapper.notifyDataSetChanged();
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);

            // Old ads and their recorded positions belong to the replaced list, so they are
            // destroyed and cleared before insertAds places new ones.
            List<NativeExpressADView> adViews = this.adViews;
            if (adViews != null) {
                for (NativeExpressADView adView : adViews) {
                    if (adView != null) {
                        adView.destroy();
                    }
                }
                this.adViews = null;
                positions.clear();
            }
            insertAds(adapter);
        } else {
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before slicing, so the ids are those of the next page; past the
        // end, null is passed on.
        pageNumber++;
        presenter.loadMoreSentences(userManager.getUserId(), getPageIds(pageNumber, pageSize));
    }

    public void insertAds(SentenceAdapter adapter) {
        // Ads are shown only to non-VIP users with the advert preference on.
        if (!userManager.isVip()) {
            if (advert) {
                // Reuses already loaded views while unused ones remain and enough views exist for
                // every slot that fits; otherwise a new batch is requested.
                if (this.adViews != null && positions.size() < this.adViews.size()
                        && (adapter.getItemCount() - 3) / adInterval < this.adViews.size()) {
                    // Counts the slots that fit in the current adapter size. With 30 items it
                    // gives 27/10 + 1 = 3 slots, at positions 3, 13 and 23. The count is fixed
                    // before the loop, so growth from the inserted rows does not add slots.
                    int positionIndex = (adapter.getItemCount() - adFirstPosition) / adInterval + 1;
                    while (positions.size() < positionIndex) {
                        int position = adFirstPosition + adInterval * positions.size();
                        NativeExpressADView adView = this.adViews.get(positions.size());
                        positions.put(adView, position);
                        // Each ad occupies a placeholder SentenceInfo flagged as ad data that
                        // carries its view, just mapped in positions.
                        SentenceInfo info = new SentenceInfo();
                        info.setAdView(this.adViews.get(positions.size() - 1));
                        info.setADData(true);
                        adapter.insertSentence(position, info);
                        loadMoreWrapper.notifyItemInserted(position);
                    }
                } else {
                    ADSize adSize = new ADSize(-1, -2); // 宽是MATCH_PARENT的值，高是自适应
                    NativeExpressAD nativeExpressAD = new NativeExpressAD(getHostContext(), adSize, "YOUR_NATIVE_AD_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onNoAD(AdError adError) {
                        }

                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            if (list == null || list.size() == 0) {
                                return;
                            }

                            // A new batch is appended, so views loaded earlier keep their indices.
                            if (adViews == null) {
                                adViews = new ArrayList<>();
                            }
                            adViews.addAll(list);

                            try {
                                //插入广告到指定位置
                                if (adViews != null && positions.size() < adViews.size() && adapter.getItemCount() > 3) {
                                    // Here the already inserted ads are subtracted from the item
                                    // count before counting slots. With 15 sentences and no ads it
                                    // gives (15 - 3)/10 + 1 = 2, placing ads at 3 and 13. Any
                                    // exception from the insertions is swallowed.
                                    int positionIndex = (adapter.getItemCount() - positions.size() - adFirstPosition) / adInterval + 1;
                                    while (positions.size() < positionIndex) {
                                        int position = adFirstPosition + adInterval * positions.size();
                                        NativeExpressADView adView = adViews.get(positions.size());
                                        positions.put(adView, position);
                                        SentenceInfo info = new SentenceInfo();
                                        info.setAdView(adViews.get(positions.size() - 1));
                                        info.setADData(true);
                                        adapter.insertSentence(position, info);
                                        loadMoreWrapper.notifyItemInserted(position);
                                    }
                                }
                            } catch (Exception e) {
                                //do nothing
                            }

                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            // Finds the placeholder row holding the view that failed to render,
                            // destroys the view and removes the row from the adapter's list and
                            // the wrapper.
                            List<SentenceInfo> sentenceInfos = adapter.getSentences();
                            for (int i = 0; i < sentenceInfos.size(); i++) {
                                SentenceInfo info = sentenceInfos.get(i);
                                if (info.isADData() && info.getAdView() == nativeExpressADView) {
                                    nativeExpressADView.destroy();
                                    sentenceInfos.remove(i);
                                    loadMoreWrapper.notifyItemRemoved(i);
                                }
                            }
                        }

                        @Override
                        public void onADExposure(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onADClicked(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {

                            // A closed ad is removed in the same way as a failed render.
                            List<SentenceInfo> sentenceInfos = adapter.getSentences();
                            for (int i = 0; i < sentenceInfos.size(); i++) {
                                SentenceInfo info = sentenceInfos.get(i);
                                if (info.isADData() && info.getAdView() == nativeExpressADView) {
                                    nativeExpressADView.destroy();
                                    sentenceInfos.remove(i);
                                    loadMoreWrapper.notifyItemRemoved(i);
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
                    });
                    // Video ads autoplay muted.
                    nativeExpressAD.setVideoOption(new VideoOption.Builder()
                            .setAutoPlayPolicy(0)
                            .setAutoPlayMuted(true).build());
                    // Requests a batch of 10 ads; they arrive in onADLoaded and fill adViews in
                    // order.
                    nativeExpressAD.loadAD(10);
                }
            }
        }
    }


    /**
     * Exposes the list binding to other classes.
     */
    public FmSentenceListBinding getBinding() {
        return binding;
    }

}
