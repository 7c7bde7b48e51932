/*
 * Shows the sentence results of a keyword search as a paged list and handles each row's actions:
 * like, collect into a catalog, share, copy with a picture download, report and opening details.
 * For paging, SentencePresenter runs searchSentences with the user id, keyword and hot-search
 * flag, then calls back showSentences or showLoadError. Those callbacks use the shared page
 * counter to replace the list for page 1, append later pages, or step the counter back. Collecting
 * takes two steps: onCollect remembers the row and opens CatalogDialog, and onCatalogSelected
 * finishes the request. An edited sentence handed back from the details screen is swapped into its
 * row by onActivityResult, and rows, keyword, flag and paging are carried across recreation
 * through saved state.
 */
package com.teltevan.soulsoother.ui.search.fm;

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

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmSearchSentenceListBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.SentenceMoreActionDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.search.SearchActivity;
import com.teltevan.soulsoother.ui.search.fm.presenter.SentencePresenter;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SentenceAdapter;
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
import java.util.List;
import java.util.UUID;

/**
 * 搜索结果-句子Fragment
 */
public class SearchSentenceFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, SentenceAdapter.SentenceActionListener, CatalogDialog.CatalogSelectListener {

    private FmSearchSentenceListBinding binding;

    private SentencePresenter presenter;
    private MyLinearLayoutManager layoutManager;
    private PrefsHelper settingsStore;
    private SentenceAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * 1-based page of the newest request; raised before a load-more request and lowered when it
     * fails, so the callbacks read it as the page the response belongs to.
     */
    private int page = 1;
    private int pageSize = 15;
    private List<SentenceInfo> sentences = new ArrayList<>();

    /**
     * Set in onCreateView together with settingsStore. Every presenter call in this fragment reads
     * the user id from it, so none of them can run before the view is first built.
     */
    private UserSession loginManager;
    private String searchKeyword;
    private Boolean hotSearch;  //是否热门搜索词，将影响搜索逻辑

    // 临时数据
    private SentenceInfo selectedSentence;
    /**
     * These are set together in onCollect and read in onCatalogSelected, because the dialog
     * callback carries only the chosen catalog. They keep the last selection until the next one
     * replaces it.
     */
    private ItemSentenceBinding selectedBinding;

    /**
     * Both values go on fields rather than into arguments, so they outlive recreation only through
     * the SEARCH_STR and IS_HOT_SEARCH entries in saved state.
     */
    public static SearchSentenceFm newInstance(String searchKeyword, boolean hotSearch) {
        SearchSentenceFm fragment = new SearchSentenceFm();
        fragment.searchKeyword = searchKeyword;
        fragment.hotSearch = hotSearch;
        return fragment;
    }

    /**
     * 重试加载之前的请求
     */
    private void retryLoad(View view) {
        // Going back to page 1 makes showSentences replace the list rather than append.
        page = 1;
        binding.emptyNetworkBinding.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.searchSentences(loginManager.getUserId(), searchKeyword, hotSearch, page, pageSize);
    }

    @Override
    public void onCancelCollect(SentenceInfo sentenceInfo, ItemSentenceBinding viewBinding) {
        // Cancelling needs no catalog choice, so unlike onCollect it goes straight to the
        // presenter with the row's binding.
        presenter.cancelCollect(loginManager.getUserId(), sentenceInfo, viewBinding);
    }

    @Override
    public void onCollect(SentenceInfo sentenceInfo, ItemSentenceBinding viewBinding) {
        selectedSentence = sentenceInfo;
        selectedBinding = viewBinding;

        // The host activity is cast to AppCompatActivity, so it must be one for the dialog to
        // open.
        CatalogDialog.show((AppCompatActivity) getActivity(), this);
    }

    @Override
    public void onShare(SentenceInfo sentenceInfo) {
        // The primary choice opens the plain share card and the secondary one the themed card,
        // each for the sentence the dialog hands back.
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
        presenter.likeSentence(loginManager.getUserId(), sentenceInfo);
    }

    @Override
    public void onItemClick(SentenceInfo sentenceInfo, int position) {
        // The row position travels with the request so onActivityResult can put an edited sentence
        // back into the same row.
        SentenceDetailsActivity.startForResult(this, sentenceInfo, position);
    }

    @Override
    public void onItemLongClick(SentenceInfo sentenceInfo) {
        // The copy text is the content, then "——" with the author and the book in 《》, or only the
        // 《book》 when there is no author. For content X, author A and book B this gives X——A《B》.
        // Without the author it gives X——《B》, and without the book it gives X——A.
        StringBuilder sb = new StringBuilder();
        sb.append(sentenceInfo.getSentenceContent());
        if (!TextUtils.isEmpty(sentenceInfo.getAuthorName())) {
            sb.append("——" + sentenceInfo.getAuthorName());
            if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
                sb.append("《" + sentenceInfo.getBookName() + "》");
            }
        } else if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
            sb.append("——《" + sentenceInfo.getBookName() + "》");
        }

        // 带上天气
        boolean isAddWeather = settingsStore.getBoolean("COPY_IS_ADD_WEATHER", false);
        String weatherLive = settingsStore.getString("WEATHER_LIVE", null);
        // The stored weather text is added only when the copy setting is on and a value was saved,
        // and it follows straight after the text with no separator.
        if (isAddWeather && weatherLive != null) {
            sb.append(weatherLive);
        }
        // Built once and captured by the dialog listener, so plain copying and the download path
        // copy the same text.
        String copyText = sb.toString();

        SentenceMoreActionDialog.showDialog((AppCompatActivity) getActivity(), false, false,
                new SentenceMoreActionDialog.SentenceMoreActionListener() {
                    // 下载句子配图，成功后发出本地文件路径
                    private void downloadImage(SentenceInfo info, ObservableEmitter<String> emitter) throws Exception {
                        FileCopier fc = new FileCopier();
                        // Each save gets its own file: a random UUID name in the download
                        // directory, with the suffix taken from the picture source.
                        String destPath = StoragePaths.getDownloadDir(hostContext) + UUID.randomUUID().toString() + FontUtil.getFileSuffix(info.getPicSrc());
                        // A result of 0 emits the saved path; any other result ends the stream
                        // with an error, after which the emitter ignores the onComplete that
                        // follows.
                        if (fc.download(info.getPicSrc(), destPath) == 0) {
                            emitter.onNext(destPath);
                        } else {
                            emitter.onError(new Throwable("保存图片失败"));
                        }
                        emitter.onComplete();
                    }

                    private void onPermissionResult(SentenceInfo info, String text, Boolean granted) throws Exception {
                        if (granted) {
                            // The download runs on the io scheduler and its result arrives on the
                            // main thread, where the clipboard, toast and gallery calls are made.
                            Observable.create((ObservableEmitter<String> emitter) -> downloadImage(info, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onNext(final String path) {
                                            // The text is copied whether or not the picture
                                            // arrives; only the tip differs, as onError below
                                            // shows.
                                            ClipboardUtil.copyTextWithTip(hostContext, text, "复制并下载成功");
                                            // From API 29 the file is decoded into a bitmap and
                                            // passed to FontUtil.saveToGallery; older versions
                                            // only pass the file path to
                                            // GalleryUtil.notifyGallery.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                //api>=29,保存到相册
                                                FontUtil.saveToGallery(hostContext, BitmapFactory.decodeFile(path), new File(path).getName());
                                            } else {
                                                //api < 29 兼容方式
                                                GalleryUtil.notifyGallery(getActivity(), path);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ClipboardUtil.copyTextWithTip(hostContext, text, "图片下载失败");
                                        }

                                        @Override
                                        public void onSubscribe(Disposable disposable) { }

                                        @Override
                                        public void onComplete() { }
                                    });
                        } else {
                            ToastUtil.show(getActivity(), "存储内存卡权限被拒绝");
                        }
                    }

                    @Override
                    public void onCopy() {
                        ClipboardUtil.copyText(hostContext, copyText);
                    }

                    @Override
                    public void onReport() {
                        // The report screen opens only when checkLogin returns true.
                        if (loginManager.checkLogin()) {
                            ReportActivity.start(hostContext, sentenceInfo.getSentenceId(), 1);
                        }
                    }

                    @Override
                    public void onFavorite() {
                        // Both storage permissions are asked for together. The granted flag then
                        // decides in onPermissionResult whether the picture is downloaded and the
                        // text copied, or only a denial toast is shown.
                        new PermissionRequester(getActivity())
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(granted -> onPermissionResult(sentenceInfo, copyText, granted));
                    }

                    @Override
                    public void onDelete() {

                    }
                });
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetworkBinding.reloadButton.setOnClickListener((v) -> { retryLoad(v); });
    }

    @Override
    protected void createPresenter() {
        presenter = new SentencePresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The 8dp divider leaves a wider gap between sentence rows than the catalog list's 1dp.
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                getContext(), 0, DensityUtil.dpToPx(getContext(), 8), ContextCompat.getColor(getContext(), R.color.color_white_fa)));

        adapter = new SentenceAdapter(hostContext, sentences, this);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts enabled only for restored rows that fill whole pages: 45 rows at 15 per
        // page give 45 % 15 == 0 and enable it, while 40 rows leave it off.
        loadMoreWrapper.setLoadMoreEnabled((dataLoaded && (sentences.size() % pageSize == 0)));
        loadMoreWrapper.setOnLoadMoreListener(this);

        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // Searches only once per reset of dataLoaded; restored rows set it in onCreateView, so
        // they are not fetched again.
        if (isVisibleToUser && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.searchSentences(loginManager.getUserId(), searchKeyword, hotSearch, page, pageSize);
            dataLoaded = true;
        }
    }

    public void showSentences(List<SentenceInfo> sentenceInfos) {
        binding.runningView.setVisibility(View.GONE);
        // An empty first page shows the no-results text with the keyword in it, while an empty
        // later page falls through to the append branch.
        if (page == 1 && sentenceInfos.size() == 0) {
            binding.emptyDataBinding.tipText.setText("暂无\"" + searchKeyword + "\"相关的语录");
            binding.emptyDataBinding.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A full page suggests more may follow; a short or empty page turns load-more off, so
            // an empty later page leaves the footer inactive.
            if (sentenceInfos.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }

            if (page == 1) {
                adapter.setSentences(sentenceInfos);
                loadMoreWrapper.notifyDataSetChanged();
                try {
                    // 加载第一页成功后，将列表滚动到最顶部
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception e) {
                }
            } else {
                if (sentenceInfos.size() > 0) {
                    // The old count is where the new rows begin: 30 existing rows plus 15 new ones
                    // are announced as 15 rows inserted at index 30.
                    int start = adapter.getItemCount();
                    adapter.addSentences(sentenceInfos);
                    loadMoreWrapper.notifyItemRangeInserted(start, sentenceInfos.size());
                } else {
                    // 如果没有加载到任何数据，刷新最后一条，将状态更新为`没有更多数据`
                    loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }
        }
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // A failed first page leaves the network-error view with its reload button. A failed later
        // page steps the counter back so the next load-more repeats that page: page 4 fails and
        // drops to 3, and the next request raises it to 4 again.
        if (page == 1) {
            binding.runningView.setVisibility(View.GONE);
            binding.emptyNetworkBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            //加载失败后，恢复前一页
            page--;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only this request code is handled; any other result passes through after the
                // super call.
                case 9007:
                    if (data != null) {
                        SentenceInfo newData = data.getParcelableExtra("SENTENCE_INFO");
                        if (newData != null) {
                            // A missing POSITION falls back to 0. The sentence is replaced and its
                            // row redrawn only when it no longer equals the one held at that
                            // position. A position outside the list throws into the catch, which
                            // leaves the list unchanged.
                            int position = data.getIntExtra("POSITION", 0);
                            try {
                                if (!newData.equals(adapter.getSentences().get(position))) {
                                    adapter.replaceSentence(position, newData);
                                    loadMoreWrapper.notifyItemChanged(position);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            sentences = savedInstanceState.getParcelableArrayList("SENTENCE_INFO_LIST");
            searchKeyword = savedInstanceState.getString("SEARCH_STR");
            // getBoolean yields false when no IS_HOT_SEARCH entry was saved.
            hotSearch = savedInstanceState.getBoolean("IS_HOT_SEARCH");
            page = savedInstanceState.getInt("PAGE", 1);
            pageSize = savedInstanceState.getInt("PAGE_SIZE", 15);
            // A missing or empty saved list leaves dataLoaded as it was and starts a new empty
            // list, so the adapter is not handed null.
            if (sentences != null && sentences.size() > 0) {
                dataLoaded = true;
            } else {
                sentences = new ArrayList<>();
            }
        }

        // A view kept from earlier is reused, so the binding, adapter, listeners, session and
        // settings are set up only once.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_search_sentence_list, container,false);
            loginManager = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            settingsStore = PrefsHelper.getInstance(hostContext);

            this.setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            outState.clear();
            // Rows and paging are saved only for lists of at most 150 rows. A longer list restores
            // with page 1 and an empty list without setting dataLoaded, so the search runs again.
            if (adapter != null && adapter.getSentences() != null && adapter.getSentences().size() <= 150) {
                outState.putParcelableArrayList("SENTENCE_INFO_LIST", (ArrayList<? extends Parcelable>) adapter.getSentences());
                outState.putInt("PAGE", page);
                outState.putInt("PAGE_SIZE", pageSize);
            }

            // Values never set on this fragment are taken from the host SearchActivity, so the
            // saved state always has a keyword and a flag to restore.
            if (searchKeyword == null) {
                searchKeyword = ((SearchActivity)getActivity()).getSearchStr();
            }
            outState.putString("SEARCH_STR", searchKeyword);
            if (hotSearch == null) {
                hotSearch = ((SearchActivity)getActivity()).getHotSearch();
            }
            outState.putBoolean("IS_HOT_SEARCH", hotSearch);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    public void setSearchKeyword(String searchKeyword, boolean hotSearch, boolean autoExec) {
        this.searchKeyword = searchKeyword;
        this.hotSearch = hotSearch;
        // With autoExec the new search runs at once with only the spinner showing. Otherwise page
        // and dataLoaded are reset so onVisibilityChanged runs it when next called with true, and
        // binding may still be null there.
        if (autoExec) {
            binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
            binding.emptyNetworkBinding.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.VISIBLE);
            page = 1;
            presenter.searchSentences(loginManager.getUserId(), searchKeyword, hotSearch, page, pageSize);
        } else {
            page = 1;
            dataLoaded = false;
            if (binding != null) {
                binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so showSentences treats the response as a later page and
        // appends it.
        ++page;
        presenter.searchSentences(loginManager.getUserId(), searchKeyword, hotSearch, page, pageSize);
    }

    @Override
    public void onCatalogSelected(CatalogInfo catalogInfo) {
        // This uses the sentence and row saved by the most recent onCollect.
        presenter.addToCatalog(loginManager.getUserId(), selectedSentence, catalogInfo.getCatalogId(), selectedBinding);
    }
}
