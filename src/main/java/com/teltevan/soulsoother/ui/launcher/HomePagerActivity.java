/*
 * Builds the main screen once the user data centre is known. A fresh start asks UserDataPresenter
 * and waits for onUserDataLoaded; a restored start takes the tab and data from the saved state and
 * sets up the pager at once. currentTab is the single record of the selected tab: selectTab writes
 * it, moves the pager when an adapter exists and marks the matching bottom icon. The two badge
 * dots start hidden and are shown only from the loaded data or the settings-guide preference.
 * Pages hide them again through hideDiscoverBadge and hideSettingBadge.
 */
package com.teltevan.soulsoother.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityHomepagerBinding;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.launcher.fm.HomePagerFm;
import com.teltevan.soulsoother.ui.launcher.fm.MySelfFm;
import com.teltevan.soulsoother.ui.launcher.fm.OccasionalSentenceFm;
import com.teltevan.soulsoother.ui.launcher.fm.SentenceFm;
import com.teltevan.soulsoother.ui.launcher.presenter.UserDataPresenter;
import com.teltevan.soulsoother.ui.release.ReleaseSentenceActivity;
import com.teltevan.soulsoother.util.ClickUtil;

/**
 * The main screen: four tabs (home index, sentences, occasional sentences, myself) on a pager
 * switched by the bottom bar, and the publish button in its centre. The user's data centre is
 * loaded first; it drives the badge dots and is handed to the pages that show unread counts.
 */
public class HomePagerActivity extends BaseActivity {
    private ActivityHomepagerBinding binding;
    private UserDataPresenter presenter;
    /**
     * Handed to the sentence and myself pages. It is null when the load gave nothing and is saved
     * with the instance state.
     */
    private UserDataInfo userDataInfo;
    /**
     * The selected page, 0 to 3, kept across recreation under CURRENT_TAB.
     */
    private int currentTab = 0;

    /**
     * Opens the main screen as the only one in the task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomePagerActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so back from here
        // leaves the app. It also lets a non-activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter() {
        // Used only for the single data-centre request of a fresh start.
        presenter = new UserDataPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homepager);
        // The restored values must be read before setupViewPager runs, because the pager reads
        // userDataInfo and currentTab.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("CURRENT_TAB");
            userDataInfo = savedInstanceState.getParcelable("USER_DATA_INFO");
        }
        bindListeners();
        // Both dots start hidden; only onUserDataLoaded turns them on.
        binding.layoutPoint.setVisibility(View.GONE);
        binding.layoutPoint1.setVisibility(View.GONE);
        if (savedInstanceState != null) {
            // The pages come back with the fragment manager; only the pager is set up again.
            setupViewPager();
        } else {
            // The pager is not built until the answer arrives, so no page exists while the request
            // runs.
            presenter.loadUserData(userManager.getUserId());
        }
        onContentReady();
    }

    /**
     * The pages are made once the data centre is known (null for a guest or a failed request).
     */
    public void onUserDataLoaded(UserDataInfo userData) {
        this.userDataInfo = userData;
        if (userData != null) {
            // Any new subscribed or friend sentence lights the dot on the sentence tab.
            if (userData.getNewSubscribeSentenceNum() + userData.getNewFriendSentenceNum() > 0) {
                binding.layoutPoint.setVisibility(View.VISIBLE);
            }
            // Five unread counts are summed: for example, 2 comments and 1 notice give 3, which
            // lights the myself tab's dot. The dot also lights while the settings-guide
            // preference, which defaults to true, is still on.
            int messageCount = userData.getCommentMsgNum() + userData.getCommentZamMsgNum() + userData.getFollowMsgNum() + userData.getZamMsgNum() + userData.getNewNoticeNum();
            if (messageCount > 0 || prefs.getBoolean("IS_SHOW_SETTING_GUIDE", true)) {
                binding.layoutPoint1.setVisibility(View.VISIBLE);
            }
        } else if (prefs.getBoolean("IS_SHOW_SETTING_GUIDE", true)) {
            binding.layoutPoint1.setVisibility(View.VISIBLE);
        }
        // Reached on both outcomes, so a failed load still shows the pages, with a null data
        // centre.
        setupViewPager();
    }

    @Override
    protected void setupViewPager() {
        // A limit of 3 with 4 pages keeps every page alive once it has been created.
        binding.viewPager.setOffscreenPageLimit(3);
        // With this behaviour the pages are told through setUserVisibleHint when they become shown
        // or hidden.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem runs only for pages the fragment manager does not already hold, so
                // userDataInfo is read when a page is first made.
                if (position == 0) {
                    return HomePagerFm.newInstance();
                } else if (position == 1) {
                    return SentenceFm.newInstance(userDataInfo);
                } else if (position == 2) {
                    return OccasionalSentenceFm.newInstance();
                } else {
                    return MySelfFm.newInstance(userDataInfo);
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // Applies the saved or default tab now that the adapter exists.
        selectTab(currentTab);
    }

    @Override
    protected void bindListeners() {
        binding.layoutMainTabHome.setOnClickListener(v -> selectTab(0));
        binding.layoutMainTabDiscover.setOnClickListener(this::onDiscoverTabClick);
        binding.layoutMainTabStar.setOnClickListener(v -> selectTab(2));
        binding.layoutMainTabMine.setOnClickListener(v -> selectTab(3));
        binding.layoutCenterAction.setOnClickListener(this::onCenterActionClick);
    }

    /**
     * Tapping the sentence tab while it is shown scrolls its current list back to the top.
     */
    private void onDiscoverTabClick(View view) {
        // A second tap on the shown sentence tab does not reselect it. instantiateItem returns the
        // page the adapter already holds, which is then told to refresh.
        if (currentTab == 1 && binding.viewPager.getAdapter() != null) {
            Object page = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
            if (page instanceof SentenceFm) {
                ((SentenceFm) page).refreshCurrentFragment();
            }
            return;
        }
        selectTab(1);
    }

    private void onCenterActionClick(View view) {
        // Fast repeated taps are dropped, and publishing opens only when checkLogin passes.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (userSession.checkLogin()) {
            ReleaseSentenceActivity.start(this);
        }
    }

    private void selectTab(int position) {
        currentTab = position;
        // Before the pager has an adapter, as in a fresh start still waiting for data, only
        // currentTab and the icons change. setupViewPager applies the tab later.
        if (binding.viewPager.getAdapter() != null) {
            binding.viewPager.setCurrentItem(position, false);
        }
        binding.ivMainTabHome.setSelected(position == 0);
        binding.ivMainTabDiscover.setSelected(position == 1);
        binding.ivMainTabStar.setSelected(position == 2);
        binding.ivMainTabMine.setSelected(position == 3);
    }

    public void hideDiscoverBadge() {
        binding.layoutPoint.setVisibility(View.GONE);
    }

    public void hideSettingBadge() {
        binding.layoutPoint1.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated screen can rebuild the pager without asking the server again.
        outState.putInt("CURRENT_TAB", currentTab);
        outState.putParcelable("USER_DATA_INFO", userDataInfo);
    }
}
