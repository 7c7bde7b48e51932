/*
 * Shows the session user's collected items as four tabs, each a list fragment created with the
 * user's id and the value 2. onCreate binds layout a6, sets the toolbar, reads the user from
 * UserSession and then builds the pager. The user must therefore be set before initListeners runs,
 * because getItem calls user.getId(). Activity results are forwarded to UMShareAPI, which is
 * released on destroy.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityCollectBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.fragment.ArticleListFragment;
import com.teltevan.soulsoother.ui.myself.fragment.FarListFragment;
import com.teltevan.soulsoother.ui.myself.fragment.LetterListFragment;
import com.teltevan.soulsoother.ui.myself.fragment.ThemeListFragment;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.umeng.socialize.UMShareAPI;

public class CollectActivity extends BaseActivity {

    /**
     * Titles match getItem by position: 0 themes, 1 articles, 2 far, 3 letters. getCount uses this
     * array's length, so any extra title would also get a LetterListFragment.
     */
    private String[] tabTitles = {"语录", "文章", "远方", "情书"};
    private ActivityCollectBinding binding;
    private UserInfo user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a6);

        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.e9);

        // getUser must return a user here; getItem dereferences it for every tab.
        user = UserSession.getInstance(context).getUser();
        initListeners();
    }

    @Override
    protected void initListeners() {
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment for a position is not
                // yet in the FragmentManager, so each fragment is built once per activity.
                if(position == 0) return ThemeListFragment.newInstance(user.getId(), 2);
                else if(position == 1) return ArticleListFragment.newInstance(user.getId(), 2);
                else if(position == 2) return FarListFragment.newInstance(user.getId(), 2);
                else return LetterListFragment.newInstance(user.getId(), 2);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // setupWithViewPager creates one tab per page and labels it from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI after the normal handling so that its pending share
        // or login callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
