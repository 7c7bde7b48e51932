/*
 * Shows the signed-in user's own posts in four tabs, one list fragment per title. onCreate takes
 * the user from UserSession, and initListeners builds a FragmentPagerAdapter whose pages pass that
 * user's id to the matching list fragment, then links the tab bar to the pager. Activity results
 * are forwarded to UMShareAPI, and its instance is released on destroy.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityReleaseBinding;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.fragment.ArticleListFragment;
import com.teltevan.soulsoother.ui.myself.fragment.FarListFragment;
import com.teltevan.soulsoother.ui.myself.fragment.LetterListFragment;
import com.teltevan.soulsoother.ui.myself.fragment.ThemeListFragment;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.umeng.socialize.UMShareAPI;

public class ReleaseActivity extends BaseActivity {

    /**
     * Order must match getItem's positions (0 theme, 1 article, 2 far, 3 letter lists); getCount
     * is taken from this array's length.
     */
    private String[] titles = new String[]{"语录", "文章", "远方", "情书"};

    private ActivityReleaseBinding binding;

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.at);

        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.ea);

        userInfo = UserSession.getInstance(context).getUser();
        initListeners();
    }

    @Override
    protected void initListeners() {
        // Keeps up to two pages on each side of the current one alive; with four tabs only the
        // first and last are more than two apart, so at most one page is dropped.
        binding.mViewPager.setOffscreenPageLimit(2);
        binding.mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                if (position == 0) {
                    fragment = ThemeListFragment.newInstance(userInfo.getId(), 1);
                } else if (position == 1) {
                    fragment = ArticleListFragment.newInstance(userInfo.getId(), 1);
                } else if (position == 2) {
                    fragment = FarListFragment.newInstance(userInfo.getId(), 1);
                } else {
                    fragment = LetterListFragment.newInstance(userInfo.getId(), 1);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.mTabLayout.setupWithViewPager(binding.mViewPager);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the results of share flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        UMShareAPI.get(this).release();
    }

}
