/*
 * Shows a vertical list of themes loaded through UserThemePresenter, with a native ad placed at a
 * configured row, a search button, and handlers for the adapter's row actions. onCreateView
 * restores any saved themes and scroll offset, then inflates once and runs initData followed by
 * initListeners. The first time the fragment becomes visible, it asks the presenter for themes
 * unless a restored list exists. showThemes and showEmpty draw a loaded batch or the retry state.
 * A scroll listener keeps a running scrollY and uses it to change the scroll flags of the home
 * page's toolbarLayout, reached through the HomepagerBinding given to newInstance, and to hide the
 * search button far down the list.
 */
package com.teltevan.soulsoother.ui.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ads.AdCallback;
import com.teltevan.soulsoother.ads.PluginAdLoader;
import com.teltevan.soulsoother.common.AdPluginConfig;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.HomepagerBinding;
import com.teltevan.soulsoother.databinding.ThemeNewBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.adapter.AppThemeAdapter;
import com.teltevan.soulsoother.ui.home.presenter.UserThemePresenter;
import com.teltevan.soulsoother.ui.theme.ThemeContentActivity;
import com.teltevan.soulsoother.ui.theme.ThemeSearchActivity;
import com.teltevan.soulsoother.util.RecyclerDivider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ThemeListFragment extends BaseFragment implements AppThemeAdapter.AppThemeActionListener {

    private ThemeNewBinding binding;
    /**
     * The parent page's binding, set only by newInstance. The scroll listener checks it for null
     * before touching the toolbar.
     */
    private HomepagerBinding homeBinding;
    private AppThemeAdapter adapter;
    /**
     * Handed to the adapter in initData, so any restored list must replace this one before that
     * call.
     */
    private List<AppTheme> themes = new ArrayList<>();
    private UserThemePresenter presenter;
    private PrefsHelper preferences;
    /**
     * Running sum of vertical scroll deltas in pixels, used as the distance from the top. It is
     * saved under "ScrollY" and reset to 0 once the list is back at the top.
     */
    private int scrollY = 0;

    public static ThemeListFragment newInstance(HomepagerBinding binding) {
        ThemeListFragment fragment = new ThemeListFragment();
        fragment.homeBinding = binding;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A restored list marks the fragment as initialized, which skips the first network load
        // and hides the loading view. Ad rows are stripped from it because ads are requested fresh
        // in showThemes.
        if (savedInstanceState != null) {
            themes = savedInstanceState.getParcelableArrayList("appThemeList");
            scrollY = savedInstanceState.getInt("ScrollY", 0);
            if (themes != null && themes.size() > 0) {
                initialized = true;
                // The loop runs backwards so that a removal cannot shift entries not yet checked.
                // With 5 items and an ad at index 2, removing index 2 leaves indices 0 and 1
                // unchanged.
                for (int index = themes.size() - 1; index >= 0; --index) {
                    if (themes.get(index).isADData()) {
                        themes.remove(index);
                    }
                }
            } else {
                // A null or empty saved list falls back to a new list, so the adapter always
                // receives a non-null one.
                themes = new ArrayList<>();
            }
        }

        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.c6, container, false);
            rootView = binding.getRoot();
            presenter = new UserThemePresenter(this);
            preferences = PrefsHelper.getInstance(context);
            initData();
            initListeners();
        }

        return rootView;
    }

    @Override
    protected void onUserVisible(boolean visible) {

        if (visible && !loaded) {
            // Themes are requested only on first visibility and only when nothing was restored.
            if (!initialized) {
                presenter.loadThemes(false);
            }
            loaded = true;
        }
    }

    @Override
    protected void initData() {
        // With restored data there is nothing to wait for, so the loading view is hidden at once.
        if (initialized) {
            binding.loadingView.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new MyLinearLayoutManager(context);

        binding.recyclerView.setLayoutManager(manager);
        // Puts an 8dp divider, drawn in the color resource k, between rows.
        RecyclerDivider divider = new RecyclerDivider(context, LinearLayoutManager.VERTICAL,
                ScreenUtils.dip2px(context, 8), ContextCompat.getColor(context, R.color.k));
        binding.recyclerView.addItemDecoration(divider);

        // Turning off change animations makes notifyItemRangeChanged rebind rows without a
        // cross-fade. The cast is wrapped in a try because the animator may be absent or of
        // another type.
        try {
            SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
            animator.setSupportsChangeAnimations(false);
        } catch (Exception ex) {
        }

        adapter = new AppThemeAdapter(context, themes, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ThemeSearchActivity.class);
                startActivity(intent);
            }
        });

        // Retry starts a new load and hides both the list and the button until showThemes or
        // showEmpty shows them again.
        binding.noWifiLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadThemes(true);
                binding.recyclerView.setVisibility(View.GONE);
                binding.noWifiLayout.retryButton.setVisibility(View.GONE);
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The thresholds are 250dp for the toolbar flags and 600dp for the search button,
            // converted to pixels once per listener.
            private int expandThreshold = ScreenUtils.dip2px(context, 250);
            private int collapseThreshold = ScreenUtils.dip2px(context, 600);
            private boolean hintVisible = true;
            private AppBarLayout.LayoutParams layoutParams;
            private boolean scrollFlagsSet = false;
            private boolean scrollFlagReset = true;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    scrollY += dy;
                    if (homeBinding != null && homeBinding.toolbarLayout != null) {
                        // At density 3, expandThreshold is 750px. Scrolling past 750 applies flags
                        // 1 once, and dropping back below it applies flags 5 once. Reaching
                        // scrollY <= 0 after any change applies flags 0 and clamps scrollY to 0. A
                        // value exactly equal to the threshold matches neither branch. The
                        // booleans make each change happen once per crossing.
                        if (scrollY > expandThreshold) {
                            if (!scrollFlagsSet) {
                                if (layoutParams == null) {
                                    layoutParams = (AppBarLayout.LayoutParams) homeBinding.toolbarLayout.getLayoutParams();
                                }
                                layoutParams.setScrollFlags(1);
                                scrollFlagsSet = true;
                                scrollFlagReset = false;
                                // Setting the modified params back on the view is what makes the
                                // new flags take effect.
                                homeBinding.toolbarLayout.setLayoutParams(layoutParams);
                            }
                        } else if (scrollY < expandThreshold) {
                            if (scrollFlagsSet) {
                                if (layoutParams == null) {
                                    layoutParams = (AppBarLayout.LayoutParams) homeBinding.toolbarLayout.getLayoutParams();
                                }
                                layoutParams.setScrollFlags(5);
                                scrollFlagsSet = false;
                                scrollFlagReset = false;
                                homeBinding.toolbarLayout.setLayoutParams(layoutParams);
                            } else if (scrollY <= 0) {
                                if (!scrollFlagReset) {
                                    scrollY = 0;
                                    if (layoutParams == null) {
                                        layoutParams = (AppBarLayout.LayoutParams) homeBinding.toolbarLayout.getLayoutParams();
                                    }
                                    layoutParams.setScrollFlags(0);
                                    scrollFlagReset = true;
                                    homeBinding.toolbarLayout.setLayoutParams(layoutParams);
                                }
                            }
                        }

                        // Beyond 600dp the search button is hidden, and at or above that point it
                        // is shown again. hintVisible stops the visibility from being set on every
                        // scroll event.
                        if (scrollY > collapseThreshold) {
                            if (hintVisible) {
                                binding.fab.setVisibility(View.GONE);
                                hintVisible = false;
                            }
                        } else {
                            if (!hintVisible) {
                                binding.fab.setVisibility(View.VISIBLE);
                                hintVisible = true;
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Each call hides the loading view and the retry button first, then decides what to show based
     * on the batch.
     */
    public void showThemes(List<AppTheme> themeList) {
        binding.noWifiLayout.retryButton.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        // An empty or null result shows a toast and the list as it was, and the retry button while
        // the list is empty.
        if (themeList == null || themeList.size() == 0) {
            ToastUtil.showToast(context, "暂无数据");
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Keeps the rows already shown after an empty refresh, and offers retry only if there
            // are none.
            if (adapter.getItemCount() == 0) {
                binding.noWifiLayout.retryButton.setVisibility(View.VISIBLE);
            }
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The batch goes through addThemes, and then the whole list is redrawn.
            adapter.addThemes(themeList);

            adapter.notifyDataSetChanged();

            // The ad is requested after the themes are added. It is inserted only if insertTheme
            // accepts the index AdPluginConfig.themeAdPosition. Every row from that index to the end
            // is then rebound, because their positions shifted by one.
            PluginAdLoader.loadAdView(context, "YOUR_AD_APP_ID",
                    "YOUR_AD_POS_ID", 300, new AdCallback() {
                        @Override
                        public void onNativeSuccess(Object data) {
                            if (data != null) {
                                // The last ad delivered is kept so that onDestroy can release it.
                                adObject = data;
                                AppTheme theme = new AppTheme();
                                theme.setAdObject(data);
                                theme.setIsADData(true);
                                if (adapter.insertTheme(AdPluginConfig.themeAdPosition, theme)) {
                                    adapter.notifyItemInserted(AdPluginConfig.themeAdPosition);
                                    // For example, with themeAdPosition 3 and 20 items after the
                                    // insert, rows 3 through 19 (17 rows) are rebound.
                                    adapter.notifyItemRangeChanged(AdPluginConfig.themeAdPosition,
                                            adapter.getItemCount() - AdPluginConfig.themeAdPosition);
                                }
                            }
                        }

                        @Override
                        public void onAdClosed(Object data) {
                            if (data != null) {
                                // Removes whatever row sits at themeAdPosition, which is where
                                // onNativeSuccess placed the ad.
                                adapter.removeThemeAt(AdPluginConfig.themeAdPosition);
                                adapter.notifyItemRemoved(AdPluginConfig.themeAdPosition);
                                adapter.notifyItemRangeChanged(AdPluginConfig.themeAdPosition,
                                        adapter.getItemCount() - AdPluginConfig.themeAdPosition);
                            }
                        }
                    });

            // The banner reports the size of this batch, for example "更新12条语录" for 12 themes.
            binding.emptyText.setText("24小时内，更新" + themeList.size() + "条语录");
            binding.emptyText.setVisibility(View.VISIBLE);

            // On the main thread after 3.5 seconds, the banner fades to transparent over 1 second
            // and is then removed from layout, about 4.5 seconds after the load.
            Observable.timer(3500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(binding.emptyText, "alpha",
                                    1f, 0f);
                            hideAnimator.setDuration(1000);
                            hideAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    try {
                                        binding.emptyText.setVisibility(View.GONE);
                                    } catch (Exception ex) {
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });

                            hideAnimator.start();
                        }
                    });
        }
    }

    /**
     * Failure or no-data state: the list is hidden and only the retry button remains.
     */
    public void showEmpty() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.noWifiLayout.retryButton.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onThemeClick(int position, AppTheme theme) {
        ThemeContentActivity.launch(this, theme, position);
    }

    /**
     * Like and collect send the session's user id and the theme id to the presenter. The presenter
     * is recreated if it is null, and any exception is ignored.
     */
    @Override
    public void onThemeZamChanged(AppTheme theme) {
        try {
            if (presenter == null) {
                presenter = new UserThemePresenter(this);
            }
            presenter.zamTheme(UserSession.getInstance(context).getUserId(), theme.getThemeId());
        } catch (Exception ex) {

        }
    }

    @Override
    public void onThemeCollectChanged(AppTheme theme) {
        try {
            if (presenter == null) {
                presenter = new UserThemePresenter(this);
            }
            presenter.collectTheme(UserSession.getInstance(context).getUserId(), theme.getThemeId());
        } catch (Exception ex) {

        }
    }

    @Override
    public void onThemeDelete(int position, AppTheme theme) {
    }

    @Override
    public void onThemeLongPress(AppTheme theme) {
        String text = theme.getContent();
        // When the "CopyAddWeather" setting is on, the "weatherLive" string stored by the home
        // page is appended. It defaults to "", which appends nothing when no weather has been
        // stored yet.
        if (preferences.getBoolean("CopyAddWeather", false)) {
            String weather = preferences.getString("weatherLive", "");
            text = text + weather;
        }

        showCopyAndDownloadDialog(text, theme.getPicSrc());
    }

    @Override
    public void onThemeEdit(int position, AppTheme theme) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result with request code 3001 is expected to carry the updated theme under "appTheme"
        // and its row under "position". A missing position falls back to row 0, and only that
        // single row is rebound.
        if (resultCode == Activity.RESULT_OK && requestCode == 3001) {
            try {
                AppTheme appTheme = data.getParcelableExtra("appTheme");
                int position = data.getIntExtra("position", 0);
                adapter.replaceTheme(position, appTheme);
                adapter.notifyItemRangeChanged(position, 1);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the adapter's current list, ad rows included, together with scrollY. The restore
        // path in onCreateView drops the ad rows again.
        if (adapter != null && adapter.getThemes() != null) {
            outState.putParcelableArrayList("appThemeList", (ArrayList<? extends Parcelable>) adapter.getThemes());
            outState.putInt("ScrollY", scrollY);
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // adObject is typed as Object, so its no-argument destroy method is found and called by
        // reflection. If the method is missing, inaccessible or throws, the stack trace is printed
        // and nothing else happens.
        if (adObject != null) {
            try {
                Method destroy = adObject.getClass().getMethod("destroy");
                destroy.invoke(adObject);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the most recent ad from onNativeSuccess, or null if none has arrived.
     */
    private Object adObject;
}
