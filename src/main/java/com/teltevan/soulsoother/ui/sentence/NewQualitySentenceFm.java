/*
 * Shows a paged list of sentences in a RecyclerView, with pull-to-refresh, load-more paging and
 * native ad rows mixed into the list. ListPresenter does the loading and reports back through
 * onSentencesLoaded and onLoadFailed. Those callbacks switch between the loading, empty, error and
 * list views and keep page in step with what was requested. Adapter callbacks open the share,
 * detail, catalog and more-action dialogs, and a catalog choice is paired with the sentence that
 * onCollect saved. A scroll listener changes the parent header's toolbar scroll flags, and loadAds
 * fills a pool of ad views and inserts them into the list at fixed intervals.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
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
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmSentenceBinding;
import com.teltevan.soulsoother.databinding.FmSentenceListBinding;
import com.teltevan.soulsoother.databinding.ItemNewSentenceBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.SentenceMoreActionDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.fm.SentenceFm;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.NewSentenceAdapter;
import com.teltevan.soulsoother.ui.sentence.presenter.ListPresenter;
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
import java.util.concurrent.TimeUnit;

/**
 * Implements the adapter, load-more, refresh and catalog callbacks itself, so every UI event for
 * the list ends up in one of these methods.
 */
public class NewQualitySentenceFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener,
        NewSentenceAdapter.NewSentenceActionListener, CatalogDialog.CatalogSelectListener, SwipeRefreshLayout.OnRefreshListener {

    private PrefsHelper settings;
    /**
     * Set by onCollect and read by onCatalogSelected, so a catalog choice applies to the last
     * sentence whose collect button was pressed; it stays null until onCollect runs.
     */
    private SentenceInfo pendingSentence;

    private ListPresenter presenter;
    private FmSentenceListBinding listBinding;
    /**
     * Toolbar binding of the parent SentenceFm; it stays null when the fragment is hosted
     * elsewhere, and the scroll listener then leaves the toolbar alone.
     */
    private FmSentenceBinding headerBinding;
    /**
     * Row binding saved with pendingSentence and handed to the presenter so that row can be
     * updated after the catalog is chosen.
     */
    private ItemNewSentenceBinding pendingBinding;

    private MyLinearLayoutManager layoutManager;
    private NewSentenceAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;

    private UserSession userManager;

    private boolean advertEnabled;
    /**
     * Pool of fetched ad views; the n-th ad placed in the list uses adViews.get(n). It is null
     * until the first ad batch arrives or after a page-1 reload.
     */
    private List<NativeExpressADView> adViews;
    /**
     * One-based page number of the last requested page. It is reset to 1 by reload and refresh,
     * incremented by load-more, and decremented again when a later page fails.
     */
    private int page = 1;
    /**
     * Also the full-page size: a reply with at least this many items enables load-more, and a
     * shorter one marks the end.
     */
    private int pageSize = 15;
    private List<SentenceInfo> sentences = new ArrayList<>();

    /**
     * Sum of every vertical scroll delta since the list was last at the top; the scroll listener
     * compares it to its threshold.
     */
    private int scrolledDistance = 0;

    /**
     * Maps each placed ad view to the list index it was inserted at. Its size is the count of ads
     * already placed and also the index of the next view to take from adViews.
     */
    private HashMap<Object, Integer> adPositions = new HashMap<>();
    /**
     * With these two values, ads go at list indexes 3, 13, 23 and so on, counted in the list that
     * already holds the earlier ads.
     */
    private int firstAdPosition = 3;
    private int adInterval = 10;

    public NewQualitySentenceFm() {

    }

    public static NewQualitySentenceFm newInstance() {
        NewQualitySentenceFm fragment = new NewQualitySentenceFm();
        return fragment;
    }

    /**
     * Handler of the reload button on the network-error view: it restarts from page 1, swaps the
     * error view for the loading view and requests the first page again.
     */
    private void onReloadClick(View view) {
        page = 1;
        listBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        listBinding.runningView.setVisibility(View.VISIBLE);
        presenter.loadSentences(userManager.getUserId(), page, pageSize);
    }

    /**
     * The exception is swallowed, so a call before onCreateView has set listBinding does nothing
     * instead of throwing.
     */
    public void scrollToTop() {
        try {
            listBinding.recyclerView.scrollToPosition(0);
        } catch (Exception ignored) {

        }

    }

    /**
     * Fades the update-count banner from opaque to clear over one second and hides it only when
     * the fade ends, so it keeps its space until then; the timer value passed in is not used.
     */
    private void fadeOutHint(Long aLong) throws Exception {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(listBinding.tvUpdateCount, "alpha",
                1.0F, 0.0F).setDuration(1000);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                listBinding.tvUpdateCount.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        objectAnimator.start();
    }

    /**
     * Shows the count of updated sentences in the banner, then after 3.5 seconds on the main
     * thread starts fadeOutHint, so the banner is visible for about 4.5 seconds in all.
     */
    public void showRefreshTip(long count) {
        listBinding.tvUpdateCount.setText("24小时内，已筛选更新" + count + "条优质的语录");
        listBinding.tvUpdateCount.setVisibility(View.VISIBLE);
        Observable.timer(3500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> fadeOutHint(aLong));
    }

    @Override
    public void onShare(SentenceInfo sentence) {
        // The dialog offers two share styles: the primary action opens the plain share card and
        // the secondary one opens the themed card, each for the same sentence.
        ShareModeDialog.showDialog((AppCompatActivity) getActivity(),
                sentence, new ShareModeDialog.ShareModeListener() {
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
        presenter.likeSentence(userManager.getUserId(), sentence);
    }

    @Override
    public void onItemClick(SentenceInfo sentence, int position) {
        // Passes the adapter position along so the result handled in onActivityResult can replace
        // the row at that position.
        SentenceDetailsActivity.startForResult(this, sentence, position);
    }


    @Override
    public void onCollect(SentenceInfo sentence, ItemNewSentenceBinding binding) {
        // Saves the sentence and its row binding before the dialog opens, because the dialog only
        // reports the chosen catalog back to onCatalogSelected.
        this.pendingSentence = sentence;
        this.pendingBinding = binding;
        CatalogDialog.show((AppCompatActivity) getActivity(), this);
    }

    @Override
    public void onItemLongClick(SentenceInfo sentence) {
        // Builds the copy text as content, then an author part and a book part. With author A and
        // book B this gives content——A《B》, and with only book B it gives content——《B》.
        StringBuilder builder = new StringBuilder();
        builder.append(sentence.getSentenceContent());
        if (!TextUtils.isEmpty(sentence.getAuthorName())) {
            builder.append("——" + sentence.getAuthorName());
            if (!TextUtils.isEmpty(sentence.getBookName())) {
                builder.append("《" + sentence.getBookName() + "》");
            }
        } else {
            if (!TextUtils.isEmpty(sentence.getBookName())) {
                builder.append("——《" + sentence.getBookName() + "》");
            }
        }
        // The weather text is appended only when the copy setting is on and a weather string has
        // been stored; otherwise the text ends after the author or book.
        boolean addWeather = settings.getBoolean("COPY_IS_ADD_WEATHER", false);
        String weather = settings.getString("WEATHER_LIVE", null);
        if (addWeather && weather != null) {
            builder.append(weather);
        }
        String content = builder.toString();
        // The two false flags go to the more-action dialog unchanged; onDelete does nothing here.
        SentenceMoreActionDialog.showDialog((AppCompatActivity) getActivity(),
                false, false,
                new SentenceMoreActionDialog.SentenceMoreActionListener() {
                    @Override
                    public void onCopy() {
                        // copy the content to clip board
                        ClipboardUtil.copy(hostContext, builder.toString());
                    }

                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onReport() {
                        // if was logged in ,open report activity
                        if (userManager.isLoggedIn()) {
                            // Reporting needs a logged-in user; when no one is logged in the tap
                            // does nothing.
                            ReportActivity.start(hostContext, sentence.getSentenceId(), 1);
                        }
                    }

                    @Override
                    public void onFavorite() {
                        // download the img
                        new PermissionRequester(getActivity())
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(granted -> downloadImage(sentence, content, granted));
                    }

                    // Copies the sentence image on the io scheduler and handles the result on the
                    // main thread. On success the text is copied with a success message and the
                    // saved file is added to the gallery; on error the text is still copied, with
                    // a failure message.
                    private void downloadImage(SentenceInfo sentence, String content, Boolean granted) throws Exception {
                        // A denial only shows a toast.
                        if (granted) {
                            Observable.<String>create(emitter -> saveSentenceImage(sentence, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {

                                }

                                @Override
                                public void onNext(String s) {
                                    ClipboardUtil.copyWithMessage(hostContext, content, "复制并下载成功");
                                    // From Android Q on, the file is decoded and stored as a
                                    // bitmap through FontUtil under the same file name; older
                                    // versions register the file path with GalleryUtil.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                                        FontUtil.saveBitmapToGallery(hostContext, bitmap, new File(s).getName());
                                    } else {
                                        GalleryUtil.addToGallery(getActivity(), s);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ClipboardUtil.copyWithMessage(hostContext, content, "图片下载失败");
                                }
                            });
                        } else {
                            ToastUtil.show(getActivity(), "存储内存卡权限被拒绝");
                        }
                    }

                    // Copies the picture into the app image directory under a random UUID name
                    // that keeps the source suffix, so repeated saves never overwrite each other.
                    // The copier returns 0 on success, and only then is the new path emitted.
                    private void saveSentenceImage(SentenceInfo sentence, ObservableEmitter emitter) throws Exception {
                        FileCopier fileCopier = new FileCopier();
                        String savePath = StoragePaths.getImageDir(hostContext) + UUID.randomUUID().toString() + FontUtil.getFileSuffix(sentence.getPicSrc());
                        if (fileCopier.copy(sentence.getPicSrc(), savePath) == 0) {
                            emitter.onNext(savePath);
                        } else {
                            emitter.onError(new Throwable("保存图片失败"));
                        }
                        // After onError has ended the stream, RxJava ignores this onComplete;
                        // after a success it ends the stream.
                        emitter.onComplete();
                    }
                });
    }

    @Override
    public void onCancelCollect(SentenceInfo sentence, ItemNewSentenceBinding binding) {
        presenter.cancelCollect(userManager.getUserId(), sentence, binding);
    }

    @Override
    protected void bindListeners() {
        listBinding.includeEmptyNetwork.btnReload.setOnClickListener(this::onReloadClick);
        // Scroll listener that changes the parent toolbar's scroll flags depending on how far the
        // list has scrolled since the top.
        listBinding.recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    // 250dp converted to pixels once, when the listener is created.
                    private int scrollThreshold =
                            DensityUtil.dpToPx(hostContext, 250f);
                    private AppBarLayout.LayoutParams layoutParams;
                    // collapsed records whether the plain SCROLL flag was last applied; flagsReset
                    // records whether the flags were last cleared to zero at the top. Together
                    // they make each flag change happen once per crossing and not on every scroll
                    // event.
                    private boolean collapsed = false;
                    private boolean flagsReset = true;

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        try {
                            // The distance is added before the null check, so it stays current
                            // even when there is no toolbar to change.
                            scrolledDistance += dy;
                            if (headerBinding == null || headerBinding.layoutToolbar == null) {
                                return;
                            }
                            // When the distance equals the threshold exactly, neither branch runs
                            // and the flags stay as they are.
                            if (scrolledDistance > scrollThreshold) {
                                if (!collapsed) {
                                    if (layoutParams == null) {
                                        layoutParams = (AppBarLayout.LayoutParams)
                                                headerBinding.layoutToolbar.getLayoutParams();
                                    }
                                    // Beyond the threshold the toolbar only scrolls with the
                                    // content, without the enter-always behaviour.
                                    layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                                    collapsed = true;
                                    flagsReset = false;
                                    headerBinding.layoutToolbar.setLayoutParams(layoutParams);
                                }
                            } else if (scrolledDistance < scrollThreshold) {
                                if (collapsed) {
                                    if (layoutParams == null) {
                                        layoutParams = (AppBarLayout.LayoutParams)
                                                headerBinding.layoutToolbar.getLayoutParams();
                                    }
                                    // On coming back under the threshold the toolbar both scrolls
                                    // away and re-enters on any downward scroll.
                                    layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                                    collapsed = false;
                                    flagsReset = false;
                                    headerBinding.layoutToolbar.setLayoutParams(layoutParams);
                                } else if (scrolledDistance <= 0 && !flagsReset) {
                                    scrolledDistance = 0;
                                    if (layoutParams == null) {
                                        layoutParams = (AppBarLayout.LayoutParams)
                                                headerBinding.layoutToolbar.getLayoutParams();
                                    }
                                    layoutParams.setScrollFlags(0);
                                    flagsReset = true;
                                    headerBinding.layoutToolbar.setLayoutParams(layoutParams);
                                }
                            }
                        } catch (Exception ignored) {

                        }


                    }
                });
    }

    @Override
    protected void createPresenter() {
        presenter = new ListPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        // Refresh and load-more start enabled only when a load has already run and the list holds
        // whole pages. For example 30 items with a page size of 15 enables them, and 20 items does
        // not; before the first load both stay off.
        listBinding.swipeRefreshLayout.setEnabled(dataLoaded && sentences.size() % pageSize == 0);
        listBinding.swipeRefreshLayout.setOnRefreshListener(this);
        layoutManager = new MyLinearLayoutManager(hostContext);
        listBinding.recyclerView.setLayoutManager(layoutManager);
        listBinding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), 0,
                DensityUtil.dpToPx(getContext(), 8), ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        // The adapter is built on this fragment's sentence list and wrapped by LoadMoreWrapper.
        // Notifications therefore go through loadMoreWrapper, which draws the footer layout after
        // the data rows.
        adapter = new NewSentenceAdapter(hostContext, sentences, this);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && sentences.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        listBinding.recyclerView.setAdapter(loadMoreWrapper);
    }

    /**
     * prepare runs on each call until the first load. The load starts only when visible is true, and
     * dataLoaded is set at once, so a later call cannot start it again while it is in flight.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (!dataLoaded) {
            presenter.prepare();
        }
        if (visible && !dataLoaded) {
            listBinding.runningView.setVisibility(View.VISIBLE);
            presenter.loadSentences(userManager.getUserId(), page, pageSize);
            dataLoaded = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result from SentenceDetailsActivity: when the returned sentence differs from
        // the one at the returned position, that row is replaced and redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == 9007) {
            if (data != null) {
                SentenceInfo sentenceInfo = data.
                        getParcelableExtra("SENTENCE_INFO");
                if (sentenceInfo != null) {
                    // A missing position defaults to 0. Any exception, such as a position that no
                    // longer exists in the list, is swallowed and the list is left unchanged.
                    int position = data.getIntExtra("POSITION", 0);
                    try {
                        SentenceInfo original = adapter.getSentences().get(position);
                        if (!sentenceInfo.equals(original)) {
                            adapter.replaceSentence(position, sentenceInfo);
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
        // The root view is built once and kept. Later calls return the same view, so the bindings,
        // adapter and listeners are never set up twice.
        if (rootView == null) {
            listBinding = DataBindingUtil.inflate(inflater, R.layout.fm_sentence_list, container, false);
            userManager = UserSession.getInstance(hostContext);
            rootView = listBinding.getRoot();
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment != null && parentFragment instanceof SentenceFm) {
                this.headerBinding = ((SentenceFm) parentFragment).getBinding();
            }
            this.settings = PrefsHelper.getInstance(hostContext);
            // The ad preference is read once here, so a later change to it only takes effect in a
            // new fragment instance.
            advertEnabled = this.settings.getBoolean("ADVERT_STATE", false);
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every fetched ad view when the fragment is destroyed; null entries are skipped.
        if (adViews != null) {
            for (NativeExpressADView nativeExpressADView : adViews) {
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is turned off in onSentencesLoaded or onLoadFailed when the reply
        // arrives.
        page = 1;
        presenter.loadSentences(userManager.getUserId(), page, pageSize);
    }

    /**
     * Presenter callback for a finished load. It hides the loading indicators, shows the empty
     * view only for an empty first page, and otherwise either replaces the list (page 1) or
     * appends to it.
     */
    public void onSentencesLoaded(List<SentenceInfo> sentences) {
        listBinding.swipeRefreshLayout.setRefreshing(false);
        listBinding.runningView.setVisibility(View.GONE);
        if (page == 1 && sentences.size() == 0) {
            listBinding.swipeRefreshLayout.setEnabled(false);
            listBinding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            listBinding.recyclerView.setVisibility(View.GONE);
            return;
        } else {
            listBinding.includeEmptyData.getRoot().setVisibility(View.GONE);
            listBinding.recyclerView.setVisibility(View.VISIBLE);
        }

        // A full page such as 15 items means more may follow; a short page such as 9 items is
        // treated as the last page and disables the footer.
        if (sentences.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        if (page == 1) {
            listBinding.swipeRefreshLayout.setEnabled(true);
            // A first page replaces the whole list, so every old ad view is destroyed and the pool
            // and position map are cleared before new ads are requested.
            adapter.setSentences(sentences);
            loadMoreWrapper.notifyDataSetChanged();
            if (adViews != null) {
                for (NativeExpressADView nativeExpressADView : adViews) {
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }
                }
                adViews = null;
                adPositions.clear();
            }
            loadAds(adapter);
        } else {
            if (sentences.size() > 0) {
                // Appended rows are reported as one inserted range: with 15 rows and 15 new ones,
                // start is 15 and the count is 15.
                int start = adapter.getItemCount();
                adapter.addSentences(sentences);
                loadMoreWrapper.notifyItemRangeInserted(start, adapter.getItemCount() - start);
                loadAds(adapter);
            } else {
                // An empty later page adds nothing; only the last row is notified, and load-more
                // was already disabled above.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    public void onLoadFailed() {
        listBinding.swipeRefreshLayout.setRefreshing(false);
        ToastUtil.show(hostContext, "加载失败");
        if (page == 1) {
            listBinding.swipeRefreshLayout.setEnabled(false);
            listBinding.runningView.setVisibility(View.GONE);
            listBinding.recyclerView.setVisibility(View.GONE);
            listBinding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            // Rolls back the increment made by onLoadMoreRequested, so the next load-more asks for
            // the same page again; a failed first page shows the network-error view.
            page -= 1;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and onLoadFailed lowers it again if the request
        // fails.
        page++;
        presenter.loadSentences(userManager.getUserId(), page, pageSize);
    }

    /**
     * 初始化广告
     */
    public void loadAds(NewSentenceAdapter adapter) {
        // Does nothing for ad-free users or when ads are turned off. Otherwise it either fetches a
        // new batch of ad views or places views already in the pool.
        if (!userManager.isAdFree() && advertEnabled) {
            // A new batch is fetched when there is no pool, every pooled view is placed, or the
            // list needs more views than the pool holds. For example 45 rows and 3 views gives (45
            // - 3) / 10 = 4, which is at least 3, so more are fetched.
            if (adViews == null || adPositions.size() >= adViews.size() ||
                    (adapter.getItemCount() - 3) / adInterval >= adViews.size()) {
                // -1 and -2 are the Android values for MATCH_PARENT and WRAP_CONTENT, so each ad
                // spans the full width and sizes its own height.
                int width = -1;
                int height = -2;
                ADSize adSize = new ADSize(width, height);
                NativeExpressAD nativeExpressAD = new NativeExpressAD(hostContext, adSize, "YOUR_AD_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {

                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // New views are added to the pool and then placed. Ads already placed are
                        // subtracted from the item count so only sentence rows count. For example
                        // 30 sentences and no ads give (30 - 0 - 3) / 10 + 1 = 3 ads, at indexes
                        // 3, 13 and 23.
                        if (list != null && list.size() != 0) {
                            if (adViews == null) {
                                adViews = new ArrayList<>();
                            }
                            adViews.addAll(list);
                            try {
                                if (adViews != null && adPositions.size() < adViews.size() && adapter.getItemCount() > firstAdPosition) {
                                    int total = (adapter.getItemCount() - adPositions.size() - firstAdPosition) / adInterval + 1;
                                    while (adPositions.size() < total) {
                                        // Each index counts the ads inserted before it, so
                                        // consecutive ads are adInterval apart in the final list.
                                        // adPositions.size() - 1 right after the put is the index
                                        // of the view just placed.
                                        int pos = firstAdPosition + adInterval * adPositions.size();
                                        adPositions.put(adViews.get(adPositions.size()), pos);
                                        SentenceInfo ad = new SentenceInfo();
                                        ad.setAdView(adViews.get(adPositions.size() - 1));
                                        ad.setADData(true);
                                        adapter.insertSentence(pos, ad);
                                        loadMoreWrapper.notifyItemInserted(pos);
                                    }
                                }
                            } catch (Exception e) {

                            }

                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        List<SentenceInfo> data = adapter.getSentences();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isADData()) {
                                if (data.get(i).getAdView() == nativeExpressADView) {
                                    nativeExpressADView.destroy();
                                    data.remove(i);
                                    loadMoreWrapper.notifyItemRemoved(i);
                                }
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
                        List<SentenceInfo> data = adapter.getSentences();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isADData()) {
                                if (data.get(i).getAdView() == nativeExpressADView) {
                                    nativeExpressADView.destroy();
                                    data.remove(i);
                                    loadMoreWrapper.notifyItemRemoved(i);
                                }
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
                nativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
                nativeExpressAD.loadAD(10);
            } else {
                // Places views from the existing pool. The target count is taken before the loop,
                // so ad rows added here do not raise it. With 30 rows and no ads placed, (30 - 3)
                // / 10 + 1 = 3 ads go to indexes 3, 13 and 23.
                int total = (adapter.getItemCount() - firstAdPosition) / adInterval + 1;
                while (adPositions.size() < total) {
                    int pos = firstAdPosition + adInterval * adPositions.size();
                    adPositions.put(adViews.get(adPositions.size()), pos);
                    SentenceInfo ad = new SentenceInfo();
                    ad.setAdView(adViews.get(adPositions.size() - 1));
                    ad.setADData(true);
                    adapter.insertSentence(pos, ad);
                    loadMoreWrapper.notifyItemInserted(pos);
                }
            }
        }
    }

    @Override
    public void onCatalogSelected(CatalogInfo catalog) {
        // Uses the sentence and row binding saved by the last onCollect, so onCollect has to run
        // before this is called.
        presenter.addToCatalog(userManager.getUserId(), pendingSentence, catalog.getCatalogId(), pendingBinding);
    }
}
