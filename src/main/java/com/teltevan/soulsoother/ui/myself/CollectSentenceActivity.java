/*
 * Shows the sentences a user has collected into one catalog as a paged list. onCreate reads the
 * catalog from the intent, or from saved state after recreation. setupViewPager then asks the
 * presenter for page 1 and builds a RecyclerView whose adapter is wrapped in a LoadMoreWrapper.
 * The presenter answers through showSentences, showLoadError and removeSentence. pageIndex is
 * shared by the first load, load-more and retry, and showLoadError steps it back when a later page
 * fails. The presenter is created in loadData, so that must run before setupViewPager or any click
 * handler uses it.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityCollectSentenceBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.SentenceMoreActionDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.presenter.SentencePresenter;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SentenceAdapter;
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
 * @Title: 收藏句子活动
 */
public class CollectSentenceActivity extends BaseActivity implements SentenceAdapter.SentenceActionListener, LoadMoreWrapper.OnLoadMoreListener, CatalogDialog.CatalogSelectListener {
    /**
     * Pages start at 1. onLoadMoreRequested() advances this, and showLoadError steps it back when a later page
     * fails.
     */
    private int pageIndex = 1;
    /**
     * A page with at least this many items turns load-more on. A shorter page is taken as the last
     * one.
     */
    private int pageSize = 15;
    private ActivityCollectSentenceBinding binding;
    private CatalogInfo catalogInfo;
    private List<SentenceInfo> sentences = new ArrayList<>();
    private SentenceAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;
    private SentencePresenter presenter;
    /**
     * These hold the item picked in onCollect until the catalog dialog reports a choice through
     * onCatalogSelected. That callback only carries the target catalog. A later onCollect
     * overwrites both fields.
     */
    private SentenceInfo sentence;
    private ItemSentenceBinding sentenceBinding;


    /**
     * The catalog travels under "CATALOG_INFO", the same key onCreate reads and
     * onSaveInstanceState writes.
     */
    public static void start(Context context, CatalogInfo catalogInfo) {
        Intent intent = new Intent(context, CollectSentenceActivity.class);
        intent.putExtra("CATALOG_INFO", catalogInfo);
        context.startActivity(intent);
    }


    @Override
    public void onCancelCollect(SentenceInfo sentence, ItemSentenceBinding viewBinding) {
        // The item's view binding goes along with the sentence, so the presenter gets both the
        // data and the row it belongs to.
        presenter.cancelCollect(userSession.getUserId(), sentence, viewBinding);
    }


    @Override
    public void onCollect(SentenceInfo sentence, ItemSentenceBinding viewBinding) {
        // The sentence and binding are stored before the dialog opens, because onCatalogSelected
        // later needs them to move this sentence.
        this.sentence = sentence;
        this.sentenceBinding = viewBinding;
        CatalogDialog.show(this, this);
    }

    @Override
    public void onShare(SentenceInfo sentenceInfo) {

        // The primary choice opens ShareCardActivity and the secondary choice opens
        // ShareThemeCardActivity, each with the same sentence.
        ShareModeDialog.showDialog(this, sentenceInfo, new ShareModeDialog.ShareModeListener() {
            @Override
            public void onSecondaryAction(SentenceInfo sentenceInfo) {
                ShareThemeCardActivity.launch(activityContext, sentenceInfo);
            }

            @Override
            public void onPrimaryAction(SentenceInfo sentenceInfo) {
                ShareCardActivity.launch(activityContext, sentenceInfo);
            }
        });
    }


    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.includeEmptyNetwork.btnRetry.setOnClickListener(this::onRetryClick);
    }


    @Override
    public void onZam(SentenceInfo sentence) {
        presenter.deleteSentence(userSession.getUserId(), sentence);
    }


    @Override
    protected void loadData() {
        // setupViewPager, onLoadMoreRequested, onRetryClick and every item callback call into this
        // presenter.
        presenter = new SentencePresenter(this);
    }


    @Override
    public void onItemClick(SentenceInfo sentence, int position) {
        // The list position is passed along with the sentence. onActivityResult reads a "POSITION"
        // extra to know which row to replace.
        SentenceDetailsActivity.startWithInfo(this, sentence, position);
    }


    @Override
    protected void setupViewPager() {

        binding.tvTitle.setText(catalogInfo.getCatalogName());

        // The loading view stays up until showSentences or a first-page showLoadError hides it.
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.getCollectSentences(userSession.getUserId(), catalogInfo.getCatalogId(), pageIndex, pageSize);

        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The divider between rows is 8dp converted to pixels, drawn in color_white_fa.
        binding.recyclerView.addItemDecoration(new RecyclerDivider(activityContext, 0, DensityUtil.dp2px(activityContext, 8.0F), ContextCompat.getColor(activityContext, R.color.color_white_fa)));

        adapter = new SentenceAdapter(activityContext, sentences,this);
        // Notifications go to the wrapper rather than the adapter, because the wrapper is what the
        // RecyclerView holds and it adds the footer row.
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        //设置加载的布局
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        //开始默认不显示加载
        loadMoreWrapper.setLoadMoreEnabled(false);
        //加载监听
        loadMoreWrapper.setOnLoadMoreListener(this);

        binding.recyclerView.setAdapter(loadMoreWrapper);
    }



    @Override
    public void onItemLongClick(SentenceInfo sentence) {

        // Builds the copy text from the content, author and book. Content "X" with no author and
        // book "B" gives "X——《B》". Author "A" with book "B" gives "X——A《B》". Author "A" with no
        // book gives "X——A".
        StringBuilder builder=new StringBuilder();
        builder.append(sentence.getSentenceContent());
        if (TextUtils.isEmpty(sentence.getAuthorName())){
            if (!TextUtils.isEmpty(sentence.getBookName())){
                builder.append("——《"+sentence.getBookName()+"》");
            }
        }else {
            builder.append("——"+sentence.getAuthorName());
            if (!TextUtils.isEmpty(sentence.getBookName())){
                builder.append("《"+sentence.getBookName()+"》");
            }
        }

        // The cached weather text is appended only when the COPY_IS_ADD_WEATHER preference is on
        // and a WEATHER_LIVE value exists.
        boolean isAddWeather=prefs.getBoolean("COPY_IS_ADD_WEATHER",false);
        String weather=prefs.getString("WEATHER_LIVE",null);
        if (isAddWeather&&weather!=null){
            builder.append(weather);
        }

        String copyContent=builder.toString();

        SentenceMoreActionDialog.showDialog(this, false, false, new SentenceMoreActionDialog.SentenceMoreActionListener() {
            @Override
            public void onCopy() {
                ClipboardUtil.copy(activityContext,copyContent);
            }

            @Override
            public void onReport() {
                // The report screen opens only when checkLogin returns true. The sentence id is
                // passed with the value 1.
                if (userSession.checkLogin()) {
                    ReportActivity.start(activityContext,sentence.getSentenceId(),1);
                }
            }


            @Override
            public void onDelete() {

            }

            @Override
            public void onFavorite() {
                // Both storage permissions are requested together, and the single granted flag is
                // handed to downloadAndSave.
                PermissionRequester requester = new PermissionRequester(CollectSentenceActivity.this);
                requester.request("android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(hasPermission ->
                                downloadAndSave(sentence,copyContent,hasPermission));
            }

            private void downloadAndSave(SentenceInfo sentence, String copyContent,Boolean hasPermission) throws Exception {
                if (hasPermission) {
                    // saveImage copies the file on the io scheduler. The result is observed on the
                    // main thread, so the toasts and gallery updates run on the UI thread.
                    Observable.create((ObservableEmitter<String> object) ->
                            saveImage(sentence, object))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(String s) {
                                    ClipboardUtil.copyWithToast(activityContext,copyContent,"复制并下载成功");
                                    // On API 29 and above, the saved file is decoded and inserted
                                    // through FontUtil.saveImageToGallery under its file name.
                                    // Older versions only notify the gallery of the path.
                                    if (Build.VERSION.SDK_INT>=29){

                                        String name=new File(s).getName();

                                        FontUtil.saveImageToGallery(activityContext,BitmapFactory.decodeFile(s),name);
                                    }else {
                                        GalleryUtil.notifyGallery(CollectSentenceActivity.this,s);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // When the image fails, the text is still copied, but with a
                                    // failure toast.
                                    ClipboardUtil.copyWithToast(activityContext,copyContent,"图片下载失败");
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    ToastUtil.show(CollectSentenceActivity.this, "存储内存卡权限被拒绝");
                }
            }


            private void saveImage(SentenceInfo sentence, ObservableEmitter<String> object) throws Exception  {
                FileCopier copier=new FileCopier();
                // The target is the image dir plus a random UUID plus the source's suffix, so
                // every save writes a new file.
                String localPath= StoragePaths.getImageDir(activityContext)+ UUID.randomUUID().toString()+ FontUtil.getFileSuffix(sentence.getPicSrc());
                int result=copier.copy(sentence.getPicSrc(),localPath);
                // A copier result of 0 counts as success and emits the local path. Any other value
                // is emitted as an error.
                if (result==0){
                    object.onNext(localPath);
                }else {
                    object.onError(new Throwable("保存图片失败"));
                }
                object.onComplete();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 9007 are handled. Everything else returns here.
        if (resultCode != RESULT_OK || requestCode != 9007)
            return;
        if (data != null) {
            SentenceInfo sentence = data.getParcelableExtra("SENTENCE_INFO");
            if (sentence != null) {
                int position = data.getIntExtra("POSITION", 0);
                try {
                    // The row is replaced only when the returned sentence differs by equals. A
                    // missing "POSITION" defaults to 0. An out-of-range position throws inside the
                    // try and is swallowed, leaving the list unchanged.
                    if (!sentence.equals(adapter.getSentences().get(position))) {
                        adapter.replaceSentence(position,sentence);
                        loadMoreWrapper.notifyItemChanged(position);
                    }
                } catch (Exception mE) {
                    // ignored
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_collect_sentence);
        // On recreation, the saved catalog replaces the intent extra.
        catalogInfo=getIntent().getParcelableExtra("CATALOG_INFO");
        if (savedInstanceState!=null){
            catalogInfo=savedInstanceState.getParcelable("CATALOG_INFO");
        }
        // setupViewPager needs the binding and catalogInfo for the title and the first request.
        // onContentReady then wires the back and retry buttons.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // outState is cleared first, so only the catalog plus whatever super adds afterwards
            // is saved. Any exception in saving is swallowed.
            outState.clear();
            if (catalogInfo!=null){
                outState.putParcelable("CATALOG_INFO",catalogInfo);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            // ignore
        }
    }


    /**
     * For page 1, an empty list shows the empty view, and otherwise replaces the whole list. For
     * later pages, items are appended. Load-more is on only when the page is full: 15 items
     * enables it, 9 disables it. After appending 15 items to 15, the inserted range starts at 30 -
     * 15 = 15. An empty later page only refreshes the row at getItemCount() - 1.
     */
    public void showSentences(List<SentenceInfo> list) {
        binding.runningView.setVisibility(View.GONE);
        if (pageIndex==1&&list.size()==0){
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }else {
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            if (list.size()>=pageSize){
                loadMoreWrapper.setLoadMoreEnabled(true);
            }else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }
            if (pageIndex==1){
                adapter.setSentences(list);
                loadMoreWrapper.notifyDataSetChanged();
            }else {
                if (list.size()>0){
                    adapter.addSentences(list);
                    loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
                }else {
                    loadMoreWrapper.notifyItemChanged(adapter.getItemCount()-1);
                }
            }
        }
    }

    /** Takes a sentence that left this catalog off the list. */
    public void removeSentence(SentenceInfo sentence) {
        // The sentence is removed by equals, then the whole wrapper is refreshed.
        adapter.getSentences().remove(sentence);
        loadMoreWrapper.notifyDataSetChanged();
    }

    public void showLoadError(){
        ToastUtil.show(activityContext,"加载失败");
        // A failed first page shows the network-error view with its retry button. A failed later
        // page undoes the increment made in onLoadMoreRequested(), so the next attempt requests the same page again.
        if (pageIndex == 1) {
            binding.runningView.setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        }else {
            // For example, if page 3 fails, pageIndex returns to 2, and the next load-more asks
            // for 3 again.
            pageIndex--;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // pageIndex is advanced before the request, so showSentences sees a value above 1 and
        // appends rather than replaces.
        pageIndex++;
        presenter.getCollectSentences(userSession.getUserId(), catalogInfo.getCatalogId(), pageIndex, pageSize);
    }


    //Click method
    private void onBackClick(View v){
        // A second tap arriving too fast is ignored, so finish is not triggered twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        finish();
    }


    private void onRetryClick(View v){
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        // Resetting to page 1 makes showSentences replace the list and decide between the empty
        // view and the list again.
        pageIndex=1;
        presenter.getCollectSentences(userSession.getUserId(), catalogInfo.getCatalogId(), pageIndex, pageSize);
    }


    @Override
    public void onCatalogSelected(CatalogInfo catalogInfo) {
        // Moves the sentence stored by onCollect into the chosen catalog, passing the stored row
        // binding along.
        presenter.moveSentence(userSession.getUserId(),sentence,catalogInfo.getCatalogId(),sentenceBinding);
    }
}
