/*
 * Holds a list of catalogs together with a separate count of how many entries are default content;
 * nothing here checks that count against the list size.
 */
package com.teltevan.soulsoother.model;

import java.util.List;

public class CatalogDataInfo {
    private int defaultItemNum; //默认内容的条数
    private List<CatalogInfo> dataList;

    public List<CatalogInfo> getDataList() {
        return dataList;
    }

    public int getDefaultItemNum() {
        return defaultItemNum;
    }

    public void setDataList(List<CatalogInfo> dataList) {
        this.dataList = dataList;
    }

    public void setDefaultItemNum(int defaultItemNum) {
        this.defaultItemNum = defaultItemNum;
    }
}
