/*
 * Wraps Glide for the app's images. Each public method checks canLoad, builds a load from a URL or
 * path through request, and picks cropping, fitting, or a circle or rounded-corner transform. The
 * class also extends the banner library's loader, so a banner can be given an instance, and its
 * displayImage override routes to loadImage. Most of the named methods are aliases; the bodies
 * that do the work are loadImage, loadPlainImage, loadFitImage, loadAvatar, loadRoundImage with a
 * radius, loadResizedImage, loadResource, loadGif and loadBitmap.
 */
package com.teltevan.soulsoother.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loading on Glide: network addresses, local files and resources, plain, cropped, circular
 * (heads) or with rounded corners. A load for a finishing activity is skipped.
 */
public class ImageLoader extends com.youth.banner.loader.ImageLoader {

    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Loads for a finishing activity are dropped because the view is on its way out. Other
        // contexts, such as the application, always pass as long as the view is not null.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    private static DrawableTypeRequest<String> request(Context context, String url) {
        // Glide.with ties the load to the context's lifecycle, so an activity's loads are paused
        // and cleared along with it.
        return Glide.with(context).load(url);
    }

    /** Fills the view, cropped to it. */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        // DiskCacheStrategy.ALL keeps both the original download and the cropped result, so a
        // second load at the same size skips the network and the crop.
        request(context, url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** Cropped to the given pixel size. */
    public static void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!canLoad(context, imageView)) return;
        // override sets the target in pixels instead of using the view's measured size.
        request(context, url).centerCrop().override(width, height).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** As the image is, without cropping. */
    public static void loadPlainImage(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        // With no transform given, Glide falls back to one that matches the view's scale type.
        request(context, url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** Scaled to fit inside the view. */
    public static void loadFitImage(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        request(context, url).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** A circle, as for user heads. */
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        // A border width of 0 draws no ring.
        loadAvatar(context, imageView, url, 0);
    }

    /** A circle with a white ring of borderWidth pixels. */
    public static void loadAvatar(Context context, ImageView imageView, String url, int borderWidth) {
        if (!canLoad(context, imageView)) return;
        // CenterCrop runs first to fill the view's size, then CircleTransform cuts the circle from
        // that result.
        request(context, url).bitmapTransform(new CenterCrop(context), new CircleTransform(context, borderWidth))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** Rounded corners of radius pixels. */
    public static void loadRoundImage(Context context, ImageView imageView, String url, int radius) {
        if (!canLoad(context, imageView)) return;
        // The corners are rounded after the center crop, so the radius applies at the view's pixel
        // size, not the source image's.
        request(context, url).bitmapTransform(new CenterCrop(context), new RoundTransform(context, radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** Rounded corners of radiusDp dp. */
    public static void loadCornerImage(Context context, ImageView imageView, String url, int radiusDp) {
        // Converts dp to pixels first, e.g. 8 dp at density 3 is a 24 px radius.
        loadRoundImage(context, imageView, url, DensityUtil.dp2px(context, radiusDp));
    }

    /** Cropped and scaled to the given pixel size (0 keeps the image's own size). */
    public static void loadResizedImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!canLoad(context, imageView)) return;
        // Both sizes must be positive to override. A 0 in either falls back to loadImage, which
        // crops to the view.
        if (width > 0 && height > 0) {
            request(context, url).centerCrop().override(width, height).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            loadImage(context, imageView, url);
        }
    }

    public static void loadResource(Context context, ImageView imageView, int resId) {
        if (!canLoad(context, imageView)) return;
        // Resource loads set no disk cache strategy, so Glide's default applies.
        Glide.with(context).load(resId).centerCrop().into(imageView);
    }

    public static void loadGif(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        // SOURCE keeps only the downloaded data on disk, not decoded frames.
        request(context, url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /** A bitmap made in the app (a QR code). */
    public static void loadBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        if (!canLoad(context, imageView)) return;
        // No Glide here: the bitmap is set directly, so it is neither cached nor transformed, but
        // the finishing check still applies.
        imageView.setImageBitmap(bitmap);
    }

    // The names the screens use for the loads above.

    public static void load(Context context, ImageView imageView, String url) {
        // These aliases all give loadImage's cropped, fully cached load. The string may be a
        // network address or a local file path.
        loadImage(context, imageView, url);
    }

    public static void loadUrl(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadImageUrl(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadNetworkImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadCoverImage(Context context, ImageView imageView, String url) {
        // Cover names share the same load, and none of them sets a size or shape of its own.
        loadImage(context, imageView, url);
    }

    public static void loadCover(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadAlbumCover(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadBookCover(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadCatalogCover(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadMusicCover(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadTransceiverCover(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadTopicImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadCroppedImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadPicture(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadLargeImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadSmallThumbnail(Context context, ImageView imageView, String url) {
        // Like loadImage, this crops to the view's size, and no pixel size is passed.
        loadImage(context, imageView, url);
    }

    public static void loadThumbnail400(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadThumbnail480(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadThumbnail1080(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadThumbnail(Context context, ImageView imageView, String url, int width, int height) {
        // loadThumbnail always overrides to width and height, while loadSizedImage falls back to
        // the view's size when either is 0.
        loadImage(context, imageView, url, width, height);
    }

    public static void loadSizedImage(Context context, ImageView imageView, String url, int width, int height) {
        loadResizedImage(context, imageView, url, width, height);
    }

    public static void loadFile(Context context, ImageView imageView, String path) {
        // Local paths go through the same string load, and Glide reads an absolute path as a file.
        loadImage(context, imageView, path);
    }

    public static void loadLocal(Context context, ImageView imageView, String path) {
        loadImage(context, imageView, path);
    }

    public static void loadLocalImage(Context context, ImageView imageView, String path) {
        loadImage(context, imageView, path);
    }

    public static void loadPhoto(Context context, ImageView imageView, String path) {
        loadImage(context, imageView, path);
    }

    public static void loadPlaceholderImage(Context context, ImageView imageView, String path) {
        loadImage(context, imageView, path);
    }

    public static void loadHeadImage(Context context, ImageView imageView, String url) {
        // Heads and icons all become circles with no ring through loadAvatar.
        loadAvatar(context, imageView, url);
    }

    public static void loadUserHead(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public static void loadRoundImage(Context context, ImageView imageView, String url) {
        // This three-argument form makes a full circle, while the four-argument loadRoundImage
        // rounds only the corners by a radius.
        loadAvatar(context, imageView, url);
    }

    public static void loadAuthorHead(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public static void loadAuthorImage(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public static void loadAuthorAvatar(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public static void loadAuthorPhoto(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public static void loadIcon(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public static void displayImage(Context context, ImageView imageView, String url) {
        // The static displayImage takes the view before the url and shows a circle. The banner
        // override below takes the path before the view and crops instead.
        loadAvatar(context, imageView, url);
    }

    /**
     * The banner's loader call: path is the image address.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner passes its items as Object. toString gives the address, and a null item
        // becomes a null url.
        loadImage(context, imageView, path == null ? null : path.toString());
    }

    /** Crops the picture to a circle, with an optional white ring. */
    private static class CircleTransform extends BitmapTransformation {
        /**
         * Part of getId, so rings of different widths are cached apart.
         */
        private final int borderWidth;

        CircleTransform(Context context, int borderWidth) {
            super(context);
            this.borderWidth = borderWidth;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Takes the centred square of the input: 300x200 gives a size of 200 at x 50, y 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a pooled bitmap when Glide has one of this size, and allocates a new one
            // otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The radius is half the side, so the circle touches all four edges.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (borderWidth > 0) {
                Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                border.setStyle(Paint.Style.STROKE);
                border.setColor(Color.WHITE);
                border.setStrokeWidth(borderWidth);
                // A stroke is centred on its path, so the radius is pulled in by half the width:
                // size 200 and width 4 give radius 98, which paints from 96 to 100 and stays
                // inside the bitmap.
                canvas.drawCircle(r, r, r - borderWidth / 2f, border);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key for the transformed result, so it must change
            // whenever the output would.
            return "ImageLoader.CircleTransform" + borderWidth;
        }
    }

    /** Rounds the picture's corners. */
    private static class RoundTransform extends BitmapTransformation {
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Keeps the input's size, which is the view's size because the center crop ran first.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // rx and ry are the same radius in pixels, so each corner is a quarter circle, and 0
            // leaves square corners.
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the key so results with other radii are not reused.
            return "ImageLoader.RoundTransform" + radius;
        }
    }
}
