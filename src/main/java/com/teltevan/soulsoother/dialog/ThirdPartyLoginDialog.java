/*
 * A bottom-anchored, full-width dialog that offers a QQ login through UMLoginHelper. newInstance
 * stores the activity the login runs against. setAuthListener supplies the callback that is passed
 * straight to UMLoginHelper.gotoLogin, so both must be in place before the list is tapped. The
 * dialog closes after every tap, whether the login call started or threw.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Activity;
import android.app.Dialog;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.DialogOtherLoginBinding;
import com.teltevan.soulsoother.util.umeng.UMLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ThirdPartyLoginDialog extends DialogFragment {
    private DialogOtherLoginBinding binding;
    /**
     * This stays null if setAuthListener is never called, and it is passed to gotoLogin as is.
     */
    private UMLoginHelper.AuthListener authListener;

    public static ThirdPartyLoginDialog newInstance(Activity activity) {
        ThirdPartyLoginDialog d = new ThirdPartyLoginDialog();
        d.activity = activity;
        return d;
    }

    public void setAuthListener(UMLoginHelper.AuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        int theme = R.style.ex;
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // These are applied after super.onStart, when the dialog and its window exist.
            window.setWindowAnimations(R.style.em);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.u)));

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            // Full width and content height with bottom gravity make the dialog a sheet along the
            // screen bottom.
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    /**
     * This is set only through newInstance.
     */
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bq, container, false);
        binding.otherLoginList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from starting the QQ login becomes a fallback toast, which is
                    // itself guarded.
                    UMLoginHelper.gotoLogin(activity, SHARE_MEDIA.QQ, authListener);
                } catch (Exception e) {
                    try {
                        ToastUtil.showToast(activity, "您的设备第三方登录时出错了，尝试注册个账号使用吧");
                    } catch (Exception e1) {

                    }
                }
                // This runs in every case, whether the login has started or failed.
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
