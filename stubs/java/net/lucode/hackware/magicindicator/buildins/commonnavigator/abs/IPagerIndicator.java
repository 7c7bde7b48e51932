// Stand-in for MagicIndicator (hackware1993,
// net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator), which no
// reachable registry serves: the mark under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title (and its text) sits, in the navigator's coordinates. */
    void onPositionDataProvide(List<PositionData> dataList);
}
