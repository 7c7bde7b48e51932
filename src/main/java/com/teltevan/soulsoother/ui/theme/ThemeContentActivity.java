/*
 * Shows one theme with its text, picture and author in a list header, then pages its comments
 * beneath and offers like, collect, comment and share actions in a bottom bar. Callers start it
 * through launch for a result, and finish always returns the possibly changed theme together with
 * the caller's list position. Comment pages come from ThemeCommentPresenter, which calls back into
 * showComments, showLoadError and addComment. Those callbacks share the page counter and the chain
 * of wrapped adapters. initListeners must run before initData, because it sets the boxes' starting
 * states before any change listener is attached.
 */
package com.teltevan.soulsoother.ui.theme;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.adapter.CommentAdapter;
import com.teltevan.soulsoother.databinding.ActivityThemeContentBinding;
import com.teltevan.soulsoother.databinding.CommentHeaderBinding2;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.theme.presenter.ThemeCommentPresenter;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

public class ThemeContentActivity extends BaseActivity implements
        LoadMoreWrapper.OnLoadMoreListener,
        CommentReplyDialog.ReplyListener,
        CommentAdapter.CommentActionListener {
    private ActivityThemeContentBinding binding;
    private CommentHeaderBinding2 commentHeaderBinding;

    private AppTheme theme;
    /**
     * Backing list handed to CommentAdapter in initListeners; the adapter's addComments and
     * addComment calls are how rows get added.
     */
    private List<CommentInfo> comments = new ArrayList<>();
    private CommentAdapter commentAdapter;
    private HeaderAndFooterWrapper headerFooterAdapter;
    private LoadMoreWrapper loadMoreAdapter;

    private ThemeCommentPresenter presenter;
    /**
     * Next comment page to request: it starts at 1, and onLoadMoreRequested and the retry click
     * raise it after each request.
     */
    private int page = 1;
    private int pageSize = 15;

    /**
     * Both launch overloads use request code 3001 with the "appTheme" and "position" extras, which
     * ThemeSearchActivity.onActivityResult checks for and reads back.
     */
    public static void launch(BaseFragment fragment, AppTheme theme, int position) {
        Intent intent = new Intent(
                fragment.context,
                ThemeContentActivity.class);
        intent.putExtra("appTheme", theme);
        intent.putExtra("position", position);
        fragment.startActivityForResult(intent, 3001);
    }

    public static void launch(BaseActivity activity, AppTheme theme, int position) {
        Intent intent = new Intent(
                activity,
                ThemeContentActivity.class);
        intent.putExtra("appTheme", theme);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 3001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.az);
        ToolBarHelper.create(this, binding.getRoot())
                .setIconTitle(R.string.ej, R.mipmap.c, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The theme comes from the intent first and from saved state second; if both are null,
        // neither the list nor the bottom-bar listeners are set up.
        theme = getIntent().getParcelableExtra("appTheme");
        if (theme == null && savedInstanceState != null) {
            theme = savedInstanceState.getParcelable("appTheme");
        }
        if (theme != null) {
            initListeners();
            initData();
        }
    }

    @Override
    protected void initViews() {
        presenter = new ThemeCommentPresenter(this);
    }

    @Override
    protected void initListeners() {
        // These setChecked calls happen before initData attaches the change listeners, so showing
        // the starting state does not count as a like or collect and sends nothing to the
        // presenter.
        binding.mBottomAction.zamBox.setChecked(theme.isZam());
        binding.mBottomAction.collectBox.setChecked(theme.isCollect());
        binding.mBottomAction.zamBox.setText(theme.getZamNum() + "");
        MyLinearLayoutManager layoutManager;
        layoutManager = new MyLinearLayoutManager(context);
        binding.mRecyclerView.setLayoutManager(layoutManager);

        commentAdapter = new CommentAdapter(context, comments, this);
        // Adapters are chained CommentAdapter, then header/footer wrapper, then load-more wrapper,
        // so the single header sits at position 0 and comment i appears at position i + 1.
        headerFooterAdapter = new HeaderAndFooterWrapper<>(commentAdapter);
        commentHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(
                context),
                R.layout.ci,
                null,
                false);
        setupHeader();
        headerFooterAdapter.addHeaderView(commentHeaderBinding.getRoot());

        loadMoreAdapter = new LoadMoreWrapper(headerFooterAdapter);
        // Paging starts enabled only when the theme reports at least one comment; with zero, no
        // first page is requested until addComment or the error retry asks for one.
        loadMoreAdapter.setLoadMoreEnabled(theme.getCommentNum() > 0);
        loadMoreAdapter.setLoadMoreView(R.layout.ec);
        loadMoreAdapter.setOnLoadMoreListener(this);
        binding.mRecyclerView.setAdapter(loadMoreAdapter);
    }

    @Override
    protected void initData() {
        binding.mBottomAction.zamBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (userManager.checkLogin()) {
                    if (isChecked) {
                        theme.setIsZam(1);
                        // The like count is parsed from text and written back one higher, for
                        // example "12" becomes 13, before the presenter call.
                        theme.setZamNum(Integer.parseInt(theme.getZamNum()) + 1);
                        binding.mBottomAction.zamBox.setText(theme.getZamNum() + "");
                        presenter.zamTheme(userManager.getUserId(), theme.getThemeId());
                    } else {  //需要判断如果已经给此用户送过爱心
                        ToastUtil.showToast(context, "你已经给作者送过爱心了");
                        binding.mBottomAction.zamBox.setChecked(true);
                    }
                } else {
                    // When the userManager check fails, the toggle is reverted so the box keeps
                    // its previous state.
                    binding.mBottomAction.zamBox.setChecked(!isChecked);
                }
            }
        });
        binding.mBottomAction.collectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (userManager.checkLogin()) {
                    // A user cannot collect their own theme, so the box is flipped back to its
                    // previous state after the toast.
                    if (userManager.isCurrentUser(theme.getUid())) {
                        ToastUtil.showToast(context, "不能收藏自己的作品");
                        binding.mBottomAction.collectBox.setChecked(!isChecked);
                    } else {
                        // The local flag follows the box, 1 for checked and 0 for unchecked, while
                        // the presenter gets the same collectTheme call in both directions.
                        theme.setIsCollect(isChecked ? 1 : 0);
                        presenter.collectTheme(userManager.getUserId(), theme.getThemeId());
                    }
                } else {
                    binding.mBottomAction.collectBox.setChecked(!isChecked);
                }
            }
        });
        binding.mBottomAction.commentBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.checkLogin()) {
                    // Unlike onReplyClick, no comment is passed here.
                    newInstance(ThemeContentActivity.this);
                }
            }
        });
        binding.mBottomAction.shareBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareThemeActivity.start(context, theme);
            }
        });
    }

    private void setupHeader() {
        // The header was inflated with no parent and so has no layout params; full-width
        // RecyclerView params are set before it goes into the wrapper.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        commentHeaderBinding.getRoot().setLayoutParams(lp);

        commentHeaderBinding.setTheme(theme);
        commentHeaderBinding.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String copy = theme.getContent();
                // When the "CopyAddWeather" setting is on, the stored "weatherLive" text is
                // appended to the copied content, or an empty string if it is missing.
                if (settings.getBoolean("CopyAddWeather", false)) {
                    copy += settings.getString("weatherLive", "");
                }
                showCopyAndDownloadDialog(copy, theme.getPicSrc());
                return true;
            }
        });
        // A uid of 0 hides the author row, so no avatar is loaded and no homepage link is set.
        if (theme.getUid() == 0) {
            commentHeaderBinding.userLayout.setVisibility(View.GONE);
        } else {
            commentHeaderBinding.userLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, commentHeaderBinding.avatarImage, theme.getHeadImg());
            commentHeaderBinding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHomepageActivity.start(
                            ThemeContentActivity.this,
                            theme.getUid(),
                            theme.getNickname(),
                            theme.getHeadImg());
                }
            });
        }
    }

    public void showComments(List<CommentInfo> comments) {
        // Any footer, such as the error view from showLoadError, is removed before the page is
        // shown.
        if (headerFooterAdapter.getFootersCount() > 0) {
            headerFooterAdapter.clearFootViews();
        }
        // A short page ends paging: 15 results keep load-more on, while 7 turn it off.
        if (comments.size() < pageSize) {
            loadMoreAdapter.setLoadMoreEnabled(false);
        } else {
            loadMoreAdapter.setLoadMoreEnabled(true);
        }
        // One is added for the header: with 15 comments already shown, the new batch is inserted
        // starting at position 16.
        int start = commentAdapter.getItemCount() + 1;
        commentAdapter.addComments(comments);
        loadMoreAdapter.notifyItemRangeInserted(start, comments.size());
    }

    public void showLoadError() {
        // Paging stops on any failure; the error footer and its retry are shown only when no
        // comment has been loaded yet.
        loadMoreAdapter.setLoadMoreEnabled(false);
        if (commentAdapter.getItemCount() == 0) {
            if (headerFooterAdapter.getFootersCount() > 0) {
                headerFooterAdapter.clearFootViews();
            }
            View errorView = getLayoutInflater().inflate(R.layout.cd, null);
            errorView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView textView = (TextView) errorView.findViewById(R.id.k3);
            textView.setVisibility(View.VISIBLE);
            textView.setText("加载评论失败，点击刷新");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry restarts from page 1. Then page is advanced so the next onLoadMoreRequested() asks for
                    // page 2.
                    page = 1;
                    presenter.loadComments(theme.getThemeId(), page, pageSize, true);
                    page++;
                }
            });
            headerFooterAdapter.addFootView(errorView);
            // With an empty comment list this is position 1, the footer slot right after the
            // header.
            loadMoreAdapter.notifyItemRangeChanged(commentAdapter.getItemCount() + 1, 1);
        }
    }

    public void addComment(CommentInfo comment) {
        if (headerFooterAdapter.getFootersCount() > 0) {
            headerFooterAdapter.clearFootViews();
        }
        // The new comment is appended directly only when every known comment is already shown, so
        // it lands at the true end of the list.
        if (commentAdapter.getItemCount() == theme.getCommentNum()) {
            if (commentAdapter.getItemCount() < pageSize) {
                loadMoreAdapter.setLoadMoreEnabled(false);
            }
            commentAdapter.addComment(comment);
            // The count after adding equals the header plus the old rows: with 3 comments before,
            // the new one is inserted at position 4.
            loadMoreAdapter.notifyItemRangeInserted(commentAdapter.getItemCount(), 1);
        } else if (commentAdapter.getItemCount() == 0 && theme.getCommentNum() > 0) {
            // When nothing is shown but comments exist, a page load is requested instead of
            // inserting the comment alone.
            onLoadMoreRequested();
        }
        // The known comment count rises in every branch, including when the comment is not placed
        // in the list.
        theme.setCommentNum(theme.getCommentNum() + 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The current page is requested and then advanced, so the first call asks for page 1 and
        // the next for page 2.
        presenter.loadComments(theme.getThemeId(), page, pageSize, false);
        page++;
    }

    @Override
    public void onSubmit(CommentInfo reply, String content) {
        // A null reply means a top-level comment, posted against the theme id and the theme's uid;
        // otherwise the post id, uid and comment id come from the comment being answered.
        if (reply == null) {
            presenter.postComment(theme.getThemeId(), theme.getUid(), null, content);
        } else {
            presenter.postComment(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
        }
    }

    @Override
    public void onReplyClick(CommentInfo comment) {
        newInstance(comment, this);
    }

    @Override
    public void onLikeClick(CommentInfo comment) {
        presenter.zamComment(userManager.getUserId(), comment.getCId());
    }

    @Override
    public void onItemLongClick(CommentInfo comment) {
        showCopyDialog(comment.getContent());
    }

    @Override
    public void finish() {
        // The result carries the current theme, including any like, collect or comment-count
        // changes, together with the position received at launch, defaulting to 0.
        Intent intent = new Intent();
        intent.putExtra("appTheme", theme);
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        try {
            if (theme != null) {
                // The stored theme is what onCreate reads back when the intent has no "appTheme"
                // extra.
                outState.putParcelable("appTheme", theme);
            }
            super.onSaveInstanceState(outState, outPersistentState);
        } catch (Exception e) {
        }
    }
}
