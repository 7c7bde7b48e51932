/*
 * A RecyclerView adapter for LetterInfo cards. It keeps each row's like (zam) and collect checkbox
 * state in two maps keyed by list position, and rebuilds them from the models whenever the list
 * changes. Binding sets the checkboxes with their listeners detached, then attaches listeners that
 * require login. The like can only be turned on, and a user cannot collect their own letter.
 * Accepted actions update the model and are reported to LetterActionListener. In editable mode
 * each row also shows its review state.
 */
package com.teltevan.soulsoother.ui.myself.letter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemLetterBinding;
import com.teltevan.soulsoother.model.LetterInfo;
import com.teltevan.soulsoother.util.BitmapMerger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LetterAdapter extends RecyclerView.Adapter{

    private List<LetterInfo> letters;
    private Context context;

    /**
     * Keyed by position, so these maps must be rewritten whenever items shift. bindItem unboxes
     * the stored value, so every bound position needs an entry.
     */
    private Map<Integer,Boolean> zamMap = new HashMap<>(); //喜欢
    private Map<Integer,Boolean> collectMap = new HashMap<>(); //收藏
    private boolean editable = false;   //编辑状态

    private LetterActionListener actionListener;

    private UserSession userSession;

    public LetterAdapter(Context context, List<LetterInfo> letters, LetterActionListener actionListener){
        this.context = context;
        this.letters = letters;
        this.actionListener = actionListener;
        userSession = UserSession.getInstance(context);
        // Seeds both maps from the models' flags so the first bind has an entry for each position.
        for(int i=0; i<letters.size(); i++){
            zamMap.put(i, letters.get(i).isZam());
            collectMap.put(i, letters.get(i).isCollect());
        }
    }

    //设置编辑状态
    public void setEditable(boolean reviewMode){
        this.editable = reviewMode;
    }

    public void updateItem(int position,LetterInfo letter){
        // This does not notify the adapter, so the caller must refresh the row.
        this.letters.set(position,letter);
        this.zamMap.put(position,letter.isZam());
        this.collectMap.put(position,letter.isCollect());
    }

    public void addItems(List<LetterInfo> letters){
        this.letters.addAll(letters);
        // The loop covers the whole list, not just the new items, so every index is rewritten from
        // its model.
        for(int i=0; i<this.letters.size(); i++){
            zamMap.put(i, this.letters.get(i).isZam());
            collectMap.put(i, this.letters.get(i).isCollect());
        }
    }

    public void removeItem(int position){
        // Every later item moves down one index, so the maps are rebuilt. The old last key is left
        // behind, but it is past getItemCount.
        this.letters.remove(position);
        for(int i=0; i<this.letters.size(); i++){
            zamMap.put(i, this.letters.get(i).isZam());
            collectMap.put(i, this.letters.get(i).isCollect());
        }
    }


    public void setItems(List<LetterInfo> letters){
        // This replaces the list reference instead of copying it. Keys beyond the new size stay in
        // the maps but are never read.
        this.letters = letters;
        for(int i=0; i<this.letters.size(); i++){
            zamMap.put(i, this.letters.get(i).isZam());
            collectMap.put(i, this.letters.get(i).isCollect());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LetterViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return letters.size();
    }

    public LetterViewHolder createItemView(ViewGroup parent, int viewType){
        ItemLetterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.cz,parent,false);
        LetterViewHolder holder = new LetterViewHolder(binding);
        return holder;
    }

    public void bindItem(LetterViewHolder holder, int i){
        // position and info are captured for the listeners created below. A recycled holder gets
        // fresh listeners on each bind.
        final int position = i;
        final ItemLetterBinding binding = holder.binding;
        final LetterInfo info = letters.get(i);
        binding.contentText.setText(info.getContent());
        //防止频繁触发onCheckedChanged
        binding.zamBox.setOnCheckedChangeListener(null);
        binding.collectBox.setOnCheckedChangeListener(null);
        // The listeners were detached above because setChecked would otherwise fire the listener
        // left over from this holder's previous row.
        binding.zamBox.setChecked(zamMap.get(i));
        binding.collectBox.setChecked(collectMap.get(i));
        //设置喜欢数
        binding.zamBox.setText(info.getZamNum());
        //列表点击事件
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onItemClick(position,info);
            }
        });
        //设置喜欢按钮点击事件
        binding.zamBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A nested setChecked call inside this listener does not notify again, because
                // CompoundButton skips the listener while it is already broadcasting. So each
                // revert below happens once. When logged out, the box returns to its previous
                // state.
                if(userSession.checkLogin()){
                    if(!isChecked){
                        //已经点过喜欢，不能重复点击
                        ToastUtil.showToast(context, "你已经给作者送过爱心了");
                        // An already-liked row cannot be unliked. The box and the map are forced
                        // back to true.
                        binding.zamBox.setChecked(true);
                        zamMap.put(position, true);
                    }else{
                        info.setIsZam(1);
                        // The count is read straight from the zamNum field, raised by one and
                        // shown at once, before onZam is reported.
                        info.setZamNum(info.zamNum+1);
                        binding.zamBox.setText(info.getZamNum());
                        actionListener.onZam(info);
                        zamMap.put(position, true);
                    }
                }else {
                    binding.zamBox.setChecked(!isChecked);
                    zamMap.put(position, !isChecked);
                }
            }
        });
        //设置收藏按钮点击事件
        binding.collectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(userSession.checkLogin()){
                    // Collecting one's own letter is undone on the spot. Otherwise both adding and
                    // removing a collect are stored in the model and reported through onCollect.
                    if(userSession.isCurrentUser(info.getUid())){
                        ToastUtil.showToast(context, "不能收藏自己的作品");
                        binding.collectBox.setChecked(!isChecked);
                        collectMap.put(position, !isChecked);
                    }else{
                        info.setIsCollect(isChecked?1:0);
                        actionListener.onCollect(info);
                        collectMap.put(position, isChecked);
                    }
                }else {
                    binding.collectBox.setChecked(!isChecked);
                    collectMap.put(position, !isChecked);
                }
            }
        });
        //设置分享按钮点击事件
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The content text's drawing cache is merged with a bundled image by BitmapMerger,
                // and the result goes to onShare.
                binding.contentText.buildDrawingCache();
                binding.contentText.setDrawingCacheEnabled(true);
                Bitmap bitmap = binding.contentText.getDrawingCache();
                Bitmap newBitmap = BitmapMerger.merge(context,bitmap, BitmapFactory.decodeResource(context.getResources(), R.mipmap.a0));
                actionListener.onShare(newBitmap);
            }
        });
        // In editable mode the review layout is coloured by stateType: green for 1, which hides
        // the edit button and shows the normal view; yellow for 2; and pink for 3. For 3 the cause
        // is shown only when it is non-empty. Any other state hides the review layout.
        if(editable){
            binding.reviewLayout.setVisibility(View.VISIBLE);
            if(info.getStateType()== 1){
                binding.statusBar.setBackgroundColor(Color.parseColor("#49be39"));
                binding.causeText.setVisibility(View.GONE);
                binding.editButton.setVisibility(View.GONE);
                binding.resultText.setText("审核结果：通过");
                binding.normalView.setVisibility(View.VISIBLE);
            }else if(info.getStateType()== 2){
                binding.statusBar.setBackgroundColor(Color.parseColor("#ebdc35"));
                binding.causeText.setVisibility(View.GONE);
                binding.editButton.setVisibility(View.VISIBLE);
                binding.resultText.setText("审核结果：待审核");
                binding.normalView.setVisibility(View.GONE);
            }else if(info.getStateType()== 3){
                if(info.getCause()!=null && !info.getCause().isEmpty()){
                    //有原因
                    binding.statusBar.setBackgroundColor(Color.parseColor("#ec407a"));
                    binding.causeText.setVisibility(View.VISIBLE);
                    binding.editButton.setVisibility(View.VISIBLE);
                    binding.resultText.setText("审核结果：不通过");
                    binding.normalView.setVisibility(View.GONE);
                    binding.causeText.setText(info.getCause());
                }else{
                    //暂时没有原因
                    binding.resultText.setText("审核结果：不通过");
                    binding.statusBar.setBackgroundColor(Color.parseColor("#ec407a"));
                    binding.causeText.setVisibility(View.GONE);
                    binding.editButton.setVisibility(View.VISIBLE);
                    binding.normalView.setVisibility(View.GONE);
                }
            }else {
                binding.reviewLayout.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.VISIBLE);
            }
            //删除按钮点击事件
            binding.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onDelete(position,info);
                }
            });
        }else{
            // Outside editable mode the review layout is always hidden.
            binding.reviewLayout.setVisibility(View.GONE);
            binding.normalView.setVisibility(View.VISIBLE);
        }
    }

    public class LetterViewHolder extends RecyclerView.ViewHolder{
        public ItemLetterBinding binding;
        public LetterViewHolder(ItemLetterBinding itemLetterBinding) {
            super(itemLetterBinding.getRoot());
            this.binding=itemLetterBinding;
        }
    }

    /**
     * The host receives row taps, likes, collects, the shared bitmap and delete requests through
     * these callbacks.
     */
    public interface LetterActionListener{
        void onItemClick(int position, LetterInfo letter);
        void onZam(LetterInfo letter);
        void onCollect(LetterInfo letter);
        void onShare(Bitmap bitmap);
        void onDelete(int position, LetterInfo letter);
    }
}
