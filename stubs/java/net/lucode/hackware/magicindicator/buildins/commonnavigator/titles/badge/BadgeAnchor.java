// Stand-in for MagicIndicator (hackware1993,
// net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor), which no
// reachable registry serves: the edge of the title's text that a badge is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Only two anchors exist here; MagicIndicator's BadgeAnchor has more.
 */
public enum BadgeAnchor {
    CONTENT_TOP,
    CONTENT_RIGHT
}
