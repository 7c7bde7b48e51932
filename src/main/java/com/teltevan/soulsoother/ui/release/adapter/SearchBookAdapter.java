/*
 * Binds BookInfo entries to item_search_book rows showing a cover picture, the book name, and the
 * author as 著/ followed by the author name. Row taps pass ClickUtil.isFastClick and then reach the
 * ItemClickListener with the book and its bound position. The list is shared with the caller.
 * addBooks and setBooks send no change notice, so the caller notifies afterwards.
 */
package com.teltevan.soulsoother.ui.release.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemSearchBookBinding;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class SearchBookAdapter extends RecyclerView.Adapter<SearchBookAdapter.SearchBookItemViewHolder> {

    private Context context;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<BookInfo> books;
    private ItemClickListener listener;

    public SearchBookAdapter(Context context, List<BookInfo> books, ItemClickListener listener) {
        this.context = context;
        this.books = books;
        this.listener = listener;
    }

    @Override
    @NonNull
    public SearchBookItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        ItemSearchBookBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_book, null, false);
        SearchBookItemViewHolder groupItemViewHolder = new SearchBookItemViewHolder(binding);
        return groupItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchBookItemViewHolder holder, int position) {
        ItemSearchBookBinding binding = holder.binding;
        BookInfo info = books.get(position);

        // The book picture is loaded into the binding's ivAuthorHead view.
        ImageLoader.loadImage(context, binding.ivAuthorHead, info.getBookPicSrc());
        binding.tvBookName.setText(info.getBookName());
        binding.tvAuthor.setText("著/" + info.getAuthorName());

        // The closure captures the book and the position at bind time, and those are what the
        // listener receives.
        binding.getRoot().setOnClickListener(view -> onItemClick(info, position, view));
    }

    private void onItemClick(BookInfo info, int position, View view) {
        // Taps that the fast-click check rejects return before the listener is called.
        if (ClickUtil.isFastClick()) {
            return;
        }

        listener.onItemClick(info, position);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public void addBooks(List<BookInfo> books) {
        this.books.addAll(books);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<BookInfo> getBooks() {
        return books;
    }

    public void setBooks(List<BookInfo> books) {
        this.books = books;
    }

    class SearchBookItemViewHolder extends RecyclerView.ViewHolder {

        ItemSearchBookBinding binding;
        public SearchBookItemViewHolder(ItemSearchBookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
