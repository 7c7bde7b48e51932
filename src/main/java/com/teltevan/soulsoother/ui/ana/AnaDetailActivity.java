/*
 * Shows one ana post with its comments in a single RecyclerView and handles likes, comments,
 * replies, sharing and deletion for it. The post arrives as the Serializable extra AnaInfo
 * together with its list Position. The post body is rendered as a header view, and comments are
 * appended page by page through the load-more footer. The presenter does the remote work, and
 * results come back through addComments and insertComment. The like state and comment count
 * changed here go back to the caller through returnResult when the screen closes.
 */
package com.teltevan.soulsoother.ui.ana;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.bumptech.glide.Glide;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityAnaDetailBinding;
import com.teltevan.soulsoother.databinding.IncludeAnaDetailBinding;
import com.teltevan.soulsoother.dialog.AnaActionDialog;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.dialog.ShareType;
import com.teltevan.soulsoother.model.AnaComment;
import com.teltevan.soulsoother.model.AnaInfo;
import com.teltevan.soulsoother.ui.ana.adapter.AnaCommentAdapter;
import com.teltevan.soulsoother.ui.ana.adapter.PicGridAdapter;
import com.teltevan.soulsoother.ui.ana.presenter.AnaDetailPresenter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.photobrowser.ViewPagerBrowserActivity;
import com.teltevan.soulsoother.util.DateFormatUtil;
import com.teltevan.soulsoother.util.ImageWatermarkUtil;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AnaDetailActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener,
        AnaActionDialog.AnaActionListener,PostCommentDialog.PostCommentListener,
        AnaCommentAdapter.AnaCommentListener {

    private ActivityAnaDetailBinding binding;
    private AnaInfo anaInfo;
    /**
     * Index of this post in the caller's list, read from the Position extra (0 if the extra is
     * absent) and returned unchanged so the caller knows which row to update.
     */
    private int position;
    private AnaDetailPresenter presenter;

    private MyLinearLayoutManager layoutManager;
    private LoadMoreWrapper footerAdapter;
    private HeaderAndFooterWrapper wrapperAdapter;
    private AnaCommentAdapter commentAdapter;

    /**
     * Handed to AnaCommentAdapter at construction; this class never adds to it directly after
     * that.
     */
    private List<AnaComment> comments = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; onLoadMoreRequested sends it and then advances
     * it.
     */
    private int pageIndex = 1;
    /**
     * Page length sent to loadComments; addComments treats any shorter page as the last one.
     */
    private int pageSize = 20;

    /**
     * Binding of the post-body header, kept in a field because the share button draws its
     * detailLayout into a bitmap.
     */
    private IncludeAnaDetailBinding includeBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ana_detail);

        anaInfo = (AnaInfo) getIntent().getSerializableExtra("AnaInfo");
        // The action icon that opens the delete dialog appears only when a user is signed in and
        // their id equals the post author's id; intValue on both sides compares the numbers rather
        // than the Integer references.
        if (userSession.getUserId()!=null&&anaInfo.getUserId().intValue() == userSession.getUserId().intValue()) {
            ToolBarHelper.create(this, binding.getRoot())
                    .setIconTitle(R.string.title_ana_detail,
                            R.mipmap.icon_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    returnResult();
                                }
                            }, R.mipmap.icon_action, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showActionDialog();
                                }
                            });
        }else{
            ToolBarHelper.create(this, binding.getRoot())
                    .setIconTitle(R.string.title_ana_detail,
                            R.mipmap.icon_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    returnResult();
                                }
                            });
        }
        position = getIntent().getIntExtra("Position",0);

        initView();
        bindListeners();

    }

    /**
     * When no post was passed, shows a toast and stops, leaving the list without adapters.
     * Otherwise it builds the adapter chain, inflates and fills the post header, and sets the like
     * and comment counters from anaInfo.
     */
    @Override
    protected void initView() {
        if (anaInfo == null) {
            ToastUtil.show(context,"获取数据失败，请重试加载");
            return;
        }
        layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Adapter chain: commentAdapter is wrapped by wrapperAdapter, wrapperAdapter is wrapped by
        // footerAdapter, and only footerAdapter is set on the RecyclerView. Later notifications go
        // to the outer footerAdapter.
        commentAdapter = new AnaCommentAdapter(context, comments,this);
        wrapperAdapter = new HeaderAndFooterWrapper(commentAdapter);

        // Inflated with a null parent and attachToRoot false, so the view is not attached
        // anywhere; the explicit MATCH_PARENT width replaces the layout params that inflating
        // without a parent leaves unset.
        includeBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.include_ana_detail,null,false);
        includeBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        fillDetailView(includeBinding);

        // The header is added before the LoadMoreWrapper is built, so the post body sits at
        // position 0 and comment positions begin after getHeadersCount().
        wrapperAdapter.addHeaderView(includeBinding.getRoot());
        footerAdapter = new LoadMoreWrapper(wrapperAdapter);
        footerAdapter.setLoadMoreView(R.layout.recycleview_footer);
        // The first comment page is requested only through this listener; initView makes no direct
        // load call.
        footerAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(footerAdapter);


        binding.zamCheckBox.setChecked(anaInfo.isZam());
        // Written as plain number text because the like handler later parses this TextView to
        // change it by one.
        binding.zamCountText.setText(""+anaInfo.getZamCount());
        // A comment count of zero or less shows a fixed label instead of a number.
        if (anaInfo.getCommentCount()>0){
            binding.commentCountText.setText(""+anaInfo.getCommentCount());
        }else{
            binding.commentCountText.setText("评论");
        }
        // The colour follows the checkbox, accent when liked and grey otherwise; the like handler
        // applies the same rule when it flips the state.
        if (binding.zamCheckBox.isChecked()){
            binding.zamCountText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }else {
            binding.zamCountText.setTextColor(context.getResources().getColor(R.color.color_gray_aa));
        }

    }






    @Override
    protected void initPresenter() {
        // Every presenter call in this class goes through the field set here.
        presenter = new AnaDetailPresenter(this);
    }

    @Override
    protected void bindListeners() {
        // For a signed-in user, the counter and colour change at once, before any server reply,
        // and then toggleZam is sent with the post's id and type. Taps from a signed-out user do
        // nothing.
        binding.zamLayout.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             if (!userSession.isLogin()) {

                                             } else {
                                                 // The state before the tap decides the direction:
                                                 // unchecked adds one (5 becomes 6), and checked
                                                 // subtracts one (6 becomes 5).
                                                 boolean isZan = binding.zamCheckBox.isChecked();
                                                 // If the counter text does not parse as an integer,
                                                 // the exception is caught, the counter and checkbox
                                                 // stay as they were, and the request below is still
                                                 // sent.
                                                 try{
                                                     if (!isZan){
                                                         binding.zamCountText.setText("" + (Integer.parseInt(binding.zamCountText.getText().toString()) + 1));
                                                         binding.zamCountText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                                                     }else{
                                                         binding.zamCountText.setText(""+(Integer.parseInt(binding.zamCountText.getText().toString())-1));
                                                         binding.zamCountText.setTextColor(context.getResources().getColor(R.color.color_gray_aa));
                                                     }
                                                     binding.zamCheckBox.setChecked(!isZan);
                                                 }catch (Exception e){

                                                 }

                                                 presenter.toggleZam(userSession.getUserId(),
                                                         anaInfo.getId(), anaInfo.getType());
                                             }

                                         }
                                     }

        );
        // Opens the comment dialog with no parent, so a signed-in user's comment is addressed to
        // the post itself.
        binding.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSession.isLogin()) {
                    showCommentDialog(null);
                } else {

                }
            }
        });
        // Captures the post header as a bitmap, stamps a watermark on it and passes the result to
        // shareBitmap.
        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                includeBinding.detailLayout.buildDrawingCache();
                includeBinding.detailLayout.setDrawingCacheEnabled(true);
                // Only the header's detailLayout is drawn, so the shared image holds the post body
                // and none of the comment list.
                Bitmap detailBitmap = includeBinding.detailLayout.getDrawingCache();
                // When the ShareAddWeather preference is on and weather data is loaded, the
                // watermark text carries date, city, temperature in degrees Celsius and
                // conditions; in every other case addWatermark receives null.
                if (preferences.getBoolean("ShareAddWeather", false)) {
                    if (weatherInfo != null) {
                        // Keeps only the first 10 characters of a longer report time, so a
                        // 19-character time is cut to 10; a time of 10 characters or fewer is used
                        // whole.
                        String time = weatherInfo.getReportTime().length() > 10
                                ? weatherInfo.getReportTime().substring(0, 10) : weatherInfo.getReportTime();
                        String weatherInfoStr = "  " + time + "  " + weatherInfo.getCity() + "  气温"
                                + weatherInfo.getTemperature() + "\u2103  " + weatherInfo.getWeather();
                        detailBitmap = ImageWatermarkUtil.addWatermark(detailBitmap, weatherInfoStr);
                    } else {
                        detailBitmap = ImageWatermarkUtil.addWatermark(detailBitmap, null);
                    }
                } else {
                    detailBitmap = ImageWatermarkUtil.addWatermark(detailBitmap, null);
                }
                shareBitmap(ShareType.ShareTarget.APPTHEME,detailBitmap);
            }
        });
    }

    /**
     * Fills the header binding from anaInfo with the avatar, nickname, time, text and pictures,
     * then returns the same binding. The parameter shadows the activity's binding field, so every
     * binding reference inside this method means the header.
     */
    private IncludeAnaDetailBinding fillDetailView(IncludeAnaDetailBinding binding){
        // The avatar path is appended to a fixed server base and cropped to a circle, with a
        // placeholder shown while it loads.
        Glide.with(context).load("http://app.example/Desolate/"+anaInfo.getAvatarPath()).placeholder(R.mipmap.icon_no_head)
                .bitmapTransform(new CropCircleTransformation(context)).into(binding.avatarImage);
        binding.nicknameText.setText(anaInfo.getNickname());
        // createTime is parsed as a long number; if parsing fails, the exception is caught and the
        // time text keeps its inflated value.
        try{
            binding.timeText.setText(DateFormatUtil.format(Long.parseLong(anaInfo.getCreateTime())));
        }catch (Exception e){

        }
        // A null or empty text hides the content view, so no blank gap is left above the pictures.
        if (anaInfo.getContent() == null || TextUtils.isEmpty(anaInfo.getContent())){
            binding.contentText.setVisibility(View.GONE);
        }else {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(anaInfo.getContent());
        }
        // Exactly one picture uses the large single image view, two or more use the grid, and none
        // hides both.
        if (anaInfo.getPicSrcs() != null && anaInfo.getPicSrcs().size() > 0) {
            if (anaInfo.getPicSrcs().size() == 1) {
                binding.singleImage.setVisibility(View.VISIBLE);
                binding.picGrid.setVisibility(View.GONE);
                Glide.with(context).load(anaInfo.getPicSrcs().get(0))
                        .crossFade(800)
                        .placeholder(R.mipmap.bg_no_image)
                        .into(binding.singleImage);
                binding.singleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ViewPagerBrowserActivity.class);
                        intent.putExtra("Position", 0);
                        // The browser receives every URL starting at index 0; in this branch the
                        // list always has exactly one entry.
                        ArrayList picList = new ArrayList();
                        for (int i = 0; i < anaInfo.getPicSrcs().size(); i++)
                            picList.add(anaInfo.getPicSrcs().get(i));
                        intent.putStringArrayListExtra("ImageUrlList", picList);
                        context.startActivity(intent);
                    }
                });

            } else {
                binding.singleImage.setVisibility(View.GONE);
                binding.picGrid.setVisibility(View.VISIBLE);
                PicGridAdapter picGridAdapter = new PicGridAdapter(context,
                        anaInfo.getPicSrcs(), screenWidth, 60,
                        16, 3);
                binding.picGrid.setAdapter(picGridAdapter);
                binding.picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(context, ViewPagerBrowserActivity.class);
                        intent.putExtra("Position", position);
                        ArrayList picList = new ArrayList();
                        for (int i = 0; i < anaInfo.getPicSrcs().size(); i++)
                            picList.add(anaInfo.getPicSrcs().get(i));
                        intent.putStringArrayListExtra("ImageUrlList", picList);
                        context.startActivity(intent);
                    }
                });

            }

        } else {
            binding.singleImage.setVisibility(View.GONE);
            binding.picGrid.setVisibility(View.GONE);
        }

        return binding;
    }

    // Load-more callback: requests the next page of comments.
    @Override
    public void onLoadMoreRequested() {
        // pageIndex is sent before it is advanced, so the first call asks for page 1 and the next
        // one for page 2.
        presenter.loadComments(userSession.getUserId(),anaInfo.getId(),pageIndex,pageSize);
        pageIndex++;
    }


    /**
     * A null argument posts on the post itself. A comment argument sets a reply hint naming that
     * comment's author and hands the comment to the dialog, which passes it back as parent in
     * onPostComment. Nothing is shown once the activity is finishing.
     */
    private void showCommentDialog(AnaComment anaReplyComment) {
        if (isFinishing()) {
        } else {
            PostCommentDialog postCommentDialog = new PostCommentDialog();
            if (anaReplyComment != null) {
                postCommentDialog.setHint("回复 " + anaReplyComment.getNickname());
                postCommentDialog.setComment(anaReplyComment);
            }
            postCommentDialog.setListener(this);
            // commitAllowingStateLoss lets the dialog be added even after the activity state has
            // been saved, where commit would throw IllegalStateException.
            getSupportFragmentManager().beginTransaction()
                    .add(postCommentDialog, "postCommentDialog")
                    .commitAllowingStateLoss();
        }
    }



    /**
     * Back is handled on key down so the result is set before the screen closes; every other key
     * goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            returnResult();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Returns the like state, the list position and the comment count, including comments added
     * through insertComment, then closes through onBackPressed.
     */
    private void returnResult(){
        Intent intent = new Intent();
        intent.putExtra("IsZam", binding.zamCheckBox.isChecked());
        intent.putExtra("Position",position);
        intent.putExtra("CommentCount", anaInfo.getCommentCount());
        setResult(RESULT_OK,intent);
        onBackPressed();
    }


    /**
     * Uses getFragmentManager instead of the support manager used for the comment dialog, so
     * AnaActionDialog is added as a framework fragment.
     */
    private void showActionDialog(){
        if (isFinishing()) {
        } else {
            AnaActionDialog actionDialog = AnaActionDialog.newInstance(this);
            getFragmentManager().beginTransaction()
                    .add(actionDialog, "postCommentDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDelete() {
        // Only forwards the post id to the presenter; this method neither closes the screen nor
        // changes the list.
        presenter.deleteAna(anaInfo.getId());
    }

    /**
     * The like goes out with the comment's own id and type; the position argument is not used
     * here.
     */
    @Override
    public void onCommentZam(int position, AnaComment comment) {
        presenter.toggleZam(userSession.getUserId(),comment.getId(),comment.getType());
    }

    /**
     * A reply targets the parent comment's id and that comment's author, while a top-level comment
     * sends a null parent id and targets the post's author.
     */
    @Override
    public void onPostComment(PostCommentDialog dialog, AnaComment parent, String commentContent) {
        if (parent != null) {
            presenter.postComment(userSession.getUserId(),anaInfo.getId(),parent.getId(),
                    parent.getUserId(),commentContent);
        }else{
            presenter.postComment(userSession.getUserId(),anaInfo.getId(),null,
                    anaInfo.getUserId(),commentContent);
        }
    }

    @Override
    public void onCommentReply(AnaComment comment) {
        showCommentDialog(comment);
    }

    public void addComments(List<AnaComment> commentList) {
        // A null or empty page calls footerAdapter.setLoadMoreEnabled(false) and refreshes everything. A non-empty
        // page shorter than pageSize makes the same call after adding, for example 12 of 20.
        if (commentList == null || commentList.size() == 0) {
            footerAdapter.setLoadMoreEnabled(false);
            footerAdapter.notifyDataSetChanged();
        } else {
            if (commentList.size() < pageSize) {
                footerAdapter.setLoadMoreEnabled(false);
            }
            commentAdapter.addComments(commentList);
            // The first argument is the index of the first new item, shifted past the headers.
            // With 20 comments held and 12 added, getItemCount() is 32 and the start is 20 plus
            // the header count.
            footerAdapter.notifyItemRangeInserted(wrapperAdapter.getHeadersCount()
                    + commentAdapter.getItemCount() - commentList.size(), commentList.size());
        }

    }

    /**
     * Adds a newly posted comment and raises the count shown in the bottom bar, which returnResult
     * later reports back.
     */
    public void insertComment(AnaComment comment){
        // wrapperAdapter.clearFootViews() runs before the comment is added, and the whole chain is refreshed
        // afterwards.
        wrapperAdapter.clearFootViews();
        commentAdapter.addComment(comment);
        footerAdapter.notifyDataSetChanged();

        // The displayed count becomes the item's total comment count plus the new comment.
        anaInfo.setCommentCount(anaInfo.getCommentCount() + 1);
        binding.commentCountText.setText(""+anaInfo.getCommentCount());
    }

}
