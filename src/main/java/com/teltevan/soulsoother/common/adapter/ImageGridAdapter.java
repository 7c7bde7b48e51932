/*
 * Feeds a grid with square thumbnails of picked media followed by one extra add tile, each cell a
 * new ImageView of imageSize by imageSize pixels. A view tag tells the two kinds apart: the string
 * "add" on the extra tile, the media index on the others.
 */
package com.teltevan.soulsoother.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private List<LocalMedia> media;
    private Context context;
    private int imageSize;

    public ImageGridAdapter(Context context, List<LocalMedia> media, int imageSize) {
        this.context = context;
        this.media = media;
        this.imageSize = imageSize;
    }

    /**
     * Replaces only the list reference; the caller must call notifyDataSetChanged for the grid to
     * redraw.
     */
    public void setMedia(List<LocalMedia> media) {
        this.media = media;
    }

    @Override
    public int getCount() {
        // One more than the media count for the add tile, so an empty list still shows that single
        // tile.
        return media.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return media.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is built on every call and the recycled view argument is ignored.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(
                imageSize, imageSize));
        // Index media.size() is the slot just past the last media item, i.e. the add tile;
        // thumbnails use CENTER_CROP to fill the square.
        if (i == media.size()) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.a);
            imageView.setTag(R.id.u, "add");
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(R.id.u, i);
            ImageLoader.loadThumbnail400(context, imageView, media.get(i).getCompressPath());
        }
        return imageView;
    }
}
