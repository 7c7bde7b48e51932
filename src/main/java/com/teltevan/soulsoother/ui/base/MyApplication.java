package com.teltevan.soulsoother.ui.base;

import android.app.Application;
import android.content.Context;
import androidx.appcompat.app.AppCompatDelegate;

import com.qihoo360.replugin.RePlugin;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.util.DayNightUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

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
                // With no stored "DayNight" value the app starts in day mode; an unrecognised
                // value falls through to DayNightUtil's default.
                String model = settings.getString("DayNight", "日间模式");
                if (model.equals("日间模式")) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else if (model.equals("夜间模式")) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(DayNightUtil.getDefaultNightMode());
                }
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
