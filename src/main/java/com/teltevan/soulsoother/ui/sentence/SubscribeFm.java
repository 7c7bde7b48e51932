/*
 * Shows the logged-in user's paged feed of sentences from subscribed authors inside a parent
 * SentenceFm, and optionally mixes native express ads into the rows. Loads go through
 * SentencePresenter3, which reports back through showSentences or showLoadError. The shared
 * pageIndex drives every load: refresh and retries reset it to 1, load-more increments it, and a
 * failed later page rolls it back. Item actions coming from SentenceAdapter are sent on to
 * presenter calls, dialogs or activities. Scrolling the list switches the parent header's
 * AppBarLayout scroll flags.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.fm.SentenceFm;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SentenceAdapter;
import com.teltevan.soulsoother.ui.sentence.presenter.SentencePresenter3;
import com.teltevan.soulsoother.ui.sharecard.ShareCardActivity;
import com.teltevan.soulsoother.ui.sharecard.ShareThemeCardActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ClickUtil;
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
 * Acts as the adapter's action listener, the footer's load-more listener, the pull-to-refresh
 * listener and the catalog picker's listener, so all of these call back into this one instance.
 */
public class SubscribeFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener,
        SentenceAdapter.SentenceActionListener,
        SwipeRefreshLayout.OnRefreshListener,
        CatalogDialog.CatalogSelectListener {
    private LoadMoreWrapper wrapper;
    private SentenceAdapter adapter;
    private MyLinearLayoutManager manager;
    /**
     * Together with itemBinding, holds the row picked in onCollect until onCatalogSelected runs
     * after the catalog dialog closes.
     */
    private SentenceInfo sentenceInfo;
    private ItemSentenceBinding itemBinding;
    private UserSession userManager;
    /**
     * Page numbers start at 1, and a value of 1 marks a load as a refresh rather than an append.
     */
    private int pageIndex = 1;
    /**
     * Page size sent to the presenter, and also the test for more data: a page with fewer rows
     * than this ends load-more.
     */
    private int pageSize = 15;
    /**
     * Passed into the adapter when it is built, so the adapter starts out working on this same
     * list.
     */
    private List<SentenceInfo> list = new ArrayList<>();
    private SentencePresenter3 presenter;

    /**
     * Built up from every dy in onScrolled and reset to 0 once the list is back at the top.
     */
    private int scrollOffset = 0;// 滚动偏移量
    private FmSentenceListBinding binding;

    private FmSentenceBinding parentBinding;
    /**
     * Read once from preferences and sent unchanged with every page request.
     */
    private boolean loadNewData;
    private PrefsHelper preferences;
    private boolean advertEnabled;
    /**
     * Every ad view loaded so far, in load order; they are used from the front as rows grow and
     * destroyed on refresh and in onDestroy.
     */
    private List<NativeExpressADView> adViews;
    /**
     * Maps each inserted ad view to its adapter index, and its size is the number of ads placed so
     * far; the next ad's slot is worked out from that size.
     */
    private HashMap<Object, Integer> adPositions = new HashMap<>();
    /**
     * With adInterval, ad k goes to index adFirstPosition + adInterval*k, so ads land at 3, 13, 23
     * and so on.
     */
    private int adFirstPosition = 3;
    private int adInterval = 10;

    /**
     * Takes no arguments and returns a new fragment on every call.
     */
    public static SubscribeFm getInstance() {
        SubscribeFm subscribeFm = new SubscribeFm();
        return subscribeFm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is cached, so a view recreated later reuses the bound layout, adapter and
        // listeners instead of inflating again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_sentence_list, container, false);
            userManager = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            // parentBinding is set only when the parent is a SentenceFm; otherwise it stays null
            // and the scroll listener changes nothing.
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                if (parentFragment instanceof SentenceFm) {
                    parentBinding = ((SentenceFm) parentFragment).getBinding();
                }
            }
            preferences = PrefsHelper.getInstance(hostContext);
            loadNewData = preferences.getBoolean("IS_LOAD_NEW_SUBSCRIBE_DATA", false);
            advertEnabled = preferences.getBoolean("ADVERT_STATE", false);
            setupLayoutManager();
            bindListeners();
        }

        return rootView;
    }

    @Override
    protected void bindListeners() {
        // Default retry handler; showLoadError and onVisibilityChanged may later set a different
        // listener on the same button.
        binding.layoutError.btnAction.setOnClickListener(v -> {
            retryLoadFromError(v);
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Scroll distance, 250dp in pixels, past which the parent header is allowed to scroll
            // away.
            private int startMax = DensityUtil.dp2px(hostContext, 250);
            // isOut is true while the header uses plain scroll; isAdded is true while the header's
            // flags are cleared at the top of the list.
            private boolean isOut = false;
            private AppBarLayout.LayoutParams p;
            private boolean isAdded = true;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // Adds up signed dy, so scrolling back up lowers the offset; a fling past the
                    // top can take it below 0 until it is clamped further down.
                    scrollOffset += dy;
                    if (parentBinding != null && parentBinding.headerView != null) {
                        if (scrollOffset > startMax) {
                            if (!isOut) {
                                if (p == null) {
                                    p = (AppBarLayout.LayoutParams) parentBinding.headerView.getLayoutParams();
                                }
                                // Flag value 1 is AppBarLayout's SCROLL_FLAG_SCROLL, so once past
                                // the threshold the header leaves with the content and does not
                                // come back early on an upward scroll.
                                p.setScrollFlags(1);
                                isOut = true;
                                isAdded = false;
                                parentBinding.headerView.setLayoutParams(p);
                            }
                        } else if (scrollOffset < startMax) {
                            // An offset exactly equal to startMax matches neither branch, so the
                            // flags stay as they were.
                            if (isOut) {
                                if (p == null) {
                                    p = (AppBarLayout.LayoutParams) parentBinding.headerView.getLayoutParams();
                                }
                                // Back under the threshold, enter-always makes the header slide
                                // back in as soon as the user scrolls up.
                                p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                                isOut = false;
                                isAdded = false;
                                parentBinding.headerView.setLayoutParams(p);
                            } else {
                                // At the top the flags are cleared so the header stays fixed, and
                                // the offset is set back to 0 so drift does not build up.
                                if (scrollOffset <= 0) {
                                    if (!isAdded) {
                                        scrollOffset = 0;
                                        if (p == null) {
                                            p = (AppBarLayout.LayoutParams) parentBinding.headerView.getLayoutParams();
                                        }
                                        p.setScrollFlags(0);
                                        isAdded = true;
                                        parentBinding.headerView.setLayoutParams(p);
                                    }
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
    protected void onVisibilityChanged(boolean visible) {
        // Loads only the first time the page becomes visible and only while the parent shows tab
        // 0; dataLoaded is not set for a logged-out user, so the check runs again on the next
        // visibility change.
        if (visible && !dataLoaded) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                if (parentFragment instanceof SentenceFm) {
                    if (((SentenceFm) parentFragment).getCurrentPosition() == 0) {
                        if (userManager.isLoggedIn()) {
                            binding.layoutError.getRoot().setVisibility(View.GONE);
                            binding.loadingView.setVisibility(View.VISIBLE);
                            presenter.loadSentences(userManager.getUserId(), pageIndex, pageSize, loadNewData);
                            dataLoaded = true;
                        } else {
                            binding.loadingView.setVisibility(View.GONE);
                            binding.layoutError.tvMessage.setText("登录后可查看");
                            binding.layoutError.btnAction.setText("前往登录");
                            binding.layoutError.getRoot().setVisibility(View.VISIBLE);
                            // Changes the error button from retry to opening the login screen.
                            binding.layoutError.btnAction.setOnClickListener(
                                    v -> {
                                        openLogin(v);
                                    });
                        }
                    }
                }
            }
        }
    }

    private void openLogin(View v) {
        // Ignores quick repeated taps so that only one login screen opens.
        if (ClickUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(hostContext, LoginActivity.class);
        // NEW_TASK is added because the activity is started from hostContext instead of from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        hostContext.startActivity(intent);
    }

    @Override
    protected void setupLayoutManager() {
        // Refresh and load-more start enabled only if data was loaded and the list holds whole
        // pages; for example 30 rows gives 30 % 15 == 0, so they are enabled.
        binding.refreshLayout.setEnabled(dataLoaded && (list.size() % pageSize == 0));
        binding.refreshLayout.setOnRefreshListener(this);
        manager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), 0, DensityUtil.dp2px(getContext(), 8),
                ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        // The adapter shows the header row, and every later change notification goes through
        // wrapper, which adds the load-more footer after the adapter's rows.
        adapter = new SentenceAdapter(hostContext, list, this);
        adapter.setShowHead(true);
        wrapper = new LoadMoreWrapper(adapter);
        wrapper.setLoadMoreView(R.layout.recycleview_footer);
        wrapper.setLoadMoreEnabled(dataLoaded && (list.size() % pageSize == 0));
        wrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(wrapper);
    }

    @Override
    protected void createPresenter() {
        presenter = new SentencePresenter3(this);
    }

    private void retryLoadFromError(View v) {
        // Restarts from page 1 so that showSentences replaces the list instead of appending to it.
        pageIndex = 1;
        binding.layoutError.getRoot().setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        presenter.loadSentences(userManager.getUserId(), pageIndex, pageSize, loadNewData);
    }

    @Override
    public void onCancelCollect(SentenceInfo sentenceInfo, ItemSentenceBinding binding) {
        // The row binding is passed along so that the presenter can update that row's collect
        // state.
        presenter.cancelCollect(userManager.getUserId(), sentenceInfo, binding);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK replies with request code 9007; any other result is ignored.
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == 9007) {
            if (data != null) {
                SentenceInfo sentenceInfo = data.getParcelableExtra("SENTENCE_INFO");
                if (sentenceInfo != null) {
                    // The position defaults to 0 when it is missing; the row is replaced only if
                    // the returned item is not equal to the current one, and any exception from a
                    // bad index is swallowed.
                    int position = data.getIntExtra("POSITION", 0);
                    try {
                        if (!sentenceInfo.equals(adapter.getSentences().get(position))) {
                            adapter.replaceSentence(position, sentenceInfo);
                            wrapper.notifyItemChanged(position);
                        }
                    } catch (Exception e1) {

                    }
                }
            }
        }
    }

    public void scrollToTop() {
        try {
            // Exceptions are swallowed so that an early call does nothing instead of failing.
            binding.recyclerView.scrollToPosition(0);
        } catch (Exception e) {

        }
    }

    /**
     * The parameter hides the list field, so the checks below look at the page just received, not
     * at everything loaded so far.
     */
    public void showSentences(List<SentenceInfo> list) {
        binding.loadingView.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (pageIndex == 1) {
            // Each successful first-page load marks the subscription feed as read.
            presenter.markSubscribeRead(userManager.getUserId());
            // An empty first page clears the adapter, turns off refresh, shows the empty message
            // and returns before any ads are requested.
            if (list.size() == 0) {
                adapter.setSentences(list);
                wrapper.notifyDataSetChanged();
                binding.refreshLayout.setEnabled(false);
                binding.layoutEmpty.tvMessage.setText("暂无新的订阅内容\n平时多订阅些喜欢的作者哦");
                binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                return;
            }
        }
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // A full page of 15 turns load-more on, while a short page such as 7 rows means the last
        // page was reached and turns it off.
        if (list.size() >= pageSize) {
            wrapper.setLoadMoreEnabled(true);
        } else {
            wrapper.setLoadMoreEnabled(false);
        }
        if (pageIndex == 1) {  // the first page(刷新)
            binding.refreshLayout.setEnabled(true);
            adapter.setSentences(list);
            wrapper.notifyDataSetChanged();
            // A refresh destroys the ads from the previous list and clears their positions, so
            // loadAd finds adViews null and asks for a new batch.
            if (adViews != null) {
                for (NativeExpressADView view : adViews) {
                    if (view != null) {
                        view.destroy();
                    }
                }
                adViews = null;
                adPositions.clear();
            }
            loadAd(adapter);
        } else {  // load more

            if (list.size() > 0) {
                // The item count from before the append is the first new index, so only the new
                // range is reported as inserted.
                int insertStart = adapter.getItemCount();
                adapter.addSentences(list);
                wrapper.notifyItemRangeInserted(insertStart, list.size());
                loadAd(adapter);
            } else {
                // An empty later page adds nothing and only refreshes the last adapter row;
                // load-more was already turned off above because 0 < pageSize.
                wrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // Only a first-page failure replaces the list with the error layout, and its button then
        // retries page 1.
        if (pageIndex == 1) {
            binding.refreshLayout.setRefreshing(false);
            binding.refreshLayout.setEnabled(false);
            binding.recyclerView.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.GONE);
            binding.layoutError.tvMessage.setText(R.string.network_error);
            binding.layoutError.btnAction.setText("刷新试试");
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
            binding.layoutError.getRoot().setVisibility(View.VISIBLE);
            binding.layoutError.btnAction.setOnClickListener(v -> {
                retryFirstPage(v);
            });
        } else {
            // Undoes the increment made in onLoadMoreRequested(), so the next load-more asks for the same page
            // again.
            pageIndex--;
        }
    }

    private void retryFirstPage(View view) {
        // Resets to page 1 so that a successful retry goes through the first-page branch of
        // showSentences.
        pageIndex = 1;
        binding.layoutError.getRoot().setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        presenter.loadSentences(userManager.getUserId(), pageIndex, pageSize, loadNewData);
    }

    @Override
    public void onCollect(SentenceInfo sentenceInfo, ItemSentenceBinding binding) {
        // Stores the chosen sentence and its row binding, because the catalog choice comes back
        // later through onCatalogSelected.
        this.sentenceInfo = sentenceInfo;
        this.itemBinding = binding;
        CatalogDialog.show((AppCompatActivity) getActivity(), this);
    }

    @Override
    public void onCatalogSelected(CatalogInfo catalogInfo) {
        // Uses the sentence and binding stored by the latest onCollect call.
        presenter.addToCatalog(userManager.getUserId(), sentenceInfo, catalogInfo.getCatalogId(), itemBinding);
    }

    @Override
    public void onZam(SentenceInfo sentenceInfo) {
        // Sends the like for the logged-in user to the presenter.
        presenter.likeSentence(userManager.getUserId(), sentenceInfo);
    }

    @Override
    public void onShare(SentenceInfo sentenceInfo) {
        // Secondary action opens the theme card share screen, and primary action opens the plain
        // share card screen.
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
    public void onItemLongClick(SentenceInfo sentenceInfo) {
        // Builds the copy text as content, then "——author" and "《book》" if present; for content X,
        // author A and book B this gives "X——A《B》", and with no author "X——《B》".
        StringBuilder builder = new StringBuilder();
        builder.append(sentenceInfo.getSentenceContent());
        if (!TextUtils.isEmpty(sentenceInfo.getAuthorName())) {
            builder.append("——" + sentenceInfo.getAuthorName());
            if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
                builder.append("《" + sentenceInfo.getBookName() + "》");
            }
        } else {
            if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
                builder.append("——《" + sentenceInfo.getBookName() + "》");
            }
        }
        // When the user has turned on the weather setting and cached weather text exists, that
        // text is added to the end.
        boolean copyIsAddWea = preferences.getBoolean("COPY_IS_ADD_WEATHER", false);
        String weatherData = preferences.getString("WEATHER_LIVE", null);
        if (copyIsAddWea && weatherData != null) {
            builder.append(weatherData);
        }
        String copyContent = builder.toString();
        SentenceMoreActionDialog.showDialog((AppCompatActivity) getActivity(), false, false, new SentenceMoreActionDialog.SentenceMoreActionListener() {
            @Override
            public void onFavorite() {
                // Asks for storage read and write permission and then copies the text and saves
                // the image; the permission result decides which path copyAndSaveImage takes.
                new PermissionRequester(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(available -> {
                            copyAndSaveImage(sentenceInfo, copyContent, available);
                        });
            }

            @Override
            public void onCopy() {
                // The builder is not changed after copyContent is taken, so this copies the same
                // text.
                ClipboardUtil.copyText(hostContext, builder.toString());
            }

            @Override
            public void onDelete() {
            }

            @Override
            public void onReport() {
                // Reporting needs a login; checkLogin decides whether the report screen opens, and
                // 1 is passed as the report type.
                if (userManager.checkLogin()) {
                    ReportActivity.start(hostContext, sentenceInfo.getSentenceId(), 1);
                }
            }

            // Copies the sentence image on an io thread to a new file named by a random UUID plus
            // picSrc's suffix inside the app's image folder; the copier's result 0 counts as
            // success.
            private void copyAndSaveImage(SentenceInfo sentenceInfo, String content, Boolean available) throws Exception {
                if (available) {
                    Observable.create((ObservableEmitter<String> emitter) -> {
                        FileCopier copier = new FileCopier();
                        String defaultPath = StoragePaths.getImageDir(hostContext) + UUID.randomUUID().toString() + FontUtil.getFileSuffix(sentenceInfo.getPicSrc());
                        int result = copier.copy(sentenceInfo.getPicSrc(), defaultPath);
                        if (result == 0) {
                            emitter.onNext(defaultPath);
                        } else {
                            emitter.onError(new Throwable("保存图片失败"));
                        }
                        emitter.onComplete();
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {

                                @Override
                                public void onNext(String s) {
                                    // The text is copied on both paths; only the toast message
                                    // tells success apart from failure.
                                    ClipboardUtil.copyWithMessage(hostContext, content, "复制并下载成功");
                                    // From Android Q on, the file is decoded and saved through
                                    // FontUtil's gallery helper; older versions add the file path
                                    // to the gallery directly.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                                        File file = new File(s);
                                        FontUtil.saveBitmapToGallery(hostContext, bitmap, file.getName());
                                    } else {
                                        GalleryUtil.addToGallery(getActivity(), s);
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ClipboardUtil.copyWithMessage(hostContext, content, "图片下载失败");
                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // Without storage permission nothing is copied and only a toast is shown.
                    ToastUtil.show(getActivity(), "存储内存卡权限被拒绝");
                }
            }
        });
    }


    @Override
    public void onItemClick(SentenceInfo info, int position) {
        // Opens the details screen for a result, which onActivityResult uses to refresh the row at
        // position.
        SentenceDetailsActivity.startForResult(this, info, position);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads from page 1; the spinner is stopped later in
        // showSentences or showLoadError.
        pageIndex = 1;
        presenter.loadSentences(userManager.getUserId(), pageIndex, pageSize, loadNewData);
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request so that showSentences treats the reply as an append;
        // showLoadError undoes this if the load fails.
        pageIndex++;
        presenter.loadSentences(userManager.getUserId(), pageIndex, pageSize, loadNewData);
    }

    /**
     * Adds ads only when the user is not ad-free and ads are turned on in preferences; otherwise
     * it does nothing.
     */
    public void loadAd(SentenceAdapter adapter) {
        if (!userManager.isAdFree()
                && advertEnabled) {
            // reuse ads that are already loaded: one every adInterval items, starting at adFirstPosition
            if (adViews != null && adPositions.size() < adViews.size()
                    && (adapter.getItemCount() - 3) / adInterval < adViews.size()) {
                // The guard above makes sure enough ads are loaded, so adCount never exceeds
                // adViews.size(). Example: after a first page of 15 rows and two ads, load-more
                // gives 32 items, (32-3)/10+1 = 3, and one more ad goes in at 23.
                int adCount = ((adapter.getItemCount() - adFirstPosition) / adInterval + 1);
                while (adPositions.size() < adCount) {
                    // Positions come from the number of ads already placed, so rows that earlier
                    // ad inserts shifted down are counted automatically.
                    int insertAdPosition = adFirstPosition + adInterval * adPositions.size();
                    adPositions.put(adViews.get(adPositions.size()), insertAdPosition);
                    SentenceInfo info = new SentenceInfo();
                    info.setAdView(adViews.get(adPositions.size() - 1));
                    info.setADData(true);
                    adapter.insertSentence(insertAdPosition, info);
                    wrapper.notifyItemInserted(insertAdPosition);
                }
            } else {
                // When there are no spare loaded ads, or too few for the current rows, a new batch
                // is requested; onADLoaded appends it to adViews and places it.
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中Banner广告固定宽度为全屏宽，全屏宽即：ADSize.FULL_WIDTH；高度根据广告的宽高比自动变化，也可以设置为ADSize.AUTO_HEIGHT
                NativeExpressAD mADManager = new NativeExpressAD(hostContext, adSize, "YOUR_AD_POS_ID",
                        new NativeExpressAD.NativeExpressADListener() {
                            @Override
                            public void onNoAD(AdError error) {
                            }

                            @Override
                            public void onRenderFail(NativeExpressADView adView) {
                                // Finds the ad row by view identity, destroys the view, removes
                                // the row from the adapter's list and reports the removal through
                                // the wrapper.
                                List<SentenceInfo> sentenceInfos = adapter.getSentences();
                                for (int i = 0; i < sentenceInfos.size(); i++) {
                                    if (sentenceInfos.get(i).isADData()) {
                                        if (sentenceInfos.get(i).getAdView() == adView) {
                                            adView.destroy();
                                            sentenceInfos.remove(i);
                                            wrapper.notifyItemRemoved(i);
                                        }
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
                                // Closing an ad removes its row in the same way as a render
                                // failure.
                                List<SentenceInfo> sentenceInfos = adapter.getSentences();
                                for (int i = 0; i < sentenceInfos.size(); i++) {
                                    if (sentenceInfos.get(i).isADData()) {
                                        if (sentenceInfos.get(i).getAdView() == adView) {
                                            adView.destroy();
                                            sentenceInfos.remove(i);
                                            wrapper.notifyItemRemoved(i);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onADLeftApplication(NativeExpressADView adView) {
                            }

                            @Override
                            public void onADOpenOverlay(NativeExpressADView view) {

                            }

                            @Override
                            public void onADCloseOverlay(NativeExpressADView view) {

                            }

                            @Override
                            public void onADLoaded(List<NativeExpressADView> adList) {        // 广告加载成功回调
                                // An empty or null batch changes nothing.
                                if (adList == null || adList.size() == 0) {
                                    return;
                                }
                                if (adViews == null) {
                                    adViews = new ArrayList<>();
                                    adViews.addAll(adList);
                                } else {
                                    adViews.addAll(adList);
                                }
                                try {
                                    // Ads are placed only once the adapter holds more than 3
                                    // items, so the first slot at index 3 exists.
                                    if (adViews != null && adPositions.size() < adViews.size()
                                            && adapter.getItemCount() > 3) {
                                        // Example for the first batch after a 15-row page: (15 - 0
                                        // - 3)/10 + 1 = 2, so ads go in at 3 and then at 13.
                                        int adCount = ((adapter.getItemCount() - adPositions.size() - adFirstPosition) / adInterval + 1);
                                        while (adPositions.size() < adCount) {
                                            int insertAdPosition = adFirstPosition + adInterval * adPositions.size();
                                            adPositions.put(adViews.get(adPositions.size()), insertAdPosition);
                                            SentenceInfo info = new SentenceInfo();
                                            info.setAdView(adViews.get(adPositions.size() - 1));
                                            info.setADData(true);
                                            adapter.insertSentence(insertAdPosition, info);
                                            wrapper.notifyItemInserted(insertAdPosition);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                // Video ads autoplay muted.
                mADManager.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
                // Asks for a batch of 10 ads; they arrive through onADLoaded.
                mADManager.loadAD(10);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ad views are released when the fragment is destroyed, even those that were never placed.
        if (adViews != null) {
            for (NativeExpressADView view : adViews) {
                if (view != null) {
                    view.destroy();
                }
            }
        }
    }
}
