/*
 * Receives WeChat Open SDK results after a payment. onCreate and onNewIntent pass the incoming
 * intent to IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onResp handles
 * only pay responses: errCode 0 shows a success toast and broadcasts
 * VipMemberActivity.WX_PAY_SUCCESS_ACTION, and any other code shows a failure toast.
 */
package com.teltevan.soulsoother.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.ui.myself.VipMemberActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types leave the activity open. Pay responses always end with finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                ToastUtil.show(this, "支付成功");
                Intent intent = new Intent();
                intent.setAction(VipMemberActivity.WX_PAY_SUCCESS_ACTION);
                sendBroadcast(intent);
            } else {
                ToastUtil.show(this, "支付失败");
            }
            finish();
        }
    }
}
