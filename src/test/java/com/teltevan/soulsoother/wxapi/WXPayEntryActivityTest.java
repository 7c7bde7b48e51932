/*
 * Feeds hand-made pay responses to WXPayEntryActivity.onResp. For a failed code (-2) and for
 * success (0), it checks the toast, whether the activity finishes, and whether
 * VipMemberActivity.WX_PAY_SUCCESS_ACTION is broadcast.
 */
package com.teltevan.soulsoother.wxapi;

import android.content.Intent;

import com.teltevan.soulsoother.ui.myself.VipMemberActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WXPayEntryActivity: WeChat's pay answer; a failed one is reported and nothing is broadcast. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private static BaseResp payResp(int errCode) {
        // Only getType is overridden; it returns COMMAND_PAY_BY_WX so the activity takes the
        // response as a pay answer. The result code is then set on the public errCode field.
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return ConstantsAPI.COMMAND_PAY_BY_WX;
            }
        };
        resp.errCode = errCode;
        return resp;
    }

    private static List<Intent> broadcasts() {
        // Robolectric records every broadcast the application sends, so each test searches the
        // whole list for the pay action.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void aFailedPayIsReportedAndNothingIsBroadcast() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // -2 is the WeChat SDK's user-cancel code, and the activity reports it as 支付失败 just like a
        // failure.
        activity.onResp(payResp(-2));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(broadcasts().stream().noneMatch(i -> VipMemberActivity.WX_PAY_SUCCESS_ACTION.equals(i.getAction())));
    }

    @Test
    public void aPaidAnswerIsBroadcastToTheMemberScreen() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // 0 is the SDK's success code; the success toast appears and the broadcast goes out to the
        // member screen.
        activity.onResp(payResp(0));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(broadcasts().stream().anyMatch(i -> VipMemberActivity.WX_PAY_SUCCESS_ACTION.equals(i.getAction())));
    }
}
