/*
 * Full-screen image browser that pages through either remote images or local files, chosen by
 * which list the starting intent carries, and opens at the given position. refreshView builds an
 * ImagePagerAdapter for that list, while the page-change listener keeps currentPosition and the
 * n/total indicator in step. In URL mode a download button asks for write permission, and result
 * then calls saveImage for the current page. saveImage downloads on an IO thread, then on the main
 * thread reports success, adds the file to the system gallery and asks the media scanner to index
 * it.
 */
package com.teltevan.soulsoother.ui.photobrowser;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ViewPagerBrowserBinding;
import com.teltevan.soulsoother.common.AppConfig;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.util.FileDownloader;
import com.teltevan.soulsoother.util.StatusBarUtil;
import com.teltevan.soulsoother.ui.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import rebus.permissionutils.FullCallback;
import rebus.permissionutils.PermissionEnum;
import uk.co.senab.photoview.PhotoView;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 图片浏览器活动类
 */
public class ViewPagerBrowserActivity extends BaseActivity implements FullCallback {

    /**
     * Tells the adapter whether each item is a URL string or a local file path.
     */
    enum SourceType {
        URL, PATH
    }

    /**
     * Non-null means URL mode; refreshView checks this list first and falls back to filePaths only
     * when it is null.
     */
    private List<String> imageUrls;
    private List<String> filePaths;
    /**
     * Zero-based index of the page on screen, read by result to pick the image to save.
     */
    private int currentPosition;
    private ViewPagerBrowserBinding binding;

    /**
     * fileName has no extension. The file goes to AppConfig.SAVE_DIR with .jpg appended, so
     * "12345" becomes SAVE_DIR + "12345.jpg".
     */
    public void saveImage(final String url, final String fileName) {
        // The download runs on the IO scheduler and the observer runs on the main thread, where
        // the toasts and gallery calls below are made.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                FileDownloader downloader = new FileDownloader();
                String fullName = AppConfig.SAVE_DIR + fileName + ".jpg";
                // A return of 0 from downloadFile counts as success; any other value emits an
                // error carrying the download-failure text.
                if (downloader.downloadFile(url, fullName) == 0) {
                    subscriber.onNext(fullName);
                } else {
                    subscriber.onError(new Throwable(context.getString(R.string.error_download_img)));
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<String>() {
              @Override
              public void onCompleted() {
              }
              @Override
              public void onError(Throwable e) {
                  // The message shown is the one set when the error was emitted, so download
                  // failures show the download-error string.
                  e.printStackTrace();
                  ToastUtil.show(context, e.getMessage());
              }
              @Override
              public void onNext(String fullName) {
                  ToastUtil.show(context, context.getString(R.string.toast_download_img_success));
                  File file = null;
                  try {
                      // insertImage copies the file into the system image store, titled with its
                      // file name and described with the app name. A missing file throws
                      // FileNotFoundException, which is only logged.
                      file = new File(fullName);
                      // 保存图片至系统相册
                      MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                                          file.getAbsolutePath(),
                                                          file.getName(),
                                                          context.getString(R.string.app_name));
                  } catch (FileNotFoundException e) {
                      e.printStackTrace();
                  }
                  if (file != null) {
                      // The scan broadcast asks the media scanner to index the saved file so that
                      // it appears in gallery apps.
                      context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                       Uri.fromFile(new File(fullName))));
                  }
              }
          });
    }

    @Override
    protected void refreshView() {
        if (imageUrls != null) {
            // Shows the one-based page over the total, so position 0 of 5 reads 1/5.
            binding.pageIndicator.setText((currentPosition + 1) + "/" + imageUrls.size());
            ImagePagerAdapter adapter = new ImagePagerAdapter(imageUrls, SourceType.URL);
            // The adapter is set before setCurrentItem, because the pager can only move to a page
            // the adapter provides.
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(currentPosition);
            // The button shows only in URL mode and requests write access on click; the outcome
            // arrives in result.
            binding.downloadButton.setVisibility(View.VISIBLE);
            binding.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPermission(ViewPagerBrowserActivity.this, PermissionEnum.WRITE_EXTERNAL_STORAGE);
                }
            });
        } else {
            binding.pageIndicator.setText((currentPosition + 1) + "/" + filePaths.size());
            ImagePagerAdapter adapter = new ImagePagerAdapter(filePaths, SourceType.PATH);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(currentPosition);
            // File mode hides the button, so no save can start from a local page.
            binding.downloadButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept current so that a later save uses the page now on screen.
                currentPosition = position;
                if (ViewPagerBrowserActivity.this.imageUrls != null) {
                    binding.pageIndicator.setText((position + 1) + "/" + imageUrls.size());
                } else {
                    binding.pageIndicator.setText((position + 1) + "/" + filePaths.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_pager_browser);

        StatusBarUtil.setTranslucentStatus(this, true);

        // Which extra is present decides the mode; Position defaults to 0 when it is absent.
        imageUrls = getIntent().getStringArrayListExtra("ImageUrlList");
        filePaths = getIntent().getStringArrayListExtra("FilePathUrlList");
        currentPosition = getIntent().getIntExtra("Position", 0);

        refreshView();
        bindListeners();
    }

    @Override
    public void result(ArrayList<PermissionEnum> arrayList,
                       ArrayList<PermissionEnum> arrayList1,
                       ArrayList<PermissionEnum> arrayList2,
                       ArrayList<PermissionEnum> arrayList3) {
        if (arrayList.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            // Reads the URL of the page on screen. This branch is reached from the download
            // button, which shows only in URL mode.
            String url = imageUrls.get(currentPosition);
            if (url != null) {
                // The current time in milliseconds names the file, so repeated saves of the same
                // image make separate files.
                saveImage(url, "" + System.currentTimeMillis());
            }
        } else if (arrayList1.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            // Denied access reuses the download-error message; a permanent denial shows its own
            // toast.
            ToastUtil.show(context, R.string.error_download_img);
        } else if (arrayList2.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            ToastUtil.show(context, R.string.toast_permissions_deniedForever);
        }
    }

    /**
     * Pager adapter holding one list and its source type. Each page is a zoomable PhotoView filled
     * asynchronously by Glide.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private List<String> items;
        private SourceType sourceType;

        public ImagePagerAdapter(List<String> items, SourceType type) {
            this.items = items;
            this.sourceType = type;
        }

        /**
         * Creates the view for one position, starts the image load and adds the view to the
         * container before returning it.
         */
        public View createPage(ViewGroup container, int position) {
            final PhotoView photoView;
            photoView = new PhotoView(container.getContext());
            if (sourceType == SourceType.URL) {
                // The URL branch loads the string directly, while the PATH branch below wraps it
                // in a File. Both decode to a bitmap and show the no-image placeholder until it
                // arrives.
                Glide.with((Context) ViewPagerBrowserActivity.this.context)
                     .load(items.get(position))
                     .asBitmap()
                     .placeholder(R.mipmap.bg_no_image)
                     .into(new SimpleTarget<Bitmap>() {
                         @Override
                         public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                             // The decoded bitmap is wrapped in a BitmapDrawable and set on this
                             // page's PhotoView. On failure, the error drawable that Glide passes
                             // is set instead.
                             showBitmap(resource, glideAnimation);
                         }
                         @Override
                         public void onLoadFailed(Exception e, Drawable errorDrawable) {
                             photoView.setImageDrawable(errorDrawable);
                         }
                         public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                             photoView.setImageDrawable(new BitmapDrawable(resource));
                         }
                     });
            } else {
                Glide.with((Context) ViewPagerBrowserActivity.this.context)
                     .load(new File(items.get(position)))
                     .asBitmap()
                     .placeholder(R.mipmap.bg_no_image)
                     .into(new SimpleTarget<Bitmap>() {
                         @Override
                         public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                             showBitmap(resource, glideAnimation);
                         }
                         @Override
                         public void onLoadFailed(Exception e, Drawable errorDrawable) {
                             photoView.setImageDrawable(errorDrawable);
                         }
                         public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                             photoView.setImageDrawable(new BitmapDrawable(resource));
                         }
                     });
            }
            // Fills the page; ViewPager expects instantiateItem to add the view to the container
            // itself.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned key is the page view itself, so isViewFromObject compares by identity
            // and destroyItem removes that same view.
            return createPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

    }
}
