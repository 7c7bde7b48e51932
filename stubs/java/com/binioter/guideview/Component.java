// Stand-in for Component of the GuideView library (com.binioter.guideview), which no registry serves: a view shown
// beside the highlighted target, placed by anchor, fit and offsets.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    int FIT_START = MaskView.LayoutParams.PARENT_START;
    int FIT_END = MaskView.LayoutParams.PARENT_END;
    int FIT_CENTER = MaskView.LayoutParams.PARENT_CENTER;

    int ANCHOR_LEFT = MaskView.LayoutParams.ANCHOR_LEFT;
    int ANCHOR_RIGHT = MaskView.LayoutParams.ANCHOR_RIGHT;
    int ANCHOR_BOTTOM = MaskView.LayoutParams.ANCHOR_BOTTOM;
    int ANCHOR_TOP = MaskView.LayoutParams.ANCHOR_TOP;
    /**
     * Lacks the library's CIRCLE and ROUNDRECT shapes; the highlight is always a rounded rect.
     */
    int ANCHOR_OVER = MaskView.LayoutParams.ANCHOR_OVER;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
