/*
 * Hosts a ViewPager with a single page, a ClassifyFm, which onCreate sets up once the layout is
 * bound; start() launches the screen with no extras.
 */
package com.teltevan.soulsoother.ui.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityClassifyBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.launcher.fm.ClassifyFm;

public class ClassifyActivity extends BaseActivity {
    private ActivityClassifyBinding binding;

    /**
     * The adapter reports a count of 1, so position 0 is the only page requested, and each getItem
     * call returns a new ClassifyFm; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on
     * screen reaches the resumed state.
     */
    @Override
    protected void setupViewPager() {
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return ClassifyFm.newInstance();
                }
                return ClassifyFm.newInstance();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be assigned before setupViewPager, which reads binding.viewPager.
        binding = DataBindingUtil.setContentView(ClassifyActivity.this, R.layout.activity_classify);

        setupViewPager();

        onContentReady();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        context.startActivity(intent);
    }

}
