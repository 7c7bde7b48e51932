/*
 * Feeds a RecyclerView from a list of ArticleInfo items, choosing an article row or an ad row by
 * each item's isADData flag. Binding an article fills its images and a relative creation time and,
 * in review mode, a moderation-state panel. Click handlers look up the holder's live adapter
 * position when tapped rather than using the bind-time index. The mutators change the held list
 * without calling any notify method, so callers refresh the RecyclerView themselves.
 */
package com.teltevan.soulsoother.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemArticleBinding;
import com.teltevan.soulsoother.databinding.ItemArticleContentExpressAdBinding;
import com.teltevan.soulsoother.holder.ViewContainerHolderAlt;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

/**
 * 文章列表Adapter
 */

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ArticleInfo> articles;
    private ArticleActionListener listener;
    /**
     * When true, rows show the right-hand container built from each article's state type.
     */
    private boolean reviewMode = false;


    public ArticleAdapter(Context context, List<ArticleInfo> articles, ArticleActionListener listener) {
        this.context = context;
        this.articles = articles;
        this.listener = listener;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    /**
     * Keeps the caller's list reference, so later adds and removals act on that list.
     */
    public void setArticles(List<ArticleInfo> articles) {
        this.articles = articles;
    }

    public void addArticles(List<ArticleInfo> articles) {
        this.articles.addAll(articles);
    }

    public void removeArticle(int position) {
        this.articles.remove(position);
    }

    /**
     * Inserts only when position is strictly less than the current size. With 4 articles, position
     * 3 inserts and returns true, while position 4 returns false and leaves the list unchanged.
     */
    public boolean insertArticle(int position, ArticleInfo theme) {
        boolean result = false;
        if (position < articles.size()) {
            articles.add(position, theme);
            result = true;
        }
        return result;
    }

    /**
     * Later items shift down by one; an out-of-range position makes List.remove throw.
     */
    public void removeArticleAt(int position) {
        articles.remove(position);
    }

    public List<ArticleInfo> getArticles() {
        return articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // 654: normal article item, 655: ad item
        if (viewType == 654) {
            ItemArticleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cl, parent, false);
            holder = new ArticleViewHolder(binding);
        } else {
            ItemArticleContentExpressAdBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cn, parent, false);
            holder = new ViewContainerHolderAlt(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position) == 654){
            final ItemArticleBinding binding = ((ArticleViewHolder) holder).binding;
            final ArticleInfo article = articles.get(position);
            binding.setArticle(article);

            // A non-null, non-empty cover is loaded into avatarImage as a 480 thumbnail. Otherwise
            // that view is hidden so the row has no empty image slot.
            if(article.getCover() != null && !article.getCover().isEmpty()) {
                binding.avatarImage.setVisibility(View.VISIBLE);
                ImageLoader.loadThumbnail480(context, binding.avatarImage, article.getCover());
            } else {
                binding.avatarImage.setVisibility(View.GONE);
            }
            // headImg is loaded into coverImage on every bind, with no null or empty check here.
            ImageLoader.loadImage(context, binding.coverImage, article.getHeadImg());

            // createtime is parsed as epoch-style long and formatted as relative time. A null or
            // non-numeric value throws, and the catch leaves commentNumText with whatever text it
            // already held.
            try {
                binding.commentNumText.setText(DateUtils.formatRelativeTime(Long.parseLong(article.getCreatetime()), "yyyy-MM-dd"));
            } catch (Exception e) {
                //do nothing
            }

            // In review mode, state 1 shows passed and hides both the cause text and the left
            // container. State 2 shows pending with the left container. State 3 shows failed with
            // the left container. Any other state hides the right container as in non-review mode.
            if (reviewMode) {
                binding.rightContainer.setVisibility(View.VISIBLE);
                if (article.getStateType() == 1) {
                    binding.middleContainer.setBackgroundColor(Color.parseColor("#49be39"));
                    binding.lookNumText.setVisibility(View.GONE);
                    binding.leftContainer.setVisibility(View.GONE);
                    binding.zamNumText.setText("审核结果：通过");
                } else if (article.getStateType() == 2) {
                    binding.middleContainer.setBackgroundColor(Color.parseColor("#ebdc35"));
                    binding.lookNumText.setVisibility(View.GONE);
                    binding.leftContainer.setVisibility(View.VISIBLE);
                    binding.zamNumText.setText("审核结果：待审核");
                } else if (article.getStateType() == 3) {
                    // The cause is placed in lookNumText and shown only when it is non-null and
                    // non-empty.
                    if (article.getCause() != null
                            && !article.getCause().isEmpty()) {
                        binding.middleContainer.setBackgroundColor(Color.parseColor("#ec407a"));
                        binding.lookNumText.setVisibility(View.VISIBLE);
                        binding.leftContainer.setVisibility(View.VISIBLE);
                        binding.zamNumText.setText("审核结果：不通过");
                        binding.lookNumText.setText(article.getCause());
                    } else {
                        binding.middleContainer.setBackgroundColor(Color.parseColor("#ec407a"));
                        binding.lookNumText.setVisibility(View.GONE);
                        binding.leftContainer.setVisibility(View.VISIBLE);
                        binding.zamNumText.setText("审核结果：不通过");
                    }
                } else {
                    binding.rightContainer.setVisibility(View.GONE);
                }
            } else {
                binding.rightContainer.setVisibility(View.GONE);
            }

            // These listeners capture the article at bind time and read the holder's current
            // adapter position when clicked.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the holder is being removed or the adapter
                    // data changed before the next layout pass. Taps in that window are ignored
                    // rather than reported with a wrong index.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onArticleClick(currentPosition, article);
                }
            });

            binding.leftContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onArticleAction(currentPosition, article);
                }
            });
        } else {
            // Ad rows pass the item's ad object to the alternate container holder's static
            // bindView.
            ViewContainerHolderAlt.bindView(((ViewContainerHolderAlt)holder).binding, articles.get(position).getAdObject());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the codes tested in onCreateViewHolder and onBindViewHolder.
        return articles.get(position).isADData() ? 655 : 654;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * The binding field is package-private and read by onBindViewHolder after casting the holder.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        ItemArticleBinding binding;
        public ArticleViewHolder(ItemArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The position passed to both callbacks is the adapter position at click time, and the article
     * is the one bound to the row.
     */
    public interface ArticleActionListener {
        void onArticleClick(int position, ArticleInfo article);
        void onArticleAction(int position, ArticleInfo article);
    }
}
