/*
 * Binds a mixed list of SentenceInfo items to a RecyclerView. Ad items host a prepared native
 * express ad view, and all other items show a sentence with its image, text, counters and like and
 * collect state. onCreateViewHolder and onBindViewHolder both branch on the type code that
 * getItemViewType derives from isADData. Row taps, like, collect and share are throttled by
 * ClickUtil and forwarded to a NewSentenceActionListener; like and collect also require
 * checkLogin. The adapter keeps the caller's list by reference, so every mutator and getSentences
 * act on that same live list.
 */
package com.teltevan.soulsoother.ui.sentence.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ADItemViewHolder;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemExpressAdBinding;
import com.teltevan.soulsoother.databinding.ItemNewSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class NewSentenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SentenceInfo> sentences;
    private NewSentenceActionListener listener;
    private UserSession loginManager;
    /**
     * Read from preferences only in the constructor, so a later change to the setting needs a new
     * adapter before it shows.
     */
    private boolean showListImage;


    public NewSentenceAdapter(Context context, List<SentenceInfo> sentences, NewSentenceActionListener listener) {
        this.context = context;
        this.sentences = sentences;
        this.listener = listener;
        loginManager = UserSession.getInstance(context);
        // Defaults to true, so images are shown when the key was never stored.
        showListImage = PrefsHelper.getInstance(context).getBoolean("IS_SHOW_LIST_IMAGE",true);
    }


    /**
     * RecyclerView is not notified here, so the caller must notify it. A position outside 0..size
     * makes List.add throw; the exception is caught and the list is left unchanged.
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
     * Returns the live list rather than a copy, so the caller's edits change what the adapter
     * shows.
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
     * Swaps in the new reference without notifying; later mutators and getSentences use the new
     * list.
     */
    public void setSentences(List<SentenceInfo> sentences) {
        this.sentences = sentences;
    }





    /**
     * The position comes from getAdapterPosition at tap time, so it reflects inserts made since
     * binding.
     */
    private void onItemClick(SentenceInfo sentence, int position, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(sentence, position);
    }


    /**
     * Not throttled. Returning true consumes the long press, so the row's click listener does not
     * also fire.
     */
    private boolean onItemLongClick(SentenceInfo sentence, View v) {
        listener.onItemLongClick(sentence);
        return true;
    }



    /**
     * Flips the like icon from its current selected state and shows the count returned by the
     * SentenceInfo toggle, then tells the listener. If checkLogin is false, nothing changes.
     */
    private void onZamClick(ItemNewSentenceBinding holder, SentenceInfo sentence, View v) {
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
     * Cancelling hides the collect button behind a progress indicator before calling the listener,
     * which receives the binding so it can restore them. Collecting calls the listener without
     * that swap.
     */
    private void onCollectClick(ItemNewSentenceBinding holder, SentenceInfo sentence, View v) {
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





    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 654) {
            NewSentenceItemViewHolder viewHolder = (NewSentenceItemViewHolder) holder;
            ItemNewSentenceBinding binding = viewHolder.binding;
            SentenceInfo sentence = sentences.get(position);
            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's state.
            if (showListImage) {
                ImageLoader.loadImage(context, binding.ivSentenceImage, sentence.getPicSrc());
                binding.ivSentenceImage.setVisibility(View.VISIBLE);
            } else {
                binding.ivSentenceImage.setVisibility(View.GONE);
            }
            // A non-empty book name is appended in brackets. For example, content "A" with book
            // "B" shows "A——《B》".
            if (TextUtils.isEmpty(sentence.getBookName())) {
                binding.tvContent.setText(sentence.getSentenceContent());
            } else {
                binding.tvContent.setText(sentence.getSentenceContent() +"——《" + sentence.getBookName() + "》");
            }

            binding.tvZamCount.setText(ClipboardUtil.formatCount(sentence.getZamCount()));
            binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentence.getCollectCount()));
            binding.tvCommentCount.setText(ClipboardUtil.formatCount(sentence.getCommentCount()));
            binding.tvShareCount.setText(ClipboardUtil.formatCount(sentence.getShareCount()));
            binding.zamView.setSelected(sentence.getIsZam());
            binding.ivCollect.setSelected(sentence.getIsCollect());

            binding.tvCreateTime.setText("收录于 "+ DateUtil.formatDate(sentence.getCreateTime(),"yyyy-MM-dd"));

            // Listeners are reattached on every bind and capture this row's SentenceInfo, so a
            // recycled holder acts on its current item.
            binding.getRoot().setOnClickListener(v -> onItemClick(sentence, viewHolder.getAdapterPosition(), v));
            binding.getRoot().setOnLongClickListener(v -> onItemLongClick(sentence, v));

            binding.layoutZam.setOnClickListener(v -> onZamClick(binding, sentence, v));
            binding.layoutCollect.setOnClickListener(v -> onCollectClick(binding, sentence, v));
            binding.layoutShare.setOnClickListener(v -> onShareClick(sentence, v));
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
            // A View can have only one parent. An ad view still attached to another container must
            // be detached, or addView throws.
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
            ItemNewSentenceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_new_sentence, parent, false);
            NewSentenceItemViewHolder viewHolder = new NewSentenceItemViewHolder(binding);
            return viewHolder;
        } else {
            ItemExpressAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_express_ad, parent, false);
            ADItemViewHolder viewHolder = new ADItemViewHolder(binding);
            return viewHolder;
        }
    }


    class NewSentenceItemViewHolder extends RecyclerView.ViewHolder {

        ItemNewSentenceBinding binding;

        public NewSentenceItemViewHolder(ItemNewSentenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }




    /**
     * Callbacks for sentence-row actions. After a cancel the collect button is hidden and a
     * progress indicator is shown, so onCancelCollect's implementation must restore them through
     * the binding.
     */
    public interface NewSentenceActionListener {
        void onShare(SentenceInfo sentence);//分享

        void onZam(SentenceInfo sentence);//点赞

        void onItemClick(SentenceInfo sentence, int position);//点击

        void onCollect(SentenceInfo sentence, ItemNewSentenceBinding holder);//收藏
        void onItemLongClick(SentenceInfo sentence);//长按

        void onCancelCollect(SentenceInfo sentence,ItemNewSentenceBinding binding);//取消收藏
    }


}
