/*
 * onCreateView fills the goods name and price from one GoodsInfo, shows per-method discount labels
 * only when the regular price is used, and starts with the first method selected. The two row
 * click handlers keep the two checkbox views mutually exclusive and store the chosen code in
 * payType, which onPayClick sends with the goods id and the price flag. goods survives recreation
 * through the GOODS_INFO key and the listener falls back to the host activity. useActivityPrice
 * and payType are not saved, so after recreation they return to false and 1.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.DialogPayBinding;
import com.teltevan.soulsoother.model.GoodsInfo;

import io.reactivex.annotations.Nullable;

import java.text.DecimalFormat;

/**
 * Bottom sheet that shows an order summary, lets the user pick Alipay or WeChat, and reports the
 * choice through OnPayListener.
 */
public class PayDialog extends DialogFragment {

    /**
     * payType is 1 or 2 as set by the selection handlers, and useActivityPrice is the flag the
     * dialog was built with.
     */
    public interface OnPayListener {
        void onPay(long goodsId, boolean useActivityPrice, int payType);
    }

    /**
     * When true, the activity price is shown and no discount label is set.
     */
    private boolean useActivityPrice;
    private GoodsInfo goods;
    private OnPayListener listener;
    private int payType = 1;           //支付方式 1：支付宝， 2：微信
    private DialogPayBinding binding;

    /**
     * Both selection views are set explicitly so exactly one is selected, and the visual state and
     * payType change together.
     */
    private void onSelectAliPay(View view) {
        binding.checkBoxAli.setSelected(true);
        binding.checkBoxWx.setSelected(false);
        payType = 1;
    }

    private void onSelectWechatPay(View view) {
        binding.checkBoxWx.setSelected(true);
        binding.checkBoxAli.setSelected(false);
        payType = 2;
    }

    /**
     * Sends the payType last chosen, or 1 if no row was tapped, then closes the dialog.
     */
    private void onPayClick(View v) {
        listener.onPay(goods.getGoodsId(), useActivityPrice, payType);
        dismiss();
    }

    public  static  PayDialog newInstance(boolean useActivityPrice, GoodsInfo goods, OnPayListener listener) {
        PayDialog dialog = new PayDialog();
        dialog.useActivityPrice =useActivityPrice;
        dialog.goods = goods;
        dialog.listener = listener;
        return  dialog;
    }

    public static void show(AppCompatActivity activity,boolean useActivityPrice, GoodsInfo goods,OnPayListener  listener) {
        PayDialog dialog = newInstance(useActivityPrice, goods, listener);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(dialog, "payDialog").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pay, container, false);

        if (listener == null){
            try {
                // If the activity does not implement OnPayListener, the failed cast is swallowed and
                // listener stays null.
                listener = (OnPayListener) getActivity();
            }catch (Exception e){}
        }

        // A restored fragment gets goods back from the saved key. goods must be non-null from here
        // on because the lines below read it.
        if (goods == null && savedInstanceState != null){
            goods = savedInstanceState.getParcelable("GOODS_INFO");
        }

        binding.tvGoodsName.setText("商品名称：" + goods.getOrderName());
        if (useActivityPrice){
            binding.tvOrderPrice.setText("订单金额：￥"+ goods.getActivityPrice());
        }else {
            binding.tvOrderPrice.setText("订单金额：￥"+ goods.getGoodsPrice());
            DecimalFormat decimalFormat = new  DecimalFormat("#0.0");
            // A discount below 1 is treated as a fraction of the full price. Multiplied by 10 and
            // formatted with one decimal, 0.85 gives 8.5 and 0.9 gives 9.0. At 1 or above the
            // label keeps the visibility set in the layout.
            if (goods.getAliGoodsDiscount() < 1){
                binding.tvAliDiscount.setText("限时" + decimalFormat.format(goods.getAliGoodsDiscount() * 10) + "折");
                binding.tvAliDiscount.setVisibility(View.VISIBLE);
            }
            if (goods.getWxGoodsDiscount() < 1){
                binding.tvWxDiscount.setText("限时" + decimalFormat.format(goods.getWxGoodsDiscount() * 10) + "折");
                binding.tvWxDiscount.setVisibility(View.VISIBLE);
            }
        }

        // This initial selection matches the default payType of 1.
        binding.checkBoxAli.setSelected(true);
        binding.checkBoxWx.setSelected(false);

        binding.layoutAli.setOnClickListener(this::onSelectAliPay);
        binding.layoutWx.setOnClickListener(this::onSelectWechatPay);
        binding.tvPay.setOnClickListener(this::onPayClick);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            if (goods != null){
                // Clearing drops earlier entries before the key is added and super writes the
                // fragment's own state. With goods null only super runs.
                outState.clear();
                outState.putParcelable("GOODS_INFO", goods);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception e){}
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if(dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        window .setWindowAnimations(R.style.BottomInAnim);
        // The background comes from the color_white resource instead of being transparent like the
        // centered dialogs.
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_white)));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;// 设置底部
        // Full width, bottom gravity and the BottomInAnim window animation make the dialog slide
        // in as a bottom panel.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }



}
