/*
 * Shows a list of CatalogInfo entries as swipeable rows and passes row taps to an
 * OnCatalogActionListener, along with the item and its adapter position. The adapter holds the
 * caller's list by reference. addCatalog and addCatalogs edit it in place, and setCatalogs
 * replaces it. None of these call notify, so the caller must tell the RecyclerView what changed.
 * onBindViewHolder fills each row and installs click handlers that capture the bound position,
 * each guarded by ClickUtil.isFastClick().
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemModifiableCatalogBinding;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.CatalogItemViewHolder> {

    private Context context;
    /**
     * Shared with the caller by reference: items added here also appear in the caller's list, and
     * getCatalogs returns this same object.
     */
    private List<CatalogInfo> catalogs;

    private OnCatalogActionListener listener;

    public CatalogAdapter(Context context, List<CatalogInfo> catalogs, OnCatalogActionListener listener) {
        this.context = context;
        this.catalogs = catalogs;
        this.listener = listener;
    }

    /**
     * Returns early when ClickUtil.isFastClick() is true, so the listener is not called for that
     * tap; onDeleteClick and onViewClick use the same guard.
     */
    private void onEditClick(int position, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onEditCatalog(catalogs.get(position), position);
    }

    private void onDeleteClick(int position, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onDeleteCatalog(catalogs.get(position), position);
    }

    private void onViewClick(int position, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onViewCatalog(catalogs.get(position), position);
    }

    /**
     * Inserts at index 0, which shifts every existing item down by one; rows already bound keep
     * the positions they captured until they are rebound.
     */
    public void addCatalog(CatalogInfo catalogInfo) {
        catalogs.add(0, catalogInfo);
    }

    public void addCatalogs(List<CatalogInfo> catalogInfoList) {
        catalogs.addAll(catalogInfoList);
    }

    /**
     * Only swaps the list reference; no notify call is made, so the RecyclerView shows the new
     * items only after the caller notifies it.
     */
    public void setCatalogs(List<CatalogInfo> catalogs) {
        this.catalogs = catalogs;
    }

    public List<CatalogInfo> getCatalogs() {
        return this.catalogs;
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CatalogItemViewHolder holder, final int pos) {
        final ItemModifiableCatalogBinding binding = holder.binding;
        CatalogInfo catalogInfo = catalogs.get(pos);
        // Requests the cover at 300 by 300 through ImageLoader.
        ImageLoader.loadImage(context, binding.coverImage, catalogInfo.getCoverUrl(), 300, 300);
        binding.catalogTitle.setText(catalogInfo.getCatalogName());
        // A null or empty description still sets the text to "", so a recycled row does not keep
        // the previous item's description.
        if (TextUtils.isEmpty(catalogInfo.getCatalogDesc())) {
            binding.catalogDesc.setText("");
        } else {
            binding.catalogDesc.setText(catalogInfo.getCatalogDesc());
        }
        binding.catalogItemNum.setText(catalogInfo.getItemNum() + "");
        // Only catalogs with a positive id can be swiped left; an id of 0 or below disables the
        // swipe. Both branches set the flag because the layout is reused.
        if (catalogInfo.getCatalogId() > 0) {
            binding.swipeMenuLayout.setCanLeftSwipe(true);
        } else {
            binding.swipeMenuLayout.setCanLeftSwipe(false);
        }
        // Tapping the content area calls onEditCatalog, the delete text calls onDeleteCatalog, and
        // the modify text calls onViewCatalog; each lambda keeps pos from this bind.
        binding.contentLayout.setOnClickListener(view -> onEditClick(pos, view));
        binding.deleteText.setOnClickListener(v -> onDeleteClick(pos, v));
        binding.modifyText.setOnClickListener(view -> onViewClick(pos, view));
    }

    @NonNull
    @Override
    public CatalogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemModifiableCatalogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_modifiable_catalog, parent, false);
        return new CatalogItemViewHolder(binding);
    }

    class CatalogItemViewHolder extends RecyclerView.ViewHolder {

        ItemModifiableCatalogBinding binding;

        public CatalogItemViewHolder(ItemModifiableCatalogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCatalogActionListener {

        void onEditCatalog(CatalogInfo catalogInfo, int position);

        void onDeleteCatalog(CatalogInfo catalogInfo, int position);

        void onViewCatalog(CatalogInfo catalogInfo, int position);

    }
}
