/*
 * Supplies the cells of a picture grid in an AdapterView: each QnPathData becomes one square
 * ImageView of imageSize pixels. getCount bounds the positions the grid asks for, and getView
 * reuses a recycled cell when one is given and then reloads its picture through ImageLoader at
 * imageSize by imageSize.
 */
package com.teltevan.soulsoother.ui.far.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

/**
 * The picture grid of a far post: one square cell of the given size per picture.
 */
public class PicGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * May be null; getCount then reports zero cells, so getItem and getView are never asked for a
     * position.
     */
    private final List<QnPathData> pics;
    private final int imageSize;

    public PicGridAdapter(Context context, List<QnPathData> pics, int imageSize) {
        this.context = context;
        this.pics = pics;
        this.imageSize = imageSize;
    }

    @Override
    public int getCount() {
        return pics == null ? 0 : pics.size();
    }

    @Override
    public QnPathData getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled cell already has its square layout params and centre-crop scaling, so only a
        // new cell needs them set.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs for new and recycled cells alike, so a reused cell is always given the URL of its
        // current position.
        ImageLoader.loadImage(context, imageView, getItem(position).getUrl(), imageSize, imageSize);
        return imageView;
    }
}
