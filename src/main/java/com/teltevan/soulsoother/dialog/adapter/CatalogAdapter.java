/*
 * Feeds a list of CatalogInfo rows into a RecyclerView, binding each row's name and item count and
 * forwarding taps to an ItemClickListener with the tapped item and its position. The adapter works
 * on the caller's list object itself, so addCatalog, addCatalogs and setCatalogs all change or
 * replace that shared list.
 */
package com.teltevan.soulsoother.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemCatalogBinding;
import com.teltevan.soulsoother.model.CatalogInfo;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.CatalogItemViewHolder> {
    private List<CatalogInfo> catalogs;
    private ItemClickListener listener;

    public CatalogAdapter(List<CatalogInfo> catalogs, ItemClickListener listener) {
        this.catalogs = catalogs;
        this.listener = listener;
    }
    /**
     * Looks the item up at tap time, so the listener receives whatever currently sits at that
     * index.
     */
    private void onItemClick(int pos, View view) {
        listener.onItemClick(catalogs.get(pos), pos);
    }
    /**
     * Inserts at index 0, moving every existing row down by one, then rebinds all rows.
     */
    public void addCatalog(CatalogInfo catalog) {
        catalogs.add(0, catalog);
        notifyDataSetChanged();
    }
    /**
     * Appends to the end of the backing list without notifying the adapter, so the new rows appear
     * only after the caller triggers a refresh.
     */
    public void addCatalogs(List<CatalogInfo> catalogs) {
        this.catalogs.addAll(catalogs);
    }
    class CatalogItemViewHolder extends RecyclerView.ViewHolder {
        ItemCatalogBinding binding;
        public CatalogItemViewHolder(ItemCatalogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CatalogItemViewHolder holder, int position) {
        ItemCatalogBinding binding = holder.binding;
        binding.tvCatalog.setText(catalogs.get(position).getCatalogName());
        // Concatenation turns the count into text, so 12 becomes "12"; an int passed straight to
        // setText would be treated as a string resource id.
        binding.tvCatalogItemNum.setText(catalogs.get(position).getItemNum() + "");
        // The position is captured when the row is bound and passed to onItemClick on each tap.
        binding.getRoot().setOnClickListener(view -> {
            onItemClick(position, view);
        });
    }

    @NonNull
    @Override
    public CatalogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCatalogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_catalog, parent, false);
        return new CatalogItemViewHolder(binding);
    }

    /**
     * Swaps the list reference only; no refresh is triggered.
     */
    public void setCatalogs(List<CatalogInfo> catalogs) {
        this.catalogs = catalogs;
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }
}
