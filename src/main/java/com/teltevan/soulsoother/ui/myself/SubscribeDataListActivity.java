/*
 * Shows the current user's subscriptions in three swipeable tabs (authors, topics and albums),
 * with a MagicIndicator tab strip kept in step with a ViewPager. onCreate inflates the layout,
 * restores the selected tab index from the saved bundle and loads the typeface. It then calls
 * setupViewPager to build the pager and navigator, and onContentReady to wire the back button and
 * page listener. currentPosition is the shared state: the page listener updates it,
 * onSaveInstanceState writes it, and setupViewPager reads it to choose the starting page and
 * highlighted tab.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.databinding.ActivityMineLikeBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.sentence.fm.CommonAlbumFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonAuthorFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonTopicFm;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SubscribeDataListActivity extends BaseActivity {

  private ActivityMineLikeBinding binding;
  private CommonNavigator navigator;

  // 标签
  private String[] tabTitles = new String[] { "作者", "话题", "专辑" };
  /**
   * Fixed-size list view over tabTitles, read by the navigator; its order must match the
   * position-to-fragment mapping in getItem, or a title would label the wrong page.
   */
  private List<String> tabTitleList = Arrays.asList(tabTitles);

  // 当前版块的位置
  private int currentPosition = 0;

  private Typeface typeface;

  private void onBackClick(View view) {
    finish();
  }

  /**
   * Launches without extras and without expecting a result.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, SubscribeDataListActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onContentReady() {
    binding.layoutActionBack.setOnClickListener(this::onBackClick);

    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Keeps currentPosition on the tab the user last reached, so onSaveInstanceState stores
        // it.
        currentPosition = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  protected void setupViewPager() {
    binding.tvTitle.setText("我的订阅");

    // 避免每次切换一次，发现载入一次fragment的情况，用户体验较好
    binding.viewPager.setOffscreenPageLimit(tabTitles.length - 1);
    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the neighbours
    // kept alive by the offscreen limit stay started but not resumed.
    binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

      @Override
      public int getCount() {
        return tabTitles.length;
      }

      @Override
      public Fragment getItem(int position) {
        // Position 0 builds the author list, 1 the topic list, and every other position the album
        // list, all for the logged-in user id.
        Fragment fragmentPaper = null;
        if (position == 0) {
          fragmentPaper = CommonAuthorFm
              .newInstance(userSession.getUserId());
        } else if (position == 1) {
          fragmentPaper = CommonTopicFm
              .newInstance(userSession.getUserId(), SentenceSource.SourceKind.SUBSCRIBE.value, 1);
        } else {
          fragmentPaper = CommonAlbumFm
              .newInstance(userSession.getUserId(), SentenceSource.SourceKind.SUBSCRIBE.value);
        }
        return fragmentPaper;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return tabTitles[position];
      }
    });
    // Restores the tab after recreation; a saved value of 2 reopens on the album page.
    binding.viewPager.setCurrentItem(currentPosition);

    // 获取导航的属性设置对象
    this.navigator = new CommonNavigator(this.activityContext);
    // Adjust mode spreads the titles evenly across the strip's width instead of letting them
    // scroll.
    this.navigator.setAdjustMode(true);
    this.navigator.setAdapter(new CommonNavigatorAdapter() {

      @Override
      public int getCount() {
        // Returns 0 when tabTitleList is null so the navigator builds no titles.
        return tabTitleList == null ? 0 : tabTitleList.size();
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(0);
        // Line height and corner radius are both 2dp converted to pixels for the current screen
        // density.
        indicator.setLineHeight(DensityUtil.dp2px(context, 2.0F));
        indicator.setRoundRadius(DensityUtil.dp2px(context, 2.0F));
        indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
        return indicator;
      }

      //加载标题
      @Override
      public IPagerTitleView getTitleView(Context context, final int position) {
        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setTypeface(typeface);
        simplePagerTitleView.setText(tabTitleList.get(position));
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
        simplePagerTitleView
            .setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
        simplePagerTitleView.setmSelectBold(true);
        // A title tap only moves the pager; the strip then follows through the listener that
        // ViewPagerHelper.bind installs.
        simplePagerTitleView.setOnClickListener(view -> {
          binding.viewPager.setCurrentItem(position);
        });
        return simplePagerTitleView;
      }
    });

    // setCurrentItem ran before ViewPagerHelper.bind, so the navigator never heard that selection;
    // this call highlights the restored tab directly.
    navigator.onPageSelected(currentPosition);
    binding.magicIndicator.setNavigator(navigator);
    ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_like);
    if (null != savedInstanceState) {
      // Missing key gives 0, which opens the author tab.
      this.currentPosition = savedInstanceState.getInt("VIEWPAGER_POSITION");
    }
    // Loaded before setupViewPager, which hands it to every title view.
    typeface = FontUtil.getTypeface(activityContext);
    setupViewPager();
    onContentReady();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    try {
      // Clearing first drops anything already in the bundle. The tab index is written next, and
      // super then adds its own state.
      outState.clear();
      outState.putInt("VIEWPAGER_POSITION", this.currentPosition);
      super.onSaveInstanceState(outState);
    } catch (Exception e) {
    }
  }
}
