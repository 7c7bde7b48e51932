/*
 * Runs the messages screen. onCreate binds layout ah and reads the opener's UserDataInfo. It then
 * builds the history list, where MessageAdapter is wrapped in a HeaderAndFooterWrapper and that in
 * a LoadMoreWrapper, sets up the five-tab pager, requests the first page and marks messages read.
 * MessagePresenter answers through showArticles, showLoadError and onReplySuccess. Replies start
 * in two places: MessageAdapter calls onReply, which opens the reply dialog, and the dialog's
 * onSubmit chooses the presenter call by the message's item type. page is shared by the first
 * load, load-more and error handling.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.teltevan.soulsoother.ui.myself.fm.CommentMsgFm;
import com.teltevan.soulsoother.ui.myself.fm.FansMsgFm;
import com.teltevan.soulsoother.ui.myself.fm.SentenceCommentZamMsgFm;
import com.teltevan.soulsoother.ui.myself.fm.SentenceZamMsgFm;
import com.teltevan.soulsoother.ui.myself.presenter.MessagePresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages: comments, likes, likes of comments and new fans as tabs (the pages of
 * ui/myself/fm, which mark their kind read), the notices behind a row above them, and the history
 * list as the last tab: a paged list of messages, 15 per page. A header slot holds the error and
 * empty views, and replies are routed for seven message kinds. The unread counts the pages clear
 * go back to the opener as the result.
 */
public class MessageActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener,
        CommentReplyDialog.ReplyListener, MessageAdapter.ReplyListener {

    private ActivityMessageBinding binding;
    private MessagePresenter presenter;
    private LoadMoreWrapper wrapperAdapter;
    private MessageAdapter messageAdapter;
    /**
     * Error and empty views are added to this wrapper's footer (addFootView). They sit after the
     * message rows and before the load-more row, and no header views are ever added.
     */
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerAdapter;
    private List<MessageInfo> messages = new ArrayList<>();
    /**
     * page is 1-based. It is raised by onLoadMoreRequested and stepped back by showLoadError after
     * a failed later page.
     */
    private int page = 1;
    private int pageSize = 15;
    /** Tab order must match the positions in the pager's adapter: four pages, then the history list. */
    private String[] tabTitles = {"评论", "点赞", "评论点赞", "新粉丝", "历史消息"};
    private UserDataInfo userDataInfo;

    /** Opened for a result (9008) from the "my" page, with the unread counts it shows. */
    public static void start(Fragment fragment, UserDataInfo userDataInfo) {
        Intent intent = new Intent(fragment.getContext(), MessageActivity.class);
        intent.putExtra("USER_DATA_INFO", userDataInfo);
        fragment.startActivityForResult(intent, 9008);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ah);

        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.e_);

        userDataInfo = getIntent().getParcelableExtra("USER_DATA_INFO");
        binding.layoutNotice.setOnClickListener(v -> {
            // The notices screen marks them read once they are shown.
            if (userDataInfo != null) {
                // userDataInfo can be null when the opener gave no extra, so the count is reset
                // only when it exists.
                userDataInfo.setNewNoticeNum(0);
            }
            SystemNoticeMsgActivity.start(this);
        });
        initListeners();
        setupViewPager();

        // The first page is requested with reSend false, and markMessagesRead is sent right after
        // without waiting for it.
        presenter.loadMessages(page, pageSize, false);
        presenter.markMessagesRead();
    }

    @Override
    protected void initListeners() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                context, LinearLayoutManager.VERTICAL,
                ScreenUtils.dip2px(context, 1),
                ContextCompat.getColor(context, R.color.k)));

        messageAdapter = new MessageAdapter(this, messages, this);
        // LoadMoreWrapper is outermost, so its load-more row always comes after the message rows
        // and any footer view.
        headerAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(messageAdapter);
        wrapperAdapter = new LoadMoreWrapper(headerAdapter);

        wrapperAdapter.setLoadMoreView(R.layout.ec);
        wrapperAdapter.setOnLoadMoreListener(this);
        wrapperAdapter.setLoadMoreEnabled(false);//初始状态不显示底部view
        binding.recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    protected void initViews() {
        presenter = new MessagePresenter(this);
    }

    /**
     * layoutHistory is first removed from its parent in the inflated layout. instantiateItem then
     * adds it to the pager as the fifth page; addView would throw if the view still had a parent.
     */
    @Override
    protected void setupViewPager() {
        ((ViewGroup) binding.layoutHistory.getParent()).removeView(binding.layoutHistory);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page clears its own counters of the shared userDataInfo once it is shown.
                if (position == 0) return CommentMsgFm.newInstance(userDataInfo);
                else if (position == 1) return SentenceZamMsgFm.newInstance(userDataInfo);
                else if (position == 2) return SentenceCommentZamMsgFm.newInstance(userDataInfo);
                else return FansMsgFm.newInstance(userDataInfo);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            // The last page is the history list of this screen's own layout, not a fragment.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Positions 0 to 3 are fragments from getItem. Position 4 never reaches getItem,
                // so getItem's last branch serves only position 3. The history view itself is
                // returned as the page's key.
                if (position < 4) return super.instantiateItem(container, position);
                container.addView(binding.layoutHistory);
                return binding.layoutHistory;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view page must be removed here: FragmentPagerAdapter's own destroyItem casts
                // its object to Fragment.
                if (object instanceof View) container.removeView((View) object);
                else super.destroyItem(container, position, object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // For the view page the key is the view, so identity decides; fragment pages use
                // the superclass check.
                return object instanceof View ? view == object : super.isViewFromObject(view, object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // The view page is skipped because the superclass casts the primary item to
                // Fragment.
                if (object instanceof Fragment) super.setPrimaryItem(container, position, object);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * On a first-page failure a footer with the network error text is added, sized to the screen
     * height divided by 1.5 (1920 gives 1280 pixels). Tapping it clears the footers and reloads
     * page 1 with reSend true.
     */
    public void showLoadError() {
        binding.spinKitView.setVisibility(View.GONE);

        if (page == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.cd, null);
            TextView noWifiTV = (TextView) view.findViewById(R.id.k3);
            noWifiTV.setVisibility(View.VISIBLE);
            noWifiTV.setText(R.string.network_error);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (screenHeight / 1.5)));
            headerAdapter.addFootView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    headerAdapter.clearFootViews();
                    wrapperAdapter.notifyDataSetChanged();
                    presenter.loadMessages(page, pageSize, true);
                }
            });
            // No notify call follows addFootView. Setting the same adapter again makes the list
            // rebind, so the new footer shows.
            binding.recyclerView.setAdapter(wrapperAdapter);
        } else {
            // A failed later page steps page back, so the next request asks for it again.
            page--;
        }
    }

    /**
     * Every non-empty page is appended to messages, including page 1, because the history list is
     * never reset here.
     */
    public void showArticles(List<MessageInfo> messageList) {
        binding.spinKitView.setVisibility(View.GONE);
        if (messageList.size() == 0) {
            wrapperAdapter.setLoadMoreEnabled(false);

            if (page == 1) {
                // The empty footer is taller than the error one: the screen height divided by 1.2
                // (1920 gives 1600 pixels).
                View view = LayoutInflater.from(context).inflate(R.layout.cd, null);
                TextView emptyTV = (TextView) view.findViewById(R.id.k3);
                emptyTV.setText("暂无消息");
                emptyTV.setVisibility(View.VISIBLE);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (screenHeight / 1.2)));
                headerAdapter.addFootView(view);

                wrapperAdapter.notifyDataSetChanged();
            }
            // Refreshes the row right after the last message, where the footer or the now-disabled
            // load-more row sits.
            wrapperAdapter.notifyItemChanged(messageAdapter.getItemCount());
        } else {
            // Example: with pageSize 15, a page of 15 keeps load more on, and a page of 7 marks
            // the last page.
            if (messageList.size() >= pageSize) {
                wrapperAdapter.setLoadMoreEnabled(true);
            } else {
                wrapperAdapter.setLoadMoreEnabled(false);
            }

            // The insert start is read before addMessages. Example: 15 rows plus 15 more are
            // announced as inserted at 15 to 29; with no header views, inner and outer positions
            // match.
            int insertStart = messageAdapter.getItemCount();
            messageAdapter.addMessages(messageList);
            wrapperAdapter.notifyItemRangeInserted(insertStart, messageList.size());
        }
    }

    @Override
    public void onBackPressed() {
        // Must come before super.onBackPressed, which finishes the activity; a result set after
        // that would not reach the caller. It carries the counts the pages have cleared.
        setResult(RESULT_OK, new Intent().putExtra("USER_DATA_INFO", userDataInfo));
        super.onBackPressed();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, and showLoadError steps it back if that page fails.
        page++;
        presenter.loadMessages(page, pageSize, false);
    }

    @Override
    public void onSubmit(CommentInfo reply, String content) {
        // itemType values 1 to 7 each pick a presenter call with the same arguments: postId, cUid,
        // cId and the text. Any other value sends nothing, and a null reply only shows a toast.
        if (reply != null) {
            switch (reply.getItemType()){
                case 1:
                    presenter.replyToTheme(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 2:
                    presenter.replyToFar(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 3:
                    presenter.replyToArticle(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 4:
                    presenter.replyToLetter(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 5:
                    presenter.replyToTopic(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 6:
                    presenter.replyToSpecial(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
                case 7:
                    presenter.replyToSpecialItem(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
                    break;
            }
        } else {
            ToastUtil.showToast(context, "该消息无法评论");
        }
    }

    /** A reply was posted: the reply dialog is closed. */
    public void onReplySuccess() {
        dismissPostCommentDialog();
    }

    @Override
    public void onReply(CommentInfo comment) {
        // This activity is passed to showReplyDialog as the CommentReplyDialog.ReplyListener; a
        // null comment only shows a toast.
        if (comment != null)
            showReplyDialog(comment, this);
        else
            ToastUtil.showToast(context, "该消息无法评论");
    }
}
