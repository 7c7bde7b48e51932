/*
 * Renders an article under edit as a RecyclerView list of text rows and picture rows, picking the
 * row layout from each item's type: 0 gives a text row and any other value a picture row. Binding
 * a text row applies a size chosen by text type, an optional quote background with padding, and
 * typeface-style spans over ranges of the text. Binding a picture row sizes it to the screen width
 * minus a fixed margin, keeping the image's aspect ratio, then loads the image. Taps are forwarded
 * to the listener, which is the activity passed to the constructor, and the two insert buttons
 * pass the bound position plus one.
 */
package com.teltevan.soulsoother.ui.article.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemEditArticlePicBinding;
import com.teltevan.soulsoother.databinding.ItemEditArticleTextBinding;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.model.TextStyle;
import com.teltevan.soulsoother.ui.article.EditArticleContentActivity;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class ArticleAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private List<ArticleItem> items;
    private OnArticleActionListener listener;
    /**
     * Display width in pixels, read once in the constructor and used by every picture row's size
     * calculation.
     */
    private int screenWidth;

    /**
     * The activity serves as both the Context and the action listener, so it has to implement
     * OnArticleActionListener.
     */
    public ArticleAdapter2(EditArticleContentActivity context, List<ArticleItem> items) {
        this.context = context;
        this.items = items;
        this.listener = context;
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /**
     * Only the list reference is replaced, so a notify call is needed afterwards before the
     * RecyclerView shows the new items.
     */
    public void setItems(List<ArticleItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is the item's type as returned by getItemViewType. 0 inflates the text row and
        // any other value the picture row, and onBindViewHolder then tells them apart by holder
        // class.
        if (viewType == 0) {
            ItemEditArticleTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.cv, parent,false);
            holder = new TextViewHolder(binding);
        } else {
            ItemEditArticlePicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.cu,parent,false);
            holder = new ImageViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The same list backs getItemCount and getItemViewType, so position always indexes the
        // list this row was created from.
        final ArticleItem item = items.get(position);
        if (holder instanceof TextViewHolder) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            ItemEditArticleTextBinding binding = textHolder.binding;
            binding.setArticle(item);
            // Text type 1 gets 21sp, type 2 gets 19sp, and every other value the 17sp body size.
            if (item.getTextType() == 1) {
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            } else if (item.getTextType() == 2) {
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            } else {
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }

            // Both branches set the background and the padding because a recycled holder keeps
            // whatever the previous item left on the view.
            if (item.isQuote()) {
                binding.text.setBackgroundResource(R.mipmap.ao);
                // 12dp is converted to pixels for the current density, for example 36px at density
                // 3.
                int padding = ScreenUtils.dip2px(this.context, 12f);
                binding.text.setPadding(padding, padding, padding, padding);
            } else {
                binding.text.setBackgroundDrawable(null);
                binding.text.setPadding(0, 0, 0, 0);
            }
            // Each TextStyle adds a span from start up to but not including end, with exclusive
            // edges, so text typed at either boundary later stays unstyled. start and end must
            // fall within the value's length, or setSpan throws.
            SpannableString spannableString = new SpannableString(item.getValue());
            List<TextStyle> textStyleList = item.getTextStyleList();
            if (textStyleList != null && textStyleList.size() > 0) {
                for (TextStyle textStyle : textStyleList) {
                    StyleSpan styleSpan = new StyleSpan(textStyle.getStyleSpan());
                    spannableString.setSpan(styleSpan, textStyle.getStart(), textStyle.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            binding.text.setText(spannableString);

            // Tapping the row body hands the bound position and item to the listener for editing.
            binding.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemEdit(position, item);
                }
            });

            // dateText inserts text and nameText a picture. Both target the slot right after this
            // row.
            binding.dateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onInsertTextAfter(position + 1);
                }
            });

            binding.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onInsertPicAfter(position + 1);
                }
            });
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            ItemEditArticlePicBinding binding = imageHolder.binding;
            binding.setArticle(item);
            // Tapping the picture passes its position and item to the listener's picture-edit
            // callback.
            binding.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPicEdit(position, item);
                }
            });
            // The insert buttons work as they do on text rows: dateText inserts text and nameText
            // a picture, both at position + 1.
            binding.dateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onInsertTextAfter(position + 1);
                }
            });

            binding.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onInsertPicAfter(position + 1);
                }
            });

            // Scale the picture to the available width, keeping its aspect ratio
            int width = item.getWidth();
            int height = item.getHeight();
            // Example: a 1080px-wide screen at density 3 turns the 29.5dp margin into about 89px,
            // giving a target width of 991. A 2000x1500 image then scales by 0.4955 to a height of
            // 743, because the int cast truncates 743.25.
            int marginSpacing = ScreenUtils.dip2px(this.context, 29.5f);
            float scale = (float) (screenWidth - marginSpacing) / width;
            int realHeight = (int) (height * scale);
            ViewGroup.LayoutParams params = binding.picture.getLayoutParams();
            // The cast assumes the picture's parent in the row layout is a RelativeLayout. Any
            // other parent type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
            layoutParams.width = screenWidth - marginSpacing;
            layoutParams.height = realHeight;
            // The image is loaded only after the view's width and height have been set.
            ImageLoader.loadPlainImage(this.context, binding.picture, item.getValue());
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The item's type is passed straight through as the view type. It must stay 0 for text,
        // because onCreateViewHolder treats every other value as a picture.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Each holder keeps its data binding, so bind code reaches the row's views directly.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {

        private ItemEditArticleTextBinding binding;

        public TextViewHolder(ItemEditArticleTextBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ItemEditArticlePicBinding binding;

        public ImageViewHolder(ItemEditArticlePicBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Implemented by the editor activity. The two insert callbacks receive the index after
     * the clicked row.
     */
    public interface OnArticleActionListener {
        void onItemEdit(int position, ArticleItem articleItem);

        void onPicEdit(int position, ArticleItem articleItem);

        void onInsertTextAfter(int position);

        void onInsertPicAfter(int position);
    }
}
