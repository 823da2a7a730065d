// Stand-in for the Hykb DLC SDK's query-all result: the status of each SKU.
package com.m3839.sdk.dlc.bean;

import java.util.List;

public class HykbDLCSkuStatusData {

    private final List<HykbDLCSkuStatusInfo> list;

    public HykbDLCSkuStatusData(List<HykbDLCSkuStatusInfo> list) {
        this.list = list;
    }

    public List<HykbDLCSkuStatusInfo> getList() {
        return list;
    }
}
