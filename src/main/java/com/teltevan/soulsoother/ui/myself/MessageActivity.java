package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityMessageBinding;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.MessageInfo;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.MessageAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.MessagePresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of messages, 15 per page. A header slot holds the error and empty views, and replies
 * are routed for seven message kinds.
 */
public class MessageActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener,
        CommentReplyDialog.ReplyListener, MessageAdapter.ReplyListener {

    private ActivityMessageBinding binding3;
    private MessagePresenter presenter3;
    private LoadMoreWrapper wrapperAdapter3;
    private MessageAdapter messageAdapter;
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerAdapter;
    private List<MessageInfo> messages = new ArrayList<>();
    private int page3 = 1;
    private int pageSize3 = 15;

    /** Opened for a result (9008) from the "my" page, with the unread counts it shows. */
    public static void start(Fragment fragment, UserDataInfo userDataInfo) {
        Intent intent = new Intent(fragment.getContext(), MessageActivity.class);
        intent.putExtra("USER_DATA_INFO", userDataInfo);
        fragment.startActivityForResult(intent, 9008);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding3 = DataBindingUtil.setContentView(this, R.layout.ah);

        ToolBarHelper.create(this, binding3.getRoot())
                .setBackTitleRes(R.string.e_);

        initListeners();

        // The first page is requested and messages are marked read right away. Neither call waits
        // for the other.
        presenter3.loadMessages(page3, pageSize3, false);
        presenter3.markMessagesRead();
    }

    @Override
    protected void initListeners() {
        binding3.recyclerView.setLayoutManager(new MyLinearLayoutManager(context2));
        binding3.recyclerView.addItemDecoration(new RecyclerDivider(
                context2, LinearLayoutManager.VERTICAL,
                ScreenUtils.dip2px(context2, 1),
                ContextCompat.getColor(context2, R.color.k)));

        messageAdapter = new MessageAdapter(this, messages, this);
        headerAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(messageAdapter);
        wrapperAdapter3 = new LoadMoreWrapper(headerAdapter);

        wrapperAdapter3.setLoadMoreView(R.layout.ec);
        wrapperAdapter3.setOnLoadMoreListener(this);
        wrapperAdapter3.setLoadMoreEnabled(false);//初始状态不显示底部view
        binding3.recyclerView.setAdapter(wrapperAdapter3);
    }

    @Override
    protected void initViews() {
        presenter3 = new MessagePresenter(this);
    }

    public void showLoadError() {
        binding3.spinKitView.setVisibility(View.GONE);

        if (page3 == 1) {
            // A first-page failure puts a retry view in the header, sized to two thirds of
            // screenHeight: 1920 gives 1280 px.
            View view = LayoutInflater.from(context2).inflate(R.layout.cd, null);
            TextView noWifiTV = (TextView) view.findViewById(R.id.k3);
            noWifiTV.setVisibility(View.VISIBLE);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (screenHeight / 1.5)));
            headerAdapter.addFootView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    headerAdapter.clearFootViews();
                    wrapperAdapter3.notifyDataSetChanged();
                    // Retries the current page with reSend true.
                    presenter3.loadMessages(page3, pageSize3, true);
                }
            });
            binding3.recyclerView.setAdapter(wrapperAdapter3);
        }
    }

    public void showArticles(List<MessageInfo> messageList) {
        binding3.spinKitView.setVisibility(View.GONE);
        if (messageList.size() == 0) {
            wrapperAdapter3.setLoadMoreEnabled(false);

            if (page3 == 1) {
                // An empty first page shows a "暂无消息" header at screenHeight / 1.2, truncated to
                // int: 1920 gives 1600 px.
                View view = LayoutInflater.from(context2).inflate(R.layout.cd, null);
                TextView emptyTV = (TextView) view.findViewById(R.id.k3);
                emptyTV.setText("暂无消息");
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (screenHeight / 1.2)));
                headerAdapter.addFootView(view);

                wrapperAdapter3.notifyDataSetChanged();
            }
            wrapperAdapter3.notifyItemChanged(messageAdapter.getItemCount());
        } else {
            // A full page of 15 passes true; anything shorter passes false.
            if (messageList.size() >= pageSize3) {
                wrapperAdapter3.setLoadMoreEnabled(true);
            } else {
                wrapperAdapter3.setLoadMoreEnabled(false);
            }

            // New messages are appended; earlier pages are never replaced.
            messageAdapter.addMessages(messageList);
            wrapperAdapter3.notifyItemInserted(messageAdapter.getItemCount());
        }
    }

    @Override
    public void onBackPressed() {
        // Must come before super.onBackPressed, which finishes the activity; a result set after
        // that would not reach the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the next page is fetched.
        page3++;
        presenter3.loadMessages(page3, pageSize3, false);
    }

    @Override
    public void onSubmit(CommentInfo reply, String content) {
        // A null reply cannot be answered and only shows a toast. itemType picks the reply target;
        // values outside 1–7 do nothing and give no feedback.
        if (reply != null) {
            switch (reply.getItemType()){
                case 1:
                    presenter3.replyToTheme(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 2:
                    presenter3.replyToFar(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 3:
                    presenter3.replyToArticle(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 4:
                    presenter3.replyToLetter(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 5:
                    presenter3.replyToTopic(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 6:
                    presenter3.replyToSpecial(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 7:
                    presenter3.replyToSpecialItem(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
            }
        } else {
            ToastUtil.showToast(context2, "该消息无法评论");
        }
    }

    /** A reply was posted: the reply dialog is closed. */
    public void onReplySuccess() {
        dismissPostCommentDialog();
    }

    @Override
    public void onReply(CommentInfo comment) {
        // Without a comment there is nothing to reply to, so a toast is shown instead of the
        // dialog.
        if (comment != null)
            showReplyDialog(comment, this);
        else
            ToastUtil.showToast(context2, "该消息无法评论");
    }
}
