/*
 * Builds the picker grid of a compose screen. The grid shows picture cells from local paths plus a
 * trailing add cell until the cap is reached. The cell side length is computed once in the
 * constructor and applied to every cell, which keeps the grid square.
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
 * The picture grid of WriteAnaActivity: one square cell per chosen picture, then an add cell
 * (tagged with a String) while fewer than maxCount pictures are chosen. The cell size is the
 * screen width minus the margins and spacings (dp), divided by the number of columns.
 */
public class ImageGridAdapter extends BaseAdapter {
    private static final int COLUMNS = 3;
    private final Context context;
    private final List<String> imagePaths;
    private final int maxCount;
    private final int imageSize;

    public ImageGridAdapter(Context context, List<String> imagePaths, int screenWidth, int marginDp, int spacingDp, int maxCount) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.maxCount = maxCount;
        float density = context.getResources().getDisplayMetrics().density;
        // Margins and spacings are in dp and are converted with density before being taken from
        // the pixel width. For example, a width of 1080, margin 30, spacing 5 and density 3 give
        // (1080 - (30 + 5*2) * 3) / 3 = 320 px.
        this.imageSize = (int) ((screenWidth - (marginDp + spacingDp * (COLUMNS - 1)) * density) / COLUMNS);
    }

    @Override
    public int getCount() {
        // With maxCount 9, three paths give 4 cells, the last being the add cell. Nine paths give
        // exactly 9 cells and no add cell.
        return imagePaths.size() < maxCount ? imagePaths.size() + 1 : imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it returns null.
        return position < imagePaths.size() ? imagePaths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on every call, so the add cell's tag and icon never carry over
        // to a picture cell.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < imagePaths.size()) {
            ImageLoader.loadImage(context, imageView, imagePaths.get(position));
        } else {
            imageView.setImageResource(android.R.drawable.ic_input_add);
            imageView.setTag("add");
        }
        return imageView;
    }
}
