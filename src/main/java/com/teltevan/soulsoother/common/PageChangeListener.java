package com.teltevan.soulsoother.common;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface PageChangeListener {
    /** A page became the current one; bottom is true for the last page. */
    void onPageSelected(int position, boolean bottom);

    /** The first layout is done. */
    void onPageSettled();

    /** The page at position was left, towards the next page when isNext is true. */
    void onPageScrolled(boolean isNext, int position);
}
