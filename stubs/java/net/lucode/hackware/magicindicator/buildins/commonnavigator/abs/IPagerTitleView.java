// Stand-in for MagicIndicator (hackware1993,
// net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView), which no
// reachable registry serves: one tab title, told when it becomes current and when it stops being.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's IPagerTitleView also has onEnter and onLeave, which report scroll progress between
 * titles.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
