/*
 * Renders one flat list of HomeIndexInfo in which entries marked isHeader become date section
 * titles and the rest become index rows. Each row has a cover, a yyyy/MM/dd date and a selected
 * state. The row whose indexId equals selectedIndexId is drawn selected, and the separator line is
 * hidden for the first two rows under each header. A row tap goes to ItemClickListener with the
 * entry and its position. addItems and setSelectedIndexId only change data; the owner must notify
 * the adapter for the screen to update.
 */
package com.teltevan.soulsoother.ui.launcher.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemIndexDataBinding;
import com.teltevan.soulsoother.databinding.ItemIndexDataHeaderBinding;
import com.teltevan.soulsoother.model.HomeIndexInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

/**
 * 指数列表，用于展示历史的指数日期
 */
public class IndexDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types follow isHeader: 0 for a section header, 1 for an index row.
     */
    private static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 0;
    private List<HomeIndexInfo> items;
    private Context context;
    private ItemClickListener listener;
    private long selectedIndexId;

    /**
     * 类型一：日期列表头
     */
    public class IndexDataHeaderItemViewHolder extends RecyclerView.ViewHolder {
        private ItemIndexDataHeaderBinding binding;

        public IndexDataHeaderItemViewHolder(ItemIndexDataHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 类型二：日期条目列表
     */
    public class IndexDataItemViewHolder extends RecyclerView.ViewHolder {

        private ItemIndexDataBinding binding;

        public IndexDataItemViewHolder(ItemIndexDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public IndexDataAdapter(Context context, List<HomeIndexInfo> items,long selectedIndexId,ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.selectedIndexId=selectedIndexId;
        this.listener = listener;
    }

    private void onItemClick(int pos, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(items.get(pos), pos);
    }

    /**
     * 添加历史的列表
     */
    public void addItems(List<HomeIndexInfo> indexList) {
        // Appends to the same list passed to the constructor, without any notify call.
        items.addAll(indexList);
    }
    public List<HomeIndexInfo> getItems() {
        return items;
    }
    // 返回一个对象在一个集合中的索引位置
    public int indexOf(HomeIndexInfo logInfo){
        // Linear search comparing indexId against entries of both kinds; returns the first match,
        // or -1 when none matches. With entries [header, id 10, id 11], looking up id 11 gives 2.
        int indexPosition = -1;
        for(int i=0;i<items.size();i++){
            if(logInfo.getIndexId()==items.get(i).getIndexId()){
                indexPosition = i;
                break;
            }
        }
        return indexPosition;
    }

    /**
     * Only stores the id; rows change their selected look at their next bind.
     */
    public void setSelectedIndexId(long selectedIndexId) {
        this.selectedIndexId = selectedIndexId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(items.get(position).isHeader()){
            return TYPE_HEADER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        //如果是日期列表头
        if(getItemViewType(i)== TYPE_HEADER){
            // Both casts rely on onCreateViewHolder having built the holder for the same type that
            // getItemViewType returns here.
            IndexDataHeaderItemViewHolder headerItemViewHolder = (IndexDataHeaderItemViewHolder) holder;
            headerItemViewHolder.binding.tvTitle.setText(items.get(i).getTitle());
        }else{
            IndexDataItemViewHolder viewHolder = (IndexDataItemViewHolder) holder;
            ImageLoader.loadImage(context, viewHolder.binding.ivCover,items.get(i).getCoverUrl());
            //设置时间日期
            viewHolder.binding.tvDateTime.setText(DateUtil.format(items.get(i).getCreateTime(),"yyyy/MM/dd"));
            //根据选中的日期指数id修改条目不同的样式
            viewHolder.binding.layoutContent.setSelected(items.get(i).getIndexId()==selectedIndexId);
            // Looks one and two places back for a header. For [header, a, b, c], rows a and b hide
            // viewLine2 and c shows it; a row at position 0, or one with no header within two
            // places, shows the line.
            boolean has2HeaderBefore=false;
            int prevPosition=i-1;
            if(prevPosition>=0){
                //如果前一个条目紧挨着就是日期列表头
                if(items.get(prevPosition).isHeader()){
                    has2HeaderBefore=true;
                }
                //如果再往前一个条目是日期列表头
                else if((prevPosition-1)>=0 && items.get(prevPosition-1).isHeader()){
                    has2HeaderBefore=true;
                }
            }
            //紧跟在列表头后的两个条目隐藏线条
            if (has2HeaderBefore) {
                viewHolder.binding.viewLine2.setVisibility(View.GONE);
            } else {
                viewHolder.binding.viewLine2.setVisibility(View.VISIBLE);
            }
            // Reports the position from the last bind, together with the entry currently at that
            // position.
            viewHolder.binding.layoutContent.setOnClickListener(view -> onItemClick(i,view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts inflate with the constructor's context rather than the parent's.
        if(viewType== TYPE_HEADER){
            ItemIndexDataHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_index_data_header, parent, false);
            return new IndexDataHeaderItemViewHolder(headerBinding);
        }else{
            ItemIndexDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_index_data, parent, false);
            return new IndexDataItemViewHolder(binding);
        }
    }
}
