// Stand-in for ConstantsAPI of the WeChat OpenSDK (com.tencent.mm.opensdk.constants), used here without the SDK.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {

    int COMMAND_PAY_BY_WX = 5;
}
