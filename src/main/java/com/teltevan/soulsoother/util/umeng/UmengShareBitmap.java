/*
 * Wraps a bitmap as a Umeng share image and prepares a share listener, exposing both as public
 * fields for the code that performs the share. Each share outcome shows a short Chinese toast and
 * then calls the matching method of the optional ShareResultCallBack; the start event does
 * nothing.
 */
package com.teltevan.soulsoother.util.umeng;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class UmengShareBitmap {

    public UMImage umImage;
    public UMShareListener umShareListener;

    Context mContext;

    Bitmap bitmap;

    public UmengShareBitmap(Context context, Bitmap bitmap, final ShareResultCallBack shareResultCallBack){
        mContext=context;
        this.bitmap = bitmap;
        // The image is built once in the constructor; assigning the bitmap field later does not
        // update umImage.
        this.umImage = new UMImage(context,bitmap);

        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(mContext,"分享成功",Toast.LENGTH_SHORT).show();
                if(shareResultCallBack!=null)
                    shareResultCallBack.shareSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(mContext,"分享失败",Toast.LENGTH_SHORT).show();
                if(shareResultCallBack!=null)
                    shareResultCallBack.shareFail();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(mContext,"分享取消",Toast.LENGTH_SHORT).show();
                if(shareResultCallBack!=null)
                    shareResultCallBack.shareCancel();
            }
        };
    }

    /**
     * Declared separately from UmengShareLink's interface of the same shape, so an implementation
     * of one cannot be passed where the other is expected.
     */
    public interface ShareResultCallBack{
        void shareSuccess();
        void shareFail();
        void shareCancel();
    }
}
