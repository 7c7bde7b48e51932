/*
 * Binds AuthorInfo entries to item_search_author rows with a head picture, name and description,
 * and forwards row taps to an ItemClickListener. Taps that ClickUtil.isFastClick reports are
 * dropped. The list is held by reference: addAuthors appends to the caller's list and setAuthors
 * swaps it. Neither notifies the view, so the caller sends the change notice.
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
import com.teltevan.soulsoother.databinding.ItemSearchAuthorBinding;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class SearchAuthorAdapter extends RecyclerView.Adapter<SearchAuthorAdapter.SearchAuthorItemViewHolder> {

    private Context context;
    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    private List<AuthorInfo> authors;
    private ItemClickListener listener;

    public SearchAuthorAdapter(Context context, List<AuthorInfo> authors, ItemClickListener listener) {
        this.context = context;
        this.authors = authors;
        this.listener = listener;
    }

    @Override
    @NonNull
    public SearchAuthorItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        ItemSearchAuthorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_author, null, false);
        SearchAuthorItemViewHolder groupItemViewHolder = new SearchAuthorItemViewHolder(binding);
        return groupItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAuthorItemViewHolder holder, int position) {
        ItemSearchAuthorBinding binding = holder.binding;
        AuthorInfo info = authors.get(position);

        // The head picture goes through ImageLoader.loadAuthorHead, not loadImage, which the album
        // and book rows use.
        ImageLoader.loadAuthorHead(context, binding.ivAuthorHead, info.getAuthorPicSrc());
        binding.tvAuthorName.setText(info.getAuthorName());
        binding.tvAuthorDesc.setText(info.getAuthorDesc());

        // The listener receives the author and the position this row had when it was bound.
        binding.getRoot().setOnClickListener(view -> onItemClick(info, position, view));
    }

    private void onItemClick(AuthorInfo info, int position, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        listener.onItemClick(info, position);
    }

    @Override
    public int getItemCount() {
        return authors.size();
    }

    /**
     * Appends to whatever list the adapter holds, which is the caller's object.
     */
    public void addAuthors(List<AuthorInfo> authors) {
        this.authors.addAll(authors);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<AuthorInfo> getAuthors() {
        return authors;
    }

    public void setAuthors(List<AuthorInfo> authors) {
        this.authors = authors;
    }

    class SearchAuthorItemViewHolder extends RecyclerView.ViewHolder {

        ItemSearchAuthorBinding binding;
        public SearchAuthorItemViewHolder(ItemSearchAuthorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
