/*
 * Shows one sentence with its picture, author, catalogs, topic, album and labels above a paged,
 * threaded comment list, and lets the user like, collect, share, copy and reply. onCreate takes a
 * SentenceInfo or a bare id from the intent or from saved state. With an info it runs
 * setupViewPager and then onContentReady; with only an id the presenter loads the sentence and
 * calls updateSentence, which runs the same pair. The presenter reports back through the public
 * methods (onCommentsLoaded, insertComment, onChildCommentsLoaded, onCollectSuccess and others),
 * which update views and the shared sentenceInfo. Comments sit in commentAdapter, wrapped by
 * HeaderAndFooterWrapper and then LoadMoreWrapper, so each notification adds the header count to a
 * list index.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.AdvertHelper;
import com.teltevan.soulsoother.common.InfoTextBuilder;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivitySentenceDetailsBinding;
import com.teltevan.soulsoother.databinding.IncludeCommonFooterBinding;
import com.teltevan.soulsoother.databinding.IncludeSentenceHeaderBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.MoreActionDialog;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.dialog.SentenceMoreActionDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.SentenceDetailsInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.SentenceLabelInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.BindPhoneActivity;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.photoview.PicsActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.CommentAdapter;
import com.teltevan.soulsoother.ui.sentence.adapter.ContainCatalogAdapter;
import com.teltevan.soulsoother.ui.sentence.presenter.SentenceDetailsPresenter;
import com.teltevan.soulsoother.ui.sharecard.ShareCardActivity;
import com.teltevan.soulsoother.ui.sharecard.ShareThemeCardActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FileCopier;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.GalleryUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import io.reactivex.disposables.Disposable;

/**
 * Serves as listener for catalog picks, comment row actions, load-more requests and comment
 * submission, so dialogs and adapters call straight back into this activity.
 */
public class SentenceDetailsActivity extends BaseActivity implements
        CatalogDialog.CatalogSelectListener,
        CommentAdapter.CommentActionListener,
        LoadMoreWrapper.OnLoadMoreListener,
        PostCommentDialog.CommentListener {

    public static int firstPageNumber = 1;
    // Replies that getCommentList returns with each top-level comment.
    public static final int INITIAL_CHILD_COUNT = 2;
    /**
     * Page of top-level comments last requested: reset to 1 on reload, raised by
     * onLoadMoreRequested, and lowered again by onCommentsLoadFailed when a later page fails, so
     * the next request asks for the same page again.
     */
    private int pageNumber = 1;

    /**
     * A page that returns at least this many comments turns load-more on; a shorter page turns it
     * off.
     */
    private int pageSize = 15;

    /**
     * The sentence on screen. Counts and liked or collected flags are changed in place on it, and
     * finish hands it back to the caller.
     */
    private SentenceInfo sentenceInfo;
    /**
     * Row index in the caller's list, echoed back in the result; a value of -1 makes onPause close
     * the screen.
     */
    private int position;
    /**
     * Read only when no SentenceInfo arrives: a positive id makes onCreate fetch the sentence
     * through the presenter.
     */
    private long sentenceId;
    /**
     * Copy of the ADVERT_STATE preference; together with a non-VIP user it makes setupViewPager
     * show an advert in the header.
     */
    private boolean advertShown;

    private ActivitySentenceDetailsBinding binding;
    private SentenceDetailsPresenter presenter;
    /**
     * Adds the sentence header and the status footer around commentAdapter; its header count is
     * the gap between a comment's list index and its adapter position.
     */
    private HeaderAndFooterWrapper headerFooterWrapper;
    /**
     * The adapter actually set on the RecyclerView, so every change notification goes through it;
     * its load-more row comes after everything else.
     */
    private LoadMoreWrapper loadMoreWrapper;
    private CommentAdapter commentAdapter;
    /**
     * Used to find on-screen rows by adapter position, so they can be changed in place without a
     * rebind.
     */
    private MyLinearLayoutManager layoutManager;

    /**
     * Header view with picture, author, text, catalogs, topic, album and labels; it must be
     * inflated before initHeader or bindDetails run.
     */
    private IncludeSentenceHeaderBinding headerBinding;
    /**
     * Footer with the loading, network-error and empty-comment states.
     */
    private IncludeCommonFooterBinding footerBinding;
    /**
     * Last comment dialog opened, kept so dismissCommentDialog can close it after a post.
     */
    private PostCommentDialog commentDialog;
    /**
     * Advert helper; it exists only when the advert was shown, and onDestroy releases it.
     */
    private AdvertHelper tipHelper;

    /**
     * Sends the SentenceInfo and list position with request code 9007, so the fragment's result
     * handler receives the copy that finish sends back.
     */
    public static void startFromFragment(BaseFragment fragment, SentenceInfo info, int position) {
        Intent intent = new Intent(fragment.hostContext, SentenceDetailsActivity.class);
        intent.putExtra("SENTENCE_INFO", info);
        intent.putExtra("POSITION", position);
        fragment.startActivityForResult(intent, 9007);
    }

    // The names the lists' callers use for startFromFragment.
    public static void startForResult(BaseFragment fragment, SentenceInfo info, int position) {
        startFromFragment(fragment, info, position);
    }

    public static void launchForResult(BaseFragment fragment, SentenceInfo info, int position) {
        startFromFragment(fragment, info, position);
    }

    public static void start(BaseFragment fragment, SentenceInfo info, int position) {
        startFromFragment(fragment, info, position);
    }

    /**
     * Fills the header from sentenceInfo and wires its clicks. It needs headerBinding inflated and
     * sentenceInfo set, so setupViewPager calls it right after inflation.
     */
    private void initHeader() {
        // 设置图片高度
        DisplayMetrics dm = new DisplayMetrics();
        Display display = ((WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        // The picture height is 118dp scaled by the screen's height-to-width ratio: on a 1080x2340
        // screen, 118 × 2.1667 ≈ 255.7dp, then converted to pixels.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(activityContext, 118.0f * ((float) dm.heightPixels / (float) dm.widthPixels)));
        headerBinding.imageView3.setLayoutParams(lp);
        ImageLoader.loadImage(activityContext, headerBinding.imageView3, sentenceInfo.getPicSrc());
        ImageLoader.loadAvatar(activityContext, headerBinding.imageView2, sentenceInfo.getAuthorPicSrc());
        // An empty author name falls back to a fixed placeholder label.
        if (TextUtils.isEmpty(sentenceInfo.getAuthorName())) {
            headerBinding.textView2.setText("佚名");
        } else {
            headerBinding.textView2.setText(sentenceInfo.getAuthorName());
        }
        // When a book name exists it is appended after a dash, inside Chinese title marks.
        if (TextUtils.isEmpty(sentenceInfo.getBookName())) {
            headerBinding.alignTextView.setText(sentenceInfo.getSentenceContent());
        } else {
            headerBinding.alignTextView.setText(sentenceInfo.getSentenceContent() + "——《" + sentenceInfo.getBookName() + "》");
        }

        // The nickname becomes a link to the user's homepage only when the user id is positive and
        // the nickname is non-empty. LinkMovementMethod is what lets the span receive the click.
        // Otherwise a fixed official-publisher line is shown.
        if (sentenceInfo.getUserId() > 0 && !TextUtils.isEmpty(sentenceInfo.getNickname())) {
            headerBinding.textView3.setText(InfoTextBuilder.buildClickable(sentenceInfo.getNickname(), this::openUserHomepage));
            headerBinding.textView3.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            headerBinding.textView3.setText("内容由早安官方发布");
        }

        headerBinding.imageView2.setOnClickListener(this::openAuthorDetails);
        headerBinding.imageView3.setOnClickListener(this::showPicture);

        // 添加长按事件
        headerBinding.alignTextView.setOnLongClickListener(this::showCopyMenu);
    }

    /**
     * Flips the like state optimistically: the icon and count change at once, using what
     * selectedZam or unSelectedZam return from sentenceInfo, and then the presenter sends the
     * request. Fast repeat clicks and failed login checks leave everything unchanged.
     */
    private void toggleZam(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (!userSession.checkLogin()) {
            return;
        }
        if (binding.ivZam.isSelected()) {
            binding.ivZam.setSelectedAnimated(false, true);
            binding.tvZamCount.setText(ClipboardUtil.formatCount(sentenceInfo.unSelectedZam()));
        } else {
            binding.ivZam.setSelectedAnimated(true, true);
            binding.tvZamCount.setText(ClipboardUtil.formatCount(sentenceInfo.selectedZam()));
        }
        presenter.zamSentence(userSession.getUserId(), sentenceInfo);
    }

    /**
     * Uncollecting swaps the button for a spinner and calls the presenter; onCollectCancelled or
     * showContentView bring the button back. Collecting opens CatalogDialog first, and the chosen
     * catalog arrives in onCatalogSelected.
     */
    private void toggleCollect(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (!userSession.checkLogin()) {
            return;
        }
        if (binding.ivCollect.isSelected()) {
            // 取消收藏
            binding.layoutCollect.setVisibility(View.GONE);
            binding.collectSpinView.setVisibility(View.VISIBLE);
            presenter.cancelCollect(userSession.getUserId(), sentenceInfo.getSentenceId());
        } else {
            // 收藏
            CatalogDialog.show(this, this);
        }
    }

    /**
     * Bound to the network-error footer. It restarts from page 1 without hot-comment ids and shows
     * the loading footer until onCommentsLoaded or onCommentsLoadFailed answers.
     */
    private void reloadComments(View v) {
        pageNumber = 1;
        footerBinding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        presenter.loadComments(userSession.getUserId(), sentenceInfo.getSentenceId(), pageNumber, pageSize, null);
    }

    /**
     * A root comment needs a logged-in user with a non-empty user name. With no user,
     * LoginActivity opens in a new task. With no name, a dialog offers BindPhoneActivity. The post
     * dialog gets null as the quoted comment, so onSubmit posts a root comment.
     */
    private void onCommentButtonClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // 判断是否是登录用户
        UserInfo user = userSession.getUserInfo();
        if (user == null) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
            ToastUtil.show(activityContext, "请先登录");
            return;
        }
        if (!TextUtils.isEmpty(user.getUserName())) {
            commentDialog = PostCommentDialog.show(this, null, this);
        } else {
            TipsDialog.show(this,
                    "绑定手机",
                    "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                    "取消",
                    "前往绑定",
                    new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(SentenceDetailsActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        }
    }

    /**
     * The dialog's primary choice opens ShareCardActivity and its secondary choice opens
     * ShareThemeCardActivity, each with the sentence the dialog passes back.
     */
    private void showShareDialog(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        ShareModeDialog.showDialog(this, sentenceInfo, new ShareModeDialog.ShareModeListener() {
            @Override
            public void onSecondaryAction(SentenceInfo sentenceInfo) {
                ShareThemeCardActivity.launch(activityContext, sentenceInfo);
            }

            @Override
            public void onPrimaryAction(SentenceInfo sentenceInfo) {
                ShareCardActivity.launch(activityContext, sentenceInfo);
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Reached through the clickable nickname span built in initHeader.
     */
    private void openUserHomepage() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserHomepageActivity.start(activityContext, sentenceInfo.getUserId());
    }

    private void openAuthorDetails(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        AuthorDetailsActivity.start(activityContext, sentenceInfo.getAuthorId());
    }

    /**
     * Opens the picture viewer on a one-item list, starting at index 0.
     */
    private void showPicture(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        List<String> urlList = new ArrayList<>();
        urlList.add(sentenceInfo.getPicSrc());
        PicsActivity.start(this, 0, urlList, true);
    }

    /**
     * Builds the copy text from the content, then a dash and the author, then the book in title
     * marks. Without an author the book follows the dash directly. For example, content C, author
     * A and book B give "C——A《B》", and with no author "C——《B》".
     */
    private boolean showCopyMenu(View obj) {
        StringBuilder builder = new StringBuilder();
        builder.append(sentenceInfo.getSentenceContent());
        if (!TextUtils.isEmpty(sentenceInfo.getAuthorName())) {
            builder.append("——" + sentenceInfo.getAuthorName());
            if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
                builder.append("《" + sentenceInfo.getBookName() + "》");
            }
        } else if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
            builder.append("——《" + sentenceInfo.getBookName() + "》");
        }
        // The cached live weather text is appended only when the user turned the option on and a
        // value has been stored.
        boolean addWeather = prefs.getBoolean("COPY_IS_ADD_WEATHER", false);
        String weather = prefs.getString("WEATHER_LIVE", null);
        if (addWeather && weather != null) {
            builder.append(weather);
        }
        String copyText = builder.toString();
        // The two false flags and the empty onDelete mean this menu offers copy, report and the
        // copy-and-save action.
        SentenceMoreActionDialog.showDialog(this,
                false,
                false,
                new SentenceMoreActionDialog.SentenceMoreActionListener() {
                    @Override
                    public void onCopy() {
                        ClipboardUtil.copy(activityContext, builder.toString());
                    }

                    @Override
                    public void onReport() {
                        if (userSession.checkLogin()) {
                            ReportActivity.start(activityContext, sentenceInfo.getSentenceId(), 1);
                        }
                    }

                    // After storage permission is granted, this copies the sentence picture to a
                    // file with a random UUID name in the app image directory on an io thread.
                    // Back on the main thread it copies the text and adds the file to the gallery.
                    // A refusal only shows a toast.
                    @Override
                    public void onFavorite() {
                        new PermissionRequester(SentenceDetailsActivity.this)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        Observable
                                                .<String>create(emitter -> {
                                                    FileCopier copier = new FileCopier();
                                                    String downloadPath = StoragePaths.getImageDir(activityContext) + UUID.randomUUID().toString() + FontUtil.getSuffix(sentenceInfo.getPicSrc());
                                                    // A return of 0 from copy counts as success and
                                                    // emits the saved path; any other value emits an
                                                    // error.
                                                    if (copier.copy(sentenceInfo.getPicSrc(), downloadPath) == 0) {
                                                        emitter.onNext(downloadPath);
                                                    } else {
                                                        emitter.onError(new Throwable("保存图片失败"));
                                                    }
                                                    emitter.onComplete();
                                                })
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<String>() {
                                                    @Override
                                                    public void onSubscribe(Disposable disposable) {

                                                    }

                                                    @Override
                                                    public void onNext(String s) {
                                                        ClipboardUtil.copyWithTip(activityContext, copyText, "复制并下载成功");
                                                        // From Android 10 (Q) the decoded bitmap is saved
                                                        // through FontUtil.saveToGallery under the file's
                                                        // own name; older versions hand the path to
                                                        // GalleryUtil.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                            FontUtil.saveToGallery(activityContext, BitmapFactory.decodeFile(s), new File(s).getName());
                                                        } else {
                                                            GalleryUtil.saveImage(SentenceDetailsActivity.this, s);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        // The text is copied even when the picture fails;
                                                        // only the tip message differs.
                                                        ClipboardUtil.copyWithTip(activityContext, copyText, "图片下载失败");
                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                    } else {
                                        // 提示用户存储权限被拒绝
                                        ToastUtil.show(SentenceDetailsActivity.this, "存储内存卡权限被拒绝");
                                    }
                                });
                    }

                    @Override
                    public void onDelete() {

                    }
                });
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

    /**
     * Row callback from ContainCatalogAdapter: the item is cast to CatalogInfo and the index is
     * ignored.
     */
    private void openCatalog(Object obj, int index) {
        CatalogInfo catalogInfo = (CatalogInfo) obj;
        CatalogDetailsActivity.start(activityContext, catalogInfo.getCatalogId());
    }

    private void openTopic(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        TopicDetailsActivity.start(activityContext, sentenceInfo.getTopicId());
    }

    private void openAlbum(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        AlbumDetailsActivity.start(activityContext, sentenceInfo.getAlbumId());
    }

    /**
     * Ids of the hot comments at the head of the first page. They are captured once, on the first
     * load-more, and sent with every later page request; null means not yet captured.
     */
    List<Long> hotCommentIds = null;

    /**
     * Opens with only an id, so onCreate loads the sentence itself. Without a POSITION extra the
     * position defaults to 0.
     */
    public static void startById(Context context, long sentenceId) {
        Intent intent = new Intent(context, SentenceDetailsActivity.class);
        intent.putExtra("SENTENCE_ID", sentenceId);
        context.startActivity(intent);
    }

    /**
     * Same contract as startFromFragment, for a host activity: request code 9007 and the updated
     * info returned from finish.
     */
    public static void startWithInfo(BaseActivity activity, SentenceInfo sentenceInfo, int position) {
        Intent intent = new Intent(activity, SentenceDetailsActivity.class);
        intent.putExtra("SENTENCE_INFO", sentenceInfo);
        intent.putExtra("POSITION", position);
        activity.startActivityForResult(intent, 9007);
    }

    /**
     * Presenter callback after an uncollect: restores the button, clears the icon and shows the
     * count from unSelectedCollect.
     */
    public void onCollectCancelled() {
        binding.layoutCollect.setVisibility(View.VISIBLE);
        binding.collectSpinView.setVisibility(View.GONE);
        binding.ivCollect.setSelectedAnimated(false, true);
        binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentenceInfo.unSelectedCollect()));
    }

    /**
     * Keeps the flat comments list in step with the comment tree. A root comment sits at index i
     * and its loaded children follow it directly, so its k-th child is at i + k + 1. Every index
     * below relies on that layout, and each adapter position adds headerFooterWrapper.getHeadersCount() to a
     * list index.
     */
    public void insertComment(CommentInfo newComment) {
        // A positive parent id marks a reply; anything else is a new root comment appended at the
        // end.
        if (newComment.getParentCommentId() > 0) {
            List<CommentInfo> comments = commentAdapter.getComments();
            for (int i = 0; i < comments.size(); i++) {
                CommentInfo parent = comments.get(i);
                if (parent.getCommentId() == newComment.getParentCommentId()) {
                    // childNum counts all replies, loaded or not, so it grows even on the paths
                    // where the reply is not placed in the list.
                    parent.setChildNum(parent.getChildNum() + 1);
                    if (parent.getChildList() != null) {
                        // Parent id equal to reply id means the reply answers the root comment
                        // itself rather than one of its children.
                        if (newComment.getParentCommentId() == newComment.getReplyCommentId()) {
                            // 回复根评论，插入到第一个无赞子评论之前
                            List<CommentInfo> childList = parent.getChildList();
                            // Finds the first loaded child with no likes. For children with likes
                            // [3, 0, 0], index is 1, so the reply becomes child 1 and list item i
                            // + 2.
                            int index = -1;
                            for (int j = 0; j < childList.size(); j++) {
                                if (childList.get(j).getZamNum() == 0) {
                                    index = j;
                                    break;
                                }
                            }
                            // When every loaded child has likes there is no slot. The reply is not
                            // inserted, and only the row at i plus the child count, the last
                            // loaded child, is rebound.
                            if (index == -1) {
                                loadMoreWrapper.notifyItemChanged(i + parent.getChildList().size() + headerFooterWrapper.getHeadersCount());
                                break;
                            }
                            // The parent's offset grows by one for each reply placed here locally.
                            parent.setOffset(parent.getOffset() + 1);
                            parent.getChildList().add(index, newComment);
                            comments.add(i + index + 1, newComment);
                            loadMoreWrapper.notifyItemInserted(headerFooterWrapper.getHeadersCount() + i + index + 1);
                            // Every row after the insertion has shifted, so the range from there
                            // on is rebound.
                            loadMoreWrapper.notifyItemRangeChanged(headerFooterWrapper.getHeadersCount() + i + index + 1, comments.size());
                        } else {
                            // 回复子评论，插入到该子评论的下边
                            List<CommentInfo> childList = parent.getChildList();
                            int index = -1;
                            for (int j = 0; j < childList.size(); j++) {
                                CommentInfo child = childList.get(j);
                                if (child.getCommentId() == newComment.getReplyCommentId()) {
                                    index = j;
                                    // The reply takes over the answered child's load markers, the
                                    // same values onChildCommentsLoaded stamps on each loaded
                                    // child.
                                    newComment.setCurrCommentIndex(child.getCurrCommentIndex());
                                    newComment.setLoadEndIndex(child.getLoadEndIndex());
                                    break;
                                }
                            }
                            if (index == -1) {
                                loadMoreWrapper.notifyItemChanged(i + parent.getChildList().size() + headerFooterWrapper.getHeadersCount());
                                break;
                            }
                            parent.setOffset(parent.getOffset() + 1);
                            // The reply goes right after the child it answers: child index + 1 in
                            // the child list and i + index + 2 in the flat list. For a root at 4
                            // and an answered child at index 0 (list 5), the reply lands at list
                            // 6.
                            parent.getChildList().add(index + 1, newComment);
                            comments.add(i + index + 2, newComment);
                            loadMoreWrapper.notifyItemInserted(headerFooterWrapper.getHeadersCount() + i + index + 1);
                            loadMoreWrapper.notifyItemRangeChanged(headerFooterWrapper.getHeadersCount() + i + index + 2 - 1, comments.size());
                        }
                    } else {
                        // A parent without a child list gets a new one holding only this reply,
                        // placed directly after the parent at list index i + 1.
                        List<CommentInfo> childList = new ArrayList<>();
                        childList.add(newComment);
                        parent.setChildList(childList);
                        comments.add(i + parent.getChildList().size(), newComment);
                        loadMoreWrapper.notifyItemInserted(headerFooterWrapper.getHeadersCount() + i + parent.getChildList().size());
                        loadMoreWrapper.notifyItemRangeChanged(headerFooterWrapper.getHeadersCount() + i + parent.getChildList().size(), comments.size());
                    }
                    break;
                }
            }
        } else {
            // The root comment is appended at the end of the adapter list, and the loading, error
            // and empty footers are hidden because the list now has content.
            commentAdapter.addComment(newComment);
            loadMoreWrapper.notifyItemInserted(headerFooterWrapper.getHeadersCount() + commentAdapter.getItemCount() - 1);
            footerBinding.includeLoading.getRoot().setVisibility(View.GONE);
            footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            footerBinding.includeEmptyComment.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // On every path the header title and the bottom bar count one more comment.
        sentenceInfo.setCommentCount(sentenceInfo.getCommentCount() + 1);
        headerBinding.textView4.setVisibility(View.VISIBLE);
        headerBinding.textView4.setText("全部评论(" + sentenceInfo.getCommentCount() + ")");
        binding.tvCommentCount.setText(ClipboardUtil.formatCount(sentenceInfo.getCommentCount()));
    }

    /**
     * Puts the collect button back in place of the spinner without changing its selected state.
     */
    public void showContentView() {
        binding.layoutCollect.setVisibility(View.VISIBLE);
        binding.collectSpinView.setVisibility(View.GONE);
    }

    /**
     * Presenter callback after a collect: restores the button, selects the icon and shows the
     * count from selectedCollect.
     */
    public void onCollectSuccess() {
        binding.layoutCollect.setVisibility(View.VISIBLE);
        binding.collectSpinView.setVisibility(View.GONE);
        binding.ivCollect.setSelectedAnimated(true, true);
        binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentenceInfo.selectedCollect()));
    }

    /**
     * Reloads page 1 without hot ids; unlike reloadComments it leaves the footers as they are.
     */
    public void refreshComments() {
        pageNumber = 1;
        presenter.loadComments(userSession.getUserId(), sentenceInfo.getSentenceId(), pageNumber, pageSize, null);
    }

    /**
     * Closes the last comment dialog unless the activity is finishing; any exception from dismiss
     * is dropped.
     */
    public void dismissCommentDialog() {
        try {
            // 判断当前Activity是否存在
            if (!isFinishing() && commentDialog != null) {
                commentDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens the comment action menu; the boolean tells the dialog whether the comment is the
     * current user's. The options are copy, delete, report with type code 2 (the sentence report
     * uses 1), and reply.
     */
    @Override
    public void onItemLongClick(int position, CommentInfo comment) {
        MoreActionDialog.show(this, userSession.getUserId() == comment.getUserId(), new MoreActionDialog.MoreActionListener() {
            @Override
            public void onFirstOption() {
                ClipboardUtil.copy(activityContext, comment.getContent());
            }

            @Override
            public void onSecondOption() {
                presenter.deleteComment(userSession.getUserId(), comment.getPostId(), comment.getCommentId());
            }

            @Override
            public void onThirdOption() {
                if (userSession.checkLogin()) {
                    ReportActivity.start(activityContext, comment.getCommentId(), 2);
                }
            }

            // Reply goes through the same checks as onItemClick: login, not the user's own
            // comment, and a non-empty user name.
            @Override
            public void onFourthOption() {
                // 判断是否是登录用户
                UserInfo user = userSession.getUserInfo();
                if (user == null) {
                    Intent intent = new Intent(activityContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityContext.startActivity(intent);
                    ToastUtil.show(activityContext, "请先登录");
                    return;
                }
                if (comment.getUserId() == user.getUserId()) {
                    ToastUtil.show(activityContext, "不能回复自己");
                    return;
                }
                if (!TextUtils.isEmpty(user.getUserName())) {
                    commentDialog = PostCommentDialog.show(SentenceDetailsActivity.this, comment, SentenceDetailsActivity.this);
                } else {
                    TipsDialog.show(SentenceDetailsActivity.this,
                            "绑定手机",
                            "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                            "取消",
                            "前往绑定",
                            new TipsDialog.ClickListener() {
                                @Override
                                public void onPositive() {
                                    BindPhoneActivity.start(SentenceDetailsActivity.this);
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                }
            }
        });
    }

    /**
     * Forwards a comment like to the presenter, together with the comment author's id; no view is
     * touched here.
     */
    @Override
    public void onZamUpdate(CommentInfo comment) {
        presenter.zamComment(userSession.getUserId(), comment.getPostId(), comment.getCommentId(), comment.getUserId());
    }

    /**
     * Adds the current user id and passes the adapter's paging values to the presenter;
     * parentIndex comes back unchanged in onChildCommentsLoaded.
     */
    @Override
    public void onLoadMoreReplies(int parentIndex, long parentCommentId, int loadEndIndex, int currCommentIndex, int page, int pageSize, int offset) {
        presenter.loadChildComments(parentIndex, userSession.getUserId(), parentCommentId, loadEndIndex, currCommentIndex, page, pageSize, offset);
    }

    /**
     * Wires the clicks and the scroll fade. It runs after setupViewPager because footerBinding and
     * the adapters must already exist.
     */
    @Override
    protected void onContentReady() {
        binding.layoutZam.setOnClickListener(this::toggleZam);
        binding.layoutCollect.setOnClickListener(this::toggleCollect);
        footerBinding.includeEmptyNetwork.getRoot().setOnClickListener(this::reloadComments);
        binding.layoutComment.setOnClickListener(this::onCommentButtonClick);
        binding.layoutShare.setOnClickListener(this::showShareDialog);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of scroll deltas, used as the distance of the list from its top.
            private int totalDy = 0;
            // Toolbar height of 48dp plus the status bar, the part of the picture the solid
            // toolbar covers.
            private int scrollThreshold = DensityUtil.dp2px(activityContext, 48.0f) + DensityUtil.getStatusBarHeight(activityContext);
            private float lastAlpha = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                totalDy += dy;
                // At or above the top the toolbar is fully transparent and the bars go back to the
                // night or day base style.
                if (totalDy <= 0) {
                    binding.layoutToolbar.setAlpha(0.0f);
                    if (nightMode == 1) {
                        ImmersionBar.with(SentenceDetailsActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(true)
                                .navigationBarColor(R.color.statusBarTextColor).init();
                    } else {
                        ImmersionBar.with(SentenceDetailsActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(false)
                                .navigationBarColor(R.color.statusBarTextColor1).init();
                    }
                    return;
                }
                int imageHeight = DensityUtil.dp2px(activityContext, 210.0f);
                // Alpha rises linearly from 0 to 1 over imageHeight − scrollThreshold pixels. At
                // 3x density with a 72px status bar that span is 630 − (144 + 72) = 414px, so a
                // 207px scroll gives 0.5.
                float alpha = Math.max(0, Math.min(1, (float) totalDy / (imageHeight - scrollThreshold)));
                // Skips the work when alpha has not changed, for example while scrolling below the
                // clamp at 1.
                if (alpha == lastAlpha) {
                    return;
                }
                lastAlpha = alpha;
                binding.layoutToolbar.setAlpha(lastAlpha);
                // The bar style is reset only at full or zero alpha; in between only the toolbar
                // alpha changes. In night mode full alpha switches the status bar to dark text.
                if (nightMode == 1) {
                    if (lastAlpha == 1.0f) {
                        ImmersionBar.with(SentenceDetailsActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(true)
                                .navigationBarDarkIcon(true)
                                .navigationBarColor(R.color.statusBarTextColor).init();
                    } else if (lastAlpha == 0.0f) {
                        ImmersionBar.with(SentenceDetailsActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(true)
                                .navigationBarColor(R.color.statusBarTextColor).init();
                    }
                } else {
                    if (lastAlpha == 1.0f) {
                        ImmersionBar.with(SentenceDetailsActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(false)
                                .navigationBarColor(R.color.statusBarTextColor1).init();
                    } else if (lastAlpha == 0.0f) {
                        ImmersionBar.with(SentenceDetailsActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(false)
                                .navigationBarColor(R.color.statusBarTextColor1).init();
                    }
                }
            }
        });
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Only creates the presenter. onCreate calls the presenter right after super.onCreate, so this
     * must already have run by then.
     */
    @Override
    protected void loadData() {
        presenter = new SentenceDetailsPresenter(this);
    }

    /**
     * Builds the whole content from sentenceInfo: counts and selection flags, the comment adapter
     * chain with header and footer, the first comment page, the details and a view record. It
     * needs sentenceInfo to be non-null.
     */
    @Override
    protected void setupViewPager() {
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.runningView.setVisibility(View.GONE);
        binding.layoutToolbar.setPadding(0, DensityUtil.getStatusBarHeight(activityContext), 0, 0);
        binding.layoutToolbar.setAlpha(0.0f);

        binding.tvZamCount.setText(ClipboardUtil.formatCount(sentenceInfo.getZamCount()));
        binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentenceInfo.getCollectCount()));
        binding.tvCommentCount.setText(ClipboardUtil.formatCount(sentenceInfo.getCommentCount()));
        binding.tvShareCount.setText(ClipboardUtil.formatCount(sentenceInfo.getShareCount()));
        binding.ivZam.setSelected(sentenceInfo.getIsZam());
        binding.ivCollect.setSelected(sentenceInfo.getIsCollect());
        // recyclerView初始化
        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(activityContext, sentenceInfo.getUserId(), this);
        headerFooterWrapper = new HeaderAndFooterWrapper(commentAdapter);
        // header
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_sentence_header, null, false);
        headerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // initHeader reads headerBinding, so it can only run after the inflation above.
        initHeader();
        headerFooterWrapper.addHeaderView(headerBinding.getRoot());
        // footer
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_common_footer, null, false);
        footerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerFooterWrapper.addFootView(footerBinding.getRoot());
        loadMoreWrapper = new LoadMoreWrapper(headerFooterWrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(SentenceDetailsActivity.this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
        presenter.loadComments(userSession.getUserId(), sentenceInfo.getSentenceId(), pageNumber, pageSize, null);
        // Details already held on sentenceInfo are reused; otherwise the presenter fetches them by
        // sentence, album and topic id.
        if (sentenceInfo.getSentenceDetailsInfo() != null) {
            bindDetails(sentenceInfo.getSentenceDetailsInfo());
        } else {
            presenter.loadSentenceDetails(sentenceInfo.getSentenceId(), sentenceInfo.getAlbumId(), sentenceInfo.getTopicId());
        }
        presenter.record(sentenceInfo.getSentenceId(), SentenceSource.CatalogSourceType.SENTENCE.value);

        // 显示广告
        if (!userSession.isVip() && advertShown) {
            tipHelper = new AdvertHelper(this);
            tipHelper.show(headerBinding.rootLayout);
        }
    }

    /**
     * Every exit, the back button included, returns RESULT_OK with the current sentenceInfo and
     * position; the info is null when onCreate gave up.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("SENTENCE_INFO", sentenceInfo);
        intent.putExtra("POSITION", position);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Tapping a comment starts a reply to it. A missing user is sent to login, the user's own
     * comments are refused with a toast, and a missing user name leads to the bind-phone prompt.
     */
    @Override
    public void onItemClick(int position, CommentInfo comment) {
        // 判断是否是登录用户
        UserInfo user = userSession.getUserInfo();
        if (user == null) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
            ToastUtil.show(activityContext, "请先登录");
            return;
        }
        if (comment.getUserId() == user.getUserId()) {
            ToastUtil.show(activityContext, "不能回复自己");
            return;
        }
        if (!TextUtils.isEmpty(user.getUserName())) {
            commentDialog = PostCommentDialog.show(this, comment, this);
        } else {
            TipsDialog.show(this,
                    "绑定手机",
                    "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                    "取消",
                    "前往绑定",
                    new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(SentenceDetailsActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        }
    }

    /**
     * reQuoteComment is null for a root comment and is the answered comment for a reply; the
     * presenter's result is expected back through insertComment.
     */
    @Override
    public void onSubmit(CommentInfo reQuoteComment, String content) {
        presenter.postComment(userSession.getUserId(), reQuoteComment, sentenceInfo, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it during its own setup; this class
        // sets the bars itself with ImmersionBar just below.
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sentence_details);
        if (nightMode == 1) {
            ImmersionBar.with(SentenceDetailsActivity.this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(R.color.statusBarTextColor).init();
        } else {
            ImmersionBar.with(SentenceDetailsActivity.this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .navigationBarColor(R.color.statusBarTextColor1).init();
        }
        // Intent extras are read first, and saved state replaces them after the activity is
        // recreated.
        sentenceInfo = getIntent().getParcelableExtra("SENTENCE_INFO");
        position = getIntent().getIntExtra("POSITION", 0);
        sentenceId = getIntent().getLongExtra("SENTENCE_ID", 0);
        if (savedInstanceState != null) {
            sentenceInfo = savedInstanceState.getParcelable("SENTENCE_INFO");
            position = savedInstanceState.getInt("POSITION", 0);
            sentenceId = savedInstanceState.getLong("SENTENCE_ID", 0);
        }
        advertShown = prefs.getBoolean("ADVERT_STATE", false);
        // A SentenceInfo builds the content at once. A positive id alone shows the running view
        // and waits for updateSentence. With neither, a toast is shown and the screen closes.
        if (sentenceInfo != null) {
            setupViewPager();
            onContentReady();
        } else if (sentenceId > 0) {
            binding.layoutContent.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadSentence(sentenceId, userSession.getUserId());
        } else {
            ToastUtil.show(activityContext, "获取数据失败！");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tipHelper is set only when the advert was shown, hence the null check.
        if (tipHelper != null) {
            tipHelper.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A caller that passes -1 as the position gets the screen closed, with its result,
        // whenever it leaves the foreground.
        if (position == -1) {
            finish();
        }
    }

    /**
     * When a sentence is loaded, the bundle is cleared and only the three values are written
     * before the superclass adds its own state. Any exception during saving is dropped.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            if (this.sentenceInfo != null) {
                outState.clear();
                if (sentenceInfo != null) {
                    outState.putParcelable("SENTENCE_INFO", sentenceInfo);
                }
                outState.putInt("POSITION", position);
                outState.putLong("SENTENCE_ID", sentenceId);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    /**
     * position is a comment list index. If the row is on screen, its more-control is shown and its
     * spinner hidden; otherwise the row is rebound so binding sets its look.
     */
    public void showLoadMoreIndicator(int position) {
        try {
            View view = layoutManager.findViewByPosition(headerFooterWrapper.getHeadersCount() + position);
            if (view != null) {
                LinearLayout layoutMore = view.findViewById(R.id.layoutMore);
                ProgressBar progressBar = view.findViewById(R.id.loading);
                layoutMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                loadMoreWrapper.notifyItemChanged(position + headerFooterWrapper.getHeadersCount());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds a fetched batch of replies under its parent. parentIndex is the parent's list index
     * from onLoadMoreReplies, and the parent is found again by id in the list.
     */
    public void onChildCommentsLoaded(int parentIndex, long parentCommentId, CommentDataInfo viewMoreData) {
        List<CommentInfo> childList = viewMoreData.getCommentList();
        int position = parentIndex + headerFooterWrapper.getHeadersCount();
        List<CommentInfo> comments = commentAdapter.getComments();
        // An empty batch means nothing more to load. A visible parent row just hides its
        // more-control. An off-screen parent gets childNum set to the loaded child count and is
        // rebound.
        if (childList.size() == 0) {
            int i;
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                FrameLayout layoutMoreParent = view.findViewById(R.id.layoutMoreParent);
                layoutMoreParent.setVisibility(View.GONE);
            } else {
                for (i = 0; i < comments.size(); i++) {
                    CommentInfo parent = comments.get(i);
                    if (parent.getCommentId() == parentCommentId) {
                        parent.setChildNum(parent.getChildList().size());
                        break;
                    }
                }
                loadMoreWrapper.notifyItemChanged(position);
            }
            return;
        }

        for (int i = 0; i < comments.size(); i++) {
            CommentInfo parent = comments.get(i);
            if (parent.getCommentId() == parentCommentId) {
                parent.setLoadEndIndex(viewMoreData.getLoadEndIndex());
                parent.setCurrCommentIndex(viewMoreData.getCurrCommentIndex());
                // New replies follow the children already loaded: a parent at 2 with 2 loaded
                // children gets the batch from list index 5.
                int insertPosition = i + parent.getChildList().size() + 1;
                for (int j = 0; j < childList.size(); j++) {
                    // Each new child carries the batch's load markers; insertComment copies them
                    // onto replies to that child.
                    childList.get(j).setLoadEndIndex(viewMoreData.getLoadEndIndex());
                    childList.get(j).setCurrCommentIndex(viewMoreData.getCurrCommentIndex());
                    comments.add(insertPosition + j, childList.get(j));
                }
                parent.getChildList().addAll(childList);
                // Announces the inserted range, then rebinds every row after it, since their
                // positions moved.
                loadMoreWrapper.notifyItemRangeInserted(headerFooterWrapper.getHeadersCount() + insertPosition, childList.size());
                loadMoreWrapper.notifyItemRangeChanged(headerFooterWrapper.getHeadersCount() + insertPosition + childList.size(), comments.size() - insertPosition - childList.size());

                // The parent row loses its more-control and bottom line at once if visible;
                // otherwise it is rebound.
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    FrameLayout layoutMoreParent = view.findViewById(R.id.layoutMoreParent);
                    View bottomLineView = view.findViewById(R.id.viewBottom);
                    bottomLineView.setVisibility(View.GONE);
                    layoutMoreParent.setVisibility(View.GONE);
                } else {
                    loadMoreWrapper.notifyItemChanged(position);
                }
                break;
            }
        }
    }

    /**
     * The comment total comes from the page's total items, parsed as an int through its string
     * form.
     */
    public void onCommentsLoaded(PageModel<List<CommentInfo>> commentListPage) {
        sentenceInfo.setCommentCount(Integer.parseInt("" + commentListPage.getTotalItems()));
        List<CommentInfo> comments = commentListPage.getResult();
        // An empty first page shows the empty-comment footer, hides the header title and stops
        // before load-more is touched.
        if (pageNumber == 1) {
            if (comments.size() == 0) {
                footerBinding.includeLoading.getRoot().setVisibility(View.GONE);
                footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                footerBinding.includeEmptyComment.getRoot().setVisibility(View.VISIBLE);
                commentAdapter.setComments(comments);
                headerBinding.textView4.setVisibility(View.GONE);
                binding.tvCommentCount.setText(ClipboardUtil.formatCount(sentenceInfo.getCommentCount()));
                loadMoreWrapper.notifyDataSetChanged();
                return;
            } else {
                // A non-empty first page removes the footer views, so the loading, error and empty
                // states disappear for good.
                headerFooterWrapper.clearFootViews();
            }
        }
        if (comments.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        // Page 1 replaces the list. Later pages append: with 15 items and 15 new ones, rows from
        // 15 plus the header count are announced, 15 in all.
        if (pageNumber == 1) {
            commentAdapter.setComments(comments);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            if (comments.size() > 0) {
                int start = commentAdapter.getItemCount();
                commentAdapter.addComments(comments);
                loadMoreWrapper.notifyItemRangeInserted(start + headerFooterWrapper.getHeadersCount(), commentAdapter.getItemCount() - start);
            } else {
                // An empty later page only rebinds the last comment row.
                loadMoreWrapper.notifyItemChanged(commentAdapter.getItemCount() + headerFooterWrapper.getHeadersCount() - 1);
            }
        }
        headerBinding.textView4.setVisibility(View.VISIBLE);
        headerBinding.textView4.setText("全部评论(" + sentenceInfo.getCommentCount() + ")");
        binding.tvCommentCount.setText(ClipboardUtil.formatCount(sentenceInfo.getCommentCount()));
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public void onCommentsLoadFailed() {
        ToastUtil.show(activityContext, "加载失败");
        // A failed first page swaps the loading footer for the retry footer; a failed later page
        // only steps pageNumber back.
        if (pageNumber == 1) {
            footerBinding.includeLoading.getRoot().setVisibility(View.GONE);
            footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            pageNumber--;
        }
    }

    /**
     * Fetches the next page of root comments and sends along the ids of the hot comments already
     * shown.
     */
    @Override
    public void onLoadMoreRequested() {
        List<CommentInfo> comments = commentAdapter.getComments();
        // Hot comments are taken to lead the list: the scan stops at the first comment that is not
        // hot.
        if (hotCommentIds == null) {
            hotCommentIds = new ArrayList<>();
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).getIsHot()) {
                    hotCommentIds.add(comments.get(i).getCommentId());
                } else {
                    break;
                }
            }
        }
        pageNumber += 1;
        presenter.loadComments(userSession.getUserId(), sentenceInfo.getSentenceId(), pageNumber, pageSize, hotCommentIds);
    }

    /**
     * Presenter callback for the id-only path; it builds the screen the same way onCreate does
     * when a SentenceInfo is passed.
     */
    public void updateSentence(SentenceInfo sentence) {
        this.sentenceInfo = sentence;
        setupViewPager();
        onContentReady();
    }

    /**
     * Caches the details on sentenceInfo, so the copy sent back by finish carries them and
     * setupViewPager can skip the fetch next time. Each section is shown only when its data is
     * present.
     */
    public void bindDetails(SentenceDetailsInfo detail) {
        sentenceInfo.setSentenceDetailsInfo(detail);
        if (detail.getContainCatalogList() != null && detail.getContainCatalogList().size() > 0) {
            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
            headerBinding.recyclerView.setLayoutManager(layoutManager);
            ContainCatalogAdapter containCatalogAdapter = new ContainCatalogAdapter(activityContext, detail.getContainCatalogList(), this::openCatalog);
            headerBinding.recyclerView.setAdapter(containCatalogAdapter);
            headerBinding.linearLayout2.setVisibility(View.VISIBLE);
        }
        if (detail.getTopicInfo() != null) {
            headerBinding.linearLayout5.setVisibility(View.VISIBLE);
            headerBinding.linearLayout4.setVisibility(View.VISIBLE);
            // The topic name may take at most screen width / 2.8, for example 1080 / 2.8 ≈ 385px.
            headerBinding.textView5.setMaxWidth((int) (DensityUtil.getScreenWidth(activityContext) / 2.8));
            headerBinding.textView5.setText(detail.getTopicInfo().getTopicName());
            headerBinding.linearLayout4.setOnClickListener(this::openTopic);
        }
        if (detail.getAlbumInfo() != null) {
            headerBinding.linearLayout5.setVisibility(View.VISIBLE);
            headerBinding.linearLayout1.setVisibility(View.VISIBLE);
            headerBinding.textView1.setVisibility(View.VISIBLE);
            ImageLoader.loadAlbumCover(activityContext, headerBinding.imageView1, detail.getAlbumInfo().getAlbumImgUrl());
            headerBinding.textView1.setText("专辑：" + detail.getAlbumInfo().getAlbumName());
            headerBinding.linearLayout1.setOnClickListener(this::openAlbum);
        }
        // 标签
        if (detail.getLabelList() != null && detail.getLabelList().size() > 0) {
            headerBinding.tagContainerLayout.setVisibility(View.VISIBLE);
            // Tags are added in label order, so a tag's click position indexes straight back into
            // the label list.
            for (int i = 0; i < detail.getLabelList().size(); i++) {
                headerBinding.tagContainerLayout.addTag(((SentenceLabelInfo) detail.getLabelList().get(i)).getLabelName());
            }
            headerBinding.tagContainerLayout.setOnTagClickListener(new co.lujun.androidtagview.TagView.OnTagClickListener() {
                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onTagCrossClick(int position) {

                }

                @Override
                public void onTagClick(int position, String text) {
                    LabelDetailsActivity.start(activityContext, (SentenceLabelInfo) detail.getLabelList().get(position));
                }

                @Override
                public void onSelectedTagDrag(int position, String text) {

                }
            });
        }
    }

    /**
     * Shows the spinner in place of the collect button and collects into the chosen catalog;
     * onCollectSuccess or showContentView restores the button.
     */
    @Override
    public void onCatalogSelected(CatalogInfo catalogInfo) {
        binding.layoutCollect.setVisibility(View.GONE);
        binding.collectSpinView.setVisibility(View.VISIBLE);
        presenter.collect(userSession.getUserId(), sentenceInfo, catalogInfo.getCatalogId());
    }
}
