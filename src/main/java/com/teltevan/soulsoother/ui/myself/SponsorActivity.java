package com.teltevan.soulsoother.ui.myself;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivitySponsorBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ToolBarHelper;

/**
 * Static page: the layout plus a toolbar with a back title, with no data load or listeners of its
 * own; opened with FROM_SPONSOR false it is the privacy policy, with its title and text.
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

        boolean fromSponsor = getIntent().getBooleanExtra("FROM_SPONSOR", true);
        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(fromSponsor ? R.string.f1 : R.string.privacy_policy_title);
        if (!fromSponsor) {
            ((TextView) findViewById(R.id.tvContent)).setText(R.string.privacy_policy_text);
        }
    }
}
