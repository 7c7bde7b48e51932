// Stand-in for MagicIndicator (hackware1993,
// net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView),
// which no reachable registry serves: a title that says where its text sits inside it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
