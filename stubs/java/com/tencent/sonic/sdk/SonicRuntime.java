// Stand-in for SonicRuntime of Tencent VasSonic (com.tencent.sonic.sdk), which no registry serves: the app's
// runtime hooks for the engine; the stand-in engine keeps no cache, so it asks nothing of them.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null!");
        }
        this.context = context;
    }
}
