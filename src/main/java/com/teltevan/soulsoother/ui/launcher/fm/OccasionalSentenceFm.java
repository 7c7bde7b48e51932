/*
 * A fragment that shows sentences as a vertically paged feed and lets the user save or like them.
 * The first time the fragment becomes visible, it asks the presenter for the first page. That
 * response also supplies randomIds, and later pages are cut from that list as the user scrolls
 * near the end. Results come back through appendSentences, onSentencesLoaded and onLoadFailed,
 * which share the loading, hasMore and pageIndex state with the scroll listener. Saving a
 * wallpaper checks storage permission, copies the image on an IO thread and hands the outcome to
 * WallpaperSaveObserver.
 */
package com.teltevan.soulsoother.ui.launcher.fm;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.PageChangeListener;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.ViewPagerLayoutManager;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmOccasionalSentenceBinding;
import com.teltevan.soulsoother.model.QualitySentenceDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.DownloadProgressHelper;
import com.teltevan.soulsoother.ui.launcher.fm.adapter.OccasionalSentenceAdapter;
import com.teltevan.soulsoother.ui.launcher.fm.adapter.OccasionalSentenceItemStd;
import com.teltevan.soulsoother.ui.launcher.fm.adapter.SentenceActionListener;
import com.teltevan.soulsoother.ui.launcher.fm.presenter.OccasionalSentencePresenter;
import com.teltevan.soulsoother.util.FileCopier;
import com.teltevan.soulsoother.util.PermissionUtil;
import com.teltevan.soulsoother.util.permission.PermissionRequester;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OccasionalSentenceFm extends BaseFragment implements SentenceActionListener {
    private FmOccasionalSentenceBinding binding;
    private OccasionalSentencePresenter presenter;
    private ViewPagerLayoutManager layoutManager;
    private OccasionalSentenceAdapter adapter;
    private  UserSession userManager;
    private PrefsHelper prefs;
    ProgressDialog progressDialog;
    /**
     * Backing list handed to the adapter in setupLayoutManager; the adapter's addSentences grows
     * the items it shows.
     */
    private List<SentenceInfo> sentences=new ArrayList<>();
    private boolean hasMore = true;
    /**
     * True while a next-page request is in flight, so repeated onScrolled calls don't fire
     * duplicate requests; appendSentences and onLoadFailed reset it.
     */
    private boolean loading = false;
    /**
     * One-based page counter; page 1 is the one loadSentences fetches, and the scroll listener
     * raises it before each further page.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Full id list from the first response; getPageIds slices later pages out of it.
     */
    private List<Long> randomIds;
    private List<Long> pageIds;
    public static OccasionalSentenceFm newInstance(){
        OccasionalSentenceFm fragment=new OccasionalSentenceFm();
        return fragment;
    }

    // ids of the given page, or null when the page starts past the end of the list
    private   List<Long> getPageIds(int pageIndex, int pageSize){
        pageIds=new ArrayList<Long>();
        int start =(pageIndex-1)*pageSize;
        int end=pageIndex*pageSize;
        // A page that ends exactly at the list size falls through to the next branch, which gives
        // the same full slice.
        if(end<randomIds.size()){
            for(int i=start;i<end;i++){
                pageIds.add(randomIds.get(i));
            }
            return pageIds;
        }else if(randomIds.size()>start){
            for(int j=start;j<randomIds.size();j++){
                pageIds.add(randomIds.get(j));
            }
            return pageIds;
        }

        return null;
    }

    @Override
    protected void createPresenter() {
        presenter=new OccasionalSentencePresenter(this);
    }

    @Override
    protected void setupLayoutManager() {

        layoutManager = new ViewPagerLayoutManager(hostContext, OrientationHelper.VERTICAL);
        layoutManager.setAdjacentPrefetchItemCount(1);
        binding.recyclerView.setLayoutManager(layoutManager);

        // userManager must be assigned before this runs, which onCreateView ensures by setting it
        // before calling setupLayoutManager.
        adapter = new OccasionalSentenceAdapter(this,userManager,sentences, this);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    protected void bindListeners() {

         binding.includeEmptyNetwork.btnRetry.setOnClickListener(v->onRetryClick(v));

        // Both callbacks pass the image gallery's inner ViewPager from the first attached child to
        // the recycler view; a missing child or a view of another type throws and is only logged.
        layoutManager.setPageSelectionListener(new PageChangeListener() {
            boolean scrollPending = false;
            @Override
            public void onPageSelected(int position, boolean bottom) {
                try {
                    binding.recyclerView.setViewPager(((OccasionalSentenceItemStd)(binding.recyclerView.getChildAt(0).findViewById(R.id.imageGallery))).binding.viewPager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSettled() {
                try {
                    binding.recyclerView.setViewPager(((OccasionalSentenceItemStd)(binding.recyclerView.getChildAt(0).findViewById(R.id.imageGallery))).binding.viewPager);
                    // After a page settles, a scroll to position 0 with offset -1 is queued,
                    // followed 100 ms later by a plain scroll to position 0.
                    binding.recyclerView.post(()->{
                        scrollPending = true;
                        layoutManager.scrollToPositionWithOffset(0, -1);
                    });
                    binding.recyclerView.postDelayed(()->{
                        scrollPending = true;
                        layoutManager.scrollToPosition(0);
                    },100);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(boolean isNext, int positionOffsetPixels) {

            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (loading) return;

                // 判断是否需要加载更多
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5) {
                    if (hasMore) {
                        // The page number is raised before slicing. If no ids remain, it stays
                        // raised and paging stops for good.
                        pageIndex++;
                        List<Long> pageIds = getPageIds(pageIndex, pageSize);
                        if (pageIds == null) {
                            hasMore = false;
                            return;
                        }
                        // A short slice means randomIds is used up, so this request is the last
                        // one.
                        if (pageIds.size() < pageSize) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        loading = true; // 设置加载中标志位
                        // The page number passed to the presenter is pageIndex-1, together with
                        // the explicit ids of this slice.
                        presenter.loadMoreSentences(userManager.getUserId(),pageIndex-1,pageSize,pageIds);
                    }
                }
            }
        });
    }

    /**
     * Hides the network error view and requests the first page again, as onVisibilityChanged does.
     */
    private void onRetryClick(View v) {

        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadSentences(userManager.getUserId());
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {

        // dataLoaded keeps the first-page request to the first time the fragment is shown.
        if (visible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadSentences(userManager.getUserId());
            dataLoaded=true;
        }
    }

    @Override
    public void onSaveWallpaper(SentenceInfo info) {

        if(!PermissionUtil.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){

            if(prefs.getBoolean("NEED_REQUEST_STORAGE_PERMISSION",true)){
                requestPermissions();
                return;
            }

            long now=System.currentTimeMillis();
            long last=prefs.getLong("REQUEST_STORAGE_PERMISSION_TIME",0L);
            if(now-last>172800000L){
                requestPermissions();
                return;
            }

            ToastUtil.show(getContext(),"没有存储权限，请在设置中开启");
            return;
        }

        // The wallpaper URL is preferred, with picSrc as the fallback; if both are empty, nothing
        // is downloaded.
        String url=info.getWallpaperUrl();
        if(TextUtils.isEmpty(url)){
            url=info.getPicSrc();
        }
        if(TextUtils.isEmpty(url)){
            ToastUtil.show(hostContext,"获取图片链接失败");
            return;
        }

        DownloadProgressHelper helper=new DownloadProgressHelper(getActivity());
        String path= StoragePaths.getSavePath(hostContext,url);
        // url is reassigned above, so the lambda needs this effectively final copy.
        String finalUrl = url;
        PermissionRequester requester=new PermissionRequester(getActivity());
        // Permission is requested again here, and the copy only goes ahead through saveWallpaper
        // once the result arrives.
        requester.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted-> saveWallpaper(finalUrl,path,helper,granted));
    }

    private void saveWallpaper(String url,String path,DownloadProgressHelper helper,Boolean granted) throws Exception {

        if(!granted){
            ToastUtil.show(hostContext,"存储内存卡权限被拒绝");
            return;
        }

        // The copy runs on the IO scheduler. A result of 0 emits the saved path, and any other
        // result emits an error; both are delivered on the main thread to WallpaperSaveObserver.
        Observable.<String>create(t-> {

            FileCopier copier = new FileCopier();
            int result = copier.copy(url, path);
            if(result==0){
                t.onNext(path);
            }else{
                t.onError(new Throwable("保存图片失败"));
            }
            t.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WallpaperSaveObserver(this,helper,path));
    }

    /**
     * Records a refusal in prefs, and onSaveWallpaper reads that record to hold back repeated
     * prompts.
     */
    private void requestPermissions() {
        PermissionRequester requester=new PermissionRequester(getActivity());
        requester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted->{
                    if(!granted){
                        prefs.putBoolean("NEED_REQUEST_STORAGE_PERMISSION",false);
                        prefs.putLong("REQUEST_STORAGE_PERMISSION_TIME",System.currentTimeMillis());
                    }

                });
    }

    @Override
    public void onLike(SentenceInfo info) {

        presenter.likeSentence(userManager.getUserId(),info);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is cached, so on later calls the binding, listeners and adapter are reused.
        // bindListeners must follow setupLayoutManager because it uses layoutManager.
        if(rootView==null){

            binding= DataBindingUtil.inflate(inflater, R.layout.fm_occasional_sentence, container, false);
            rootView=binding.getRoot();

            userManager = UserSession.getInstance(hostContext);
            prefs = PrefsHelper.getInstance(hostContext);
            setupLayoutManager();
            bindListeners();
        }

        return rootView;
    }

    /**
     * Callback for later pages: it clears loading first so scrolling can request again, and an
     * empty list changes nothing else.
     */
    public void appendSentences(List<SentenceInfo> sentenceInfos) {
        loading = false; // 重置加载中标志位
        if (sentenceInfos.size() > 0) {
            int start = adapter.getItemCount();
            adapter.addSentences(sentenceInfos);
            // New rows are inserted after the previous last item, so the current page stays in
            // place.
            adapter.notifyItemRangeInserted(start, sentenceInfos.size());
        }
    }

    /**
     * When the first page fails, the network error view is shown. For a later page, the counter
     * and hasMore are rolled back so the next scroll requests the same page again.
     */
    public void onLoadFailed() {
        loading = false;
        ToastUtil.show(hostContext,"加载失败");
        if(pageIndex==1){
            binding.runningView.setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        }else{
            pageIndex--;
            hasMore = true;
        }
    }

    /**
     * Callback for the first page: it stores randomIds, appends the sentences and shows the
     * empty-data view when the list is null or empty. Any exception here is only logged.
     */
    public void onSentencesLoaded(QualitySentenceDataInfo qualitySentenceDataInfo) {

        try{
            if(qualitySentenceDataInfo.getSentenceInfoList()!=null&&qualitySentenceDataInfo.getSentenceInfoList().size()>0) {


                randomIds = qualitySentenceDataInfo.getRandomIdList();
                Log.i("sentenceIdList",""+randomIds.size());
                if(qualitySentenceDataInfo.getSentenceInfoList()==null&&qualitySentenceDataInfo.getSentenceInfoList().size()==0){
                    binding.runningView.setVisibility(View.GONE);
                    //显示空布局信息
                    binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
                    hasMore=false;
                }else{
                    // 15 matches the default pageSize: a full first page means more pages may
                    // follow.
                    binding.runningView.setVisibility(View.GONE);
                    binding.includeEmptyData.getRoot().setVisibility(View.GONE);
                    int start = adapter.getItemCount();
                    adapter.addSentences(qualitySentenceDataInfo.getSentenceInfoList());
                    adapter.notifyItemRangeInserted(start, qualitySentenceDataInfo.getSentenceInfoList().size());
                    if(qualitySentenceDataInfo.getSentenceInfoList().size()>=15){
                        hasMore=true;
                    }else{
                        hasMore=false;
                    }

                }
            }else{
                binding.runningView.setVisibility(View.GONE);
                //显示空布局信息
                binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new dialog and overwrites progressDialog; any failure to show it is
     * swallowed.
     */
    public void showProgress(String msg, DialogInterface.OnCancelListener l) {
        try {
            progressDialog = new ProgressDialog(hostContext);
            progressDialog.setMessage(msg);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(l);
            progressDialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Clearing the field makes a second dismiss do nothing.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
