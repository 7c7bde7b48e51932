/*
 * Shows a published article and its comments in one RecyclerView list. Positions below
 * articleItems.size() are article items (text, picture or ad entries), and later positions map to
 * comments at position minus that size. getItemViewType picks the row kind from that split, and
 * onCreateViewHolder and onBindViewHolder branch on the matching holder class. One
 * ArticleCommentNum object is bound into every comment row, so setCommentNum updates the count
 * shown in each of them. The add methods change only the lists and do not notify the RecyclerView.
 */
package com.teltevan.soulsoother.ui.article.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.holder.ViewContainerHolderAlt;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.adapter.CommentAdapter;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemArticleCommentBinding;
import com.teltevan.soulsoother.databinding.ItemArticleContentExpressAdBinding;
import com.teltevan.soulsoother.databinding.ItemArticlePicBinding;
import com.teltevan.soulsoother.databinding.ItemArticleTextBinding;
import com.teltevan.soulsoother.model.ArticleCommentNum;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.TextStyle;
import com.teltevan.soulsoother.ui.photobrowser.PicsActivity;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//文章内容及评论列表适配器
public class ArticleAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so addArticle also changes the caller's list.
     */
    private List<ArticleItem> articleItems;
    private List<CommentInfo> comments;
    private CommentAdapter.CommentActionListener listener;
    private Context context;
    /**
     * Screen width in pixels, read once here, is the base for sizing picture rows.
     */
    private int screenWidth;
    private UserSession userSession;
    private ArticleCommentNum commentStats = new ArticleCommentNum();

    public ArticleAdapter(Context context, List<ArticleItem> articleItems, CommentAdapter.CommentActionListener listener) {
        this.context = context;
        this.articleItems = articleItems;
        this.listener = listener;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        comments = new ArrayList<>();
        userSession = UserSession.getInstance(context);
    }

    /**
     * Appends only when the article already has items, and returns false otherwise. An empty
     * article therefore never gains items through this method.
     */
    public boolean addArticle(ArticleItem articleItem) {
        if (articleItems.size() > 0) {
            articleItems.add(articleItem);
            return true;
        }
        return false;
    }

    public void addComments(List<CommentInfo> comments) {
        this.comments.addAll(comments);
    }

    public void setCommentNum(int commentNum) {
        commentStats.setCommentNum(commentNum);
    }

    public void addComment(CommentInfo commentInfo) {
        comments.add(commentInfo);
    }

    public int getCommentCount() {
        return comments.size();
    }

    public int getArticleCount() {
        return articleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view types come from getItemViewType: 0 is text, 1 is picture and 655 is an ad. Any
        // other value, including 999, falls through to a comment row.
        if (viewType == 0) {
            ItemArticleTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cp, parent, false);
            holder = new TextViewHolder(binding);
        } else if (viewType == 1) {
            ItemArticlePicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.co, parent, false);
            holder = new ImageViewHolder(binding);
        } else if (viewType == 655) {
            ItemArticleContentExpressAdBinding itemNativeExpressAdsBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cn, parent, false);
            holder = new ViewContainerHolderAlt(itemNativeExpressAdsBinding);
        } else {
            ItemArticleCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cm, parent, false);
            holder = new CommentViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TextViewHolder) {

            final ArticleItem articleItem = articleItems.get(position);
            ItemArticleTextBinding binding = ((TextViewHolder) holder).binding;
            binding.setArticle(articleItem);
            // Text type 1 uses 21sp, type 2 uses 19sp, and anything else uses the 17sp body size.
            if (articleItem.getTextType() == 1) {
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            } else if (articleItem.getTextType() == 2) {
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            } else {
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }
            // Both branches set background and padding, because recycled views may still carry
            // quote styling from an earlier item.
            if (articleItem.isQuote()) {
                binding.text.setBackgroundResource(R.mipmap.ao);
                int padding = ScreenUtils.dip2px(context, 12f);
                binding.text.setPadding(padding, padding, padding, padding);
            } else {
                binding.text.setBackgroundDrawable(null);
                binding.text.setPadding(0, 0, 0, 0);
            }
            SpannableString ss = new SpannableString(articleItem.getValue());
            List<TextStyle> textstyles = articleItem.getTextStyleList();
            if (textstyles != null && textstyles.size() > 0) {
                // Each stored style becomes a StyleSpan over its start and end offsets in the
                // item's text, for example bold on characters 3 to 8.
                for (TextStyle textStyle : textstyles) {
                    ss.setSpan(new StyleSpan(textStyle.getStyleSpan()), textStyle.getStart(), textStyle.getEnd(),
                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            binding.text.setText(ss);
            // Typesetting 0 is left/top; any other value centres the text horizontally.
            if (articleItem.getTypesetting() == 0) {
                binding.text.setGravity(Gravity.LEFT | Gravity.TOP);
            } else {
                binding.text.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        } else if (holder instanceof ImageViewHolder) {
            final ArticleItem article = articleItems.get(position);
            ItemArticlePicBinding binding = ((ImageViewHolder) holder).binding;
            binding.setArticle(article);
            int imageWidth = article.getWidth();
            int imageHeight = article.getHeight();
            // The picture is stretched to the screen width minus a 29.5dp margin, and its height
            // scales by the same ratio. For example, if the margin comes to 80px on a 1080px
            // screen, a 500x300 image gets rate 2.0, width 1000 and height 600.
            float widthRate = (float) (screenWidth - (ScreenUtils.dip2px(this.context, 29.5f))) / imageWidth;
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) binding.picture.getLayoutParams();
            rp.width = screenWidth - (ScreenUtils.dip2px(this.context, 29.5f));
            rp.height = (int) (imageHeight * widthRate);
            ImageLoader.loadPlainImage(this.context, binding.picture, article.getValue());
            binding.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects every picture URL in article order and opens the browser at the
                    // tapped one. If the same URL occurs twice, the later occurrence sets
                    // startIndex.
                    ArrayList<String> arrayList = new ArrayList<>();
                    int startIndex = 0;
                    for (int i = 0; i < articleItems.size(); i++) {
                        if (articleItems.get(i).getType() == 1) {
                            arrayList.add(articleItems.get(i).getValue());
                            if (articleItems.get(i).getValue().equals(article.getValue())) {
                                startIndex = arrayList.size() - 1;
                            }
                        }
                    }
                    if (arrayList.size() > 0) {
                        PicsActivity.start(context, startIndex, arrayList);
                    }
                }
            });

        } else if (holder instanceof CommentViewHolder) {

            final ItemArticleCommentBinding binding = ((CommentViewHolder) holder).binding;

            // Comments come after all article items. For example, with 5 article items, position 7
            // binds comments[2].
            int index = position - articleItems.size();
            final CommentInfo comment = comments.get(index);
            ImageLoader.loadImage(this.context, binding.avatarImage, comment.getCHeadUrl());
            binding.likeText.setText(comment.getCNickname());
            binding.nameText.setText(comment.getContent());
            binding.setArticleCommentNum(commentStats);
            try {
                // createtime must parse as a long; a non-numeric value is ignored and the time is
                // not set here.
                binding.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(comment.getCreatetime()), "yyyy-MM-dd"));
            } catch (Exception ignored) {
            }
            binding.checkBox.setChecked(comment.getIsZam());
            binding.moreText.setText("" + comment.getZamNum());
            // Only the first comment hides the divider and shows leftContainer; every later
            // comment does the opposite.
            if (index == 0) {
                binding.divider.setVisibility(View.GONE);
                binding.leftContainer.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
                binding.leftContainer.setVisibility(View.GONE);
            }
            // A positive parent id means the comment is a reply, so the parent's nickname and
            // content are shown with a full-width colon.
            if (comment.getPId() > 0) {
                binding.middleContainer.setVisibility(View.VISIBLE);
                binding.replyText.setText(comment.getPNickname() + "：" + comment.getPContent());
            } else {
                binding.middleContainer.setVisibility(View.GONE);
            }
            binding.rightContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userSession.checkLogin()) {
                        // A logged-in user may reply only to other users' comments; their own
                        // comment gives a toast instead.
                        if (userSession.getUserId().intValue() == comment.getCUid()) {
                            ToastUtil.showToast(context, "不能回复自己");
                        } else {
                            listener.onReplyClick(comment);
                        }
                    }
                }
            });
            binding.bottomContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userSession.checkLogin()) {
                        // The like count is changed from the number currently shown: +1 when not
                        // yet checked and −1 when checked. The checkbox is then flipped. Only the
                        // views change here; the CommentInfo goes to the listener as it is.
                        boolean z = binding.checkBox.isChecked();
                        if (!z) {
                            binding.moreText.setText("" + (Integer.parseInt(binding.moreText.getText().toString()) + 1));
                        } else {
                            binding.moreText.setText("" + (Integer.parseInt(binding.moreText.getText().toString()) - 1));
                        }
                        binding.checkBox.setChecked(!z);
                        listener.onLikeClick(comment);
                    }
                }
            });
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(comment);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });

        } else if (holder instanceof ViewContainerHolderAlt) {
            final ArticleItem item = articleItems.get(position);
            ViewContainerHolderAlt.bindView(((ViewContainerHolderAlt) holder).binding, item.getAdObject());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the article items is a comment row, type 999.
        if (position >= articleItems.size()) {
            return 999;
        } else {
            // Ad entries map to 655 whatever their type; other items use their own type value (0
            // text, 1 picture).
            return articleItems.get(position).isADData() ? 655 : articleItems.get(position).getType();
        }
    }

    @Override
    public int getItemCount() {
        // Article items and comments share one position range, articles first.
        return articleItems.size() + comments.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        private ItemArticleTextBinding binding;

        public TextViewHolder(ItemArticleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ItemArticlePicBinding binding;

        public ImageViewHolder(ItemArticlePicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        ItemArticleCommentBinding binding;

        public CommentViewHolder(ItemArticleCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
