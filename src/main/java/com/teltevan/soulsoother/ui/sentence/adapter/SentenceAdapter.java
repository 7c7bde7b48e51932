/*
 * Binds a RecyclerView list of SentenceInfo items. Ad items host a native express ad view, and all
 * other items show a sentence with an optional author block, an image, book name, counters, like
 * and collect state, and a publisher line. Row type comes from isADData, and the create and bind
 * methods branch on that same code. Row, like, collect and share taps go to a
 * SentenceActionListener, with like and collect only after checkLogin; avatar, nickname and
 * author-head taps open activities directly. Display flags are read from preferences at
 * construction, and only the author block can be changed later, through setShowHead.
 */
package com.teltevan.soulsoother.ui.sentence.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ADItemViewHolder;
import com.teltevan.soulsoother.common.InfoTextBuilder;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemExpressAdBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.sentence.AuthorDetailsActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class SentenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SentenceInfo> sentences;
    private SentenceActionListener listener;
    /**
     * Controls the author block. It is set from preferences and can later be changed by
     * setShowHead.
     */
    private boolean showHead;
    /**
     * Read only in the constructor; no setter changes it.
     */
    private boolean showImage;

    private UserSession loginManager;


    public SentenceAdapter(Context context, List<SentenceInfo> sentences, SentenceActionListener listener) {
        this.context = context;
        this.sentences = sentences;
        this.listener = listener;
        loginManager = UserSession.getInstance(context);
        PrefsHelper sp = PrefsHelper.getInstance(context);
        // Both keys default to true, so the author block and image show when nothing is stored.
        showHead = sp.getBoolean("IS_SHOW_LIST_HEAD", true);
        showImage = sp.getBoolean("IS_SHOW_LIST_IMAGE", true);
    }



    /**
     * RecyclerView is not notified here. An out-of-range position makes List.add throw; the
     * exception is caught and the list is left unchanged.
     */
    public void insertSentence(int position, SentenceInfo sentence) {
        try {
            sentences.add(position, sentence);
        } catch (Exception e) {
        }
    }


    public void addSentences(List<SentenceInfo> list) {
        sentences.addAll(list);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<SentenceInfo> getSentences(){return sentences;}

    @Override
    public int getItemCount() {
        return sentences.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Ad items map to 655 and every other item to 654. onCreateViewHolder treats any type
        // other than 654 as an ad row.
        if (sentences.get(position).isADData()) {
            return 655;// 广告
        }
        return 654;// 句子
    }


    public void replaceSentence(int position, SentenceInfo sentence) {
        sentences.set(position, sentence);
    }

    /**
     * Replaces the reference without notifying, so the caller must refresh the view.
     */
    public void setSentences(List<SentenceInfo> sentences) {
        this.sentences = sentences;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 654) {
            SentenceItemViewHolder viewHolder = (SentenceItemViewHolder) holder;
            ItemSentenceBinding binding = viewHolder.binding;
            SentenceInfo sentence = sentences.get(position);
            // Visibility is set in both branches because recycled holders keep the previous row's
            // state.
            if (showHead) {
                ImageLoader.loadAuthorImage(context, binding.ivAuthorHead, sentence.getAuthorPicSrc());
                // An empty author name falls back to a fixed placeholder label.
                if (TextUtils.isEmpty(sentence.getAuthorName())) {
                    binding.tvAuthorName.setText("佚名");
                } else {
                    binding.tvAuthorName.setText(sentence.getAuthorName());
                }
                binding.layoutAuthor.setVisibility(View.VISIBLE);
            } else {
                binding.layoutAuthor.setVisibility(View.GONE);
            }
            if (showImage) {
                ImageLoader.loadImage(context, binding.ivSentenceImage, sentence.getPicSrc());
                binding.ivSentenceImage.setVisibility(View.VISIBLE);
            } else {
                binding.ivSentenceImage.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(sentence.getBookName())) {
                binding.tvContent.setText(sentence.getSentenceContent());
            } else {
                // For example, content "A" with book "B" shows "A——《B》".
                binding.tvContent.setText(sentence.getSentenceContent() +"——《" + sentence.getBookName() + "》");
            }

            binding.tvZamCount.setText(ClipboardUtil.formatCount(sentence.getZamCount()));
            binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentence.getCollectCount()));
            binding.tvCommentCount.setText(ClipboardUtil.formatCount(sentence.getCommentCount()));
            binding.tvShareCount.setText(ClipboardUtil.formatCount(sentence.getShareCount()));
            binding.zamView.setSelected(sentence.getIsZam());
            binding.ivCollect.setSelected(sentence.getIsCollect());

            // The avatar and clickable nickname appear only when the user id is positive and the
            // nickname is non-empty. Otherwise the avatar is hidden and a fixed official-publisher
            // text is shown.
            if (sentence.getUserId() > 0 && !TextUtils.isEmpty(sentence.getNickname())) {
                ImageLoader.loadHeadImage(context, binding.ivUserHead, sentence.getHeadUrl());
                binding.tvUserInfo.setText(InfoTextBuilder.buildClickableName(sentence.getNickname(), () -> openUserHome(sentence)));
                // LinkMovementMethod is needed so the clickable span built for the nickname
                // receives taps.
                binding.tvUserInfo.setMovementMethod(LinkMovementMethod.getInstance());
                binding.ivUserHead.setVisibility(View.VISIBLE);
                binding.ivUserHead.setOnClickListener(v -> onAvatarClick(sentence, v));
            } else {
                binding.ivUserHead.setVisibility(View.GONE);
                binding.tvUserInfo.setText("内容由晨光官方发布");
            }
            // Listeners are reattached on every bind and capture this row's SentenceInfo. The
            // position is read when the tap happens.
            binding.getRoot().setOnClickListener(v -> onItemClick(sentence, viewHolder.getAdapterPosition(), v));
            binding.getRoot().setOnLongClickListener(v -> onItemLongClick(sentence, v));

            binding.layoutZam.setOnClickListener(v -> onZamClick(binding, sentence, v));
            binding.layoutCollect.setOnClickListener(v -> onCollectClick(binding, sentence, v));
            binding.layoutShare.setOnClickListener(v -> onShareClick(sentence, v));
            // Attached even when the author block is hidden.
            binding.ivAuthorHead.setOnClickListener(v -> onAuthorClick(sentence, v));
        } else {
            ADItemViewHolder viewHolder = (ADItemViewHolder) holder;
            ItemExpressAdBinding binding = viewHolder.binding;
            NativeExpressADView view = (NativeExpressADView) sentences.get(position).getAdView();
            // If this ad view is already the container's first child, binding returns early and
            // skips a repeat render.
            if (binding.adContainer.getChildCount() > 0 && binding.adContainer.getChildAt(0) == view) {
                return;
            }
            if (binding.adContainer.getChildCount() > 0) {
                binding.adContainer.removeAllViews();
            }
            // A View can have only one parent, so an ad view still attached to another container
            // is detached before addView.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            binding.adContainer.addView(view);
            view.render();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 654 inflates the sentence layout; any other type inflates the ad layout.
        if (viewType == 654) {
            ItemSentenceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sentence, parent, false);
            SentenceItemViewHolder viewHolder = new SentenceItemViewHolder(binding);
            return viewHolder;
        } else {
            ItemExpressAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_express_ad, parent, false);
            ADItemViewHolder viewHolder = new ADItemViewHolder(binding);
            return viewHolder;
        }
    }


    class SentenceItemViewHolder extends RecyclerView.ViewHolder {

        ItemSentenceBinding binding;

        public SentenceItemViewHolder(ItemSentenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Runs when the nickname span is tapped. It uses the same throttle and target as
     * onAvatarClick.
     */
    private void openUserHome(SentenceInfo sentence) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserHomepageActivity.start(context, sentence.getUserId());
    }


    private void onAvatarClick(SentenceInfo sentence, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserHomepageActivity.start(context, sentence.getUserId());
    }


    private void onItemClick(SentenceInfo sentence, int position, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(sentence, position);
    }


    /**
     * Not throttled. Returning true consumes the long press, so the row's click does not also
     * fire.
     */
    private boolean onItemLongClick(SentenceInfo sentence, View v) {
        listener.onItemLongClick(sentence);
        return true;
    }



    /**
     * Flips the like icon from its current selected state and shows the count returned by the
     * SentenceInfo toggle before notifying the listener. If checkLogin is false, nothing happens.
     */
    private void onZamClick(ItemSentenceBinding holder, SentenceInfo sentence, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (loginManager.checkLogin()) {
            if (holder.zamView.isSelected()) {
                holder.zamView.setSelectedAnimated(false, true);
                holder.tvZamCount.setText(ClipboardUtil.formatCount(sentence.unSelectedZam()));
            } else {
                holder.zamView.setSelectedAnimated(true, true);
                holder.tvZamCount.setText(ClipboardUtil.formatCount(sentence.selectedZam()));
            }
            listener.onZam(sentence);
        }
    }


    /**
     * Cancelling swaps the collect button for a progress indicator and leaves restoring them to
     * the listener through the binding. Collecting calls the listener without that swap.
     */
    private void onCollectClick(ItemSentenceBinding holder, SentenceInfo sentence, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (loginManager.checkLogin()) {
            if (holder.ivCollect.isSelected()) {
                holder.layoutCollect.setVisibility(View.INVISIBLE);
                holder.pbCollect.setVisibility(View.VISIBLE);
                listener.onCancelCollect(sentence,holder);
            } else {
                listener.onCollect(sentence,holder);
            }
        }
    }


    private void onShareClick(SentenceInfo sentence, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onShare(sentence);
    }

    /**
     * Opens author details by author id directly, without going through the listener.
     */
    private void onAuthorClick(SentenceInfo sentence, View v){
        if (ClickUtil.isFastClick()){
            return;
        }
        AuthorDetailsActivity.start(context,sentence.getAuthorId());
    }

    /**
     * Affects only rows bound afterwards; already visible rows change only after the caller
     * notifies the adapter.
     */
    public void setShowHead(boolean showHead){
        this.showHead = showHead;
    }


    /**
     * Callbacks for sentence-row actions. onCancelCollect's implementation must restore the
     * collect button and progress indicator that onCollectClick swapped.
     */
    public interface SentenceActionListener {
        void onCancelCollect(SentenceInfo sentence,ItemSentenceBinding binding);//取消收藏
        void onCollect(SentenceInfo sentence,ItemSentenceBinding binding);//收藏

        void onShare(SentenceInfo sentence);//分享

        void onZam(SentenceInfo sentence);//点赞

        void onItemClick(SentenceInfo sentence, int position);//点击

        void onItemLongClick(SentenceInfo sentence);//长按

    }


}
