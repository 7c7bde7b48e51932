/*
 * Maps each kind of classify item to its number, from 1 to 5, so code can find a kind by comparing
 * dataType.
 */
package com.teltevan.soulsoother.model;

/**
 * Kinds of item in a classify channel. dataType is the number ChannelItemDataInfo.dataType
 * carries; list adapters also use it as the view type, so none may be 999 (the header type).
 */
public enum ClassifyDataType {
    LABEL(1),
    TOPIC(2),
    USER(3),
    ALBUM(4),
    CATALOG(5);

    public final int dataType;

    ClassifyDataType(int dataType) {
        this.dataType = dataType;
    }
}
