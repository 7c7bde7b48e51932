/*
 * A full-screen login form dialog: a transparent window over the black no-title fullscreen theme.
 * A tap on the logo cancels it, and the button checks the typed name and password before passing
 * them to SelectLoginPresenter.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.DialogLoginBinding;
import com.teltevan.soulsoother.ui.auth.presenter.SelectLoginPresenter;

public class RegisterDialog extends DialogFragment {
    private DialogLoginBinding binding;
    private SelectLoginPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        int theme = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
        setStyle(style, theme);
        // The presenter is built once per fragment instance with the hosting activity, and the
        // button handler reuses it.
        presenter = new SelectLoginPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Colour 0 is fully transparent, so only the inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.bp, container, false);
        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = binding.passwordInput.getText().toString().trim();
                String username = binding.usernameInput.getText().toString().trim();
                // The checks run in this order and stop at the first failure: empty password,
                // empty name, password under 6, name under 6. Both values are trimmed first, so
                // name "  abc  " with password "abcdefg" fails the last check and shows
                // R.string.g8.
                if (password.isEmpty()) {
                    ToastUtil.showToast(getActivity(), R.string.g9);
                } else if (username.isEmpty()) {
                    ToastUtil.showToast(getActivity(), R.string.g7);
                } else if (password.length() < 6) {
                    ToastUtil.showToast(getActivity(), R.string.g_);
                } else if (username.length() < 6) {
                    ToastUtil.showToast(getActivity(), R.string.g8);
                } else {
                    presenter.login(username, password);
                }
            }
        });
        return binding.getRoot();
    }
}
