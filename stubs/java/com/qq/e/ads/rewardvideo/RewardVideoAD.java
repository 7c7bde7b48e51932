// Stand-in for RewardVideoAD of the Tencent GDT ad SDK (com.qq.e.ads.rewardvideo), which no registry serves: there
// is no ad service here, so a load reports, on the main thread, that there is no ad, and nothing is ever cached.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(AdError.NO_AD, "no ad"));
            }
        });
    }

    public VideoAdValidity checkValidity() {
        return VideoAdValidity.NONE_CACHE;
    }

    /**
     * Empty here, where the SDK plays the loaded video.
     */
    public void showAD() {
    }
}
