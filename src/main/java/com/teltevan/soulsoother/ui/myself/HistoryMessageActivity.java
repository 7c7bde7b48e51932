/*
 * Shows the signed-in user's message history, far comments and anchor comments merged into one
 * list, and lets the user reply inline. onCreate sets the layout and reads the UserSession. It
 * then runs initViews, which builds a CommentListAdapter inside a LoadMoreWrapper and requests
 * page 1 of 15, and initListeners, which wires the send button and a layout listener. Tapping
 * reply on a row stores the target comment and a type tag on the send button. The send click reads
 * that tag to choose which reply request to make.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.RequestCodes;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.HistoryMessageActivityBinding;
import com.teltevan.soulsoother.databinding.IncludeNoFarBinding;
import com.teltevan.soulsoother.model.AnaComment;
import com.teltevan.soulsoother.model.AppFarComment;
import com.teltevan.soulsoother.model.CommentMsgInfo;
import com.teltevan.soulsoother.model.base.BaseComment;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.CommentListAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.HistoryMessagePresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史消息
 */
public class HistoryMessageActivity extends BaseActivity
        implements View.OnLayoutChangeListener, LoadMoreWrapper.OnLoadMoreListener, CommentListAdapter.CommentReplyListener {

    /**
     * 登录用户信息
     */
    private UserSession session;

    /**
     * 空内容列表适配器
     */
    private com.zhy.adapter.recyclerview.wrapper.EmptyWrapper emptyAdapter;

    /**
     * 回复列表适配器
     */
    private CommentListAdapter commentAdapter;

    /**
     * 带上拉加载效果的列表适配器
     */
    private LoadMoreWrapper adapter;

    /**
     * 列表数据
     */
    private List<BaseComment> comments = new ArrayList<>();

    /**
     * presenter
     */
    private HistoryMessagePresenter presenter;

    /**
     * 键盘偏移量
     */
    private int keyboardOffset = 0;


    /**
     * 远方评论
     */
    private AppFarComment farComment;

    /**
     * 锚点评论
     */
    private AnaComment anaComment;

    /**
     * 数据绑定
     */
    private HistoryMessageActivityBinding binding;

    /**
     * 页码
     */
    private int page = 1;

    /**
     * 每页条数
     */
    private int pageSize = 15;

    /**
     * Message 1 shows the reply bar and any other value hides it. onLayoutChange posts 2 after 100
     * ms to hide the bar when the keyboard closes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.layoutComment.setVisibility(View.VISIBLE);
            } else {
                binding.layoutComment.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Clears the input, then toggles the soft keyboard, which closes it if it is still open from
     * starting the reply.
     */
    public void onReplySuccess() {
        ToastUtil.show(context, "回复成功");
        binding.etComment.setText("");
        InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        input.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示消息列表数据
     * @param count 数据条数
     * @param commentMsgInfo 评论数据结构
     */
    public void showComments(int count, CommentMsgInfo commentMsgInfo) {
        // Far comments are added before anchor comments, so in the merged page every far row comes
        // before every anchor row.
        List<BaseComment> list = new ArrayList<>();
        list.addAll(commentMsgInfo.getAppFarCommentList());
        list.addAll(commentMsgInfo.getAnaCommentList());
        // The empty view is used only when the merged page is empty and the adapter holds no rows
        // yet; otherwise the call takes the normal path below.
        if (list == null || (list.size() == 0 && commentAdapter.getItemCount() == 0)) {
            IncludeNoFarBinding includeNoFarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_no_far, null, false);
            includeNoFarBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            includeNoFarBinding.tvTips.setText("没有历史消息");
            // This EmptyWrapper wraps commentAdapter directly, not the load-more wrapper, which is
            // why the normal path puts adapter back.
            emptyAdapter = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper<>(commentAdapter);
            emptyAdapter.setEmptyView(includeNoFarBinding.getRoot());
            binding.recyclerView.setAdapter(emptyAdapter);
            return;
        }
        // Paging follows the count passed in, not the merged list size. With pageSize 15, a count
        // of 15 keeps load-more on and a count of 9 turns it off.
        if (count < pageSize) {
            adapter.setLoadMoreEnabled(false);
        } else {
            adapter.setLoadMoreEnabled(true);
        }
        // Restores the load-more wrapper when an earlier call had swapped in the empty view.
        if (binding.recyclerView.getAdapter() != adapter) {
            binding.recyclerView.setAdapter(adapter);
        }
        commentAdapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReplyAnaComment(AnaComment anaComment) {
        // Comparing the comment's user id with the session's refuses replies to one's own comment.
        if (anaComment.getUserId() == session.getUserId().intValue()) {
            ToastUtil.show(context, "不能回复自己的评论");
            return;
        }
        this.anaComment = anaComment;
        binding.layoutComment.setVisibility(View.VISIBLE);
        binding.etComment.setHint("回复 " + anaComment.getNickname());
        binding.etComment.requestFocus();
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // Tag 2 under tag_first marks an anchor-comment reply for the send click, and anaComment
        // keeps the target.
        binding.btnSend.setTag(R.id.tag_first, 2);
    }

    @Override
    public void onReplyFarComment(AppFarComment farComment, int floor) {
        if (farComment.getUserId() == session.getUserId().intValue()) {
            ToastUtil.show(context, "不能回复自己的评论");
            return;
        }
        this.farComment = farComment;
        binding.layoutComment.setVisibility(View.VISIBLE);
        binding.etComment.setHint("回复 " + farComment.getUserInfo().getNickname());
        binding.etComment.requestFocus();
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // The plain tag holds the floor of the far comment being answered, which the send click
        // reads back as the new comment's parent floor. tag_first 1 marks a far-comment reply.
        binding.btnSend.setTag(floor);
        binding.btnSend.setTag(R.id.tag_first, 1);
    }

    @Override
    protected void initViews() {
        // BaseActivity.onCreate calls this before the layout is set; onCreate calls it again.
        if (binding == null) return;
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL, 2,
                ContextCompat.getColor(context, R.color.color_white_f0)));
        commentAdapter = new CommentListAdapter(this, comments, this);
        adapter = new LoadMoreWrapper<>(commentAdapter);
        // The activity registers itself, so its onLoadMoreRequested() loads the next page.
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadMoreView(R.layout.recycleview_footer);
        adapter.setLoadMoreEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // Uses the session user's id, so session must be set first; onCreate does that before
        // calling initViews.
        presenter.loadMessages(session.getUserId(), page, pageSize);
    }

    public void appendComments(int count, CommentMsgInfo commentMsgInfo) {
        List<BaseComment> list = new ArrayList<>();
        list.addAll(commentMsgInfo.getAppFarCommentList());
        list.addAll(commentMsgInfo.getAnaCommentList());
        // Uses the same count rule as showComments, but adds the rows after the existing ones
        // instead of replacing them.
        if (count < pageSize) {
            adapter.setLoadMoreEnabled(false);
        } else {
            adapter.setLoadMoreEnabled(true);
        }
        commentAdapter.addData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        binding.getRoot().addOnLayoutChangeListener(this);
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.etComment.getText().toString();
                // Only a truly empty input is rejected; text is not trimmed, so spaces alone are
                // sent.
                if (content.isEmpty()) {
                    ToastUtil.show(context, "请输入评论");
                    return;
                }

                // 1 为回复远方评论, 否则为回复锚点评论
                if ((int) binding.btnSend.getTag(R.id.tag_first) == 1) {
                    // The far reply is built here with its parent comment, the parent's floor and
                    // the author being answered. createTime is the current epoch milliseconds as a
                    // string.
                    AppFarComment comment = new AppFarComment();
                    comment.setFarId(farComment.getAppFar().getId());
                    comment.setUserId(session.getUserId());
                    comment.setContent(content);
                    comment.setUserInfo(session.getUser());
                    comment.setCreateTime(System.currentTimeMillis() + "");
                    comment.setParentComment(farComment);
                    comment.setParentId(farComment.getId());
                    comment.setParentFloor((Integer) binding.btnSend.getTag());
                    comment.setReplyUserId(farComment.getUserId());
                    presenter.replyFarComment(comment);
                } else {
                    // Anchor replies are sent as plain ids (sender, anchor, parent comment, parent
                    // author) together with the text.
                    presenter.replyAnaComment(session.getUserId().intValue(), anaComment.getAnaId(),
                            Integer.valueOf(anaComment.getId()), Integer.valueOf(anaComment.getUserId()), content);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new HistoryMessagePresenter(this);
    }

    /**
     * 上拉加载下一页
     */
    @Override
    public void onLoadMoreRequested() {
        // Advances before the request; onLoadMoreFailed steps back if that page fails.
        page++;
        presenter.loadMessages(session.getUserId(), page, pageSize);
    }

    /**
     * A failed later page steps page back, so the next request asks for it again.
     */
    public void onLoadMoreFailed() {
        page--;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a far screen returns RESULT_OK, the list reloads from page 1.
        if (resultCode == RESULT_OK && requestCode == RequestCodes.FAR) {
            page = 1;
            presenter.loadMessages(session.getUserId(), page, pageSize);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_history_message);
        session = UserSession.getInstance(this);
        initViews();
        initListeners();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 键盘收起时隐藏回复栏
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom <= keyboardOffset && bottom - oldBottom > keyboardOffset) {
            // Passes only when the root's bottom grew by more than keyboardOffset. With the offset
            // at 0, a change from 1200 to 1900 passes (700 > 0), while the shrink when the
            // keyboard opens does not.
            handler.sendEmptyMessageDelayed(2, 100);
        }
    }
}
