/*
 * Shows a user's homepage: header, follow state and four tabs of that user's posts. Each start
 * overload puts the id, nickname and head URL into the intent. onCreate reads them, and
 * initListeners paints the header from them at once, builds the pager and asks
 * UserHomepagePresenter to load the full profile. updateUserInfo then fills the description,
 * counts, avatar and follow buttons from that profile. Activity results go to UMShareAPI, which is
 * released on destroy.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;

import com.luck.picture.lib.tools.LightStatusBarUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityUserHomepageBinding;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.fragment.ArticleListFragment;
import com.teltevan.soulsoother.ui.myself.fragment.FarListFragment;
import com.teltevan.soulsoother.ui.myself.fragment.LetterListFragment;
import com.teltevan.soulsoother.ui.myself.fragment.ThemeListFragment;
import com.teltevan.soulsoother.ui.myself.presenter.UserHomepagePresenter;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;

public class UserHomepageActivity extends BaseActivity {


    private ActivityUserHomepageBinding binding;

    /**
     * Taken from the intent; both may be null when the page is opened by id alone, which leaves
     * the header blank until updateUserInfo.
     */
    private String headUrl, nickName;

    /**
     * -1 when the intent carries no id.
     */
    private int userId;

    private UserSession userSession;

    private UserHomepagePresenter presenter;

    private String[] titles = new String[]{"语录", "文章", "远方", "情书"};


    /**
     * Fragment variant: builds the intent on the fragment's context field and starts it through
     * the fragment. CLEAR_TOP means that an instance already in the task has the activities above
     * it cleared, instead of another being stacked on top.
     */
    public static void start(BaseFragment context, int userId, String nickname, String headUrl) {
        Intent intent = new Intent(context.context, UserHomepageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", nickname);
        intent.putExtra("headUrl", headUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }



    public static void start(Context context, int userId, String nickname, String headUrl) {
        Intent intent = new Intent(context, UserHomepageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", nickname);
        intent.putExtra("headUrl", headUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /** The newer screens open a user's page by id alone; the header then fills from updateUserInfo. */
    public static void start(Context context, long userId) {
        // The cast keeps the low 32 bits of the id, since every overload stores it as an int extra
        // read with getIntExtra.
        start(context, (int) userId, null, null);
    }

    public static void start(BaseActivity context, int userId, String nickname, String headUrl) {
        Intent intent = new Intent(context, UserHomepageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", nickname);
        intent.putExtra("headUrl", headUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.b3);

        StatusBarUtil.setTranslucentStatus(this, false);
        LightStatusBarUtils.setLightStatusBar(UserHomepageActivity.this, false);

        userSession = UserSession.getInstance(context);

        nickName = getIntent().getStringExtra("nickName");
        headUrl = getIntent().getStringExtra("headUrl");
        // The extras are read before initListeners, which uses all three.
        userId = getIntent().getIntExtra("userId", -1);

        initListeners();
    }


    @Override
    protected void initViews() {

        presenter = new UserHomepagePresenter(this);
    }

    @Override
    protected void initListeners() {

        // The round head shown in backgroundImage comes from the intent's URL; avatarImage is
        // loaded later from the loaded profile.
        ImageLoader.loadRoundImage(this, binding.backgroundImage, headUrl);
        binding.nicknameText.setText(nickName);

        // The same four tabs as the own-posts screen, here with the visited userId; the titles
        // order must match getItem's positions.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                if (position == 0) {
                    fragment = ThemeListFragment.newInstance(userId, 1);
                } else if (position == 1) {
                    fragment = ArticleListFragment.newInstance(userId, 1);
                } else if (position == 2) {
                    fragment = FarListFragment.newInstance(userId, 1);
                } else {
                    fragment = LetterListFragment.newInstance(userId, 1);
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
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Loaded after the header and tabs exist, so updateUserInfo has views to fill; presenter
        // must already be set by initViews.
        presenter.loadUserInfo(userId);

    }


    /**
     * Fills the header from the loaded profile and only then makes the stats and action rows
     * visible.
     */
    public void updateUserInfo(UserInfo userInfo) {
        binding.nicknameText.setText(userInfo.getNickname());
        // A null or blank description hides the text view; for example, "  " counts as blank.
        if (userInfo.getDescStr() == null || userInfo.getDescStr().trim().isEmpty()) {
            binding.descText.setVisibility(View.GONE);
        } else {
            binding.descText.setText(userInfo.getDescStr());
        }
        binding.followCountText.setText("关注 " + userInfo.getFollowNum());
        binding.fansCountText.setText("粉丝 " + userInfo.getFansNum());

        binding.followCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listeners capture this userInfo, so they open lists for the profile
                // last passed in.
                FansOrFollowActivity.startFollow(context, userInfo.getId(), userInfo.getNickname());
            }
        });

        binding.fansCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansOrFollowActivity.startFans(context, userInfo.getId(), userInfo.getNickname());
            }
        });

        ImageLoader.loadImage(context, binding.avatarImage, userInfo.getHeadImg());

        binding.statsLayout.setVisibility(View.VISIBLE);
        binding.actionLayout.setVisibility(View.VISIBLE);

        // On the user's own page, the profile id is compared with the session's id as ints and
        // both follow buttons are hidden; with no signed-in user this branch is skipped.
        if (userSession.getUserId() != null && userInfo.getId() == userSession.getUserId().intValue()) {
            binding.followedButton.setVisibility(View.GONE);
            binding.followButton.setVisibility(View.GONE);

        } else if (userInfo.isFollow()) {
            // Already followed, so only followedButton shows. In this branch and the next the two
            // listeners are the same; only the starting visibility differs.
            binding.followedButton.setVisibility(View.VISIBLE);
            binding.followButton.setVisibility(View.GONE);
            binding.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userSession.checkLogin()) {
                        // Each tap, once checkLogin passes, calls followUser with the intent's
                        // userId and swaps the buttons at once, without waiting for the request's
                        // result; a failed check leaves both buttons as they are.
                        presenter.followUser(userId);
                        binding.followedButton.setVisibility(View.VISIBLE);
                        binding.followButton.setVisibility(View.GONE);
                    }
                }
            });

            binding.followedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userSession.checkLogin()) {
                        presenter.followUser(userId);
                        binding.followButton.setVisibility(View.VISIBLE);
                        binding.followedButton.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Not followed yet, so followButton shows first.
            binding.followButton.setVisibility(View.VISIBLE);
            binding.followedButton.setVisibility(View.GONE);
            binding.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userSession.checkLogin()) {
                        presenter.followUser(userId);
                        binding.followedButton.setVisibility(View.VISIBLE);
                        binding.followButton.setVisibility(View.GONE);
                    }
                }
            });

            binding.followedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userSession.checkLogin()) {
                        presenter.followUser(userId);
                        binding.followButton.setVisibility(View.VISIBLE);
                        binding.followedButton.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so share flows started from this page can finish in the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        UMShareAPI.get(this).release();
    }

}
