/*
 * Hosts the user's collection in three swipeable tabs, a ViewPager linked to a TabLayout: quotes,
 * short articles and far items. onCreate builds the title list, and setupTabs creates the pager
 * adapter, whose page count follows that list. The short-article and far fragments are kept in
 * fields so onActivityResult can hand them results for their request codes. The quote fragment is
 * created fresh each time and is not kept.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.RequestCodes;
import com.teltevan.soulsoother.databinding.FarCollectionActivityBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.fragment.FarFragment;
import com.teltevan.soulsoother.ui.myself.fragment.QuoteFragment;
import com.teltevan.soulsoother.ui.myself.fragment.ShortArticleFragment;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏, 语录/短文/远方
 */
public class FarCollectionActivity extends BaseActivity {

    /**
     * 短文Fragment
     */
    private ShortArticleFragment shortArticleFragment;

    /**
     * 远方Fragment
     */
    private FarFragment farFragment;

    /**
     * 数据绑定
     */
    private FarCollectionActivityBinding binding;

    /**
     * 设置选项卡
     * @param titles 选项卡标题
     */
    public void setupTabs(final List<String> titles) {
        // These instances are only a starting point; instantiateItem below replaces them with
        // whichever fragment the pager actually attaches.
        shortArticleFragment = ShortArticleFragment.newInstance();
        farFragment = FarFragment.newInstance();
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // With the three titles from onCreate, positions 0, 1 and 2 map to quote, short
                // article and far; any position past 1 falls to the far fragment.
                if (position == 0) {
                    return QuoteFragment.newInstance();
                } else if (position == 1) {
                    return shortArticleFragment;
                } else {
                    return farFragment;
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter reuses a fragment the FragmentManager already holds, for
                // example after the activity is recreated, instead of calling getItem. Refreshing
                // the fields from the returned item keeps onActivityResult pointed at the live
                // fragments.
                Object item = super.instantiateItem(container, position);
                if (position == 1) {
                    shortArticleFragment = (ShortArticleFragment) item;
                } else if (position >= 2) {
                    farFragment = (FarFragment) item;
                }
                return item;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each result is forwarded only to the fragment whose request code matches, and only once
        // its field has been set.
        if (requestCode == RequestCodes.ARTICLE && shortArticleFragment != null) {
            shortArticleFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == RequestCodes.FAR && farFragment != null) {
            farFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_my_collection);
        List<String> titles = new ArrayList<>();
        titles.add("语录");
        titles.add("短文");
        titles.add("远方");
        setupTabs(titles);
    }
}
