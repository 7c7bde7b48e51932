/*
 * Supplies the Sonic engine's runtime by passing the given context to SonicRuntime, adding nothing
 * of its own.
 */
package com.teltevan.soulsoother.common.sonic;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's runtime for the Sonic engine, made with the application context.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }
}
