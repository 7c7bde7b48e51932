/*
 * Shows one FarInfo item in full, with its pictures and a paged comment list beneath it, and lets
 * the user like, collect, share or save an image of it, and comment or reply. The item arrives as
 * the "appFar" extra. CommentAdapter is wrapped in a HeaderAndFooterWrapper that places the item's
 * header view at position 0, and that is wrapped again in a LoadMoreWrapper that drives comment
 * paging. FarCommentPresenter sends the requests and calls back into showComments,
 * showCommentError and onCommentAdded. Changes are made on the local far, and finish() returns it
 * with its list position so the caller can update its row.
 */
package com.teltevan.soulsoother.ui.far;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.RequestCodes;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.adapter.CommentAdapter;
import com.teltevan.soulsoother.databinding.ActivityFarContentBinding;
import com.teltevan.soulsoother.databinding.FarCommentHeaderBinding;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.far.adapter.PicGridAdapter;
import com.teltevan.soulsoother.ui.far.presenter.FarCommentPresenter;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.photobrowser.PicsActivity;
import com.teltevan.soulsoother.util.BitmapMerger;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 说说内容界面
 */
public class FarContentActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener,CommentReplyDialog.ReplyListener,CommentAdapter.CommentActionListener{
    private ActivityFarContentBinding binding;
    private FarCommentHeaderBinding headerBinding;

    /**
     * Holds the header at position 0 and, after a failed first load, a retry footer. A comment's
     * wrapper position is therefore its adapter index plus 1.
     */
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerFooterAdapter;
    private LoadMoreWrapper wrapperAdapter;
    private CommentAdapter commentAdapter;

    /**
     * Read from the intent in onCreate before anything else uses it. Its like, collect and comment
     * fields are changed in place and handed back in finish().
     */
    private FarInfo far;
    private List<CommentInfo> comments=new ArrayList<>();

    private FarCommentPresenter presenter;
    /**
     * Unlike in FarActivity, page here is the next page to request. onLoadMoreRequested() loads it and then
     * increments, so the first call asks for page 1.
     */
    private int page=1,pageSize=15;

    /**
     * Both start methods send the item and its list position and use RequestCodes.FAR, which
     * FarActivity.onActivityResult checks before it takes the result.
     */
    public static void start(BaseFragment fragment,FarInfo far,int position){
        Intent intent=new Intent(fragment.context,FarContentActivity.class);
        intent.putExtra("appFar",far);
        intent.putExtra("position",position);
        fragment.startActivityForResult(intent, RequestCodes.FAR);
    }

    public static void start(BaseActivity activity,FarInfo far,int position){
        Intent intent=new Intent(activity,FarContentActivity.class);
        intent.putExtra("appFar",far);
        intent.putExtra("position",position);
        activity.startActivityForResult(intent, RequestCodes.FAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.ab);
        ToolBarHelper toolBarHelper=ToolBarHelper.create(this,binding.getRoot());
        toolBarHelper.setIconTitle(R.string.ej,R.mipmap.c,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must run before initListeners, which reads far immediately; if the extra is missing, far
        // is null and the first call on it throws.
        far=getIntent().getParcelableExtra("appFar");

        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        presenter=new FarCommentPresenter(this);
    }

    @Override
    protected void initListeners() {
        // Checked states are set before initData attaches the change listeners, so these calls
        // send no like or collect request.
        binding.bottomAction.zamView.setChecked(far.isZam());
        binding.bottomAction.collectView.setChecked(far.isCollect());
        binding.bottomAction.zamView.setText(""+far.getZamNum());

        MyLinearLayoutManager layoutManager=new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        commentAdapter=new CommentAdapter(context,comments,this);
        headerFooterAdapter=new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(commentAdapter);

        // Inflated with no parent, so bindHeader gives the root its layout params itself.
        headerBinding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cb,null,false);
        bindHeader();
        headerFooterAdapter.addHeaderView(headerBinding.getRoot());

        wrapperAdapter=new LoadMoreWrapper(headerFooterAdapter);
        // No first request is made here; comment pages are requested only through
        // onLoadMoreRequested, so load-more is turned on only when the item reports at least one
        // comment.
        wrapperAdapter.setLoadMoreEnabled(far.getCommentNum()>0);
        wrapperAdapter.setLoadMoreView(R.layout.ec);
        wrapperAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(wrapperAdapter);

    }

    @Override
    protected void initData() {
        binding.bottomAction.zamView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A logged-in user cannot withdraw a like: unchecking shows a toast and checks the
                // box again. Checking marks far as liked, raises its count by one (12 becomes 13),
                // updates the label and sends the request. Without login, the box flips back.
                if(userManager.checkLogin()){
                    if(!isChecked){
                        ToastUtil.showToast(context,"你已经给作者送过爱心了");
                        binding.bottomAction.zamView.setChecked(true);
                    }else {
                        far.setIsZam(1);
                        far.setZamNum(far.zamNum+1);
                        binding.bottomAction.zamView.setText(""+far.getZamNum());
                        presenter.zamFar(userManager.getUserId(),far.getId());
                    }
                }else{
                    binding.bottomAction.zamView.setChecked(!isChecked);
                }
            }
        });
        binding.bottomAction.collectView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Logged-in users other than the author may toggle the box; the new state is
                // stored in far as 1 or 0, and the same collectFar call is made in either
                // direction. The author, or a user who is not logged in, gets the box flipped
                // back.
                if(userManager.checkLogin()){
                    if(userManager.isCurrentUser(far.getUid())){
                        ToastUtil.showToast(context,"不能收藏自己的作品");
                        binding.bottomAction.collectView.setChecked(!isChecked);
                    }else{
                        far.setIsCollect(isChecked?1:0);
                        presenter.collectFar(userManager.getUserId(),far.getId());
                    }
                }else{
                    binding.bottomAction.collectView.setChecked(!isChecked);
                }
            }
        });
        binding.bottomAction.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without login, newInstance is not called.
                if(userManager.checkLogin()) {
                    newInstance(FarContentActivity.this);
                }
            }
        });
        binding.bottomAction.saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the header's screenshotView from its drawing cache, merges it with a
                // bundled image through BitmapMerger and passes the result to shareBitmap.
                headerBinding.screenshotView.buildDrawingCache();
                headerBinding.screenshotView.setDrawingCacheEnabled(true);
                Bitmap bitmap=headerBinding.screenshotView.getDrawingCache();
                bitmap=BitmapMerger.merge(context,bitmap, BitmapFactory.decodeResource(getResources(), R.mipmap.a0));
                shareBitmap(bitmap);
            }
        });

    }

    /**
     * 绑定微头条数据
     */
    private void bindHeader(){
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height of the content.
        RecyclerView.LayoutParams params=new RecyclerView.LayoutParams(-1, -2);
        headerBinding.getRoot().setLayoutParams(params);

        headerBinding.setFar(far);
        if(far.getContent()!=null&&!far.getContent().isEmpty()){
            headerBinding.contentText.setVisibility(View.VISIBLE);
        }else{
            headerBinding.contentText.setVisibility(View.GONE);
        }

        headerBinding.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showCopyDialog(far.getContent());
                return true;
            }
        });

        //绑定头像
        ImageLoader.loadImage(context,headerBinding.avatarView,far.getHeadImg());
        headerBinding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomepageActivity.start(FarContentActivity.this,far.getUid(),far.getNickname(),far.getHeadImg());
            }
        });

        //时间
        try{
            // createTime is parsed as a long; a null or non-numeric value throws here, and this
            // line does not set the date text.
            headerBinding.dateText.setText(DateUtils.formatRelativeTime(Long.parseLong(far.getCreateTime()),"yyyy-MM-dd"));
        }catch (Exception e){
        }

        //配图
        int picMaxWidth=screenWidth- ScreenUtils.dip2px(context,29);
        // Pictures are laid out only when the item has at least one; picMaxWidth is the screen
        // width less 29dp.
        if(far.getPicSrcs()!=null&&far.getPicSrcs().size()>0){
            if(far.getPicSrcs().size()==1){
                final QnPathData pathData=far.getPicSrcs().get(0);
                headerBinding.singlePicView.setVisibility(View.VISIBLE);
                headerBinding.picGridView.setVisibility(View.GONE);
                int w=pathData.getWidth();int h=pathData.getHeight();
                // With both sides known, a single picture is sized by its shape. A wide image (w >
                // 1.2h and w > 600px) fills picMaxWidth and keeps its aspect ratio: with
                // picMaxWidth 1000, a 1200x800 image gets scale 0.833 and height 666. Any other
                // image has its longer side capped at 200dp.
                if(w!=0&&h!=0){
                    float scale=(float)picMaxWidth/w;
                    if(w>h*1.2&&w>600){
                        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) headerBinding.singlePicView.getLayoutParams();
                        layoutParams.width=picMaxWidth;
                        layoutParams.height=(int)(h*scale);
                        headerBinding.singlePicView.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImageLoader.loadThumbnail1080(context,headerBinding.singlePicView,pathData.getUrl());
                    }else{
                        LinearLayout.LayoutParams layoutParams;
                        headerBinding.singlePicView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Landscape, but not wide enough for the branch above. If 200dp is 400px,
                        // a 500x450 image gets scale2 0.8 and becomes 400x360; an image no wider
                        // than 200dp keeps its pixel size.
                        if(w>h){
                            if(w>ScreenUtils.dip2px(context,200)){
                                float scale2=(float)ScreenUtils.dip2px(context,200)/w;
                                layoutParams=(LinearLayout.LayoutParams) headerBinding.singlePicView.getLayoutParams();
                                layoutParams.width=ScreenUtils.dip2px(context,200);
                                layoutParams.height=(int)(h*scale2);
                                ImageLoader.loadResizedImage(context,headerBinding.singlePicView,pathData.getUrl(),layoutParams.width,layoutParams.height);
                            }else{
                                layoutParams=(LinearLayout.LayoutParams) headerBinding.singlePicView.getLayoutParams();
                                layoutParams.width=w;
                                layoutParams.height=h;
                                ImageLoader.loadPlainImage(context,headerBinding.singlePicView,pathData.getUrl());
                            }
                        }else{
                            // Portrait or square: the height is capped at 200dp and the width is
                            // scaled by the same factor, so with 200dp at 400px, 300x800 becomes
                            // 150x400.
                            headerBinding.singlePicView.setScaleType(ImageView.ScaleType.FIT_XY);
                            if(h>ScreenUtils.dip2px(context,200)){
                                float scale2=(float)ScreenUtils.dip2px(context,200)/h;
                                layoutParams=(LinearLayout.LayoutParams) headerBinding.singlePicView.getLayoutParams();
                                layoutParams.width=(int)(w*scale2);
                                layoutParams.height=ScreenUtils.dip2px(context,200);
                                ImageLoader.loadResizedImage(context,headerBinding.singlePicView,pathData.getUrl(),layoutParams.width,layoutParams.height);
                            }else{
                                layoutParams=(LinearLayout.LayoutParams) headerBinding.singlePicView.getLayoutParams();
                                layoutParams.width=w;
                                layoutParams.height=h;
                                ImageLoader.loadPlainImage(context,headerBinding.singlePicView,pathData.getUrl());
                            }
                        }
                    }
                }else{
                    // When either side is 0, the picture takes full width, 200dp height and a
                    // center crop.
                    LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) headerBinding.singlePicView.getLayoutParams();
                    layoutParams.width=-1;
                    layoutParams.height=ScreenUtils.dip2px(context,200);
                    headerBinding.singlePicView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadThumbnail1080(context,headerBinding.singlePicView,pathData.getUrl());
                }

            }else if(far.getPicSrcs().size()>1){
                headerBinding.singlePicView.setVisibility(View.GONE);
                headerBinding.picGridView.setVisibility(View.VISIBLE);
                // Three columns with two 4dp gaps: with picMaxWidth 1000 and 4dp at 8px, maxW is
                // 984 and each cell is 328px.
                int gapW=ScreenUtils.dip2px(context,4);
                int maxW=picMaxWidth-gapW*2;
                int w= maxW/3;

                PicGridAdapter adapter=new PicGridAdapter(context,far.getPicSrcs(),w);
                headerBinding.picGridView.setAdapter(adapter);
                headerBinding.picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Opens the viewer at the tapped picture's index within the list of all
                        // the item's URLs.
                        List<QnPathData> list=far.getPicSrcs();
                        ArrayList<String> urls=new ArrayList<>();
                        for(int j=0;j<list.size();j++){
                            urls.add(list.get(j).getUrl());
                        }
                        if(urls.size()>0){
                            PicsActivity.start(context,i,urls);
                        }
                    }
                });
            }
        }

        // Set whatever the picture count; it opens the viewer at the first picture.
        headerBinding.singlePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<QnPathData> list=far.getPicSrcs();
                ArrayList<String> urls=new ArrayList<>();
                for(int j=0;j<list.size();j++){
                    urls.add(list.get(j).getUrl());
                }
                if(urls.size()>0){
                    PicsActivity.start(context,0,urls);
                }
            }
        });
    }

    public void showComments(List<CommentInfo> list){
        // Any earlier error footer is removed before rows are added, so it does not stay below the
        // comments.
        if(headerFooterAdapter.getFootersCount()>0) headerFooterAdapter.clearFootViews();
        // A short page (under 15) passes false to wrapperAdapter.setLoadMoreEnabled and a full page passes true,
        // the same rule as in FarActivity.
        if(list.size()<pageSize){
            wrapperAdapter.setLoadMoreEnabled(false);
        }else{
            wrapperAdapter.setLoadMoreEnabled(true);
        }
        int start = commentAdapter.getItemCount();
        commentAdapter.addComments(list);
        // The +1 skips the header at position 0: with 15 comments shown and 15 arriving, positions
        // 16 to 30 are announced as inserted. The list must be non-null, since list.size() is
        // called above.
        wrapperAdapter.notifyItemRangeInserted(start+1, commentAdapter.getItemCount()-start);
    }

    public void showCommentError(){
        // Any failure stops load-more. The retry footer appears only when no comment is shown yet,
        // so a failed later page just ends paging.
        wrapperAdapter.setLoadMoreEnabled(false);
        if(commentAdapter.getItemCount()==0){
            if(headerFooterAdapter.getFootersCount()>0) headerFooterAdapter.clearFootViews();
            View footer= getLayoutInflater().inflate(R.layout.cd,null);
            footer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            TextView infoText=(TextView)footer.findViewById(R.id.k3);
            infoText.setVisibility(View.VISIBLE);
            infoText.setText("加载评论失败，点击刷新");
            infoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resetting and then incrementing matches onLoadMoreRequested(), so page again names the next
                    // page to request, which is 2.
                    page=1;
                    // The true argument is passed only by this retry; onLoadMoreRequested passes
                    // false.
                    presenter.loadComments(far.getId(),page,pageSize,true);
                    page++;
                }
            });
            headerFooterAdapter.addFootView(footer);
            // The footer position is the header plus all comments, which is 1 here because none
            // are loaded.
            wrapperAdapter.notifyItemRangeChanged(commentAdapter.getItemCount()+1,1);
        }
    }

    /**
     * 添加评论回调
     */
    public void onCommentAdded(CommentInfo comment){
        if(headerFooterAdapter.getFootersCount()>0) headerFooterAdapter.clearFootViews();

        // Compared before the comment count is raised at the end of this method. If every comment
        // is already loaded, the new one is appended locally: with 3 loaded out of 3, it becomes
        // adapter item 4 at wrapper position 4, after the header. Fewer than 15 loaded means there
        // are no more pages, so load-more is switched off.
        if(commentAdapter.getItemCount()==far.getCommentNum()){

            //所有评论都加载出来了
            if(commentAdapter.getItemCount()<pageSize)
                wrapperAdapter.setLoadMoreEnabled(false);

            commentAdapter.addComment(comment);
            wrapperAdapter.notifyItemRangeInserted(commentAdapter.getItemCount(),1);
        }else{
            // If none are loaded yet but the item has comments, a page load is started instead of
            // a local append. If some but not all are loaded, nothing is added here.
            if(commentAdapter.getItemCount()==0&&far.getCommentNum()>0){
                onLoadMoreRequested();
            }
        }
        //评论数+1
        far.setCommentNum(far.getCommentNum()+1);
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances as soon as the request is sent, whatever its outcome.
        presenter.loadComments(far.getId(),page,pageSize,false);
        page++;
    }

    @Override
    public void onSubmit(CommentInfo comment, String content) {
        // A null comment means a top-level comment on the item, sent with the author's uid and no
        // parent comment id. A reply sends the comment's post id, commenter uid and comment id
        // instead.
        if(comment==null){
            presenter.addComment(far.getId(),far.getUid(),null,content);
        }else{
            presenter.addComment(comment.getPostId(),comment.getCUid(),comment.getCId(),content);
        }
    }

    @Override
    public void onReplyClick(CommentInfo comment) {
        showReplyDialog(comment,this);
    }

    @Override
    public void onLikeClick(CommentInfo comment) {
        presenter.zamComment(userManager.getUserId(),comment.getCId());
    }

    @Override
    public void onItemLongClick(CommentInfo comment) {
        showCopyDialog(comment.getContent());
    }


    @Override
    public void finish() {
        // Every exit through finish(), the toolbar back icon included, returns RESULT_OK with the
        // possibly changed far and the position received at start; FarActivity uses both to
        // replace its row.
        Intent intent=new Intent();
        intent.putExtra("appFar",far);
        intent.putExtra("position",getIntent().getIntExtra("position",0));
        setResult(RESULT_OK,intent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results only to UMShareAPI, for sharing started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
