/*
 * Wraps RxPermissions for one activity.
 */
package com.teltevan.soulsoother.util.permission;

import android.app.Activity;

import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions; the answer is true only when every one is granted.
 */
public class PermissionRequester {
    private final RxPermissions rxPermissions;

    public PermissionRequester(Activity activity) {
        // Ties the requester to the given activity, so an instance must be made for each activity.
        rxPermissions = new RxPermissions(activity);
    }

    /**
     * The observable emits one combined Boolean, which is true only when all the listed
     * permissions are granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return rxPermissions.request(permissions);
    }

    /**
     * Same as request under another name.
     */
    public Observable<Boolean> permissions(String... permissions) {
        return request(permissions);
    }
}
