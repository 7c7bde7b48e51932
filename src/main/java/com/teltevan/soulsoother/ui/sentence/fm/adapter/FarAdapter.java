/*
 * Binds FarInfo posts into a RecyclerView, each row showing optional text plus no picture, one
 * sized picture or a grid of pictures. The constructor works out the content width and grid cell
 * size once from the screen width. onBindViewHolder uses them to size a single picture from its
 * stored width and height, or hands the picture list to a new PicGridAdapter. Picture taps open
 * PicsActivity at the tapped index, and a long press on the row goes to the FarClickListener.
 */
package com.teltevan.soulsoother.ui.sentence.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemFarBinding;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.ui.far.adapter.PicGridAdapter;
import com.teltevan.soulsoother.ui.photoview.PicsActivity;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class FarAdapter extends RecyclerView.Adapter<FarAdapter.FarItemViewHolder> {
    private List<FarInfo> items;
    private Context context;
    private int gridImageSize;
    private int contentWidth;
    private FarClickListener listener;

    public interface FarClickListener {
        void onLongClick(FarInfo item);
    }

    public FarAdapter(Context context, List<FarInfo> items, FarClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // contentWidth is the screen width less 29dp, and gridImageSize splits what is left after
        // two 4dp gaps into three cells. With a 1080px screen where 29dp is 87px and 4dp is 12px,
        // contentWidth is 993 and gridImageSize is (993 - 24) / 3 = 323.
        this.contentWidth = screenWidth - ScreenUtils.dip2px(context, 29);
        this.gridImageSize = (this.contentWidth - ScreenUtils.dip2px(this.context, 4) * 2) / 3;
    }

    public void addItems(List<FarInfo> infos) {
        this.items.addAll(infos);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FarItemViewHolder holder, int position) {
        ItemFarBinding binding = holder.binding;
        final FarInfo item = items.get(position);

        // A null or empty picture list hides both the single image and the grid; each branch sets
        // both visibilities because the row may be recycled from a post that showed one of them.
        if (item.getPicSrcs() == null || item.getPicSrcs().size() <= 0) {
            binding.iVContent.setVisibility(View.GONE);
            binding.gvContentImage.setVisibility(View.GONE);
        } else {
            if (item.getPicSrcs().size() == 1) {
                QnPathData qnPathData = item.getPicSrcs().get(0);
                binding.iVContent.setVisibility(View.VISIBLE);
                binding.gvContentImage.setVisibility(View.GONE);

                // Width and height come from the picture's stored metadata. A zero in either one
                // takes the fixed-height crop path below, so no scale is computed from a zero
                // width.
                int width = qnPathData.getWidth();
                int height = qnPathData.getHeight();
                if (width == 0 || height == 0) {
                    // 尺寸未知时使用默认高度
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) binding.iVContent.getLayoutParams();
                    imageParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    imageParams.height = ScreenUtils.dip2px(context, 200);
                    binding.iVContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadFitImage(context, binding.iVContent, qnPathData.getUrl());
                } else {
                    // scale maps the picture width onto contentWidth; only the wide branch uses it
                    // as is, and the 200dp caps below recompute it. Every branch writes both width
                    // and height of the reused layout params, so no size from a previously bound
                    // post survives.
                    float scale = contentWidth / (float) width;
                    // A picture wider than 1.2 times its height and over 600px spans the content
                    // width, with height scaled to match. For example, 1200x800 on a 993px content
                    // width gives scale 0.8275 and a 993x662 view.
                    if (width > height * 1.2 && width > 600) {
                        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) binding.iVContent.getLayoutParams();
                        imageParams.width = contentWidth;
                        imageParams.height = (int) (height * scale);
                        binding.iVContent.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImageLoader.loadFitImage(context, binding.iVContent, qnPathData.getUrl());
                    } else {
                        binding.iVContent.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Otherwise the longer side is capped at 200dp and the other side scaled
                        // by the same factor, while pictures within the cap keep their pixel size.
                        // With 200dp at 600px, 800x700 fails the wide test (800 < 840), comes here
                        // and becomes 600x525.
                        if (width > height) {
                            if (width > ScreenUtils.dip2px(context, 200)) {
                                scale = ScreenUtils.dip2px(context, 200) / (float) width;
                                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) binding.iVContent.getLayoutParams();
                                imageParams.width = ScreenUtils.dip2px(context, 200);
                                imageParams.height = (int) (height * scale);
                                ImageLoader.loadSizedImage(context, binding.iVContent,  qnPathData.getUrl(), imageParams.width, imageParams.height);
                            } else {
                                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) binding.iVContent.getLayoutParams();
                                imageParams.width = width;
                                imageParams.height = height;
                                ImageLoader.loadImage(context, binding.iVContent, qnPathData.getUrl());
                            }
                        } else {
                            // Here height is at least width, so the cap applies to height: 500x900
                            // with 200dp at 600px gives scale 0.6667 and a 333x600 view.
                            binding.iVContent.setScaleType(ImageView.ScaleType.FIT_XY);
                            if (height > ScreenUtils.dip2px(context, 200)) {
                                scale = ScreenUtils.dip2px(context, 200) / (float) height;
                                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) binding.iVContent.getLayoutParams();
                                imageParams.width = (int) (width * scale);
                                imageParams.height = ScreenUtils.dip2px(context, 200);
                                ImageLoader.loadSizedImage(context, binding.iVContent, qnPathData.getUrl(), imageParams.width, imageParams.height);
                            } else {
                                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) binding.iVContent.getLayoutParams();
                                imageParams.width = width;
                                imageParams.height = height;
                                ImageLoader.loadImage(context, binding.iVContent, qnPathData.getUrl());
                            }
                        }
                    }
                }

                // A single picture always opens the viewer at index 0.
                binding.iVContent.setOnClickListener(v -> onPicClick(item, v));
            } else {
                binding.iVContent.setVisibility(View.GONE);
                binding.gvContentImage.setVisibility(View.VISIBLE);
                // A new PicGridAdapter is built on every bind from this post's picture list and
                // the precomputed cell size.
                PicGridAdapter picGridAdapter = new PicGridAdapter(this.context, item.getPicSrcs(), this.gridImageSize);
                binding.gvContentImage.setAdapter(picGridAdapter);
                // The grid passes the tapped cell's position, so the viewer opens on that picture.
                binding.gvContentImage.setOnItemClickListener((parent, view, position1, id) -> onGridItemClick(item, parent, view, position1, id));
            }
        }

        // Null or empty text hides the TextView; the other branch sets VISIBLE again for recycled
        // rows.
        if (item.getContent() == null || item.getContent().isEmpty()) {
            binding.tvContent.setVisibility(View.GONE);
        } else {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(item.getContent());
        }

        binding.getRoot().setOnLongClickListener(v -> onContentLongClick(item, v));
    }

    @Override
    public FarItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the layout's params apply,
        // while RecyclerView adds the view itself.
        ItemFarBinding mItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_far, parent, false);
        FarItemViewHolder viewHolder = new FarItemViewHolder(mItemBinding);
        return viewHolder;
    }

    private void onPicClick(FarInfo item, View v) {
        List<QnPathData> pathInfos = item.getPicSrcs();
        PicsActivity.startFromQnPaths(context, 0, pathInfos);
    }

    private void onGridItemClick(FarInfo item, AdapterView<?> parent, View view, int position, long id) {
        List<QnPathData> pathInfos = item.getPicSrcs();
        PicsActivity.startFromQnPaths(context, position, pathInfos);
    }

    private boolean onContentLongClick(FarInfo item, View v) {
        listener.onLongClick(item);
        // Returning true consumes the long press, so it is not also handled as a click.
        return true;
    }

    public class FarItemViewHolder extends RecyclerView.ViewHolder {
        public ItemFarBinding binding;

        public FarItemViewHolder(ItemFarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void updateItem(int position, FarInfo info) {
        items.set(position, info);
    }

    /**
     * Swaps in the caller's list object, so later addItems calls append to that same list.
     */
    public void setItems(List<FarInfo> items) {
        this.items = items;
    }
}
