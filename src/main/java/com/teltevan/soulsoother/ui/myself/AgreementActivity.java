/*
 * Shows the agreement screen from its layout; the only wired action is the toolbar layout, which
 * closes the screen.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityAgreementBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;

public class AgreementActivity extends BaseActivity {
    private ActivityAgreementBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AgreementActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agreement);
        // The whole toolbar layout works as the back button.
        binding.toolbarLayout.setOnClickListener(this::onBackClick);
    }


    private void onBackClick(View view) {
        finish();
    }
}
