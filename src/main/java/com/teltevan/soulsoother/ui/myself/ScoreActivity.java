/*
 * Shows the user's points above two tabs, a task list and a points exchange, and refreshes the
 * shown total. onCreate restores the saved tab index, loads the typeface and the cached UserInfo
 * from userSession, then setupViewPager builds the pager and tab strip, shows the cached score and
 * asks ScorePresenter for the current one. updateScore writes a new total into the header and,
 * when it differs, into the saved user info. Callers open the screen for a result with request
 * code 9025, and finish always returns RESULT_OK. Activity results are also forwarded to the Umeng
 * share SDK, whose instance is released in onDestroy.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityScoreBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.fm.TaskGoodsFm;
import com.teltevan.soulsoother.ui.myself.fm.TaskListFm;
import com.teltevan.soulsoother.ui.myself.presenter.ScorePresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Description: 用户积分
 * ============================================================
 */
public class ScoreActivity extends BaseActivity {
    private ActivityScoreBinding binding;
    /**
     * Cached copy from userSession, read in onCreate before setupViewPager needs its score and id;
     * updateScore changes its score and saves it back to the session.
     */
    private UserInfo userInfo;

    private String[] titles = {"任务列表", "积分兑换"};
    private List<String> titleList = Arrays.asList(titles);
    /**
     * Tab shown first; 0 on a fresh start or the value from the saved bundle after re-creation.
     */
    private int currentPosition = 0;

    private CommonNavigator indicator;
    private Typeface typeface;

    private ScorePresenter presenter;

    private void onBackClick(View view) {
        finish();
    }

    private void onScoreClick(View view) {
        ScoreDetailedActivity.start(activityContext);
    }

    public static void start(Activity hostActivity) {
        Intent intent = new Intent(hostActivity, ScoreActivity.class);
        // Both start overloads use request code 9025, so the caller can match the RESULT_OK that
        // finish sets.
        hostActivity.startActivityForResult(intent, 9025);
    }

    public static void start(BaseFragment baseFragment) {
        Intent intent = new Intent(baseFragment.hostContext, ScoreActivity.class);
        // Starting through the fragment sends the result to the fragment's own onActivityResult
        // rather than only to its host activity.
        baseFragment.startActivityForResult(intent, 9025);
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.tvScoreDetailed.setOnClickListener(this::onScoreClick);
    }

    @Override
    protected void loadData() {
        presenter = new ScorePresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // Shows the cached total at once; loadUserScore at the end of this method asks for the
        // current value.
        binding.tvScore.setText("我的积分：" + userInfo.getUserScore());
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int i) {
                // Index 0 is the task list; any other index, here only 1, is the exchange page.
                if (i == 0) {
                    return TaskListFm.newInstance();
                } else {
                    return TaskGoodsFm.newInstance();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.viewPager.setCurrentItem(currentPosition);

        indicator = new CommonNavigator(activityContext);
        indicator.setAdjustMode(true);
        indicator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(0);
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(context, 2.0F));
                linePagerIndicator.setRoundRadius(DensityUtil.dp2px(context, 2.0F));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_golden));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(typeface);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                simplePagerTitleView.setmSelectBold(true);
                simplePagerTitleView.setOnClickListener(v -> {
                    selectTab(index, v);
                });
                return simplePagerTitleView;
            }

            private void selectTab(int index, View v) {
                // Skips setCurrentItem when the tapped tab is already the one showing.
                if(binding.viewPager.getCurrentItem() != index) {
                    binding.viewPager.setCurrentItem(index);
                }
            }
        });
        // Highlights the restored tab before the strip is attached so strip and pager start on the
        // same tab.
        indicator.onPageSelected(currentPosition);

        binding.magicIndicator.setNavigator(indicator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Uses presenter, so loadData must have assigned it before onCreate calls setupViewPager.
        loadUserScore();
    }

    @Override
    public void finish() {
        // Every exit that goes through finish, the default back action included, reports RESULT_OK
        // with no data intent.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {  //友盟分享
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng share flows return through onActivityResult, so each result is also handed to
        // UMShareAPI after the normal handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("VIEWPAGER_POSITION");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_score);
        typeface = FontUtil.getTypeface(activityContext);
        userInfo = userSession.getUserInfo();
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();//友盟
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared, only the tab index is put in, and super then adds its own
            // state; any exception thrown here is caught and dropped.
            outState.clear();
            outState.putInt("VIEWPAGER_POSITION", currentPosition);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    public void loadUserScore() {
        // Requests the score for the user id in the cached UserInfo, not a fresh session read.
        presenter.loadUserScore(userInfo.getUserId());
    }

    public void updateScore(int score) {
        binding.tvScore.setText("我的积分：" + score);
        // Example: cached 120 and new 150 gives header 150, userInfo set to 150 and saved; a new
        // value of 120 only rewrites the header text.
        if (userInfo.getUserScore() != score) {
            userInfo.setUserScore(score);
            userSession.saveUserInfo(userInfo);
        }
    }
}
