/*
 * Holds a channel's id, name and type, all read-only; callers choose which page to open from
 * channelType.
 */
package com.teltevan.soulsoother.model;

/**
 * A sentence channel shown in the classify list.
 */
public class SentenceChannelInfo {
    /**
     * Values come from parsing; an int that is absent stays 0, which matches none of the four
     * channel types.
     */
    private int channelId;
    private String channelName;
    /** Which page shows the channel: 1 recommend, 2 labels, 3 topics, 4 solar terms. */
    private int channelType;

    public int getChannelId() {
        return channelId;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getChannelName() {
        return channelName;
    }
}
