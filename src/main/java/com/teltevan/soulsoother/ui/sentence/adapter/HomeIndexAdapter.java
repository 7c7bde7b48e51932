/*
 * Feeds a RecyclerView from one mixed list of sentence, article, transceiver, music and topic
 * objects, picking a view type from each element's runtime class and inflating the matching
 * data-binding layout. onBindViewHolder fills each row and wires its clicks to private handlers,
 * which drop rapid repeat taps through ClickUtil and then call the HomeIndexListener supplied by
 * the host. Zam handlers act only when the user session reports a login: they flip the icon and
 * count on screen first, then notify the listener. Play handlers switch between start, stop and
 * loading views and pass the requested play state to the listener. The list is held by reference,
 * and setItems does not trigger a redraw.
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

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemIndexArticleBinding;
import com.teltevan.soulsoother.databinding.ItemIndexMusicBinding;
import com.teltevan.soulsoother.databinding.ItemIndexSentenceBinding;
import com.teltevan.soulsoother.databinding.ItemIndexTopicBinding;
import com.teltevan.soulsoother.databinding.ItemIndexTransceiverBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.model.TopicInfo;
import com.teltevan.soulsoother.model.TransceiverInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class HomeIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Mixed element list: SentenceInfo, ArticleInfo, TransceiverInfo and ServerMusicInfo get their
     * own view types, and every other element is handled as a TopicInfo.
     */
    private List<Object> items;
    /**
     * Receives every click that survives the fast-click check; the adapter itself never opens
     * screens or sends requests.
     */
    private HomeIndexListener listener;
    private UserSession userSession;

    public HomeIndexAdapter(Context context, List<Object> items, HomeIndexListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // The same UserSession instance gates every zam click and supplies the user id sent with
        // it.
        userSession = UserSession.getInstance(context);
    }

    /**
     * Only swaps the reference; getItemCount and later binds read the new list at once, but rows
     * already on screen stay as they are until the caller notifies the adapter.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof SentenceInfo) {
            return 1;
        } else if (items.get(position) instanceof ArticleInfo) {
            return 2;
        } else if (items.get(position) instanceof TransceiverInfo) {
            return 3;
        } else if (items.get(position) instanceof ServerMusicInfo) {
            return 4;
        } else {
            return 5;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes match getItemViewType; 5, and any code not listed, falls out of the switch to the
        // topic layout below. The parent is passed only for layout params, because RecyclerView
        // attaches the view itself.
        switch (viewType) {
            case 1:
                ItemIndexSentenceBinding bindingItemSentence = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_index_sentence, parent, false);
                return new ItemIndexSentenceViewHolder(bindingItemSentence);
            case 2:
                ItemIndexArticleBinding bindingHotRecord = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_index_article, parent, false);
                return new ItemIndexArticleViewHolder(bindingHotRecord);
            case 3:
                ItemIndexTransceiverBinding bindingCreateRecord = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_index_transceiver, parent, false);
                return new ItemIndexTransceiverViewHolder(bindingCreateRecord);
            case 4:
                ItemIndexMusicBinding bindingItemMusic = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_index_music, parent, false);
                return new ItemIndexMusicViewHolder(bindingItemMusic);
        }
        ItemIndexTopicBinding bindingItemTopic = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_index_topic, parent, false);
        return new ItemIndexTopicViewHolder(bindingItemTopic);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item rather than taken from the holder, so each
        // holder cast below depends on the list not changing between create and bind.
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            ItemIndexSentenceBinding binding = ((ItemIndexSentenceViewHolder) holder).binding;
            SentenceInfo s = (SentenceInfo) items.get(position);
            ImageLoader.loadImage(context, binding.coverImage, s.getPicSrc());

            // The image credit is shown only when both parts are non-empty, so type "Photo" and
            // author "Lee" give "Photo | Lee", and a missing part hides the line completely.
            if (TextUtils.isEmpty(s.getImgType()) || TextUtils.isEmpty(s.getImgAuthor())) {
                binding.imgFromText.setVisibility(View.GONE);
            } else {
                binding.imgFromText.setText(s.getImgType() + " | " + s.getImgAuthor());
                binding.imgFromText.setVisibility(View.VISIBLE);
            }

            binding.contentText.setText(s.getSentenceContent());
            // Four cases: author and book give Author《Book》, author alone gives the name, book
            // alone gives 《Book》, and neither hides the line. Every branch sets visibility because
            // a recycled holder may still show the previous row's state.
            if (!TextUtils.isEmpty(s.getAuthorName()) && !TextUtils.isEmpty(s.getBookName())) {
                binding.authorText.setText(s.getAuthorName() + "《" + s.getBookName() + "》");
                binding.authorText.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(s.getAuthorName())) {
                binding.authorText.setText(s.getAuthorName());
                binding.authorText.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(s.getBookName())) {
                binding.authorText.setText("《" + s.getBookName() + "》");
                binding.authorText.setVisibility(View.VISIBLE);
            } else {
                binding.authorText.setVisibility(View.GONE);
            }

            binding.zamCountText.setText(ClipboardUtil.formatCount(s.getZamCount()));
            binding.commentCountText.setText(ClipboardUtil.formatCount(s.getCommentCount()));
            binding.shareCountText.setText(ClipboardUtil.formatCount(s.getShareCount()));

            // The icon is taken from the model on each bind, so a recycled holder never carries
            // over another row's zam state.
            binding.zamIcon.setSelected(s.getIsZam());

            // Listeners are set again on every bind so each lambda captures this row's binding and
            // model, not those of the row the holder showed before.
            binding.zamLayout.setOnClickListener(view -> {
                onSentenceZamClick(binding, s, view);
            });

            binding.shareLayout.setOnClickListener(view -> onSentenceShareClick(s, view));

            binding.getRoot().setOnClickListener(view -> onSentenceClick(s, view));
        } else if (viewType == 2) {
            ItemIndexArticleBinding binding = ((ItemIndexArticleViewHolder) holder).binding;
            ArticleInfo a = (ArticleInfo) items.get(position);

            ImageLoader.loadImage(context, binding.ivCover, a.getArticleCoverUrl());
            binding.tvArticleTitle.setText(a.getArticleTitle());
            binding.tvArticleAuthor.setText("文/" + a.getAuthorName());
            binding.tvArticleContent.setText(a.getSketchContent());
            binding.tvZamCount.setText(ClipboardUtil.formatCount(a.getZamCount()));
            binding.tvCommentCount.setText(ClipboardUtil.formatCount(a.getCommentCount()));
            binding.tvShareCount.setText(ClipboardUtil.formatCount(a.getShareCount()));

            binding.ivZam.setSelected(a.getIsZam());

            binding.layoutZam.setOnClickListener(view -> onArticleZamClick(binding, a, view));

            binding.layoutShare.setOnClickListener(view -> onArticleShareClick(a, view));

            binding.getRoot().setOnClickListener(view -> onArticleClick(a, view));
        } else if (viewType == 3) {
            ItemIndexTransceiverBinding binding = ((ItemIndexTransceiverViewHolder) holder).binding;
            TransceiverInfo t = (TransceiverInfo) items.get(position);

            ImageLoader.loadTransceiverCover(context, binding.coverImage, t.getCoverUrl());
            binding.articleTitleText.setText(t.getArticleTitle());
            binding.articleAuthorText.setText("文/" + t.getArticleAuthorName());
            binding.articleContentText.setText(t.getSketchContent());
            binding.transceiverTitleText.setText(t.getTransceiverTitle());
            binding.transceiverAuthorText.setText("主播：" + t.getNickname());
            binding.zamCountText.setText(ClipboardUtil.formatCount(t.getZamCount()));
            binding.commentCountText.setText(ClipboardUtil.formatCount(t.getCommentCount()));
            binding.shareCountText.setText(ClipboardUtil.formatCount(t.getShareCount()));
            binding.zamIcon.setSelected(t.getIsZam());

            // The loading bar is always hidden on bind; the model's playing flag alone decides
            // whether start or stop shows. This is how a row leaves the loading state set by
            // onTransceiverPlayClick.
            binding.loadingBar.setVisibility(View.GONE);
            if (t.isPlaying()) {
                binding.startIcon.setVisibility(View.GONE);
                binding.stopIcon.setVisibility(View.VISIBLE);
            } else {
                binding.startIcon.setVisibility(View.VISIBLE);
                binding.stopIcon.setVisibility(View.GONE);
            }

            binding.playActionLayout.setOnClickListener(view -> onTransceiverPlayClick(binding, t, view));

            binding.zamLayout.setOnClickListener(view -> onTransceiverZamClick(binding, t, view));

            binding.shareLayout.setOnClickListener(view -> onTransceiverShareClick(t, view));

            binding.getRoot().setOnClickListener(view -> onTransceiverClick(t, view));
        } else if (viewType == 4) {
            ItemIndexMusicBinding binding = ((ItemIndexMusicViewHolder) holder).binding;
            ServerMusicInfo m = (ServerMusicInfo) items.get(position);

            ImageLoader.loadMusicCover(context, binding.firstImageView, m.getCoverUrl());

            // The selected state is set on the name line so it can scroll when its layout uses
            // marquee ellipsizing.
            binding.secondTextView.setText(m.getMusicName() + "-" + m.getSingerName());
            binding.secondTextView.setSelected(true);
            // In this layout the fourth text holds the zam count, the first the comment count and
            // the third the share count; onMusicZamClick writes to fourthTextView to match.
            binding.fourthTextView.setText(ClipboardUtil.formatCount(m.getZamCount()));
            binding.firstTextView.setText(ClipboardUtil.formatCount(m.getCommentCount()));
            binding.thirdTextView.setText(ClipboardUtil.formatCount(m.getShareCount()));

            binding.scaleImageView.setSelected(m.getIsZam());

            // Same rule as the transceiver row: the bar is hidden and isPlaying picks which of the
            // two icons shows.
            binding.progressBar.setVisibility(View.GONE);
            if (m.isPlaying()) {
                binding.secondImageView.setVisibility(View.GONE);
                binding.thirdImageView.setVisibility(View.VISIBLE);
            } else {
                binding.secondImageView.setVisibility(View.VISIBLE);
                binding.thirdImageView.setVisibility(View.GONE);
            }

            binding.relativeLayout.setOnClickListener(view -> onMusicPlayClick(binding, m, view));

            binding.thirdLayout.setOnClickListener(view -> onMusicZamClick(binding, m, view));

            binding.secondLayout.setOnClickListener(view -> onMusicShareClick(m, view));

            binding.getRoot().setOnClickListener(view -> onMusicClick(m, view));
        } else if (viewType == 5) {
            ItemIndexTopicBinding binding = ((ItemIndexTopicViewHolder) holder).binding;
            TopicInfo t = (TopicInfo) items.get(position);

            ImageLoader.loadImage(context, binding.coverImage, t.getTopicCover());

            // The topic id and title form the heading, so id 12 with title "Rain" shows 第12期：Rain.
            binding.nameText.setText("第" + t.getTopicId() + "期" + "：" + t.getTopicTitle());
            binding.descText.setText(t.getTopicContent());

            binding.getRoot().setOnClickListener(view -> onTopicClick(t, view));
        }
    }

    /**
     * Every handler starts with the same fast-click check, so a second tap within ClickUtil's
     * window does nothing.
     */
    private void onArticleClick(ArticleInfo a, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.openArticle(a);
    }

    private void onArticleShareClick(ArticleInfo a, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.openArticleShare(a);
    }

    /**
     * The toggle reads the icon's current selected state, not the model: a selected icon calls
     * unSelectedZam, an unselected one selectedZam, and the count each returns is displayed. The
     * listener is called after the screen change with the viewer's id, the article id and the
     * article's user id. When checkLogin returns false, nothing changes here.
     */
    private void onArticleZamClick(ItemIndexArticleBinding binding, ArticleInfo a, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (userSession.checkLogin()) {
            if (binding.ivZam.isSelected()) {
                binding.ivZam.setSelectedAnimated(false, true);
                binding.tvZamCount.setText(ClipboardUtil.formatCount(a.unSelectedZam()));
            } else {
                binding.ivZam.setSelectedAnimated(true, true);
                binding.tvZamCount.setText(ClipboardUtil.formatCount(a.selectedZam()));
            }

            listener.zamArticle(userSession.getUserId(), a.getArticleId(), a.getUserId());
        }
    }

    private void onTopicClick(TopicInfo t, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.openTopic(t);
    }

    private void onMusicClick(ServerMusicInfo m, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.openMusic(m);
    }

    private void onMusicShareClick(ServerMusicInfo m, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.openMusicShare(m);
    }

    private void onMusicZamClick(ItemIndexMusicBinding binding, ServerMusicInfo m, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        // Same toggle as for articles, driven by the selected state of scaleImageView.
        if (userSession.checkLogin()) {
            if (binding.scaleImageView.isSelected()) {
                binding.scaleImageView.setSelectedAnimated(false, true);
                binding.fourthTextView.setText(ClipboardUtil.formatCount(m.unSelectedZam()));
            } else {
                binding.scaleImageView.setSelectedAnimated(true, true);
                binding.fourthTextView.setText(ClipboardUtil.formatCount(m.selectedZam()));
            }
            // The author slot gets -1L here, while article and transceiver zams pass the item's
            // user id.
            listener.zamMusic(userSession.getUserId(), m.getMusicId(), -1L);
        }
    }

    /**
     * The state comes from which icon is visible. If start shows, both icons are hidden, the
     * loading bar appears and play is requested. If stop shows, start returns and stop is
     * requested. While loading, neither icon shows, so taps are ignored until a rebind reads
     * isPlaying again.
     */
    private void onMusicPlayClick(ItemIndexMusicBinding binding, ServerMusicInfo m, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (binding.secondImageView.getVisibility() == View.VISIBLE) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.secondImageView.setVisibility(View.GONE);
            binding.thirdImageView.setVisibility(View.GONE);
            listener.setMusicPlaying(m, true);
        } else if (binding.thirdImageView.getVisibility() == View.VISIBLE) {
            binding.secondImageView.setVisibility(View.VISIBLE);
            binding.thirdImageView.setVisibility(View.GONE);
            listener.setMusicPlaying(m, false);
        }
    }

    private void onSentenceClick(SentenceInfo s, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.openSentence(s);
    }

    private void onSentenceShareClick(SentenceInfo s, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.openSentenceShare(s);
    }

    /**
     * Same toggle as the other zam handlers, but the listener gets the whole SentenceInfo instead
     * of separate ids.
     */
    private void onSentenceZamClick(ItemIndexSentenceBinding binding, SentenceInfo s, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (userSession.checkLogin()) {
            if (binding.zamIcon.isSelected()) {
                binding.zamIcon.setSelectedAnimated(false, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(s.unSelectedZam()));
            } else {
                binding.zamIcon.setSelectedAnimated(true, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(s.selectedZam()));
            }

            listener.zamSentence(userSession.getUserId(), s);
        }
    }

    /**
     * Same toggle as for articles; the listener gets the transceiver id and the item's user id as
     * the author.
     */
    private void onTransceiverZamClick(ItemIndexTransceiverBinding binding, TransceiverInfo t, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (userSession.checkLogin()) {
            if (binding.zamIcon.isSelected()) {
                binding.zamIcon.setSelectedAnimated(false, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(t.unSelectedZam()));
            } else {
                binding.zamIcon.setSelectedAnimated(true, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(t.selectedZam()));
            }

            listener.zamTransceiver(userSession.getUserId(), t.getTransceiverId(), t.getUserId());
        }
    }

    /**
     * Mirrors onMusicPlayClick with startIcon, stopIcon and loadingBar: a tap on start enters
     * loading and requests play, a tap on stop requests stop at once, and taps while loading are
     * ignored.
     */
    private void onTransceiverPlayClick(ItemIndexTransceiverBinding binding, TransceiverInfo t, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (binding.startIcon.getVisibility() == View.VISIBLE) {
            binding.loadingBar.setVisibility(View.VISIBLE);
            binding.startIcon.setVisibility(View.GONE);
            binding.stopIcon.setVisibility(View.GONE);
            listener.setTransceiverPlaying(t, true);
        } else if (binding.stopIcon.getVisibility() == View.VISIBLE) {
            binding.startIcon.setVisibility(View.VISIBLE);
            binding.stopIcon.setVisibility(View.GONE);
            listener.setTransceiverPlaying(t, false);
        }
    }

    private void onTransceiverClick(TransceiverInfo t, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.openTransceiver(t);
    }

    private void onTransceiverShareClick(TransceiverInfo t, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.openTransceiverShare(t);
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views directly; the other
     * four holders below follow the same pattern.
     */
    public class ItemIndexSentenceViewHolder extends RecyclerView.ViewHolder {
        ItemIndexSentenceBinding binding;

        public ItemIndexSentenceViewHolder(ItemIndexSentenceBinding bindingItemSentence) {
            super(bindingItemSentence.getRoot());
            binding = bindingItemSentence;
        }
    }

    public class ItemIndexArticleViewHolder extends RecyclerView.ViewHolder {
        ItemIndexArticleBinding binding;

        public ItemIndexArticleViewHolder(ItemIndexArticleBinding bindingHotRecord) {
            super(bindingHotRecord.getRoot());
            binding = bindingHotRecord;
        }
    }

    public class ItemIndexTransceiverViewHolder extends RecyclerView.ViewHolder {
        ItemIndexTransceiverBinding binding;

        public ItemIndexTransceiverViewHolder(ItemIndexTransceiverBinding bindingCreateRecord) {
            super(bindingCreateRecord.getRoot());
            binding = bindingCreateRecord;
        }
    }

    public class ItemIndexMusicViewHolder extends RecyclerView.ViewHolder {
        ItemIndexMusicBinding binding;

        public ItemIndexMusicViewHolder(ItemIndexMusicBinding bindingItemMusic) {
            super(bindingItemMusic.getRoot());
            binding = bindingItemMusic;
        }
    }

    public class ItemIndexTopicViewHolder extends RecyclerView.ViewHolder {
        ItemIndexTopicBinding binding;

        public ItemIndexTopicViewHolder(ItemIndexTopicBinding bindingItemTopic) {
            super(bindingItemTopic.getRoot());
            binding = bindingItemTopic;
        }
    }

    /**
     * Implemented by the host screen and called only from the click handlers above, after the
     * fast-click check and, for zams, after the login check.
     */
    public interface HomeIndexListener {
        void zamSentence(long userId, SentenceInfo s);

        void openSentence(SentenceInfo s);

        void openSentenceShare(SentenceInfo s);

        /**
         * The arguments are the viewer's id, the item id and the item owner's id, in that order,
         * as passed by onArticleZamClick.
         */
        void zamArticle(long userId, long articleId, long authorId);

        void openArticle(ArticleInfo a);

        void openArticleShare(ArticleInfo a);

        void zamTransceiver(long userId, long transceiverId, long authorId);

        /**
         * Called with true when a tap on start puts the row into loading, and with false when a
         * tap on stop has already restored the start icon.
         */
        void setTransceiverPlaying(TransceiverInfo t, boolean isPlaying);

        void openTransceiver(TransceiverInfo t);

        void openTransceiverShare(TransceiverInfo t);

        void zamMusic(long userId, long musicId, long authorId);

        void setMusicPlaying(ServerMusicInfo m, boolean isPlaying);

        void openMusic(ServerMusicInfo m);

        void openMusicShare(ServerMusicInfo m);

        void openTopic(TopicInfo t);
    }
}
