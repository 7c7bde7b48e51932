package com.teltevan.soulsoother.ui.myself;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivitySponsorBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ToolBarHelper;

/**
 * Static page: the layout plus a toolbar with a back title, with no data load or listeners of its
 * own.
 */
public class SponsorActivity extends BaseActivity {


    ActivitySponsorBinding binding;

    /** Opened from the sponsor entry (true) and from the sign-in pages' policy link (false). */
    public static void start(Context context, boolean fromSponsor) {
        Intent intent = new Intent(context, SponsorActivity.class);
        intent.putExtra("FROM_SPONSOR", fromSponsor);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.ay);

        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.f1);
    }
}
