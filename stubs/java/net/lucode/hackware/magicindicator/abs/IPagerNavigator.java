// Stand-in for MagicIndicator (hackware1993, net.lucode.hackware.magicindicator.abs.IPagerNavigator),
// which no reachable registry serves: what MagicIndicator hands page events to.
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's IPagerNavigator also declares notifyDataSetChanged; this stub has no such call.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
