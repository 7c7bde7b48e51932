/*
 * Sells VIP membership: loads goods into a grid, opens a payment dialog for the chosen item, then
 * pays through Alipay when payType is 1 or WeChat otherwise. The presenter creates the order and
 * calls back startAlipay with an order string or startWechatPay with signed parameters. Alipay
 * runs payV2 on a worker thread and posts the result map to the main-thread handler, which shows a
 * toast and finishes with RESULT_OK on success. WeChat success arrives as a WX_PAY_SUCCESS_ACTION
 * broadcast: the receiver sets the static paySuccess flag and finishes, and finish turns that flag
 * into RESULT_OK.
 */
package com.teltevan.soulsoother.ui.myself;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityVipMemberBinding;
import com.teltevan.soulsoother.dialog.PayDialog;
import com.teltevan.soulsoother.model.GoodsData;
import com.teltevan.soulsoother.model.GoodsInfo;
import com.teltevan.soulsoother.model.PayResult;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.adapter.VipGoodsAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.VipMemberPresenter;
import com.teltevan.soulsoother.util.DateUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.SortedMap;

public class VipMemberActivity extends BaseActivity
    implements PayDialog.OnPayListener,
    VipGoodsAdapter.OnGoodsClickListener {

  /**
   * Message.what tag that payAlipay stamps on Alipay results so the handler can recognise them.
   */
  private static final int SDK_PAY_FLAG = 1;
  /**
   * Static, so it outlives any one instance; onCreate resets it to false on each launch.
   */
  public static boolean paySuccess = false;
  /**
   * The receiver matches on this exact action string, so the WeChat success broadcast must carry
   * it unchanged.
   */
  public static String WX_PAY_SUCCESS_ACTION = "com.teltevan.soulsoother.wxpaysucess";

  private ActivityVipMemberBinding binding;
  private VipMemberPresenter presenter;
  private UserInfo userInfo;

  // 微信的API
  private IWXAPI wxApi;

  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(VipMemberActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK);
            finish();
          } else {
            Toast.makeText(VipMemberActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
          }
          break;
        }
        default:
          break;
      }
    };
  };
  public BroadcastReceiver payReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      // 收到了微信支付成功的广播
      if (intent.getAction().equals(WX_PAY_SUCCESS_ACTION)) {
        // Sets the flag before finish, since the overridden finish reads it to set RESULT_OK.
        paySuccess = true;
        finish();
      }
    }
  };

  /**
   * payV2 blocks until the payment flow returns, which is why startAlipay runs this on a separate
   * thread and the result goes back through the handler.
   */
  private void payAlipay(String payInfo) {
    PayTask alipay = new PayTask(this);
    Map<String, String> result = alipay.payV2(payInfo, true);
    Message msg = new Message();
    msg.what = SDK_PAY_FLAG;
    msg.obj = result;
    handler.sendMessage(msg);

  }

  /**
   * Each key must map to a String or its cast throws ClassCastException, and a missing key leaves
   * that field null. Timestamp alone goes through String.valueOf, so it may be stored as a number.
   */
  private void sendWechatPay(SortedMap<Object, Object> signInfo) {
    final PayReq req = new PayReq();
    req.appId = (String) signInfo.get("appid");
    req.partnerId = (String) signInfo.get("partnerid");
    req.prepayId = (String) signInfo.get("prepayid");
    req.packageValue = (String) signInfo.get("package");
    req.nonceStr = (String) signInfo.get("noncestr");
    req.timeStamp = String.valueOf(signInfo.get("timestamp"));

    req.sign = (String) signInfo.get("sign");
    // Uses the wxApi that startWechatPay created and registered just before starting this thread.
    wxApi.sendReq(req);
  }

  private void onBackClick(View view) {
    finish();
  }

  private void onRetryClick(View view) {
    presenter.loadGoods();
  }

  public static void start(BaseActivity activity) {
    Intent intent = new Intent(activity, VipMemberActivity.class);
    // Both overloads use the same request code; the caller gets RESULT_OK after a successful
    // payment.
    activity.startActivityForResult(intent, 9015);
  }

  public static void start(BaseFragment activity) {
    // A fragment has no Context of its own here, so the Intent is built from its hostContext while
    // the fragment starts the activity.
    Intent intent = new Intent(activity.hostContext, VipMemberActivity.class);
    activity.startActivityForResult(intent, 9015);
  }

  @Override
  public void onPay(long goodsId, boolean isActivityPrice, int payType) {
    // payType 1 is Alipay, and any other value goes to WeChat. A missing user, or user id 0, is
    // refilled from UserSession before the order is created.
    if (1 == payType) {
      if ((null == this.userInfo) || (0 == this.userInfo.getUserId())) {
        this.userInfo = UserSession.getInstance(activityContext).getCurrentUser();
      }
      presenter.createAlipayOrder(this.userInfo.getUserId(), goodsId, isActivityPrice);
    } else {
      if ((null == this.userInfo) || (0 == this.userInfo.getUserId())) {
        this.userInfo = UserSession.getInstance(activityContext).getCurrentUser();
      }
      presenter.createWechatOrder(this.userInfo.getUserId(), goodsId, isActivityPrice);
    }
  }

  @Override
  public void onGoodsClick(boolean isActivityPrice, GoodsInfo goods) {
    // This activity is the OnPayListener, so the dialog's choice comes back through onPay.
    PayDialog.show(this, isActivityPrice, goods, this);
  }

  @Override
  protected void onContentReady() {
    binding.layoutActionBack.setOnClickListener(this::onBackClick);
    // Tapping the error view retries loading the goods.
    binding.includeErrorBinding.getRoot().setOnClickListener(this::onRetryClick);
  }

  @Override
  protected void loadData() {
    presenter = new VipMemberPresenter(this);
  }

  @Override
  protected void setupViewPager() {
    // 接收微信支付成功后的广播
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(WX_PAY_SUCCESS_ACTION);
    // Registered here and unregistered in onDestroy; RECEIVER_NOT_EXPORTED limits delivery to
    // broadcasts sent from within this app.
    registerReceiver(payReceiver, intentFilter,
        Context.RECEIVER_NOT_EXPORTED);

    UserInfo userInfo = userSession.getUserInfo();
    // The expiry line is shown only when stored user info exists and marks the user as VIP.
    if ((null != userInfo) && (userInfo.getIsVip())) {
      binding.tvMemberExpiryTips.setVisibility(View.VISIBLE);
      binding.tvMemberExpiryTips.setText("会员到期时间："+ DateUtil.formatDate(userInfo.getExpiryTime(), "yyyy年MM月dd日 HH:mm"));
    } else {
      binding.tvMemberExpiryTips.setVisibility(View.GONE);
    }
  }

  @Override
  public void finish() {
    // Covers the WeChat path, where only the broadcast sets paySuccess. The Alipay path already
    // sets RESULT_OK before finishing.
    if (paySuccess) {
      setResult(Activity.RESULT_OK);
    }
    super.finish();
  }

  public void startAlipay(String payInfo) {
    // 异步调用
    Runnable payRunnable = () -> payAlipay(payInfo);
    // Each payment starts its own thread.
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  public void startWechatPay(SortedMap<Object, Object> signInfo) {
    // A fresh API object is created and registered on each WeChat payment, before the sending
    // thread reads wxApi.
    wxApi = WXAPIFactory.createWXAPI(this, null);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");

    // 异步调用
    Runnable signRunnable = () -> sendWechatPay(signInfo);
    Thread signThread = new Thread(signRunnable);
    signThread.start();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_member);
    // Clears any success left over from an earlier launch, since the flag is static.
    paySuccess = false;

    // presenter must already exist here, because this method never creates it.
    presenter.loadGoods();
    // Cached for onPay, which refills it from UserSession if it is null or has user id 0.
    this.userInfo = userSession.getUserInfo();

    setupViewPager();
    onContentReady();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(payReceiver);
  }

  public void showGoods(GoodsData gooods) {
    binding.gridView.setVisibility(View.VISIBLE);
    binding.includeErrorBinding.getRoot().setVisibility(View.GONE);
    // A new adapter is built on each successful load, with this activity as the click listener.
    VipGoodsAdapter adapter = new VipGoodsAdapter(activityContext, gooods, this);
    binding.gridView.setAdapter(adapter);
  }

  public void showLoadError() {
    // Hides the grid and shows the error view, which retries loading when tapped.
    binding.gridView.setVisibility(View.GONE);
    binding.includeErrorBinding.getRoot().setVisibility(View.VISIBLE);
  }
}
