// Stand-in for OnBannerListener of the youth Banner library (com.youth.banner), which no registry serves.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
