/*
 * Asks PluginAdLoader for one native ad and, when the callback delivers a View while the activity
 * is still running, puts it in the container in place of any earlier ad. adView remembers the view
 * on show, so destroy can detach it from whatever parent it has. destroy runs before each new ad,
 * when the ad is closed, and whenever the owner calls it.
 */
package com.teltevan.soulsoother.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.ads.AdCallback;
import com.teltevan.soulsoother.ads.PluginAdLoader;

/**
 * Loads one native ad into a container at the end of a detail page's header; when no ad comes,
 * nothing is shown.
 */
public class AdvertHelper {
    private final Activity activity;
    private View adView;

    public AdvertHelper(Activity activity) {
        this.activity = activity;
    }

    public void show(ViewGroup container) {
        loadAdvert(container);
    }

    public void loadAdvert(final ViewGroup container) {
        PluginAdLoader.loadAdView(activity, "YOUR_AD_APP_ID", "YOUR_AD_PLACEMENT_ID", 90, new AdCallback() {
            @Override
            public void onNativeSuccess(Object adObject) {
                // Any result that is not a View is ignored, and so is a result that arrives after
                // the activity began finishing.
                if (adObject instanceof View && !activity.isFinishing()) {
                    // Removing the previous ad first keeps at most one ad shown when loadAdvert
                    // runs more than once.
                    destroy();
                    adView = (View) adObject;
                    container.addView(adView);
                }
            }

            @Override
            public void onAdClosed(Object adObject) {
                destroy();
            }
        });
    }

    /** Takes the ad out of its container. */
    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
