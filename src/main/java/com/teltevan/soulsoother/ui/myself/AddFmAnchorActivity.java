/*
 * Shows a static screen with two actions: back closes it, and tapping tvTouGao copies a fixed
 * string to the clipboard.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityAddFmAnchorBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ClipboardUtil;

public class AddFmAnchorActivity extends BaseActivity {

    private ActivityAddFmAnchorBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddFmAnchorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_fm_anchor);
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.tvTouGao.setOnClickListener(this::onCopyQqClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCopyQqClick(View view) {
        // The copied text is a fixed literal and does not come from any user data.
        ClipboardUtil.copy(activityContext, "123456789");
    }
}
