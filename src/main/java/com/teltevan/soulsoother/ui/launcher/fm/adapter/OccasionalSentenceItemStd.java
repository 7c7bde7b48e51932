/*
 * Shows one sentence as a full card: cover image, author avatar and nickname, optional
 * description, and like and comment counts, with a comment panel that slides up from the bottom.
 * setData stores the host fragment, session, sentence and callback, then fills the views and
 * attaches every listener, so it must run before the card is clicked or touched. The panel wraps a
 * one-page pager of comment fragments; showPanel and hidePanel animate its translationY, and
 * onTouch lets the user drag it down to dismiss it. The animating, dragging and dragAllowed flags
 * are shared by the touch handler, the content click listener and the animations, so a gesture
 * cannot start while the panel is moving.
 */
package com.teltevan.soulsoother.ui.launcher.fm.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.OccasionalSentenceItemStdBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.fm.OccasionalSentenceCommentFm;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.ImageLoader;

public class OccasionalSentenceItemStd extends FrameLayout implements OccasionalSentenceCommentFm.CommentCountListener, View.OnTouchListener {

    /**
     * Inflated and attached to this FrameLayout by every constructor, so it is non-null before
     * setData runs.
     */
    public OccasionalSentenceItemStdBinding binding;
    private SentenceInfo sentence;
    private UserSession userSession;
    private SentenceActionListener callback;
    private BaseFragment fragment;
    private int topLimit;   //拖动布局可到达的最小顶部位置
    /**
     * Comment panel height in pixels, 85% of screen height; 0 means not yet computed, and
     * showPanel and hidePanel compute it lazily in that case.
     */
    private int panelHeight = 0;
    /**
     * True from the start of a show or hide animation until its end listener runs; while set,
     * touches on the drag layout and clicks on the card are ignored.
     */
    private boolean animating = false;
    private boolean dragging = false;    //是否处于滑动状态
    /**
     * Set back to true on each move whose new top is not clamped, and cleared when the comment
     * list is not at its top or when the layout reaches topLimit.
     */
    private boolean dragAllowed = true;  //当前是否允许拖动

    public OccasionalSentenceItemStd(@NonNull Context context) {
        super(context);
        inflateBinding(context);
    }

    public OccasionalSentenceItemStd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public OccasionalSentenceItemStd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    /**
     * Scales the view 1 → 0.8 → 1.2 → 1 on both axes over 400 ms and calls the listener when the
     * set ends.
     */
    private void playBounce(View view, Animator.AnimatorListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.8f, 1.2f, 1);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.8f, 1.2f, 1);
        animatorSet.playTogether(bounceAnimX, bounceAnimY);
        animatorSet.setDuration(400);
        animatorSet.addListener(listener);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }

    /**
     * The last argument attaches the inflated layout root as a child of this view.
     */
    private void inflateBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.occasional_sentence_item_std, this, true);
    }

    private void bindListeners() {
        binding.getRoot().setOnClickListener(contentClickListener); 
        binding.interactiveLayout.setOnTouchListener(this);

        // Clicks are routed through performLike so the fast-click and login checks run before the
        // button toggles.
        binding.btLike.setOnClickListener(view -> performLike(view));
        // Keeps the local like count and isZam flag in step with the button state, changing the
        // count by exactly one per toggle.
        binding.btLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // like
                sentence.setZamCount(sentence.getZamCount() + 1);
                sentence.setIsZam(1);
                binding.tvLikeCount.setText(ClipboardUtil.formatCount(sentence.getZamCount()));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // unlike
                sentence.setZamCount(sentence.getZamCount() - 1);
                sentence.setIsZam(0);
                binding.tvLikeCount.setText(ClipboardUtil.formatCount(sentence.getZamCount()));
            }
        });
        binding.ivComment.setOnClickListener(view -> onExpandClick(view));
        binding.ivDownload.setOnClickListener(view -> onSaveWallpaperClick(view));
        binding.ivClose.setOnClickListener(view -> onCloseClick(view));
    }

    /**
     * Needs sentence and fragment already set; it also builds a new pager adapter, so calling
     * setData again replaces the comment page.
     */
    private void bindData() {
        if (sentence.getUserId() > 0) {
            ImageLoader.loadAvatar(getContext(), binding.ivHead, sentence.getHeadUrl(), DensityUtil.dp2px(getContext(), 1));
            binding.tvNickname.setText("@" + sentence.getNickname());
            //设置点击事件
            binding.ivHead.setOnClickListener(view -> onUserClick(view));
        } else {
            // Sentences with no positive user id get a fixed avatar and nickname, and the head
            // click opens the official homepage instead.
            ImageLoader.loadAvatar(getContext(), binding.ivHead, "http://data.example/yuLu/f5dce3ac-45f7-459c-9346-98d42420d7ce1502764428074.jpg", DensityUtil.dp2px(getContext(), 1));
            binding.tvNickname.setText("@早安官方");
            //设置点击事件
            binding.ivHead.setOnClickListener(view -> onOfficialUserClick(view));
        }
        binding.tvLikeCount.setText(ClipboardUtil.formatCount(sentence.getZamCount()));
        binding.tvCommentCount.setText(ClipboardUtil.formatCount(sentence.getCommentCount()));
        binding.tvCommentTitle.setText(ClipboardUtil.formatCount(sentence.getCommentCount()) + " 条评论");
        binding.btLike.setLiked(sentence.getIsZam());
        // The description is shown only when it has non-whitespace text; null or blank hides it
        // entirely.
        if (sentence.getSentenceContent() != null && sentence.getSentenceContent().trim().length() > 0) {
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.tvDesc.setText(sentence.getSentenceContent());
        } else {
            binding.tvDesc.setVisibility(View.GONE);
        }

        // For example, a 2000 px tall screen gives a 1700 px panel.
        panelHeight = (int) ((float) DensityUtil.getScreenHeight(getContext()) * 0.85f);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight);
        binding.layoutViewPaper.setLayoutParams(buttonParams);
        // Uses the host fragment's child fragment manager and resumes only the current page; there
        // is always exactly one page.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(fragment.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                // Passes this card as the comment count listener, so onCommentCountChanged
                // receives updates from that page.
                return OccasionalSentenceCommentFm.newInstance(sentence, OccasionalSentenceItemStd.this);
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        //关联viewpager
        binding.interactiveLayout.setViewPager(binding.viewPager);
        // The cover is loaded with the host fragment's context rather than this view's.
        ImageLoader.loadImage(fragment.hostContext, binding.ivCover, sentence.getPicSrc());
    }

    private void performLike(View view) {
        if (ClickUtil.isFastClick()) return;
        // A user who is not logged in gets no feedback; the click is dropped and nothing changes.
        if (!userSession.isLoggedIn()) {
            return;
        }
        // Removing a like plays the bounce first and toggles the button and notifies the callback
        // only when the 400 ms animation ends; adding a like does both at once.
        if (binding.btLike.isLiked()) {
            playBounce(binding.btLike.getRootView().findViewById(R.id.icon), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.btLike.onClick(view);
                    callback.onLike(sentence);
                }
            });
        } else {
            binding.btLike.onClick(view);
            callback.onLike(sentence);
        }
    }

    private void onExpandClick(View view) {
        if (ClickUtil.isFastClick()) return;
        // Passing true makes showPanel slide the panel in from its full height, ignoring the 0.
        showPanel(0, true);
    }

    private void onSaveWallpaperClick(View view) {
        if (ClickUtil.isFastClick()) return;
        callback.onSaveWallpaper(sentence);
    }

    private void onCloseClick(View view) {
        if (ClickUtil.isFastClick()) return;
        hidePanel();
    }

    private void onUserClick(View view) {
        if (ClickUtil.isFastClick()) return;
        UserHomepageActivity.start(getContext(), sentence.getUserId());
    }

    private void onOfficialUserClick(View view) {
        if (ClickUtil.isFastClick()) return;
        // The official account's homepage is opened with user id 1.
        UserHomepageActivity.start(getContext(), 1);
    }

    /**
     * Updates the comment title from the count the comment page reports.
     */
    @Override
    public void onCommentCountChanged(int commentCount) {
        binding.tvCommentTitle.setText(ClipboardUtil.formatCount(commentCount) + " 条评论");
        binding.tvCommentCount.setText(ClipboardUtil.formatCount(sentence.getCommentCount()));
    }

    public void hidePanel() {
        animating = true;
        if (panelHeight == 0) {
            panelHeight = (int) ((float) DensityUtil.getScreenHeight(getContext()) * 0.85f);
        }
        // With a single target value the animation starts from the current translationY, so a
        // partly dragged panel slides down from where it is.
        ObjectAnimator pa2 = ObjectAnimator.ofFloat(binding.layoutViewPaper, "translationY", panelHeight);
        pa2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Both views are hidden only after the slide ends, so the panel stays visible
                // while it moves out.
                binding.viewPager.setVisibility(View.GONE);
                binding.layoutViewPaper.setVisibility(View.GONE);
                animating = false;
            }
        });
        pa2.setDuration(250);
        pa2.start();
    }

    /**
     * The only entry point that sets up the card; data is bound before the listeners are attached.
     */
    public void setData(BaseFragment fragment, UserSession userSession, SentenceInfo sentence, SentenceActionListener callback) {
        this.sentence = sentence;
        this.userSession = userSession;
        this.callback = callback;
        this.fragment = fragment;
        bindData();
        bindListeners();
    }

    /**
     * A tap on the card closes an open panel, but only when no animation or drag is in progress.
     */
    View.OnClickListener contentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (animating || dragging) return;
            if (binding.layoutViewPaper.getVisibility() == View.VISIBLE) {
                hidePanel();
            }
        }
    };

    /**
     * Handles drags on the panel's interactive layout only when the panel is visible and still; in
     * every other case it returns false so the event passes on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.interactiveLayout) {
            if (animating) return false;
            if (binding.layoutViewPaper.getVisibility() != View.VISIBLE) {
                return false;
            }
            // Down records the raw position both as the last point for move deltas and as the
            // origin for the release distance.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.interactiveLayout.setLastX((int) event.getRawX());
                binding.interactiveLayout.setLastY((int) event.getRawY());
                binding.interactiveLayout.setDownX((int) event.getRawX());
                binding.interactiveLayout.setDownY((int) event.getRawY());
                dragging = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                dragging = true;
                // Example: layout top 300, topLimit 300, finger moves up 20 px, so dy = -20 and
                // top = 280, which is clamped back to 300.
                int dy = (int) event.getRawY() - binding.interactiveLayout.getLastY();
                int top = v.getTop() + dy;
                if (top < topLimit) {
                    top = topLimit;
                } else {
                    dragAllowed = true;
                }
                // Gets the current comment page; instantiateItem is used here to reach the page
                // fragment for the current position.
                if (binding.viewPager.getAdapter() != null) {
                    PagerAdapter adapter = binding.viewPager.getAdapter();
                    Object obj = adapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
                    if (obj != null && obj instanceof OccasionalSentenceCommentFm) {
                        RecyclerView rv = ((OccasionalSentenceCommentFm) obj).getRecyclerView();
                        if (rv != null) {
                            if (rv.getVisibility() == View.GONE) {
                                dragAllowed = true;
                            } else {
                                // Assumes the comment list uses a LinearLayoutManager.
                                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                                if (firstPosition != 0) {
                                    //评论列表未滚动到顶部，不允许拖动
                                    dragAllowed = false;
                                } else {
                                    View firstView = layoutManager.findViewByPosition(firstPosition);
                                    if (firstView != null && firstView.getTop() != 0) {
                                        //第一条评论未完全显示，也不允许拖动
                                        dragAllowed = false;
                                    }
                                }
                            }
                        }
                    }
                }
                // A blocked move leaves the layout in place and does not update lastY, so the next
                // allowed move measures dy from the last accepted point.
                if (!dragAllowed) return false;
                v.layout(v.getLeft(), top, v.getRight(), v.getBottom());
                binding.interactiveLayout.setLastX((int) event.getRawX());
                binding.interactiveLayout.setLastY((int) event.getRawY());
                v.postInvalidate();
                //拖到顶部后记录触摸位置，并禁止继续拖动
                if (top == topLimit) {
                    binding.interactiveLayout.setTouchEventY(event.getRawY());
                    dragAllowed = false;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                //向下滑动超过指定距离则收起面板，否则回弹
                if (event.getRawY() - binding.interactiveLayout.getDownY() > DensityUtil.dp2px(getContext(), 100)) {
                    hidePanel();
                } else if (event.getRawY() > binding.interactiveLayout.getDownY()) {
                    showPanel((int) (event.getRawY() - binding.interactiveLayout.getDownY()), false);
                }
                dragging = false;
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                //向下滑动超过指定距离则收起面板，否则回弹
                if (event.getRawY() - binding.interactiveLayout.getDownY() > DensityUtil.dp2px(getContext(), 100)) {
                    hidePanel();
                } else if (event.getRawY() > binding.interactiveLayout.getDownY()) {
                    showPanel((int) (event.getRawY() - binding.interactiveLayout.getDownY()), false);
                }
                dragging = false;
            }
            // Every event on the interactive layout that gets this far is consumed.
            return true;
        }
        return false;
    }

    /**
     * Slides the panel from translationY `from` to 0 over 250 ms; rich forces the start to the
     * full panel height.
     */
    public void showPanel(int from, boolean rich) {
        animating = true;
        if (panelHeight == 0) {
            panelHeight = (int) ((float) DensityUtil.getScreenHeight(getContext()) * 0.85f);
        }
        if (rich) {
            from = panelHeight;
        }
        //将拖动布局复位到顶部位置
        {
            // Undoes any drag offset so the slide always ends with the layout at its resting top.
            binding.interactiveLayout.layout(binding.interactiveLayout.getLeft(), topLimit, binding.interactiveLayout.getRight(), binding.interactiveLayout.getBottom());
            binding.interactiveLayout.postInvalidate();
        }
        ObjectAnimator pa2 = ObjectAnimator.ofFloat(binding.layoutViewPaper, "translationY", from, 0);
        pa2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // topLimit is captured from the layout's top the first time a show finishes and is
                // kept for later drags.
                if (topLimit == 0) {
                    topLimit = binding.interactiveLayout.getTop();
                }
                animating = false;
            }
        });
        pa2.setDuration(250);
        pa2.start();
        // The views are made visible right after the animation starts, so the panel is shown
        // during the whole slide.
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.layoutViewPaper.setVisibility(View.VISIBLE);
    }

}
