/*
 * Seven share-card layouts, each constant's position running from 0 to 6 in declaration order.
 */
package com.teltevan.soulsoother.model;

/**
 * Layouts of the share card. position matches ordinal() and the order of the style grid.
 */
public enum CardStyle {
    CardStyle_1(0),
    CardStyle_2(1),
    CardStyle_3(2),
    CardStyle_4(3),
    CardStyle_5(4),
    CardStyle_6(5),
    CardStyle_7(6);

    /**
     * Reordering the constants keeps each position fixed while ordinal() changes, so the two would
     * no longer match.
     */
    private int position;

    CardStyle(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
