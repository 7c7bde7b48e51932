/*
 * Shows one letter with its comment thread and a bottom bar for liking, collecting, commenting and
 * sharing. The comment list is a CommentAdapter wrapped first in a HeaderAndFooterWrapper, whose
 * header holds the letter itself and whose footer holds an error view, and then in a
 * LoadMoreWrapper that pages comments through CommentPresenter. The presenter reports back through
 * showComments, showLoadError and addComment. On finish the current letterInfo is returned with
 * the caller's position so the screen that opened it can update that entry.
 */
package com.teltevan.soulsoother.ui.letter;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityLetterContentBinding;
import com.teltevan.soulsoother.databinding.CommentHeaderBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.adapter.CommentAdapter;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.LetterInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.letter.presenter.CommentPresenter;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.BitmapMerger;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class LetterContentActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, CommentReplyDialog.ReplyListener, CommentAdapter.CommentActionListener {

    private ActivityLetterContentBinding binding;
    private CommentHeaderBinding headerBinding;
    /**
     * Puts the letter header above the comments and, after a failed first load, the error view
     * below them.
     */
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper wrapperAdapter;
    private LoadMoreWrapper recyclerAdapter;
    private CommentAdapter commentAdapter;
    private List<CommentInfo> comments = new ArrayList<>();

    /**
     * Next comment page to request, starting at 1; onLoadMoreRequested and the retry handler
     * advance it after each request.
     */
    private int page =1;
    /**
     * Comments per page; showComments treats a page shorter than this as the last one.
     */
    private int pageSize = 15;

    private LetterInfo letterInfo;
    private CommentPresenter presenter;

    /**
     * Opens the screen with request code 3003, which LetterPagerActivity.onActivityResult matches
     * to read back the letter and position set in finish; position is only carried through, never
     * used here.
     */
    public static void start(Activity activity, LetterInfo letterInfo, int position){
        Intent intent = new Intent(activity, LetterContentActivity.class);
        intent.putExtra("letterInfo", letterInfo);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 3003);
    }

    /**
     * Fragment variant of start; the result goes to the fragment's onActivityResult under the same
     * request code 3003.
     */
    public static void start(BaseFragment fragment, LetterInfo letterInfo, int position){
        Intent intent = new Intent(fragment.context, LetterContentActivity.class);
        intent.putExtra("letterInfo", letterInfo);
        intent.putExtra("position", position);
        fragment.startActivityForResult(intent, 3003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.af);
        ToolBarHelper.create(this, binding.getRoot()).setIconTitle(R.string.ej, R.mipmap.c, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The intent must carry letterInfo, because initListeners and initData dereference it
        // right after this line.
        letterInfo = getIntent().getParcelableExtra("letterInfo");
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        // Every request from this screen goes through this presenter, so it has to exist before
        // the bottom bar is touched or the list asks for a page.
        presenter = new CommentPresenter(this);
    }

    @Override
    protected void initListeners() {
        // Seeds the bottom bar before initData attaches the change listeners, so these setChecked
        // calls send no like or collect request.
        binding.bottomAction.likeCheckBox.setChecked(letterInfo.isZam());
        binding.bottomAction.collectCheckBox.setChecked(letterInfo.isCollect());
        binding.bottomAction.likeCheckBox.setText(letterInfo.getZamNum());
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(context, comments, this);
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(commentAdapter);
        // Inflated with no parent, so the root has no layout params until initCommentHeader
        // assigns them.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cc, null, false);
        initCommentHeader();
        wrapperAdapter.addHeaderView(headerBinding.getRoot());
        recyclerAdapter = new LoadMoreWrapper(wrapperAdapter);
        // A letter with zero comments never shows the load-more row and never requests page 1 from
        // here; addComment then appends the first comment directly.
        recyclerAdapter.setLoadMoreEnabled(letterInfo.getCommentNum() > 0);
        recyclerAdapter.setLoadMoreView(R.layout.ec);
        recyclerAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected void initData() {
        binding.bottomAction.likeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Liking is one-way: unchecking while logged in shows a toast and re-checks the
                // box; checking marks the letter liked, raises its count locally so the number on
                // screen changes without waiting for the presenter, and sends the like. When
                // logged out, the box is set to the opposite of the new state.
                if(userManager.isLoggedIn()){
                    if (isChecked == false){
                        ToastUtil.showToast(context, "\u4f60\u5df2\u7ecf\u7ed9\u4f5c\u8005\u9001\u8fc7\u7231\u5fc3\u4e86");
                        binding.bottomAction.likeCheckBox.setChecked(true);
                    }else{
                        letterInfo.setIsZam(1);
                        letterInfo.setZamNum(letterInfo.zamNum + 1);
                        binding.bottomAction.likeCheckBox.setText(letterInfo.getZamNum() + "");
                        presenter.zamLetter(userManager.getUserId(), letterInfo.getId());
                    }
                }else{
                    binding.bottomAction.likeCheckBox.setChecked(isChecked == false);
                }
            }
        });

        binding.bottomAction.collectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(userManager.isLoggedIn()){
                    // Collecting one's own letter is refused and the box flipped back; otherwise
                    // isCollect follows the box as 1 or 0, and collectLetter is sent with the same
                    // arguments whether the box was checked or unchecked.
                    if (userManager.isCurrentUser(letterInfo.getUid())){
                        ToastUtil.showToast(context, "\u4e0d\u80fd\u6536\u85cf\u81ea\u5df1\u7684\u4f5c\u54c1");
                        binding.bottomAction.collectCheckBox.setChecked(isChecked == false);
                    }else{
                        letterInfo.setIsCollect(isChecked ? 1 : 0);
                        presenter.collectLetter(userManager.getUserId(), letterInfo.getId());
                    }
                }else{
                    binding.bottomAction.collectCheckBox.setChecked(isChecked == false);
                }
            }
        });
        binding.bottomAction.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out taps do nothing; the dialog is given this activity, which implements
                // ReplyListener, so a submitted comment arrives in onSubmit.
                if(userManager.isLoggedIn()){
                    showReplyDialog(LetterContentActivity.this);
                }
            }
        });

        binding.bottomAction.shareImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the letter text view in the header into a bitmap, merges it with a
                // drawable resource through BitmapMerger and hands the result to shareBitmap.
                headerBinding.contentView.buildDrawingCache();
                // 设置可以获取 contentView 的 DrawingCache
                headerBinding.contentView.setDrawingCacheEnabled(true);
                Bitmap textBitmap = headerBinding.contentView.getDrawingCache();
                Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a0);
                Bitmap shareBitmap = BitmapMerger.merge(context, textBitmap, iconBitmap);
                shareBitmap(shareBitmap);
            }
        });
    }

    private void initCommentHeader(){
        // The header root needs RecyclerView.LayoutParams because it was inflated without a
        // parent; MATCH_PARENT width makes it span the list.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBinding.getRoot().setLayoutParams(params);
        headerBinding.setLetterInfo(letterInfo);
        headerBinding.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyDialog(letterInfo.getContent());
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
        if(letterInfo.getUid() == 0){ // 为匿名用户
            headerBinding.avatarLayout.setVisibility(View.GONE);
        }else{
            headerBinding.avatarLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, headerBinding.avatarImage, letterInfo.getHeadImg());
            headerBinding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the author's homepage with the uid, nickname and head image taken from
                    // the letter.
                    UserHomepageActivity.start(LetterContentActivity.this, letterInfo.getUid(), letterInfo.getNickname(), letterInfo.getHeadImg());
                }
            });
        }
    }

    public void showComments(List<CommentInfo> commentInfos) {
        // Called with each loaded page: drops any error footer first, then decides from the page
        // size whether more pages exist, e.g. with pageSize 15 a page of 15 keeps loading on and a
        // page of 9 turns it off; notifyDataSetChanged refreshes header, items and load-more row
        // together.
        if(wrapperAdapter.getFootersCount() > 0)
            wrapperAdapter.clearFootViews();
        if (commentInfos.size() < pageSize)
            recyclerAdapter.setLoadMoreEnabled(false);
        else
            recyclerAdapter.setLoadMoreEnabled(true);
        commentAdapter.addComments(commentInfos);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 加载信的评论错误
     */
    public void showLoadError() {
        // Stops automatic paging so a failing request is not asked for again. Only when no comment
        // has loaded yet is a tappable error footer added; with comments already shown the list is
        // left as it is.
        recyclerAdapter.setLoadMoreEnabled(false);
        if(commentAdapter.getItemCount() == 0){
            if(wrapperAdapter.getFootersCount() > 0)
                wrapperAdapter.clearFootViews();
            View emptyView= getLayoutInflater().inflate(R.layout.cd, null);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView errorView = (TextView) emptyView.findViewById(R.id.k3);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("\u52a0\u8f7d\u8bc4\u8bba\u5931\u8d25\uff0c\u70b9\u51fb\u5237\u65b0");
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry restarts at page 1 and then advances page, so the next onLoadMoreRequested() asks for
                    // page 2.
                    page = 1;
                    presenter.loadComments(letterInfo.getId(), page, pageSize, true);
                    page += 1;
                }
            });
            wrapperAdapter.addFootView(emptyView);
            // The footer sits after the header and the comments, so with 0 comments its adapter
            // position is 0 + 1 = 1.
            recyclerAdapter.notifyItemRangeChanged(commentAdapter.getItemCount()+1, 1);
        }
    }

    /**
     * 添加评论
     * @param commentInfo
     */
    public void addComment(CommentInfo commentInfo) {
        // Any error footer is dropped first, since a comment is about to appear or a load is about
        // to start.
        if(wrapperAdapter.getFootersCount() > 0)
            wrapperAdapter.clearFootViews();
        // If every comment of the letter is already in the adapter, e.g. commentNum 3 and 3 shown,
        // the new one is appended at position 3 + 1 = 4 counting the header, and paging is turned
        // off while the total is under one page. If none are loaded but the letter has some, a
        // page load is started instead. Otherwise the new comment is not inserted locally.
        if (commentAdapter.getItemCount() == letterInfo.getCommentNum()){
            if (commentAdapter.getItemCount() < pageSize){
                recyclerAdapter.setLoadMoreEnabled(false);
            }
            commentAdapter.addComment(commentInfo);
            recyclerAdapter.notifyItemRangeInserted(commentAdapter.getItemCount(), 1);
        }else if(commentAdapter.getItemCount() == 0 && letterInfo.getCommentNum() > 0){ // 加载评论列表
            onLoadMoreRequested();
        }
        // Incremented only after the checks above, which compare against the count from before
        // this comment.
        letterInfo.setCommentNum(letterInfo.getCommentNum() + 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page held in page and then advances it, so page always names the next page
        // to ask for.
        presenter.loadComments(letterInfo.getId(), page, pageSize, false);
        page += 1;
    }

    @Override
    public void onSubmit(CommentInfo replyToComment, String replyContent) {
        // A null target posts a top-level comment on the letter, addressed to its author with no
        // comment id; a reply uses the target comment's post id, its author id and its comment id.
        if (replyToComment == null){
            presenter.postComment(letterInfo.getId(), letterInfo.getUid(), null, replyContent);
        }else {
            presenter.postComment(replyToComment.getPostId(), replyToComment.getCUid(), replyToComment.getCId(), replyContent);
        }
    }

    @Override
    public void onReplyClick(CommentInfo commentInfo) {
        showReplyDialog(commentInfo, this);
    }

    @Override
    public void onLikeClick(CommentInfo commentInfo) {
        // Only forwards the comment id with the current user id; the comment row is not changed
        // here.
        presenter.zamComment(userManager.getUserId(), commentInfo.getCId());
    }

    @Override
    public void onItemLongClick(CommentInfo commentInfo) {
        showCopyDialog(commentInfo.getContent());
    }

    @Override
    public void finish() {
        // Reports RESULT_OK with the current letterInfo on every finish, including from the
        // toolbar icon, so likes, collects and the comment count changed here reach the caller;
        // position falls back to 0 if absent.
        Intent intent = new Intent();
        intent.putExtra("letterInfo", letterInfo);
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, which needs it to complete share flows started
        // from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the UMShareAPI.get calls above so the share library lets go of this activity.
        UMShareAPI.get(this).release();
    }
}
