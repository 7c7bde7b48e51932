/*
 * Colors or clears the status bar area of an Activity, with one path for Lollipop and later and
 * one for KitKat. On Lollipop and later it sets the window's status bar color and toggles
 * fitsSystemWindows on the first child of android.R.id.content. On KitKat it turns on the
 * translucent flag and manages a view of status bar height inserted at index 0 of that container.
 * There, setStatusBarColor adds a top margin and that view, and setTranslucentStatus removes them.
 * Below KitKat neither method changes anything.
 */
package com.teltevan.soulsoother.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtil {


    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 如果是5.0以上的系统
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 清除透明状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置状态栏颜色
                window.setStatusBarColor(color);
                View contentView = decorView.getChildAt(0);
                if (contentView != null) {
                    // With fitsSystemWindows on, the first content view is inset below the colored
                    // bar instead of drawing under it.
                    ViewCompat.setFitsSystemWindows(contentView, true);
                }
            } else {
                // 高度是系统默认的状态栏高度
                int statusBarHeight = getStatusBarHeight(activity);
                // Pushes the first child down by the bar height only once. E.g. with a 75 px bar
                // and topMargin 0, the margin becomes 75; a second call sees 75 and leaves it. A
                // child exactly 75 px high, the bar view from an earlier call, is skipped.
                View statusBarView = decorView.getChildAt(0);
                if (statusBarView != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) statusBarView.getLayoutParams();
                    if (layoutParams != null) {
                        if (layoutParams.topMargin < statusBarHeight && layoutParams.height != statusBarHeight) {
                            ViewCompat.setFitsSystemWindows(statusBarView, false);
                            layoutParams.topMargin += statusBarHeight;
                            statusBarView.setLayoutParams(layoutParams);
                        }
                    }
                }
                // Reads index 0 again after the shift. If it already has the bar height, it is the
                // view added by an earlier call, so only its color is updated instead of stacking
                // another view.
                statusBarView = decorView.getChildAt(0);
                if (statusBarView != null && statusBarView.getLayoutParams() != null && statusBarView.getLayoutParams().height == statusBarHeight) {
                    // 考虑设置多次的问题
                    statusBarView.setBackgroundColor(color);
                    return;
                }
                statusBarView = new View(activity);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                statusBarView.setBackgroundColor(color);
                // Inserted at index 0 with the bar's height, so it fills the margin opened above
                // the content, and later calls recognize it by that height.
                decorView.addView(statusBarView, 0, params);
            }

        }
    }

    /**
     * Lets content draw under the status bar. On Lollipop and later, translucent true clears the
     * translucent flag and sets a fully transparent color; false keeps the flag and sets a
     * half-transparent dark color.
     */
    public static void setTranslucentStatus(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        View contentView = decorView.getChildAt(0);
        // 首先把第一个 View 设置不预留状态栏
        if (contentView != null) {
            // Turning fitsSystemWindows off stops the first content view from being inset, so it
            // reaches the top of the screen.
            ViewCompat.setFitsSystemWindows(contentView, false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取状态栏的高度
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 5.0 以上系统版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (translucent) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // 传入一个透明色
                    window.setStatusBarColor(Color.parseColor("#00000000"));
                } else {
                    // 传入一个半透明色
                    window.setStatusBarColor(Color.parseColor("#55000000"));
                }
                if (contentView != null) {
                    // Asks for insets to be dispatched again so the changed fitsSystemWindows
                    // value takes effect on a view already laid out.
                    ViewCompat.requestApplyInsets(contentView);
                }
            } else {
                // 低于 5.0 的系统
                if (contentView != null && contentView.getLayoutParams() != null
                        && contentView.getLayoutParams().height == statusBarHeight) {
                    decorView.removeView(contentView);
                    contentView = decorView.getChildAt(0);
                }
                if (contentView != null) {
                    ViewGroup.LayoutParams params = contentView.getLayoutParams();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
                    if (layoutParams != null) {
                        if (layoutParams.topMargin >= statusBarHeight) {
                            layoutParams.topMargin -= statusBarHeight;
                            contentView.setLayoutParams(layoutParams);
                        }
                    }

                }
            }
        }
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen status_bar_height and converts it to pixels. It returns 0
        // when the identifier lookup finds no such resource.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }
}
