// Stand-in for NativeExpressADView of the Tencent GDT ad SDK (com.qq.e.ads.nativ), which no registry serves: the
// view of one loaded ad; as no ad ever loads here, none is made by the SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Empty; the SDK renders the ad here.
     */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
