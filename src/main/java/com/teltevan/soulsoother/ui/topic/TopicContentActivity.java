/*
 * Shows one topic with its comments and lets the user comment, reply, like and copy. The topic id
 * arrives as an intent extra and the presenter loads the topic; showTopic then builds an adapter
 * chain of comment list, header wrapper holding the topic header, and load-more wrapper. Comments
 * arrive in pages through onLoadMoreRequested and land in showComments or showCommentsError, while
 * addComment inserts a newly posted comment. A scroll listener fades the toolbar in over the first
 * 200dp of scrolling and switches the status bar and icons to match.
 */
package com.teltevan.soulsoother.ui.topic;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.tools.LightStatusBarUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.adapter.CommentAdapter;
import com.teltevan.soulsoother.databinding.ActivityTopicContentBinding;
import com.teltevan.soulsoother.databinding.TopicContentHeaderBinding;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.TopicInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.topic.presenter.TopicContentPresenter;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicContentActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener,
        CommentReplyDialog.ReplyListener, CommentAdapter.CommentActionListener {
    private ActivityTopicContentBinding binding;
    private TopicContentPresenter presenter;

    private CommentAdapter commentAdapter;
    private HeaderAndFooterWrapper headerAdapter;
    private LoadMoreWrapper wrapperAdapter;
    private TopicContentHeaderBinding headerBinding;

    private List<CommentInfo> comments = new ArrayList<>();
    /**
     * Next comment page to request; each onLoadMoreRequested uses the current value and then
     * increments it.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Set in showTopic; addComment, onLoadMoreRequested and onSubmit read it, so they depend on
     * the topic having loaded first.
     */
    private TopicInfo topic;
    /**
     * Read from the TOPIC_ID extra, which defaults to 0 when absent; used for topic loads, view
     * counting and comment retries.
     */
    private int topicId;

    public static void start(Context context, int topicId) {
        Intent starter = new Intent(context, TopicContentActivity.class);
        starter.putExtra("TOPIC_ID", topicId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.b2);
        LightStatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtil.setTranslucentStatus(this, true);

        topicId = getIntent().getIntExtra("TOPIC_ID", 0);
        // initListeners starts loading the topic through the presenter, so initViews must have
        // created the presenter before this point.
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        presenter = new TopicContentPresenter(this);
    }

    @Override
    protected void initListeners() {
        //顶布局的 paddingTop 值设为状态栏高度
        binding.toolbarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(context),0,0);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        presenter.loadTopic(topicId);
    }

    @Override
    protected void initData() {
        binding.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-in user gets the newInstance call; otherwise the tap does nothing.
                if (userManager.isLogin()) {
                    newInstance(TopicContentActivity.this);
                }
            }
        });
        binding.errorLayout.reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the content and the reload view and shows loading before retrying;
                // showTopic or showError then decides what reappears.
                binding.contentLayout.setVisibility(View.GONE);
                binding.errorLayout.reloadView.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);
                presenter.loadTopic(topicId);

            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //滑动的距离,判定是否开始渐变颜色的临界值距离
            private int threshold = ScreenUtils.dip2px(context, 200);
            //滑动的高度
            private int scrollY = 0;
            // Guard flags make the solid toolbar style and the status-bar switch apply once per
            // crossing instead of on every scroll event.
            private boolean titleHidden = true;
            private boolean lightStatusBar = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The listener receives only deltas, so the scroll offset is rebuilt by summing
                // each dy.
                scrollY += dy;
                if (scrollY <= threshold) {
                    if (scrollY > 20) {
                        // Offsets of 20 pixels or less leave the colors alone. Above that, alpha
                        // grows linearly: if 200dp is 600 pixels and scrollY is 300, scale is 0.5
                        // and alpha truncates to 127, applied to the RGB of both the toolbar and
                        // the title colors.
                        float scale = (float) scrollY / threshold;
                        float alpha = (255 * scale);
                        int startColor = ContextCompat.getColor(context, R.color.u);
                        int endColor = ContextCompat.getColor(context, R.color.g);
                        // 使用RGB，取值范围为 0-255
                        binding.toolbarLayout.setBackgroundColor(Color.argb((int) alpha, Color.red(startColor),
                                Color.green(startColor), Color.blue(startColor)));
                        binding.titleText.setTextColor(Color.argb((int) alpha, Color.red(endColor),
                                Color.green(endColor), Color.blue(endColor)));
                        binding.toolbarDivider.setVisibility(View.GONE);
                        titleHidden = true;
                    }
                    if (scrollY > 0) {
                        if (!lightStatusBar) {
                            LightStatusBarUtils.setLightStatusBar(TopicContentActivity.this, true);
                            lightStatusBar = true;
                        }
                    } else {
                        // Back at or above the top, the offset is reset to 0, and the toolbar gets
                        // its starting color, its first back icon and a non-light status bar.
                        if (lightStatusBar) {
                            scrollY = 0;
                            LightStatusBarUtils.setLightStatusBar(TopicContentActivity.this, false);
                            lightStatusBar = false;
                            binding.toolbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.s));
                            binding.backButton.setImageResource(R.mipmap.r);
                        }
                    }
                } else {
                    // Past the threshold the toolbar takes a solid background, the full title
                    // color, the c back icon and its divider. titleHidden stops this from
                    // repeating until a scroll back to an offset between 21 pixels and the
                    // threshold sets it again.
                    if (titleHidden) {
                        binding.toolbarLayout.setBackgroundResource(R.color.d);
                        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.g));
                        binding.backButton.setImageResource(R.mipmap.c);
                        binding.toolbarDivider.setVisibility(View.VISIBLE);
                        titleHidden = false;
                    }
                }
            }


        });
    }

    public void showTopic(final TopicInfo topic) {
        binding.loadingView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.getRoot().setVisibility(View.GONE);

        this.topic = topic;
        binding.titleText.setText(topic.getTitle());
        // A fresh adapter chain is built on every successful topic load, all sharing the same
        // comments list.
        commentAdapter = new CommentAdapter(context, comments, this);
        headerAdapter = new HeaderAndFooterWrapper(commentAdapter);
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ck, null, false);
        bindTopicHeader();
        headerAdapter.addHeaderView(headerBinding.getRoot());
        wrapperAdapter = new LoadMoreWrapper(headerAdapter);
        // Comments are only fetched through onLoadMoreRequested, so load-more is enabled just when
        // the topic reports at least one comment.
        wrapperAdapter.setLoadMoreEnabled(topic.getCommentNum() > 0);
        wrapperAdapter.setLoadMoreView(R.layout.ec);
        wrapperAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(wrapperAdapter);

        // The view count is bumped only after the topic is shown; showError makes no such call.
        presenter.addLookCount(topicId);
    }

    public void showError() {
        binding.loadingView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        binding.errorLayout.reloadView.setVisibility(View.VISIBLE);
    }

    private void bindTopicHeader() {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        // Inflated with a null parent, the header has no layout params, so full-width RecyclerView
        // params are set here before it is added.
        headerBinding.getRoot().setLayoutParams(layoutParams);
        headerBinding.setTopic(topic);
        ImageLoader.loadThumbnail1080(context, headerBinding.iconView, topic.getCover());
        headerBinding.nameText.setText("# " + topic.getTitle() + " #");
        headerBinding.titleText.setText(topic.getContent());
        try {
            headerBinding.timeText.setText(DateUtils.formatMillisString(topic.getCreateTime(), "yyyy-MM-dd"));
        } catch (Exception e) {
            // 时间无法格式化时不显示
        }
        headerBinding.viewsText.setText(topic.getLookNum() + "人阅读");
    }

    public void showComments(List<CommentInfo> commentList) {
        // Removes a retry footer left by showCommentsError before real comments are added.
        if (headerAdapter.getFootersCount() > 0) {
            headerAdapter.clearFootViews();
        }
        // A short page, fewer than 15, means no more comments remain, so load-more turns off.
        if (commentList.size() < pageSize) {
            wrapperAdapter.setLoadMoreEnabled(false);
        } else {
            wrapperAdapter.setLoadMoreEnabled(true);
        }
        int oldCount = commentAdapter.getItemCount();
        commentAdapter.addComments(commentList);
        // The +1 skips the header row: with 15 comments already shown and 15 new ones, wrapper
        // positions 16 to 30 are announced.
        wrapperAdapter.notifyItemRangeInserted(oldCount + 1, commentList.size());
    }

    public void showCommentsError() {
        wrapperAdapter.setLoadMoreEnabled(false);
        // The retry footer appears only when no comment is shown yet; with comments present, a
        // failure just stops load-more.
        if (commentAdapter.getItemCount() == 0) {
            if (headerAdapter.getFootersCount() > 0) {
                headerAdapter.clearFootViews();
            }
            View footer = getLayoutInflater().inflate(R.layout.cd, null);
            footer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            TextView footerText = (TextView) footer.findViewById(R.id.k3);
            footerText.setVisibility(View.VISIBLE);
            footerText.setText("加载评论失败，点击刷新");
            footerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts at page 1, then advances to 2, matching onLoadMoreRequested, so the next
                    // load more asks for page 2.
                    page = 1;
                    presenter.loadComments(topicId, page, pageSize, true);
                    page++;
                }
            });
            headerAdapter.addFootView(footer);
            // The position is the header plus the comments, so with no comments the footer is
            // refreshed at position 1.
            wrapperAdapter.notifyItemRangeChanged(commentAdapter.getItemCount() + 1, 1);
        }
    }

    public void addComment(CommentInfo commentInfo) {
        if (headerAdapter.getFootersCount() > 0) {
            headerAdapter.clearFootViews();
        }
        // The comment is inserted locally only when every comment of the topic is already loaded,
        // e.g. 3 of 3. The new one goes to comment index 3, which is wrapper position 4 after the
        // header and matches the count after adding.
        if (commentAdapter.getItemCount() == topic.getCommentNum()) {
            // Fewer loaded than a page means no server page remains, so load-more stays off.
            if (commentAdapter.getItemCount() < pageSize)
                wrapperAdapter.setLoadMoreEnabled(false);
            commentAdapter.addComment(commentInfo);
            wrapperAdapter.notifyItemRangeInserted(commentAdapter.getItemCount(), 1);
        } else if (commentAdapter.getItemCount() == 0 && topic.getCommentNum() > 0) {
            // With nothing loaded but comments existing, the next page is fetched from the server
            // instead of inserting the comment locally.
            onLoadMoreRequested();
        }
        // The count grows in every case, so the equality check above keeps matching after each
        // post.
        topic.setCommentNum(topic.getCommentNum() + 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current page, then advances, so page always names the next page to fetch.
        presenter.loadComments(topic.getId(), page, pageSize, false);
        page++;
    }

    @Override
    public void onSubmit(CommentInfo commentInfo, String commentText) {
        // A null comment means a top-level comment on the topic, sent with reply user 0 and no
        // comment id; otherwise the reply targets that comment's post, author and id.
        if (commentInfo == null) {
            presenter.postComment(topic.getId(), 0, null, commentText);
        } else {
            presenter.postComment(commentInfo.getPostId(), commentInfo.getCUid(), commentInfo.getCId(), commentText);
        }
    }

    @Override
    public void onReplyClick(CommentInfo commentInfo) {
        newInstance(commentInfo, this);
    }

    @Override
    public void onLikeClick(CommentInfo commentInfo) {
        // Likes are sent with the current user's id from userManager.
        presenter.likeComment(userManager.getUserId(), commentInfo.getCId());
    }

    @Override
    public void onItemLongClick(CommentInfo commentInfo) {
        showCopyDialog(commentInfo.getContent());
    }

}
