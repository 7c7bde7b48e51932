/*
 * RecyclerView adapter for a feed of posts: each row shows the author's avatar, a relative time,
 * the text, one picture sized from its stored dimensions or a grid of several, like and collect
 * check boxes, and a share button. The check states live in two maps keyed by position, refilled
 * from the FarInfo items by the constructor, addItems and replaceItems, so a recycled row is
 * restored from them and the toggle handlers write back to them. Row events go to an optional
 * FarItemListener; with none, taps change local state only. No method here notifies the
 * RecyclerView, so callers must do that after changing items.
 */
package com.teltevan.soulsoother.ui.far.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemFarBinding;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.util.BitmapMerger;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarAdapter extends RecyclerView.Adapter<FarAdapter.FarViewHolder> {

    private Context context;

    private List<FarInfo> items;

    private FarItemListener listener;

    private UserSession session;

    /**
     * Like-box state per position. bindItem unboxes the entry, so each position below getItemCount
     * needs one, which the refill loops provide.
     */
    private Map<Integer, Boolean> zamStates = new HashMap<>();

    /**
     * Collect-box state per position, kept the same way as zamStates.
     */
    private Map<Integer, Boolean> collectStates = new HashMap<>();

    private int contentWidth;//可展示的 宽

    /**
     * Width of one cell in a three-column grid with two 4dp gaps; e.g. contentWidth 993 at density
     * 3 gives (993 - 24) / 3 = 323 px.
     */
    private int imageSize;

    /**
     * For the grids that only show posts (FarCollectionActivity, PersonalHomepageActivity): no
     * listener, so taps on a post's controls reach none.
     */
    public FarAdapter(Context context, List<FarInfo> items) {
        this(context, items, null);
    }

    public FarAdapter(Context context, List<FarInfo> items, FarItemListener listener) {
        this.context = context;
        // The list is kept by reference, so addItems also grows the caller's list.
        this.items = items;
        this.listener = listener;
        session = UserSession.getInstance(context);
        for (int i = 0; i < items.size(); i++) {
            FarInfo item = items.get(i);
            zamStates.put(i, item.isZam());
            collectStates.put(i, item.isCollect());
        }
        contentWidth = context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(context, 29);
        imageSize = (contentWidth - ScreenUtils.dip2px(context, 4) * 2) / 3;
    }

    public void updateItem(int position, FarInfo farInfo) {
        // List.set throws for a position outside the list. Both maps are then updated for this
        // position only.
        items.set(position, farInfo);
        zamStates.put(position, farInfo.isZam());
        collectStates.put(position, farInfo.isCollect());
    }

    public void addItems(List<FarInfo> farInfos) {
        items.addAll(farInfos);
        // Refills the entries for all items, not just the new ones, so every state again matches
        // what its FarInfo holds.
        for (int i = 0; i < items.size(); i++) {
            FarInfo item = items.get(i);
            zamStates.put(i, item.isZam());
            collectStates.put(i, item.isCollect());
        }
    }

    /**
     * The name the grids use for addItems.
     */
    public void addData(List<FarInfo> farInfos) {
        addItems(farInfos);
    }

    public void replaceItems(List<FarInfo> farInfos) {
        // Swaps in the caller's list. Map entries past the new size remain, but only positions
        // below getItemCount are read.
        this.items = farInfos;
        for (int i = 0; i < items.size(); i++) {
            FarInfo item = items.get(i);
            zamStates.put(i, item.isZam());
            collectStates.put(i, item.isCollect());
        }
    }

    @Override
    public FarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FarViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public FarViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemFarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_far, parent, false);
        FarViewHolder viewHolder = new FarViewHolder(binding);
        return viewHolder;
    }

    public void bindItem(final FarViewHolder holder, final int position) {
        final ItemFarBinding binding = holder.binding;
        final FarInfo info = items.get(position);
        ImageLoader.loadImage(context, binding.ivHead, info.getHeadImg());
        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onAvatarClick(info);
            }
        });
        try {
            // createTime must be a numeric string of milliseconds; parse or format failures are
            // swallowed and the label keeps its previous text.
            binding.tvTime.setText(DateUtils.formatRelativeTime(Long.parseLong(info.getCreateTime()),"yyyy-MM-dd"));
        } catch (Exception e) {
        }
        if (info.getPicSrcs() != null && info.getPicSrcs().size() > 0) {
            int picSize = info.getPicSrcs().size();
            if (picSize == 1) {
                QnPathData qnPathData = info.getPicSrcs().get(0);
                binding.ivSinglePic.setVisibility(View.VISIBLE);
                binding.gridPics.setVisibility(View.GONE);
                int sourceWidth = qnPathData.getWidth();
                int sourceHeight = qnPathData.getHeight();
                // Both dimensions must be known to size the view. If either is 0, the view fills
                // the width at 200dp high with center crop.
                if (sourceWidth != 0 && sourceHeight != 0) {
                    float contentRatio = (float) contentWidth / sourceWidth;
                    // e.g. 1200x800 with contentWidth 993: 1200 > 960 and > 600, so the ratio is
                    // 0.8275 and the view becomes 993 x 662.
                    if (sourceWidth > sourceHeight * 1.2 && sourceWidth > 600) {//宽图
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSinglePic.getLayoutParams();
                        layoutParams.width = contentWidth;
                        layoutParams.height = (int) (sourceHeight * contentRatio);
                        binding.ivSinglePic.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImageLoader.loadThumbnail1080(context, binding.ivSinglePic, qnPathData.getUrl());
                    } else {
                        binding.ivSinglePic.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (sourceWidth > sourceHeight) {
                            // Landscape pictures wider than 200dp are shrunk to 200dp wide; e.g.
                            // 800x700 at density 3: ratio 600 / 800 = 0.75, so 600 x 525.
                            if (sourceWidth > ScreenUtils.dip2px(context, 200)) {
                                float ratio = (float) ScreenUtils.dip2px(context, 200) / sourceWidth;
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSinglePic.getLayoutParams();
                                layoutParams.width = ScreenUtils.dip2px(context, 200);
                                layoutParams.height = (int) (ratio * sourceHeight);
                                ImageLoader.loadResizedImage(context, binding.ivSinglePic, qnPathData.getUrl(), layoutParams.width, layoutParams.height);
                            } else {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSinglePic.getLayoutParams();
                                // Pictures within 200dp on their long side are shown at their own
                                // pixel size.
                                layoutParams.width = sourceWidth;
                                layoutParams.height = sourceHeight;
                                ImageLoader.loadPlainImage(context, binding.ivSinglePic, qnPathData.getUrl());
                            }
                        } else {
                            binding.ivSinglePic.setScaleType(ImageView.ScaleType.FIT_XY);
                            // Portrait or square pictures taller than 200dp are capped at 200dp
                            // high; e.g. 900x1600 at density 3: ratio 0.375, so 337 x 600.
                            if (sourceHeight > ScreenUtils.dip2px(context, 200)) {
                                float ratio = (float) ScreenUtils.dip2px(context, 200) / sourceHeight;
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSinglePic.getLayoutParams();
                                layoutParams.width = (int) (ratio * sourceWidth);
                                layoutParams.height = ScreenUtils.dip2px(context, 200);
                                ImageLoader.loadResizedImage(context, binding.ivSinglePic, qnPathData.getUrl(), layoutParams.width, layoutParams.height);
                            } else {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSinglePic.getLayoutParams();
                                layoutParams.width = sourceWidth;
                                layoutParams.height = sourceHeight;
                                ImageLoader.loadPlainImage(context, binding.ivSinglePic, qnPathData.getUrl());
                            }
                        }
                    }
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSinglePic.getLayoutParams();
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ScreenUtils.dip2px(context, 200);
                    binding.ivSinglePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadThumbnail1080(context, binding.ivSinglePic, qnPathData.getUrl());
                }
            } else {//多张图
                binding.ivSinglePic.setVisibility(View.GONE);
                binding.gridPics.setVisibility(View.VISIBLE);
                // A new grid adapter is built on each bind from this post's picture list, using
                // the shared imageSize.
                PicGridAdapter picGridAdapter = new PicGridAdapter(context, info.getPicSrcs(), imageSize);
                binding.gridPics.setAdapter(picGridAdapter);
                // The grid is made unclickable and disabled so its cells take no taps.
                binding.gridPics.setClickable(false);
                binding.gridPics.setPressed(false);
                binding.gridPics.setEnabled(false);
            }
        } else {
            // Both views must be hidden here, because a recycled holder may come from a row that
            // showed pictures.
            binding.ivSinglePic.setVisibility(View.GONE);
            binding.gridPics.setVisibility(View.GONE);
        }

        // The old listeners are cleared first: setChecked fires them, and a recycled holder's
        // listeners still point at another position and FarInfo.
        binding.cbZam.setOnCheckedChangeListener(null);
        binding.cbCollect.setOnCheckedChangeListener(null);
        binding.setFarInfo(info);
        if (info.getContent() != null && !info.getContent().isEmpty()) {
            binding.tvContent.setVisibility(View.VISIBLE);
        } else {
            binding.tvContent.setVisibility(View.GONE);
        }
        // Restores the box from the map rather than from FarInfo; a missing entry would throw on
        // unboxing.
        binding.cbZam.setChecked(zamStates.get(position));
        binding.cbCollect.setChecked(collectStates.get(position));
        // Each handler captures this bind's position and info; a later bind of the holder replaces
        // them.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(position, info);
            }
        });
        binding.cbZam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (session.checkLogin()) {
                    // A like cannot be taken back: unchecking shows a toast and sets the box back
                    // to checked.
                    if (!checked) {
                        ToastUtil.showToast(context, "你已经给作者送过爱心了");
                        binding.cbZam.setChecked(true);
                        zamStates.put(position, true);
                    } else {
                        // The FarInfo in items is changed in place, so later binds of this row see
                        // the new like state and count.
                        info.setIsZam(1);
                        info.setZamNum(info.zamNum+1);
                        if (listener != null) listener.onZam(info);
                        zamStates.put(position, true);
                    }
                } else {
                    // When checkLogin returns false, the box and map are set back to the opposite
                    // of the new value.
                    binding.cbZam.setChecked(!checked);
                    zamStates.put(position, !checked);
                }
            }
        });

        binding.cbCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (session.checkLogin()) {
                    // Collecting one's own post is refused and the box is set back.
                    if (session.isCurrentUser(info.getUid())) {
                        ToastUtil.showToast(context, "不能收藏自己的作品");
                        binding.cbCollect.setChecked(!checked);
                        collectStates.put(position, !checked);
                    } else {
                        // Collecting toggles both ways: checked stores 1 and unchecked stores 0
                        // before the listener is told.
                        info.setIsCollect(checked ? 1 : 0);
                        if (listener != null) listener.onCollect(info);
                        collectStates.put(position, checked);
                    }
                } else {
                    binding.cbCollect.setChecked(!checked);
                    collectStates.put(position, !checked);
                }
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures layoutShare's drawing cache as a bitmap, merges it with the share logo,
                // and hands the result to the listener.
                binding.layoutShare.buildDrawingCache();
                binding.layoutShare.setDrawingCacheEnabled(true);
                Bitmap bitmap = binding.layoutShare.getDrawingCache();
                Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_share_logo);
                bitmap = BitmapMerger.merge(context, bitmap, logo);
                if (listener != null) listener.onShare(bitmap);
            }
        });
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) listener.onItemLongClick(info);
                // Returning true consumes the long press, so no click is performed after it.
                return true;
            }
        });
    }

    /**
     * Callbacks for the row events: row tap with its position, like, share with the built bitmap,
     * collect change, avatar tap and long press.
     */
    public interface FarItemListener {
        void onItemClick(int position, FarInfo farInfo);

        void onZam(FarInfo farInfo);

        void onShare(Bitmap bitmap);

        void onCollect(FarInfo farInfo);

        void onAvatarClick(FarInfo farInfo);

        void onItemLongClick(FarInfo farInfo);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FarViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's binding so bindItem can reach every view without lookups.
         */
        public ItemFarBinding binding;

        public FarViewHolder(ItemFarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
