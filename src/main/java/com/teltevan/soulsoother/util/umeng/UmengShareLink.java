/*
 * Builds a Umeng web-link share with title, description and thumbnail, plus a share listener, and
 * exposes both as public fields for the code that performs the share. The listener shows a short
 * Chinese toast for success, failure or cancel, then calls the matching ShareResultCallBack method
 * when one was given.
 */
package com.teltevan.soulsoother.util.umeng;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltevan.soulsoother.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShareLink {
    String shareImgUrl;
    String shareTitle;
    String shareContent;
    String shareLinkUrl;

    public UMWeb umWeb;

    public UMShareListener umShareListener;

    Context mContext;

    public UmengShareLink(Context context, String imgUrl, String title, String content, String linkUrl, final ShareResultCallBack shareResultCallBack) {
        mContext = context;
        shareImgUrl = imgUrl;
        shareTitle = title;
        shareContent = content;
        shareLinkUrl = linkUrl;
        // The link URL, title and description are set on the UMWeb once here; changing the string
        // fields afterward does not alter it.
        umWeb = new UMWeb(shareLinkUrl);
        umWeb.setTitle(shareTitle);//标题
        umWeb.setDescription(shareContent);//描述

        // A null or empty image URL falls back to a bundled mipmap resource; otherwise the
        // thumbnail is loaded from the given URL.
        if (TextUtils.isEmpty(shareImgUrl))
            umWeb.setThumb(new UMImage(mContext, R.mipmap.bf));
        else
            umWeb.setThumb(new UMImage(mContext, shareImgUrl));

        // onStart is left empty, so nothing is shown when sharing begins.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                if (shareResultCallBack != null)
                    shareResultCallBack.shareSuccess();

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                if (shareResultCallBack != null)
                    shareResultCallBack.shareFail();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
                if (shareResultCallBack != null)
                    shareResultCallBack.shareCancel();
            }
        };
    }

    /**
     * Has the same three methods as UmengShareBitmap's callback but is a distinct type.
     */
    public interface ShareResultCallBack {
        void shareSuccess();

        void shareFail();

        void shareCancel();
    }
}
