/*
 * Shows a fixed list of picture URLs as square grid cells whose size is computed once from the
 * screen width. Unlike the picker grid, it has no extra cell, and the column count is a parameter.
 */
package com.teltevan.soulsoother.ui.ana.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

/**
 * The picture grid of an ana: one square cell per picture URL. The cell size is the screen width
 * minus the margins and spacings (dp), divided by the number of columns.
 */
public class PicGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> pics;
    private final int imageSize;

    public PicGridAdapter(Context context, List<String> pics, int screenWidth, int marginDp, int spacingDp, int columns) {
        this.context = context;
        this.pics = pics;
        float density = context.getResources().getDisplayMetrics().density;
        // The dp margin and gaps are converted to pixels and taken from the width, and the rest is
        // divided evenly. For example, width 1080, margin 24, spacing 4, 3 columns and density
        // 2.75 give (1080 - 32 * 2.75) / 3 = 330 px after truncation.
        this.imageSize = (int) ((screenWidth - (marginDp + spacingDp * (columns - 1)) * density) / columns);
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused, and the size, scale type and image are set again, so no
        // earlier cell's state remains.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(context, imageView, pics.get(position));
        return imageView;
    }
}
