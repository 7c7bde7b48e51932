package com.teltevan.soulsoother.ui.base;

import android.app.Application;
import android.content.Context;
import androidx.appcompat.app.AppCompatDelegate;

import com.qihoo360.replugin.RePlugin;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.util.GalleryUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * Forwards application lifecycle calls to RePlugin; pairs with the call in attachBaseContext
 * below.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        RePlugin.App.onCreate();
        //关闭自动检查更新
        Beta.autoCheckUpgrade = false;
        //进行bugly初始化操作
        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppChannel("小米");
        // The strategy and the autoCheckUpgrade flag are set first so both are in place when
        // Bugly.init runs.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false,strategy);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "早安语录", UMConfigure.DEVICE_TYPE_PHONE, "");
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ登陆
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://www.sina.com");

        UMShareAPI.get(this);
        // The API client reads its base address (a setting) from the resources.
        ApiService.init(this);

        try {
                PrefsHelper settings = PrefsHelper.getInstance(this);
                // The choice of DayNightSkinSettingActivity: day mode unless the night skin is on;
                // with automatic switching (19:00 to 6:00 or the user's own times) night mode only
                // within the stored range.
                if (!settings.getBoolean("IS_NIGHT_SKIN", false)) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else if (!settings.getBoolean("IS_AUTO_CHANGE_SKIN", false) && !settings.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false)) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(GalleryUtil.getNightMode(settings.getFloat("START_AUTO_CHANGE_TIME", 19f), settings.getFloat("END_AUTO_CHANGE_TIME", 6f)));
                }
                // The font chosen in FontActivity (none stored: the built-in one), drawn by the
                // activities that BaseActivity wraps with ViewPump.
                ViewPump.init(ViewPump.builder()
                        .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                                .setDefaultFontPath(settings.getString("FONT_PATH", null))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                        .build());
            } catch (Exception e) {
            }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the base context is already attached when
        // RePlugin receives the application.
        RePlugin.App.attachBaseContext(this);
    }
}
