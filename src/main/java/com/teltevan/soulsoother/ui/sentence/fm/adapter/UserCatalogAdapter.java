/*
 * Shows a list of CatalogInfo items in a RecyclerView using the item_user_catalog layout. Each
 * bind loads the cover URL through ImageLoader, sets the name, description and item count, and
 * attaches a click handler that filters quick repeat taps before calling the ItemClickListener
 * with the catalog and its position. The list is kept by reference; setCatalogs, addCatalog and
 * addCatalogs change it without telling the RecyclerView, so a notify call must follow each
 * change.
 */
package com.teltevan.soulsoother.ui.sentence.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemUserCatalogBinding;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class UserCatalogAdapter extends RecyclerView.Adapter<UserCatalogAdapter.UserCatalogItemViewHolder> {

    private Context context;
    /**
     * The caller's list itself, not a copy; the add methods write into it.
     */
    private List<CatalogInfo> catalogs;//数据源
    private ItemClickListener listener;

    public UserCatalogAdapter(Context context, List<CatalogInfo> catalogs, ItemClickListener listener) {
        this.context = context;
        this.catalogs = catalogs;
        this.listener = listener;
    }

    public void setCatalogs(List<CatalogInfo> catalogs) {
        // Swaps the reference only; nothing is redrawn until the adapter is notified.
        this.catalogs = catalogs;
    }

    public void addCatalog(CatalogInfo info) {
        this.catalogs.add(info);
    }

    public void addCatalogs(List<CatalogInfo> catalogs) {
        // All items are appended in one call, with no notify; the caller reports the inserted
        // range.
        this.catalogs.addAll(catalogs);
    }

    public List<CatalogInfo> getCatalogs() {
        return catalogs;
    }

    @NonNull
    @Override
    public UserCatalogItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 新建一个视图
        ItemUserCatalogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_catalog, null, false);

        //新建一个ViewHolder，绑定视图
        return new UserCatalogItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserCatalogItemViewHolder viewHolder, int position) {
        // The binding kept in the holder gives direct access to this row's views.
        ItemUserCatalogBinding binding = viewHolder.binding;

        //获取当前position的数据
        final CatalogInfo info = catalogs.get(position);

        ImageLoader.loadCoverImage(context, binding.coverImage, info.getCoverUrl());

        binding.catalogNameText.setText(info.getCatalogName());
        binding.catalogDescText.setText(info.getCatalogDesc());
        // An item count of 8 shows "已收录8条句子".
        binding.countText.setText("已收录" + info.getItemNum() + "条句子");

        //设置点击事件
        binding.getRoot().setOnClickListener(v -> {
            // The position captured here is the one from this bind, and it is what the listener
            // receives.
            onItemClick(info, position,v);
        });

    }

    private void onItemClick(CatalogInfo info, int position,View view) {
        // Clicks that ClickUtil.isFastClick() reports are ignored, so the listener is skipped for
        // them.
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(info, position);
    }

    @Override
    public int getItemCount() {//必须重写，设置数据的个数
        return catalogs.size();
    }

    class UserCatalogItemViewHolder extends RecyclerView.ViewHolder {

        ItemUserCatalogBinding binding;

        public UserCatalogItemViewHolder(ItemUserCatalogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
