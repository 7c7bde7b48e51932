/*
 * Feeds a RecyclerView with a mixed list in which each SentenceInfo is either a sentence card or a
 * native express ad, chosen per row by isADData and mapped to view types 654 and 655. Sentence
 * rows show an optional user header and cover image, whose switches are read from PrefsHelper at
 * construction. Text is clipped to six measured lines or 300 characters behind a tappable "查看全部"
 * link that expands it in place. Taps on the card, like, collect and share reach the
 * SquareSentenceListener after a ClickUtil.isFastClick debounce, while avatar and author taps open
 * activities directly. The list is shared with the caller, and none of the mutators notify the
 * RecyclerView, so the caller must.
 */
package com.teltevan.soulsoother.ui.sentence.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ADItemViewHolder;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemExpressAdBinding;
import com.teltevan.soulsoother.databinding.ItemSquareSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.sentence.AuthorDetailsActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.view.LinkMovementHelper;
import com.teltevan.soulsoother.view.MySpannableTextView;

import java.util.List;

public class SquareSentenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SentenceInfo> sentences;
    private SquareSentenceListener listener;
    private UserSession userSession;
    /**
     * Both default to true when unset. showListHead can later change through setShowListHead,
     * showListImage only here, and a change shows only as rows are rebound.
     */
    private boolean showListHead, showListImage;
    /**
     * Pixel width used to measure sentence text: screen width less 32dp, fixed at construction.
     * setClampedContent counts lines against this value, not the view's own width, so it must stay
     * in step with the text area's real width for the cut to land at the sixth line.
     */
    private int contentWidth;

    public SquareSentenceAdapter(Context context, List<SentenceInfo> sentences, SquareSentenceListener listener) {
        this.context = context;
        this.sentences = sentences;
        this.listener = listener;
        userSession = UserSession.getInstance(context);
        contentWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 32);
        PrefsHelper preferenceStore = PrefsHelper.getInstance(context);
        showListHead = preferenceStore.getBoolean("IS_SHOW_LIST_HEAD", true);
        showListImage = preferenceStore.getBoolean("IS_SHOW_LIST_IMAGE", true);
    }

    /**
     * Lays the content out with the TextView's paint at the given width, with no extra spacing and
     * no font padding. If that takes more than lineCount lines, it returns the index of the last
     * character of line lineCount, counting from one; otherwise it returns -1. Example: with
     * lineCount 6 and an eight-line layout whose seventh line starts at offset 210, the result is
     * 209.
     */
    public static int findEllipsisOffset(TextView textView,
                                         String content,
                                         int width, int lineCount) {
        // 获取字体画笔
        TextPaint textPaint = textView.getPaint();
        // 使用StaticLayout判断 将字符转化为Layout布局
        StaticLayout staticLayout = new StaticLayout(content, textPaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        //判断行数
        if (staticLayout.getLineCount() > lineCount) {
            // 返回指定行的第一个字偏移量
            return staticLayout.getLineStart(lineCount) - 1;
        }
        return -1;
    }

    /**
     * Appends to the shared list without notifying; the caller must issue the matching notify
     * call.
     */
    public void addItems(List<SentenceInfo> sentenceInfos) {
        sentences.addAll(sentenceInfos);
    }

    /**
     * Inserts without notifying. An out-of-range position throws inside and is ignored, leaving
     * the list unchanged.
     */
    public void addItem(int position, SentenceInfo sentenceInfo) {
        try {
            sentences.add(position, sentenceInfo);
        } catch (Exception ignore) {
        }
    }

    public void setItem(int position, SentenceInfo sentenceInfo) {
        sentences.set(position, sentenceInfo);
    }

    /**
     * Swaps the backing list reference, so later edits to the old list are no longer seen here;
     * the caller must call notifyDataSetChanged.
     */
    public void setItems(List<SentenceInfo> sentences) {
        this.sentences = sentences;
    }

    /**
     * Returns the same list object the adapter reads, so edits to it change what is shown once
     * notified.
     */
    public List<SentenceInfo> getItems() {
        return sentences;
    }

    public void setShowListHead(boolean showListHead) {
        this.showListHead = showListHead;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows report 655 and every other row 654; onCreateViewHolder treats anything but 654
        // as an ad.
        if (sentences.get(position).isADData()) {
            return 655;
        } else {
            return 654;
        }
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listeners set below capture info and position as of this bind, so a row that shifts
        // without being rebound reports its old position to onItemClick and onItemLongClick.
        if (getItemViewType(position) == 654) {
            try {
                ItemSquareSentenceBinding binding = ((SquareSentenceItemViewHolder) holder).binding;
                SentenceInfo info = sentences.get(position);
                if (showListHead) {
                    binding.layoutHead.setVisibility(View.VISIBLE);
                    ImageLoader.loadUserHead(context, binding.ivUserHead, info.getHeadUrl());
                    binding.tvNickname.setText(info.getNickname());
                    binding.tvCreateTime.setText(DateUtil.formatTime(info.getCreateTime()));
                    if (info.getIsVip()) {
                        binding.ivVip.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivVip.setVisibility(View.GONE);
                    }
                } else {
                    binding.layoutHead.setVisibility(View.GONE);
                }
                ImageLoader.loadAuthorHead(context, binding.ivAuthorHead, info.getAuthorPicSrc());
                // The author card hides for a null or empty name, but the author avatar above is
                // loaded either way.
                if (TextUtils.isEmpty(info.getAuthorName())) {
                    binding.authorHeadCard.setVisibility(View.GONE);
                } else {
                    binding.authorHeadCard.setVisibility(View.VISIBLE);
                    binding.tvAuthorName.setText("作者：" + info.getAuthorName());
                }
                if (showListImage) {
                    ImageLoader.loadImage(context, binding.ivCover, info.getPicSrc());
                    binding.ivCover.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCover.setVisibility(View.GONE);
                }
                // isShowAll is set by setClampedContent and by the expand link, so a row once
                // expanded stays full when it is recycled and rebound.
                if (info.isShowAll()) {
                    if (TextUtils.isEmpty(info.getBookName())) {
                        binding.tvContent.setText(info.getSentenceContent());
                    } else {
                        binding.tvContent.setText(info.getSentenceContent() + "——《" + info.getBookName() + "》");
                    }
                } else {
                    if (TextUtils.isEmpty(info.getBookName())) {
                        setClampedContent(info.getSentenceContent(), binding.tvContent, info);
                    } else {
                        // The book title is appended before clipping, so it counts toward the six
                        // lines and 300 characters and may itself be cut off.
                        setClampedContent(info.getSentenceContent() + "——《" + info.getBookName() + "》", binding.tvContent, info);
                    }
                }
                binding.tvZamCount.setText(ClipboardUtil.formatCount(info.getZamCount()));
                binding.tvCommentCount.setText(ClipboardUtil.formatCount(info.getCommentCount()));
                binding.tvCollectCount.setText(ClipboardUtil.formatCount(info.getCollectCount()));
                binding.tvShareCount.setText(ClipboardUtil.formatCount(info.getShareCount()));
                binding.ivZam.setSelected(info.getIsZam());
                binding.ivCollect.setSelected(info.getIsCollect());
                binding.getRoot().setOnLongClickListener(v -> onItemLongClick(info, position, v));
                binding.getRoot().setOnClickListener(v -> onItemClick(info, position, v));
                binding.layoutZam.setOnClickListener(v -> onZamClick(binding, info, v));
                binding.layoutCollect.setOnClickListener(v -> onCollectClick(binding, info, v));
                binding.layoutShare.setOnClickListener(v -> onShareClick(info, v));
                binding.ivAuthorHead.setOnClickListener(v -> onAuthorAvatarClick(info, v));
                binding.authorHeadCard.setOnClickListener(v -> onAuthorNameClick(info, v));
                binding.ivUserHead.setOnClickListener(v -> onUserAvatarClick(info, v));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ItemExpressAdBinding binding = ((ADItemViewHolder) holder).binding;
            NativeExpressADView adView = (NativeExpressADView) sentences.get(position).getAdView();
            // Rebinding the ad view that is already shown returns early, so it is not rendered
            // again.
            if (binding.adContainer.getChildCount() > 0 && binding.adContainer.getChildAt(0) == adView) {
                return;
            }
            if (binding.adContainer.getChildCount() > 0) {
                binding.adContainer.removeAllViews();
            }
            // A View can have only one parent, and addView throws if the ad view is still attached
            // to a container from an earlier row, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            binding.adContainer.addView(adView);
            adView.render();
        }
    }

    private boolean onItemLongClick(SentenceInfo info, int position, View view) {
        listener.onItemLongClick(info, position);
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
    }

    private void onItemClick(SentenceInfo info, int position, View view) {
        if (ClickUtil.isFastClick()) return;
        listener.onItemClick(info, position);
    }

    private void onZamClick(ItemSquareSentenceBinding binding, SentenceInfo info, View view) {
        if (ClickUtil.isFastClick()) return;
        // Nothing happens unless checkLogin returns true. The icon flips with animation, and the
        // count shown is whatever selectedZam or unSelectedZam returns, so onZam receives info
        // already toggled.
        if (userSession.checkLogin()) {
            if (binding.ivZam.isSelected()) {
                binding.ivZam.setSelectedAnimated(false, true);
                binding.tvZamCount.setText(ClipboardUtil.formatCount(info.unSelectedZam()));
            } else {
                binding.ivZam.setSelectedAnimated(true, true);
                binding.tvZamCount.setText(ClipboardUtil.formatCount(info.selectedZam()));
            }
            listener.onZam(info);
        }
    }

    private void onCollectClick(ItemSquareSentenceBinding binding, SentenceInfo info, View view) {
        if (ClickUtil.isFastClick()) return;
        if (userSession.checkLogin()) {
            // When the collect icon is selected, the button is hidden and the spinner is shown
            // before onExpand. The binding is passed so the listener can change these views;
            // otherwise onCollapse gets the binding untouched.
            if (binding.ivCollect.isSelected()) {
                binding.layoutCollect.setVisibility(View.INVISIBLE);
                binding.collectSpinView.setVisibility(View.VISIBLE);
                listener.onExpand(info, binding);
            } else {
                listener.onCollapse(info, binding);
            }
        }
    }

    private void onShareClick(SentenceInfo info, View view) {
        if (ClickUtil.isFastClick()) return;
        listener.onShare(info);
    }

    private void onAuthorAvatarClick(SentenceInfo info, View view) {
        if (ClickUtil.isFastClick()) return;
        AuthorDetailsActivity.start(context, info.getAuthorId());
    }

    private void onAuthorNameClick(SentenceInfo info, View view) {
        if (ClickUtil.isFastClick()) return;
        AuthorDetailsActivity.start(context, info.getAuthorId());
    }

    private void onUserAvatarClick(SentenceInfo info, View view) {
        if (ClickUtil.isFastClick()) return;
        UserHomepageActivity.start(context, info.getUserId());
    }

    /**
     * Shows content whole when it fits in six lines at contentWidth and has at most 300
     * characters. Otherwise it shows a clipped prefix, "..." and a blue, non-underlined "查看全部"
     * link that swaps in the whole text.
     */
    private void setClampedContent(String content, MySpannableTextView textView, SentenceInfo info) {
        try {
            int len = findEllipsisOffset(textView, content, contentWidth, 6);
            if (len >= 0 || content.length() > 300) {
                LinkMovementHelper movementHelper = new LinkMovementHelper();
                // Both movement methods are set so the ClickableSpan receives taps; the full-text
                // branch below clears them again.
                textView.setLinkTouchMovementMethod(movementHelper);
                textView.setMovementMethod(movementHelper);
                String prefixStr;
                // A layout cut beyond 300, or no cut at all for text over 300 characters that
                // still fits in six lines, becomes 300.
                if (len > 300 || len < 0) {
                    len = 300;
                }
                // If the cut falls on a newline, the prefix ends there; otherwise it stops 12
                // characters short. Example: a 500-character sentence fitting in six lines gets
                // len 300 and, if charAt(300) is not a newline, a 288-character prefix.
                if (content.charAt(len) == '\n') {
                    prefixStr = content.substring(0, len);
                } else if (len > 12) {
                    prefixStr = content.substring(0, len - 12);
                } else {
                    prefixStr = null;
                }
                String limitText = prefixStr + "..." + "查看全部";
                SpannableString spannableString = new SpannableString(limitText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ClickUtil.isFastClick()) return;
                        // Swaps in the full string passed in, book title included, and sets
                        // showAll so the next bind takes the isShowAll branch.
                        textView.setText(content);
                        info.setShowAll(true);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(textView.getResources().getColor(R.color.color_blue));
                        ds.setAntiAlias(true);
                        ds.setUnderlineText(false);
                    }
                };
                // The span starts after the prefix and the three dots, so only "查看全部" is
                // clickable.
                int start = prefixStr.length() + 3;
                int end = limitText.length();
                spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                // Marks the row clipped, so rebinds clip again until the link is tapped.
                info.setShowAll(false);
            } else {
                textView.setText(content);
                info.setShowAll(true);
                textView.setLinkTouchMovementMethod(null);
                textView.setMovementMethod(null);
            }
        } catch (Exception e) {
            // Any exception while measuring or clipping falls back to the full text with showAll
            // set.
            textView.setText(content);
            info.setShowAll(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 654 inflates the sentence card; any other type inflates the ad container held by
        // ADItemViewHolder.
        if (viewType == 654) {
            ItemSquareSentenceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_square_sentence, parent, false);
            return new SquareSentenceItemViewHolder(binding);
        } else {
            ItemExpressAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_express_ad, parent, false);
            return new ADItemViewHolder(binding);
        }
    }

    /**
     * Holds the data binding of one sentence card so onBindViewHolder and the click handlers can
     * reach its views.
     */
    class SquareSentenceItemViewHolder extends RecyclerView.ViewHolder {

        public ItemSquareSentenceBinding binding;

        public SquareSentenceItemViewHolder(ItemSquareSentenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Raised by the adapter after its fast-click debounce; onZam, onExpand and onCollapse come
     * only after a successful login check.
     */
    public interface SquareSentenceListener {
        void onItemClick(SentenceInfo model, int position);

        void onItemLongClick(SentenceInfo info, int position);

        void onZam(SentenceInfo model);

        void onCollapse(SentenceInfo info, ItemSquareSentenceBinding binding);

        void onExpand(SentenceInfo info, ItemSquareSentenceBinding binding);

        void onShare(SentenceInfo model);
    }
}
