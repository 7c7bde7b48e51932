/*
 * Pairs one header label with the list of rows shown under it. The setter stores the list
 * reference as given, so later changes to the caller's list show up here.
 */
package com.teltevan.soulsoother.model;

import java.util.List;

/**
 * Item分组数据类，包含Header名称和Item内容的数据
 */
public class ChannelItemGroupInfo {
    private String headerName;
    private List<ChannelItemDataInfo> channelItemDataInfoList;

    public List<ChannelItemDataInfo> getChannelItemDataInfoList() {
        return channelItemDataInfoList;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setChannelItemDataInfoList(List<ChannelItemDataInfo> channelItemDataInfoList) {
        this.channelItemDataInfoList = channelItemDataInfoList;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }
}
