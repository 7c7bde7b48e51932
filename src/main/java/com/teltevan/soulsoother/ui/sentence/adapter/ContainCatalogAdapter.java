/*
 * Shows a list of catalogs, each row with a cover image, name, description and a count label built
 * from the catalog's item number. Row taps go to an ItemClickListener with the catalog and its
 * position. The list passed to the constructor is the one getItemCount sizes.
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
import com.teltevan.soulsoother.databinding.ItemContainCatalogBinding;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class ContainCatalogAdapter extends RecyclerView.Adapter<ContainCatalogAdapter.ContainCatalogItemViewHolder> {

    class ContainCatalogItemViewHolder extends RecyclerView.ViewHolder {
        ItemContainCatalogBinding binding;

        public ContainCatalogItemViewHolder(ItemContainCatalogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private Context context;
    private List<CatalogInfo> catalogs;
    private ItemClickListener listener;

    /**
     * Holds the caller's list by reference, so changes to that list change what is bound.
     */
    public ContainCatalogAdapter(Context context, List<CatalogInfo> catalogs, ItemClickListener listener) {
        this.context = context;
        this.catalogs = catalogs;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ContainCatalogItemViewHolder holder, int position) {
        ItemContainCatalogBinding binding = holder.binding;
        CatalogInfo info = catalogs.get(position);
        ImageLoader.loadImage(context, binding.coverImage, info.getCoverUrl());
        binding.nameText.setText(info.getCatalogName());
        binding.descText.setText(info.getCatalogDesc());
        // The count label puts fixed text before and after getItemNum.
        binding.countText.setText("共" + info.getItemNum() + "条句子");
        // A new listener is set on each bind because holders are recycled; rapid repeat taps are
        // dropped, and the position passed is the one captured at bind time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                listener.onItemClick(info, position);
            }
        });
    }

    @NonNull
    @Override
    public ContainCatalogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row view itself.
        ItemContainCatalogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_contain_catalog, parent, false);
        return new ContainCatalogItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }
}
