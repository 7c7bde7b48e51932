/*
 * Binds a list of BookInfo into cells showing a cover and a name, and shows a right divider only
 * on the last cell. A tap on a cell's content area passes the fast-click check and then reaches
 * the shared ItemClickListener with the book and its position.
 */
package com.teltevan.soulsoother.ui.sentence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemHorizontalBookBinding;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class HorizontalBookAdapter extends RecyclerView.Adapter<HorizontalBookAdapter.HorizontalBookItemViewHolder> {

    private Context context;
    private List<BookInfo> books;
    private ItemClickListener listener;

    public HorizontalBookAdapter(Context context, List<BookInfo> books, ItemClickListener listener) {
        this.context = context;
        this.books = books;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HorizontalBookItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHorizontalBookBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_horizontal_book, parent, false);
        return new HorizontalBookItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalBookItemViewHolder holder, int position) {
        ItemHorizontalBookBinding binding = holder.binding;
        BookInfo b = books.get(position);

        ImageLoader.loadBookCover(context, binding.coverImage, b.getBookPicSrc());
        binding.nameText.setText(b.getBookName());

        // Only the last cell shows rightLine; both branches set visibility because holders are
        // recycled. With 4 books, position 3 shows the line and positions 0 to 2 hide it.
        if (position == getItemCount() - 1) {
            binding.rightLine.setVisibility(View.VISIBLE);
        } else {
            binding.rightLine.setVisibility(View.GONE);
        }

        // The lambda captures the position from this bind, and that value is what the listener
        // receives.
        binding.contentLayout.setOnClickListener(view -> onBookClick(b, position, view));
    }

    /**
     * Taps inside ClickUtil's fast-click window are dropped before the listener is called.
     */
    private void onBookClick(BookInfo b, int position, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(b, position);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    class HorizontalBookItemViewHolder extends RecyclerView.ViewHolder {
        ItemHorizontalBookBinding binding;

        public HorizontalBookItemViewHolder(ItemHorizontalBookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
