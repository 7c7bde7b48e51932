// Stand-in for BaseResp of the WeChat OpenSDK (com.tencent.mm.opensdk.modelbase), used here without the SDK.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
