// Stand-in for IWXAPIEventHandler of the WeChat OpenSDK (com.tencent.mm.opensdk.openapi), used here without the SDK.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
