/*
 * Loads ads from a separately installed ad plugin through RePlugin, reaching the plugin's manager
 * class only by reflection. Each entry point returns without doing anything unless the plugin is
 * installed. It first maps the plugin's ad activity and download service names onto the plugin's
 * own components, then fetches the plugin's class loader and invokes a static method on it.
 * Banner-style loads also wrap the host's AdCallback in a proxy made by ProxyCallbackHandler, so
 * the plugin can report results through its own listener interface.
 */
package com.teltevan.soulsoother.ads;

import android.app.Activity;
import android.content.Context;

import com.qihoo360.replugin.RePlugin;

import java.lang.reflect.Method;

public class PluginAdLoader {

    public static void loadAdView(Context context, String UMengID, String adUnitId,
                                  int height, AdCallback callback) {
        try {
            // Nothing is loaded and the callback is never called when the plugin is absent.
            if(RePlugin.isPluginInstalled("com.teltevan.morningADPlugin")) {
                // Both component names are registered before loading so that the plugin code can
                // start its activity and service under those class names.
                RePlugin.registerHookingClass("com.qq.e.ads.ADActivity",
                        RePlugin.createComponentName("com.teltevan.morningADPlugin",
                                "com.qq.e.ads.ADActivity"), null);
                RePlugin.registerHookingClass("com.qq.e.comm.DownloadService",
                        RePlugin.createComponentName("com.teltevan.morningADPlugin",
                                "com.qq.e.comm.DownloadService"), null);

                // Plugin classes must come from the plugin's own class loader; the host's class
                // loader does not hold them.
                ClassLoader loader = RePlugin.fetchClassLoader("com.teltevan.morningADPlugin");
                Class<?> ldmClass = loader.loadClass("com.teltevan.morningADPlugin.managers.LoadGdtManager");
                Class<?> iLoadListener = loader.loadClass("com.teltevan.morningADPlugin.listeners.ILoadListener");
                // The proxy implements the plugin's listener interface, so it can be passed where
                // the plugin expects that type while its calls land on the host callback.
                Object iLoadListenerobj = ProxyCallbackHandler.createProxy(loader, iLoadListener, callback);

                // The parameter list must match the plugin's declared method exactly, or
                // getDeclaredMethod throws NoSuchMethodException, which the catch below swallows.
                Method loadADViewMethod = ldmClass.getDeclaredMethod("loadADView", Context.class, int.class,
                        int.class, String.class, String.class, iLoadListener);
                final float scale = context.getResources().getDisplayMetrics().density;
                // Converts the screen width from pixels to density-independent units, e.g. 1080 px
                // at density 2.75 gives 392.7, truncated to 392.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels / scale);
                // A null receiver works because the target is static; the plugin's context is
                // passed rather than the caller's context, and the height goes through unchanged.
                loadADViewMethod.invoke(null, RePlugin.fetchContext("com.teltevan.morningADPlugin"),
                        width, height, UMengID, adUnitId, iLoadListenerobj);
            }
        }catch (Throwable t){
            // Any failure, including a missing class or method or an exception thrown inside the
            // plugin, is printed and then dropped; the callback gets no error.
            t.printStackTrace();
        }
    }


    /**
     * Shows an interstitial through the same plugin setup as loadAdView, but takes no callback, so
     * the caller never learns of a result or a failure.
     */
    public static void loadInterstitialAd(Activity activity, String UMengID, String adUnitId) {
        try {
            if(RePlugin.isPluginInstalled("com.teltevan.morningADPlugin")) {
                RePlugin.registerHookingClass("com.qq.e.ads.ADActivity",
                        RePlugin.createComponentName("com.teltevan.morningADPlugin",
                                "com.qq.e.ads.ADActivity"), null);
                RePlugin.registerHookingClass("com.qq.e.comm.DownloadService",
                        RePlugin.createComponentName("com.teltevan.morningADPlugin",
                                "com.qq.e.comm.DownloadService"), null);
                ClassLoader loader = RePlugin.fetchClassLoader("com.teltevan.morningADPlugin");
                Class<?> ldmClass = loader.loadClass("com.teltevan.morningADPlugin.managers.LoadGdtManager");
                Method loadInterstitialADMethod = ldmClass.getDeclaredMethod("loadInterstitialAD", Activity.class,
                        String.class, String.class);
                loadInterstitialADMethod.invoke(null, activity, UMengID, adUnitId);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

}
