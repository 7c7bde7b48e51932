/*
 * Shows one special: a header with its cover, text and item list, followed by a paged, commentable
 * list of comments, with a title bar that fades in as the user scrolls. CommentAdapter is wrapped
 * first by a header/footer wrapper and then by LoadMoreWrapper, so the header always holds
 * position 0. CommentPresenter loads data and calls back into showItems, showComments,
 * showCommentError and addComment. pageNum, the adapters and specialInfo's comment count are the
 * state those callbacks share. finish always returns specialInfo and the original position to the
 * caller.
 */
package com.teltevan.soulsoother.ui.special;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.LightStatusBarUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.SpecialContentBinding;
import com.teltevan.soulsoother.databinding.SpecialHeaderBinding;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.adapter.CommentAdapter;
import com.teltevan.soulsoother.common.callback.CommentActionListener;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.SpecialInfo;
import com.teltevan.soulsoother.model.SpecialItem;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.special.adapter.SpecialItemAdapter;
import com.teltevan.soulsoother.ui.special.presenter.CommentPresenter;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.StatusBarUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SpecialContentActivity extends BaseActivity implements CommentReplyDialog.ReplyListener, CommentAdapter.CommentActionListener, CommentActionListener, LoadMoreWrapper.OnLoadMoreListener {
    private SpecialContentBinding binding;
    private SpecialHeaderBinding headerBinding;
    /**
     * Because of the wrapping order, comment i is shown at adapter position i + 1 and any footer
     * comes directly after the last comment.
     */
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerAdapter;
    private CommentAdapter commentAdapter;
    private LoadMoreWrapper wrapperAdapter;
    private SpecialInfo specialInfo;
    private CommentPresenter commentPresenter;
    private List<CommentInfo> comments = new ArrayList<>();
    /**
     * Holds the next comment page to request: onLoadMoreRequested sends it and then increments it.
     */
    private int pageNum = 1;
    private int pageSize = 15;

    /**
     * Starts for a result with request code 3005. The position is echoed back by finish so the
     * caller can update its row.
     */
    public static void start(Activity activity, SpecialInfo specialInfo, int position) {
        Intent intent = new Intent(activity, SpecialContentActivity.class);
        intent.putExtra("specialInfo", specialInfo);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 3005);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.b2);
        LightStatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtil.setTranslucentStatus(this, true);
        // specialInfo must be read before initView, which dereferences it straight away.
        specialInfo = getIntent().getParcelableExtra("specialInfo");
        initView();
        initListener();
    }

    @Override
    protected void initPresenter() {
        commentPresenter = new CommentPresenter(this);
    }

    @Override
    protected void initView() {
        binding.titleText.setText(specialInfo.getTitle());
        // The status bar is made translucent above, so the title bar is padded down by the status
        // bar's height to keep it below the bar.
        binding.titleBar.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(context, comments, this);
        headerAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(commentAdapter);
        // The header is inflated with no parent; bindHeader then gives it RecyclerView layout
        // params before it is added.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cp, null, false);
        bindHeader();
        headerAdapter.addHeaderView(headerBinding.getRoot());
        wrapperAdapter = new LoadMoreWrapper(headerAdapter);
        // Load-more is on only when the special reports comments. The load-more row is what asks
        // for comment pages through onLoadMoreRequested.
        wrapperAdapter.setLoadMoreEnabled(specialInfo.getCommentNum() > 0);
        wrapperAdapter.setLoadMoreView(R.layout.eq);
        wrapperAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(wrapperAdapter);
        commentPresenter.loadFirstPage(specialInfo.getId());
    }

    @Override
    protected void initListener() {
        binding.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in gets no response from the button.
                if (userManager.isLoggedIn()) {
                    showReplyDialog(SpecialContentActivity.this);
                }
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // These fields live in the listener, so the fade state persists across scroll events
            // for the life of the activity.
            private int scrollThreshold = ScreenUtils.dip2px(context, 200);
            private boolean isTransparentTitle = true;
            private boolean isLightStatusBar = false;
            private int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The offset is rebuilt by summing every dy, because RecyclerView reports only
                // deltas.
                scrollY += dy;
                if (scrollY <= scrollThreshold) {
                    // Between 1 and 20 px of scroll, the title bar keeps its current colours.
                    if (scrollY > 20) {
                        //标题栏随滚动距离渐显
                        float transparent = (float) scrollY / scrollThreshold * 255f;
                        int backgroundRgb = ContextCompat.getColor(context, R.color.u);
                        int textRgb = ContextCompat.getColor(context, R.color.g);
                        binding.titleBar.setBackgroundColor(Color.argb((int) transparent,Color.red(backgroundRgb),Color.green(backgroundRgb),Color.blue(backgroundRgb)));
                        binding.titleText.setTextColor(Color.argb((int) transparent,Color.red(textRgb),Color.green(textRgb),Color.blue(textRgb)));
                        binding.titleDivider.setVisibility(View.GONE);
                        isTransparentTitle = true;
                    }

                    // The light status bar style is applied once, when scrolling leaves the top;
                    // the flag stops it being reapplied on every event.
                    if (scrollY > 0) {
                        if (!isLightStatusBar) {
                            LightStatusBarUtils.setLightStatusBar(SpecialContentActivity.this, true);
                            isLightStatusBar = true;
                        }
                    } else {
                        if (isLightStatusBar) {
                            // Back at the top, the offset is clamped to 0 and the status bar,
                            // background and back icon return to their top-of-list look.
                            scrollY = 0;
                            LightStatusBarUtils.setLightStatusBar(SpecialContentActivity.this, false);
                            isLightStatusBar = false;
                            binding.titleBar.setBackgroundColor(ContextCompat.getColor(context,R.color.s));
                            binding.backButton.setImageResource(R.mipmap.r);
                        }

                    }
                } else {
                    // Past the threshold, the opaque style is applied once. isTransparentTitle
                    // lets the fade branch take over again after scrolling back up.
                    if (isTransparentTitle) {
                        binding.titleBar.setBackgroundResource(R.color.d);
                        binding.titleText.setTextColor(ContextCompat.getColor(context,R.color.g));
                        binding.backButton.setImageResource(R.mipmap.c);
                        binding.titleDivider.setVisibility(View.VISIBLE);
                        isTransparentTitle = false;
                    }
                }
            }
        });
    }

    private void bindHeader() {
        // RecyclerView.LayoutParams are used because the header becomes a direct child of the
        // RecyclerView through the wrapper.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBinding.getRoot().setLayoutParams(params);
        headerBinding.setSpecialInfo(specialInfo);
        ImageLoader.load(context, headerBinding.coverImage, specialInfo.getCover());
        headerBinding.titleText.setText(specialInfo.getTitle());
        headerBinding.contentText.setText(specialInfo.getContent());
    }

    /**
     * Each call installs a new SpecialItemAdapter in the header list. onActivityResult later casts
     * that adapter back to update one item.
     */
    public void showItems(List<SpecialItem> specialItems) {
        SpecialItemAdapter adapter = new SpecialItemAdapter(context, specialItems, this);
        headerBinding.itemList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view) {
        // The clicked view must carry the item and its position as tags; a missing position tag
        // makes the int unboxing throw a NullPointerException.
        SpecialItem item = (SpecialItem) view.getTag(R.id.x);
        int position = (int) view.getTag(R.id.y);
        SpecialItemContentActivity.start(this, item, position);
    }

    public void showComments(List<CommentInfo> comments) {
        //移除已有的Footer
        if (headerAdapter.getFootersCount() > 0) {
            headerAdapter.clearFootViews();
        }
        // A short page ends paging: for example, 9 comments against a page size of 15 turns
        // load-more off.
        if (comments.size() < pageSize) {
            wrapperAdapter.setLoadMoreEnabled(false);
        } else {
            wrapperAdapter.setLoadMoreEnabled(true);
        }
        int start = commentAdapter.getItemCount();
        commentAdapter.addComments(comments);
        // The +1 skips the header. With 15 comments already shown, 15 new ones are inserted at
        // positions 16 to 30.
        wrapperAdapter.notifyItemRangeInserted(start + 1, comments.size());
    }

    public void showCommentError() {
        wrapperAdapter.setLoadMoreEnabled(false);
        // The error footer is shown only when no comments are on screen yet; a failed later page
        // just stops load-more.
        if(commentAdapter.getItemCount() == 0){
            if(headerAdapter.getFootersCount() > 0){
                headerAdapter.clearFootViews();
            }
            View footerView = getLayoutInflater().inflate(R.layout.ck,null);
            footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView loadError = (TextView) footerView.findViewById(R.id.kn);
            loadError.setVisibility(View.VISIBLE);
            loadError.setText("加载评论失败，点击刷新");
            loadError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageNum =1;
                    commentPresenter.loadComments(specialInfo.getId(),pageNum,pageSize,true);
                    // After reloading page 1, pageNum becomes 2, so the next onLoadMoreRequested() asks for page 2.
                    pageNum ++;
                }
            });
            headerAdapter.addFootView(footerView);
            // commentAdapter.getItemCount() + 1 is the position after the header and the comments,
            // which is where the footer sits.
            wrapperAdapter.notifyItemRangeChanged(commentAdapter.getItemCount()+1,1);
        }
    }
    public void addComment(final CommentInfo commentInfo) {
        //移除已有的Footer
        if (headerAdapter.getFootersCount() > 0) {
            headerAdapter.clearFootViews();
        }
        // A new comment is shown locally only when every known comment is already loaded. If none
        // are loaded but some exist, a page load is triggered instead. In any other case it is not
        // inserted now.
        if(commentAdapter.getItemCount() == specialInfo.getCommentNum()){
            //不足一页时关闭加载更多
            if(commentAdapter.getItemCount() < pageSize){
                wrapperAdapter.setLoadMoreEnabled(false);
            }
            commentAdapter.addComment(commentInfo);
            // After adding, the count equals the new comment's position once the header is
            // included: 3 comments become 4, and position 4 is announced.
            wrapperAdapter.notifyItemRangeInserted(commentAdapter.getItemCount(),1);
        }else if(commentAdapter.getItemCount() == 0 && specialInfo.getCommentNum()>0){
            //刷新第一页
            onLoadMoreRequested();
        }
        // The count is raised in every branch, so the value finish returns includes the new
        // comment.
        specialInfo.setCommentNum(specialInfo.getCommentNum() + 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The request uses the current page and only then advances it, so the request just sent
        // always used the value from before the increment.
        commentPresenter.loadComments(specialInfo.getId(), pageNum, pageSize,false);
        pageNum++;
    }

    @Override
    public void onSubmit(CommentInfo replyComment, String content) {
        // With no comment to reply to, a top-level comment is posted on the special's id, with 0
        // and null filling the reply fields.
        if (replyComment == null) {
            commentPresenter.sendComment(specialInfo.getId(), 0, null, content);
        } else {
            commentPresenter.sendComment(replyComment.getPostId(), replyComment.getCUid(), replyComment.getCId(), content);
        }
    }

    @Override
    public void onReplyClick(CommentInfo commentInfo) {
        showReplyDialog(commentInfo, this);
    }

    @Override
    public void onLikeClick(CommentInfo commentInfo) {
        commentPresenter.likeComment(userManager.getUserId(), commentInfo.getCId());
    }

    @Override
    public void deleteComment(CommentInfo commentInfo) {
        commentPresenter.removeComment(userManager.getUserId(), commentInfo.getCId());
    }

    @Override
    public void onItemLongClick(CommentInfo commentInfo) {
        copyText(commentInfo.getContent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3006 is the code SpecialContentActivity expects from
        // SpecialItemContentActivity, whose result carries "specialItemInfo" and "position".
        if (resultCode == RESULT_OK && requestCode == 3006) {
            try {
                SpecialItem specialItem = data.getParcelableExtra("specialItemInfo");
                // A missing position falls back to 0, so the first header item would be updated.
                int p = data.getIntExtra("position", 0);
                ((SpecialItemAdapter) headerBinding.itemList.getAdapter()).updateItem(p, specialItem);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void finish() {
        // RESULT_OK is set on every exit, so the list screen always receives the possibly changed
        // specialInfo together with its original position.
        Intent intent = new Intent();
        intent.putExtra("specialInfo", specialInfo);
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
