// Stand-in for ImageLoader of the youth Banner library (com.youth.banner), which no registry serves: an image
// loader whose pages are plain ImageViews; the app's loader says how an image is shown.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
