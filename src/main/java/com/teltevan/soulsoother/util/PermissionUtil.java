/*
 * Static helpers for runtime permissions. One starts a permission request, one checks the current
 * grant state, one reads the results delivered after a request, and one tells whether the
 * rationale prompt would be withheld.
 */
package com.teltevan.soulsoother.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 */
public class PermissionUtil {

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        List<String> denyPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(permission);
            }
        }
        // True only when none of the given permissions is denied. With no permissions passed, the
        // loop does not run and the result is true.
        return (denyPermissions.size() == 0);
    }

    /**
     * Any PERMISSION_DENIED entry makes the result false. An empty array makes it true.
     */
    public static boolean verifyGrantResults(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if at least one permission has shouldShowRequestPermissionRationale false. That call is
     * also false for a permission that was never requested, so the result is only meaningful after
     * a denial.
     */
    public static boolean isPermanentlyDenied(Activity activity, String... permissions) {
        List<String> denyPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                denyPermissions.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        return (denyPermissions.size() > 0);
    }

}
