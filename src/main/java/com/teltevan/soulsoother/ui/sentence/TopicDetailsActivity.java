/*
 * Shows one topic: a header with its name, description, creator and subscribe control, a row of
 * contributors, and two tabs of sentences for the topic. onCreate reads topicId from the intent or
 * from saved state. setupViewPager then starts the topic and sentence loads through
 * TopicPresenter, which must already exist from loadData. When bindTopic receives the topic, it
 * fills the header, builds the tab strip, links it to the ViewPager and attaches a pager adapter
 * whose two pages are CommonSentenceFm instances for topicId. The retry button hides the error
 * layout and asks for the topic again.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.InfoTextBuilder;
import com.teltevan.soulsoother.common.NotScrollLinearLayoutManager;
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.databinding.ActivityTopicDetailsBinding;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.release.ReleaseSentenceActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.HorizontalUserAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;
import com.teltevan.soulsoother.ui.sentence.presenter.TopicPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 想法的话题详情页
 */
public class TopicDetailsActivity extends BaseActivity {
    private ActivityTopicDetailsBinding binding;
    private TopicPresenter presenter;
    /**
     * Tab titles in page order. tabTitleList is a fixed-size list view over this array, and both
     * the tab strip and the pager read their counts from it, so the two always have two entries.
     */
    private String[] tabTitles = new String[]{"最热", "最新"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    /**
     * Loaded in onCreate and applied to each tab title view.
     */
    private Typeface typeface;
    /**
     * Set to -1 when the intent carries no TOPIC_ID extra. Otherwise it comes from the intent, or
     * from saved state after the activity is recreated.
     */
    private long topicId;
    /**
     * Null until bindTopic runs.
     */
    private SentenceTopicInfo topicInfo;

    /**
     * Ignored on a fast repeat tap or when no user is logged in. Otherwise it opens the release
     * screen with the topic stored by bindTopic.
     */
    private void onReleaseClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (userSession.isLoggedIn()) {
            ReleaseSentenceActivity.startWithTopic(activityContext, topicInfo);
        }
    }

    /**
     * Stores topicId under "TOPIC_ID", the same key that onCreate and onSaveInstanceState use.
     */
    public static void start(Context context, long topicId) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("TOPIC_ID", topicId);
        context.startActivity(intent);
    }

    /**
     * Opens the creator's homepage using the user id carried by the topic. It is reached through
     * the creator text built in bindTopic.
     */
    private void onAuthorClick(SentenceTopicInfo sentenceTopicInfo) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserHomepageActivity.start(activityContext, sentenceTopicInfo.getUserId());
    }

    /**
     * Each item from the contributor row is cast to UserInfo, and position is not used.
     */
    private void onUserItemClick(Object o, int position) {
        UserHomepageActivity.start(activityContext, ((UserInfo) o).getUserId());
    }

    /**
     * Opens the full contributor list for the same topicId.
     */
    private void onTopicUsersClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        TopicUserActivity.start(activityContext, topicId);
    }

    /**
     * Replaces the error layout with the loading view and requests the topic again for the current
     * user.
     */
    private void onRetryClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadTopic(topicId, userSession.getUserId());
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected void onContentReady() {
        binding.includeEmptyNetwork.btnRetry.setOnClickListener(this::onRetryClick);
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.layoutActionSentence.setOnClickListener(this::onReleaseClick);
    }

    @Override
    protected void loadData() {
        // setupViewPager and onRetryClick both call presenter, so this must run before them.
        presenter = new TopicPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // Shows the loading view, then requests the topic for the current user. The pager adapter
        // is attached later, in bindTopic.
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadTopic(topicId, userSession.getUserId());
        // Keeps the collapsing toolbar at least 49dp tall, converted to pixels for the screen
        // density.
        binding.collapsingToolbarLayout.setMinimumHeight(DensityUtil.dp2px(activityContext, 49.0F));
        // Requests the sentences of this topic with the TOPIC catalog type.
        presenter.loadSentences(topicId, SentenceSource.CatalogSourceType.TOPIC.value);

    }

    /**
     * Hides the loading view and shows the network-error layout with its retry button.
     */
    public void showContent() {
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_details);
        typeface = FontUtil.getTypeface(activityContext);
        // The intent value is read first. When the activity is recreated, the saved value replaces
        // it, and that value is also -1 if it is absent.
        topicId = getIntent().getLongExtra("TOPIC_ID", -1);
        if (savedInstanceState != null) {
            topicId = savedInstanceState.getLong("TOPIC_ID", -1);
        }
        // Uses binding, presenter and topicId, so setContentView and the topicId reads come first,
        // and loadData must already have run.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clears the bundle before writing, so only TOPIC_ID and whatever super adds are
            // saved. Any exception in this block is caught and ignored.
            outState.clear();
            outState.putLong("TOPIC_ID", topicId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }

    }


    public void bindTopic(SentenceTopicInfo topicInfo) {
        this.topicInfo = topicInfo;
        // Swaps the initial root layout for the pager, the tab strip and the topic header.
        binding.relativeLayoutRoot.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.layoutMagicIndicator.setVisibility(View.VISIBLE);

        binding.layoutTopic.setVisibility(View.VISIBLE);
        binding.tvTopicName.setText(topicInfo.getTopicName());
        // A description that is empty after trimming is replaced by fixed placeholder text. A
        // non-blank description is shown untrimmed.
        if (!TextUtils.isEmpty(topicInfo.getTopicDesc().trim())) {
            binding.tvTopicDesc.setText(topicInfo.getTopicDesc());
        } else {
            binding.tvTopicDesc.setText("作者很懒，没有填写话题描述！");
        }
        //处理创建人
        binding.tvCreateUser.setText(InfoTextBuilder.build(topicInfo.getNickname(), topicInfo.getSentenceCount(), () -> onAuthorClick(topicInfo)));
        binding.tvCreateUser.setMovementMethod(LinkMovementMethod.getInstance());
        binding.subscribeView.bind(topicInfo.getIsSubscribe(), userSession, userSession.getUserId(), topicInfo.getTopicId(), SentenceSource.SubscribeTarget.TOPIC);
        // A new navigator and a new pager adapter are built on every bindTopic call, so a later
        // call replaces both.
        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setXOffset(-DensityUtil.dp2px(context, 4.0F));
                indicator.setYOffset(DensityUtil.dp2px(context, 10.0F));
                indicator.setLineHeight(DensityUtil.dp2px(context, 6.0F));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView colorTransitionPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTypeface(typeface);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(tabTitleList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                colorTransitionPagerTitleView.setmSelectBold(true);
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Changes page only when the tapped tab differs from the current one, which
                    // avoids a redundant setCurrentItem.
                    if (binding.viewPager.getCurrentItem() != index) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the tab strip, so the indicator follows
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        //用户列表
        if (topicInfo.getUserInfoList() != null && topicInfo.getUserInfoList().size() > 0) {
            binding.layoutContribution.setVisibility(View.VISIBLE);
            NotScrollLinearLayoutManager layoutManager = new NotScrollLinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            binding.contributionRecyclerView.setLayoutManager(layoutManager);
            binding.contributionRecyclerView.setAdapter(
                    new HorizontalUserAdapter(activityContext, topicInfo.getUserInfoList(), this::onUserItemClick)
            );
            binding.layoutContribution.setOnClickListener(this::onTopicUsersClick);
        } else {
            binding.layoutContribution.setVisibility(View.GONE);
        }
        //内容
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                // Both pages load the sentences of topicId. The last argument is 1 for the "最热"
                // tab at index 0 and 2 for "最新" at index 1, the same pairing TopicListActivity
                // uses.
                if (i == 0) {
                    return CommonSentenceFm.newInstance(topicId, SentenceSource.PageType.TOPIC.getValue(), 1);
                } else {
                    return CommonSentenceFm.newInstance(topicId, SentenceSource.PageType.TOPIC.getValue(), 2);
                }
            }

            @Override
            public int getCount() {
                return tabTitleList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitleList.get(position);
            }
        });

    }


}
