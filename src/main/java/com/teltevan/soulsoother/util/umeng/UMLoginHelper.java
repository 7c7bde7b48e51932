/*
 * Starts a third-party login through the Umeng share SDK and relays its callbacks to a simpler
 * listener. gotoLogin first sets a share config that requires authorization when user info is
 * fetched, then calls getPlatformInfo. Its anonymous listener forwards start, completion with the
 * returned user-data map, error and cancel to the optional AuthListener.
 */
package com.teltevan.soulsoother.util.umeng;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMLoginHelper{
    public static void gotoLogin(Activity activity, SHARE_MEDIA shareMedia, final AuthListener authListener){
        UMShareAPI.get(activity).isInstall(activity, shareMedia);
        UMShareConfig config = new UMShareConfig();
        // With this flag set, fetching platform user info goes through the platform's
        // authorization step.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);

        // The int action codes and the error's Throwable are dropped; only the platform and, on
        // success, the data map reach the listener, and a null listener ignores every event.
        UMShareAPI.get(activity).getPlatformInfo(activity, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if(authListener!=null)
                    authListener.onStart(share_media);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if(authListener!=null)
                    authListener.onComplete(share_media,map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if(authListener!=null)
                    authListener.onError(share_media);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if(authListener!=null)
                    authListener.onCancel(share_media);
            }
        });
    }

    public interface AuthListener{
        void onStart(SHARE_MEDIA platform);
        void onComplete(SHARE_MEDIA platform, Map<String, String> data);
        void onError(SHARE_MEDIA platform);
        void onCancel(SHARE_MEDIA platform);
    }

}
