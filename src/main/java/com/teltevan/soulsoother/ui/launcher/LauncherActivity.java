/*
 * Runs the splash: onCreate asks the ad SDK for one native express ad, and every path ends in
 * openHome, either posted with a delay or called directly. With no ad or an empty list, home opens
 * after SPLASH_DELAY. With an ad, the ad is rendered into nativeAdContainer, the skip button
 * appears and AD_DELAY is scheduled; skipping or closing the ad opens home at once. openHome is
 * guarded by opened, so whichever path comes first wins and the others do nothing.
 */
package com.teltevan.soulsoother.ui.launcher;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityLauncherBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;

import java.util.List;

/**
 * The splash: the logo while the splash ad is asked for. An ad is shown in nativeAdContainer
 * with the skip button for a few seconds; without one the main screen follows after a short
 * pause. Either way HomePagerActivity is opened once and the splash finishes.
 */
public class LauncherActivity extends BaseActivity {
    /** How long the logo stays when there is no ad. */
    private static final long SPLASH_DELAY = 1000;
    /** How long an ad stays unless it is skipped. */
    private static final long AD_DELAY = 3000;
    private ActivityLauncherBinding binding;
    private NativeExpressADView adView;
    /**
     * Set by the first openHome, so later timers, skips or close events cannot start home twice.
     */
    private boolean opened = false;
    /**
     * One Runnable instance, so the object that is posted is the same one that can later be
     * removed.
     */
    private final Runnable openHome = this::openHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher);
        // The skip button stays hidden until an ad has actually loaded.
        binding.skipView.setVisibility(View.GONE);
        binding.skipView.setOnClickListener(this::onSkipClick);
        loadSplashAd();
    }

    private void loadSplashAd() {
        ADSize adSize = new ADSize(-1, -2);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, adSize, "YOUR_SPLASH_AD_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // No ad: home opens after the short logo pause.
                binding.getRoot().postDelayed(openHome, SPLASH_DELAY);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // An empty result is handled like no ad.
                if (list == null || list.size() == 0) {
                    binding.getRoot().postDelayed(openHome, SPLASH_DELAY);
                    return;
                }
                adView = list.get(0);
                // Clearing first leaves only this one ad view in the container.
                binding.nativeAdContainer.removeAllViews();
                binding.nativeAdContainer.addView(adView);
                adView.render();
                binding.skipView.setVisibility(View.VISIBLE);
                // The ad's timer starts when the ad loads, not when rendering succeeds; the render
                // callbacks do nothing.
                binding.getRoot().postDelayed(openHome, AD_DELAY);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // Closing the ad skips the rest of its display time.
                openHome();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }
        });
        nativeExpressAD.loadAD(1);
    }

    private void onSkipClick(View view) {
        openHome();
    }

    private void openHome() {
        // A second call, or a call while the splash is finishing, returns at once.
        if (opened || isFinishing()) {
            return;
        }
        opened = true;
        // Drops any delayed call that is still pending now that home is being opened.
        binding.getRoot().removeCallbacks(openHome);
        HomePagerActivity.start(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending calls are removed so none fires after destruction, and the ad view is released.
        if (binding != null) {
            binding.getRoot().removeCallbacks(openHome);
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
