/*
 * Shows a paged list of sentences posted by the user's friends, with pull-to-refresh, load-more,
 * per-item actions and native express ads inserted into the feed. Loads go through
 * SentencePresenter with the current user id, pageIndex and pageSize, and results come back
 * through updateSentenceList or onLoadFailed, which read pageIndex to tell a first page from an
 * appended one. The parent SentenceFm's binding supplies the toolbar that the scroll listener
 * collapses or pins. Item callbacks from SquareSentenceAdapter open dialogs, and the adapter's
 * item list is shared with the ad code, which inserts and removes ad items in it.
 */
package com.teltevan.soulsoother.ui.sentence;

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
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmSentenceBinding;
import com.teltevan.soulsoother.databinding.FmSentenceListBinding;
import com.teltevan.soulsoother.databinding.ItemSquareSentenceBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.SentenceMoreActionDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.fm.SentenceFm;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SquareSentenceAdapter;
import com.teltevan.soulsoother.ui.sentence.presenter.SentencePresenter;
import com.teltevan.soulsoother.ui.sharecard.ShareCardActivity;
import com.teltevan.soulsoother.ui.sharecard.ShareThemeCardActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FileCopier;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.GalleryUtil;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.reactivex.Observable;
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
 * Acts as the load-more, item-action, refresh and catalog-selection listener for its own list, so
 * every one of these events lands in this fragment.
 */
public class FriendSentenceFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, SquareSentenceAdapter.SquareSentenceListener, SwipeRefreshLayout.OnRefreshListener,
CatalogDialog.CatalogSelectListener{
    /**
     * Root binding of the list layout; assigned once in onCreateView and reused while the fragment
     * keeps its rootView.
     */
    private FmSentenceListBinding binding;
    /**
     * Sentence chosen in onCollapse, kept until the catalog dialog reports a choice through
     * onCatalogSelected.
     */
    private SentenceInfo selectedSentence;
    /**
     * Item binding paired with selectedSentence, passed on to the presenter's move so the row can
     * be updated.
     */
    private ItemSquareSentenceBinding selectedItemBinding;
    private SquareSentenceAdapter adapter;
    /**
     * Backing list handed to the adapter in setupLayoutManager.
     */
    private List<SentenceInfo> sentences = new ArrayList<>();
    private MyLinearLayoutManager layoutManager;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * One-based page number of the most recent request; 1 means the list is being replaced rather
     * than extended.
     */
    private int pageIndex = 1;
    /**
     * Items per page; a page returning at least this many keeps load-more enabled.
     */
    private int pageSize = 15;

    private SentencePresenter sentencePresenter;
    private UserSession userManager;
    /**
     * Binding of the parent SentenceFm, or null when the parent is some other fragment; its
     * toolbar is what the scroll listener adjusts.
     */
    private FmSentenceBinding headerBinding;
    private PrefsHelper settings;
    //广点通
    private List<NativeExpressADView> adViews;
    /**
     * Read once from the ADVERT_STATE preference when the view is first created; false skips all
     * ad work.
     */
    private boolean adEnabled;
    //每页15条数据，广告的起始位置为3，每间隔10个条目插入一条广点通信息流广告
    private HashMap<Object, Integer> adPositions = new HashMap<>();
    private int adStartPosition = 3;//广告开始展示条目位置
    private int adInterval = 10;//广告间隔
    /**
     * Running sum of vertical scroll deltas, used as an estimate of how far the list is from its
     * top.
     */
    private int scrollOffset = 0;//手指滑动的距离
    public static FriendSentenceFm newInstance() {
        return new FriendSentenceFm();
    }

    /**
     * Requests the next page; if it fails, onLoadFailed steps pageIndex back so the same page is
     * asked for again.
     */
    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        sentencePresenter.loadSquareSentences(userManager.getUserId(),pageIndex,pageSize);
    }

    /**
     * Only meaningful after onCollapse has stored selectedSentence and selectedItemBinding; the
     * chosen catalog's id is passed to the presenter's move.
     */
    @Override
    public void onCatalogSelected(CatalogInfo catalog) {
        sentencePresenter.moveToCatalog(userManager.getUserId(),selectedSentence,catalog.getCatalogId(),selectedItemBinding);
    }

    /**
     * 按钮单击监听器
     * @param view
     */
    private void reloadOnClick(View view) {
        // Restarts from the first page so updateSentenceList replaces the list instead of
        // appending.
        pageIndex = 1;
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        sentencePresenter.loadSquareSentences(userManager.getUserId(),pageIndex,pageSize);
    }

    /**
     * 重新加载对话数据
     * @param view
     */
    private void reloadOnRetry(View view) {
        // Same restart as reloadOnClick, attached to the retry button after a first-page failure.
        pageIndex = 1;
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        sentencePresenter.loadSquareSentences(userManager.getUserId(),pageIndex,pageSize);
    }

    public void scrollToTop() {
        // Any exception, such as a null binding before the view exists, is ignored.
        try {
            binding.recyclerView.scrollToPosition(0);
        }catch (Exception ex){

        }

    }

    /**
     * 处理详情页返回的数据
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles results with request code 9007 that carry a SENTENCE_INFO parcel and a
        // POSITION extra, POSITION defaulting to 0.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == 9007) {
                if (data != null) {
                    //关键，把最新数据返回来
                    SentenceInfo sentenceInfo = data.getParcelableExtra("SENTENCE_INFO");
                    if (sentenceInfo != null) {
                        int position = data.getIntExtra("POSITION", 0);
                        // An out-of-range position throws inside this block and the result is
                        // dropped; an equal sentence leaves the row untouched.
                        try {
                            SentenceInfo originInfo = adapter.getItems().get(position);
                            if (!sentenceInfo.equals(originInfo)) {
                                //更新数据
                                adapter.setItem(position, sentenceInfo);
                                // Notifies through the wrapper, which owns the RecyclerView's
                                // adapter slot, rather than through the inner adapter.
                                loadMoreWrapper.notifyItemChanged(position);
                            }
                        } catch (Exception ex) {

                        }

                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once; later calls return the cached rootView, so bindings,
        // listeners and the adapter are not recreated.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_sentence_list, container, false);
            userManager = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof SentenceFm) {
                // Must be set before bindListeners runs, since the scroll listener reads
                // headerBinding on every scroll.
                headerBinding = ((SentenceFm) parentFragment).getBinding();
            }
            settings = PrefsHelper.getInstance(hostContext);
            //根据是否开启广告初始化广告值
            adEnabled = settings.getBoolean("ADVERT_STATE", false);
            // Layout manager and adapter setup come before bindListeners, which attaches a scroll
            // listener to the same RecyclerView.
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    /**
     * 绑定事件监听器
     */
    @Override
    protected void bindListeners() {
        // Default action of the empty-network button; onVisibilityChanged and onLoadFailed replace
        // it with gotoLogin or reloadOnRetry.
        binding.includeEmptyNetwork.btnAction.setOnClickListener(this::reloadOnClick);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Collapse threshold of 250 dp converted to pixels; scrollOffset beyond it switches
            // the toolbar to scroll away.
            private int threshold = DensityUtil.dp2px(hostContext, 250f);
            // collapsed and expanded stop the same scroll-flag change from being applied on every
            // scroll event.
            private boolean collapsed = false;//是否已折叠起来
            private boolean expanded = true;//是否已回到顶部

            // Toolbar layout params fetched lazily on first use and reused, then reassigned so the
            // AppBarLayout picks up new flags.
            private AppBarLayout.LayoutParams toolbarParams;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // dy is positive when scrolling down, so the sum grows as the user moves
                    // deeper into the list.
                    scrollOffset += dy;
                    if (headerBinding != null && headerBinding.layoutToolbar != null) {
                        // Past the threshold the toolbar gets only SCROLL, so it scrolls off with
                        // the content; exactly at the threshold neither branch runs.
                        if (scrollOffset > threshold) {
                            if (!collapsed) {
                                if (toolbarParams == null) {
                                    toolbarParams =
                                            (AppBarLayout.LayoutParams) headerBinding.layoutToolbar.getLayoutParams();
                                }
                                toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.
                                        SCROLL_FLAG_SCROLL);
                                collapsed = true;
                                expanded = false;
                                headerBinding.layoutToolbar.setLayoutParams(toolbarParams);
                            }
                        } else if (scrollOffset < threshold) {
                            if (collapsed) {
                                if (toolbarParams == null) {
                                    toolbarParams =
                                            (AppBarLayout.LayoutParams) headerBinding.layoutToolbar.getLayoutParams();
                                }
                                toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.
                                        SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.
                                        SCROLL_FLAG_ENTER_ALWAYS);
                                collapsed = false;
                                expanded = false;
                                headerBinding.layoutToolbar.setLayoutParams(toolbarParams);
                            } else if (scrollOffset <= 0) {
                                if (!expanded) {
                                    scrollOffset = 0;
                                    if (toolbarParams == null) {
                                        toolbarParams =
                                                (AppBarLayout.LayoutParams) headerBinding.layoutToolbar.getLayoutParams();
                                    }
                                    toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.
                                            SCROLL_FLAG_NO_SCROLL);
                                    expanded = true;
                                    headerBinding.layoutToolbar.setLayoutParams(toolbarParams);
                                }

                            }

                        }
                    }

                } catch (Exception ex) {
                }


            }
        });
    }

    /**
     * 前来登录
     * @param view
     */
    private void gotoLogin(View view) {
        // Ignores rapid repeated taps as judged by ClickUtil.
        if (ClickUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(hostContext,LoginActivity.class);
        // NEW_TASK allows starting the activity from hostContext even when it is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        hostContext.startActivity(intent);
    }

    @Override
    protected void createPresenter() {
        // The presenter is given this fragment as its view.
        sentencePresenter = new SentencePresenter(this);
    }

    /**
     * 创建对话列表的布局管理者
     */
    @Override
    protected void setupLayoutManager() {
        // Refresh and load-more start enabled only when a load has already happened and the list
        // size is a whole number of pages; with an empty list 0 % 15 is 0, so dataLoaded alone
        // decides.
        binding.swipeRefreshLayout.setEnabled(
                dataLoaded && sentences.size() % pageSize == 0);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Adds an 8 dp divider in the colour color_white_fa between rows.
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                getContext(),
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.dp2px(getContext(), 8f),
                ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        adapter = new SquareSentenceAdapter(hostContext, sentences,this);
        // The adapter shows its list header.
        adapter.setShowListHead(true);
        // The adapter is wrapped so a footer row can trigger onLoadMoreRequested; all change
        // notifications go through this wrapper.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && sentences.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    /**
     * 当前频道可见
     * @param isVisibleToUser 是否可见
     */

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // Loads only on the first time the fragment becomes visible while logged in; dataLoaded
        // stays false when logged out, so the login prompt is shown again on each later visit.
        if (isVisibleToUser) {
            if (!dataLoaded) {
                if (userManager.isLoggedIn()) {
                    binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                    binding.runningView.setVisibility(View.VISIBLE);
                    sentencePresenter.loadSquareSentences(userManager.getUserId(),pageIndex,pageSize);
                    dataLoaded = true;
                }else {
                    binding.runningView.setVisibility(View.GONE);
                    binding.includeEmptyNetwork.tvMessage.setText("登录后可查看");
                    binding.includeEmptyNetwork.btnAction.setText("前往登录");
                    binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
                    // Swaps the empty-view button from reload to login for the logged-out case.
                    binding.includeEmptyNetwork.btnAction.setOnClickListener(this::gotoLogin);
                }
            }

        }
    }

    /**
     * 对话刷新监听器
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh resets to page 1, so the result replaces the list and reloads the ads.
        pageIndex =1;
        sentencePresenter.loadSquareSentences(userManager.getUserId(),pageIndex,pageSize);
    }

    /**
     * 更新列表数据
     * @param list
     */
    public void updateSentenceList(List<SentenceInfo> list) {
        // Hides the loading view and stops the refresh spinner whichever page this was.
        binding.runningView.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
        if (this.pageIndex ==1) {
            // On a first page, the presenter is asked to clear the user's stored sentences before
            // the new ones are shown.
            sentencePresenter.clearSentences(userManager.getUserId());
            // An empty first page shows the empty-data message, hides the list, disables refresh
            // and returns before any adapter change.
            if (list.size() == 0) {
                binding.swipeRefreshLayout.setEnabled(false);
                binding.includeEmptyData.tvMessage
                        .setText("暂无好友动态\n平时多关注些优质的用户哦");
                binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                return;
            }
        }
        binding.includeEmptyData.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Load-more stays on only after a full page: 15 items keeps it, 9 turns it off as the last
        // page.
        if (list.size() >= this.pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (this.pageIndex == 1) {
            binding.swipeRefreshLayout.setEnabled(true);
            // Replacing the items drops any previously inserted ad rows with them.
            adapter.setItems(list);
            loadMoreWrapper.notifyDataSetChanged();
            //释放旧的广告后重新加载广点通信息流广告
            if (adViews != null) {
                for (NativeExpressADView adView : adViews) {
                    if (adView != null) {
                        adView.destroy();
                    }
                }
                adViews = null;
                adPositions.clear();
            }

            loadAdViews(adapter);

        }else {
            if (list.size() > 0) {
                // New rows start right after the current last item, ads included, so the range
                // notification covers only the appended rows.
                int insertStart = adapter.getItemCount();
                adapter.addItems(list);
                loadMoreWrapper.notifyItemRangeInserted(insertStart, adapter.getItemCount() - insertStart);
                // Each appended page may open a new ad slot, filled from already loaded ads when
                // there are enough.
                loadAdViews(adapter);
            }else {
                // An empty later page adds nothing and only notifies a change at the last adapter
                // position.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }


        }
    }

    @Override
    public void onExpand(SentenceInfo sentence, ItemSquareSentenceBinding itemViewDataBinding) {
        // The expand callback from the adapter leads to the presenter's cancelCollect for that
        // sentence.
        this.sentencePresenter.cancelCollect(userManager.getUserId(),sentence,itemViewDataBinding);
    }

    @Override
    public void onCollapse(SentenceInfo sentence, ItemSquareSentenceBinding itemViewDataBinding) {
        // Keeps the sentence and its row binding for onCatalogSelected, since the dialog reports
        // only the chosen catalog.
        selectedSentence = sentence;
        selectedItemBinding = itemViewDataBinding;
        CatalogDialog.show((AppCompatActivity) getActivity(),this);
    }

    /**
     * 分享
     * @param sentenceInfo
     */
    @Override
    public void onShare(SentenceInfo sentenceInfo) {
        // The primary choice opens ShareCardActivity and the secondary one ShareThemeCardActivity
        // for the same sentence.
        ShareModeDialog.showDialog((AppCompatActivity) getActivity(),
                sentenceInfo, new ShareModeDialog.ShareModeListener() {
                    @Override
                    public void onSecondaryAction(SentenceInfo sentence) {
                        ShareThemeCardActivity.launch(hostContext,sentence);
                    }

                    @Override
                    public void onPrimaryAction(SentenceInfo sentence) {
                        ShareCardActivity.launch(hostContext,sentence);
                    }
                });
    }

    @Override
    public void onZam(SentenceInfo sentenceInfo) {
        sentencePresenter.zam(userManager.getUserId(),sentenceInfo);
    }

    @Override
    public void onItemClick(SentenceInfo sentence, int position) {
        //进入条目详细信息页面
        SentenceDetailsActivity.launchForResult(this,sentence,position);
    }

    /**
     * 发起长按事件
     * @param sentenceInfo
     */
    @Override
    public void onItemLongClick(SentenceInfo sentenceInfo,int position) {
        // Builds the copy text: content, then "——author" and "《book》" when present; with no author
        // the book follows "——" directly, e.g. content X, author A, book B gives X——A《B》.
        StringBuilder builder = new StringBuilder();
        builder.append(sentenceInfo.getSentenceContent());
        if (!TextUtils.isEmpty(sentenceInfo.getAuthorName())) {
            builder.append("——" + sentenceInfo.getAuthorName());
            if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
                builder.append("《"+sentenceInfo.getBookName()+"》");
            }
        }else {
            if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
                builder.append("——"+"《"+sentenceInfo.getBookName()+"》");
            }
        }

        // Live weather text is appended only when COPY_IS_ADD_WEATHER is on and a WEATHER_LIVE
        // value is stored.
        boolean isAddWeatherInfo = this.settings.getBoolean("COPY_IS_ADD_WEATHER", false);
        String weatherInfo = settings.getString("WEATHER_LIVE",null);
        if (isAddWeatherInfo && weatherInfo != null) {
            builder.append(weatherInfo);
        }
        String copyInfo =builder.toString();
        // The second flag shown to the dialog is the negation of getIsRecruit for this sentence;
        // the third is always false here.
        SentenceMoreActionDialog.showDialog((AppCompatActivity) getActivity(),
                !sentenceInfo.getIsRecruit(), false, new SentenceMoreActionDialog.SentenceMoreActionListener() {
                    @Override
                    public void onCopy() {
                        ClipboardUtil.copy(hostContext,copyInfo);
                    }

                    @Override
                    public void onReport() {
                        // Reporting proceeds only when checkLogin returns true, with 1 passed as
                        // the report type.
                        if (userManager.checkLogin()) {
                            ReportActivity.start(hostContext,sentenceInfo.getSentenceId(),1);
                        }
                    }

                    // Saves the sentence's picture and copies its text: storage permissions first,
                    // then a file copy off the main thread, then a gallery update on the main
                    // thread.
                    @Override
                    public void onFavorite() {
                        //弹幕收藏到图片相册（其实就是下载图片）
                        new PermissionRequester(getActivity())
                                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                                                .subscribe(res ->{
                                    if (res) {
                                        Observable.<String>create(emitter -> {
                                            //保存图片
                                            FileCopier fileCopier = new FileCopier();
                                            // Target path is the app image directory plus a random
                                            // UUID and the suffix taken from picSrc, so repeated
                                            // saves never overwrite each other.
                                            String fileName = StoragePaths.getImageDir(hostContext)+ UUID.randomUUID().toString()+ FontUtil.getFileSuffix(sentenceInfo.getPicSrc());
                                            int err = fileCopier.copy(sentenceInfo.getPicSrc(),fileName);
                                            // A copier result of 0 means success and emits the
                                            // saved path; any other value fails the stream, and
                                            // the later onComplete is ignored by RxJava after an
                                            // error.
                                            if (err ==0) {
                                                emitter.onNext(fileName);
                                            }else {
                                                emitter.onError(new Throwable("保存图片失败"));
                                            }
                                            emitter.onComplete();
                                        }).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<String>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(String fileName) {
                                                        // The text is copied on both success and failure;
                                                        // only the toast message differs.
                                                        ClipboardUtil.copyWithToast(hostContext,copyInfo,
                                                                "复制并下载成功");
                                                        //图片下载成功
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                            //保存图片
                                                            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
                                                            File file = new File(fileName);
                                                            FontUtil.saveBitmapToAlbum(hostContext,bitmap, file.getName());
                                                        }else {
                                                            GalleryUtil.addToGallery(getActivity(), fileName);
                                                        }


                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        ClipboardUtil.copyWithToast(hostContext,copyInfo,
                                                                "图片下载失败");

                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                    }else {
                                        ToastUtil.show(getActivity(),
                                                "存储内存卡权限被拒绝");
                                    }

                        });
                    }

                    @Override
                    public void onDelete() {

                    }
                });

    }

    /**
     * 当加载失败时执行
     */
    public void onLoadFailed() {
        // Shows a failure toast whatever page was requested.
        ToastUtil.show(hostContext,"加载失败");
        int pageIndex = this.pageIndex;
        // A failed first page replaces the list with the network-error view and a retry button,
        // and disables refresh.
        if (pageIndex == 1) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.setEnabled(false);
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.GONE);
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.tvMessage.setText(R.string.network_error);
            binding.includeEmptyNetwork.btnAction.setText("刷新试试");
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.includeEmptyNetwork.btnAction.setOnClickListener(this::reloadOnRetry);
        }else {
            // A failed later page steps pageIndex back, e.g. failing page 3 returns it to 2, so
            // the next load-more requests page 3 again.
            pageIndex--;
            this.pageIndex = pageIndex;
        }
    }
    /**
     * 加载广告视图到信息流
     */
    public void loadAdViews(SquareSentenceAdapter adapter) {
        // Ads are shown only to non-VIP users when ads are enabled, either from already loaded
        // views or by requesting a new batch of 10.
        if(!userManager.isVip() && adEnabled) {
            //已有未展示的广告时直接插入，否则请求新广告

            if (adViews != null && adPositions.size() < adViews.size() && ((adapter.getItemCount() - adStartPosition)/adInterval) < adViews.size()) {
                //adapter.getItemCount()为条目最后加载完毕的长度
                //adPositions.size()为已经加载的广告个数
                int index =((adapter.getItemCount() - adStartPosition)/adInterval)+1;
                while (adPositions.size() < index) {
                    int pos = adStartPosition+adInterval* adPositions.size();
                    // Each ad is stored before its wrapper item is built, so adPositions.size() -
                    // 1 is the index of the ad just placed.
                    adPositions.put(adViews.get(adPositions.size()),pos);
                    SentenceInfo adSentence = new SentenceInfo();
                    adSentence.setAdView(adViews.get(adPositions.size()-1));
                    adSentence.setADData(true);
                    adapter.addItem(pos,adSentence);
                    loadMoreWrapper.notifyItemInserted(pos);
                }
            } else {
                // Full-width ads with automatic height.
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
                NativeExpressAD nativeExpressAD = new NativeExpressAD(hostContext, adSize,
                        "YOUR_GDT_PLACEMENT_ID",
                        new NativeExpressAD.NativeExpressADListener() {
                            @Override
                            public void onNoAD(AdError adError) {

                            }

                            @Override
                            public void onADLoaded(List<NativeExpressADView> list) {
                                if (list == null || list.size() == 0) {
                                    return;
                                }

                                if (adViews == null) {
                                    adViews = new ArrayList<>();
                                }
                                adViews.addAll(list);
                                try {
                                    if (adViews != null && adPositions.size() < adViews.size() && adapter.getItemCount() >adStartPosition) {
                                        // With a 15-item first page and no ads placed, (15 - 0 -
                                        // 3) / 10 + 1 = 2, so ads go in at positions 3 and 13.
                                        int index =((adapter.getItemCount() - adPositions.size() - adStartPosition)/adInterval)+1;
                                        while (adPositions.size() < index) {
                                            int pos = adStartPosition+adInterval* adPositions.size();
                                            adPositions.put(adViews.get(adPositions.size()),pos);
                                            SentenceInfo adSentence = new SentenceInfo();
                                            adSentence.setAdView(adViews.get(adPositions.size()-1));
                                            adSentence.setADData(true);
                                            adapter.addItem(pos,adSentence);
                                            loadMoreWrapper.notifyItemInserted(pos);
                                        }

                                    }
                                }catch (Exception ex){
                                }

                            }

                            @Override
                            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                            }

                            @Override
                            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                                List<SentenceInfo> items = adapter.getItems();
                                for (int i=0;i<items.size();i++) {
                                    if (items.get(i).isADData() && items.get(i).getAdView() == nativeExpressADView) {
                                        nativeExpressADView.destroy();
                                        items.remove(i);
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
                                //移除View
                                List<SentenceInfo> items = adapter.getItems();
                                for (int i=0;i<items.size();i++) {
                                    if (items.get(i).isADData() && items.get(i).getAdView() == nativeExpressADView) {
                                        nativeExpressADView.destroy();
                                        items.remove(i);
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
                // Video ads play muted; autoplay policy is set to 0.
                nativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());

                // Asks for a batch of 10 ads; they arrive in onADLoaded.
                nativeExpressAD.loadAD(10);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys every loaded ad view when the fragment is destroyed; an ad list already cleared
        // to null is skipped.
        if (adViews != null) {
            for (NativeExpressADView adView : adViews) {
                if (adView != null) {
                    adView.destroy();
                }
            }
        }

    }

}
