/*
 * Pages in (0, 1] are held in place by shifting them left by position times width, e.g. -270 px at
 * 0.25 on a 1080 px page, while pages in [-1, 0) slide out unchanged.
 */
package com.teltevan.soulsoother.common.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 右侧页面在滑动时保持原位，形成左侧页面滑出、下层页面露出的效果
 */
public class PagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1){
            // [-Infinity,-1)
            // (1,+Infinity]
        } else {
            int width = page.getWidth();
            if (position < 0) {
                // 第二页向左滑动的过程中
                page.setTranslationX(0.0f);
            } else{
                // 第一页向左滑动的过程中
                page.setTranslationX(-position * width);
            }
        }
    }


}
