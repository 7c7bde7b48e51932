// Stand-in for BaseReq of the WeChat OpenSDK (com.tencent.mm.opensdk.modelbase), used here without the SDK.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
