// Stand-in for UMImage of the Umeng share SDK (com.umeng.socialize.media), which no registry serves: the image of
// a share (a bitmap, a resource or an address).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private Object image;

    public UMImage(Context context, Bitmap bitmap) {
        this.image = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.image = resId;
    }

    public UMImage(Context context, String url) {
        this.image = url;
    }
}
