/*
 * Builds the home page: a header with a time-of-day title and the city's live weather, over a tab
 * strip with one theme-list page per theme type. The first onCreateView inflates the layout and
 * creates the ThemeTypePresenter. It also asks for four permissions, and only when all are granted
 * does a LocationWeatherHelper request a location, whose weather comes back through onWeatherLive.
 * onStart triggers loadThemeTypes once per fragment instance, and showThemes turns a list of theme
 * types into the pager pages. onWeatherLive also writes two formatted weather strings to
 * preferences; ThemeListFragment later reads the "weatherLive" one.
 */
package com.teltevan.soulsoother.ui.home;

import android.Manifest;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.weather.LocalWeatherLive;
import com.luck.picture.lib.permissions.RxPermissions;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.HomepagerBinding;
import com.teltevan.soulsoother.model.AppThemeType;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.home.presenter.ThemeTypePresenter;
import com.teltevan.soulsoother.util.LocationWeatherHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import io.reactivex.functions.Consumer;

public class HomeFragment2 extends BaseFragment implements LocationWeatherHelper.WeatherLiveCallback {

    private HomepagerBinding binding;
    /**
     * Created in onCreateView, and again in onStart if it is still null there.
     */
    private ThemeTypePresenter presenter;

    private PrefsHelper preferences;

    public static HomeFragment2 newInstance() {
        return new HomeFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView survives between calls, so inflation, the presenter, the permission request and
        // the listeners are set up only once, and later calls return the same view.
        if (rootView == null) {
            // Inflate the layout for this fragment
            binding = DataBindingUtil.inflate(inflater, R.layout.bx, container, false);
            presenter = new ThemeTypePresenter(this);
            rootView = binding.getRoot();

            preferences = PrefsHelper.getInstance(context);
            // RxPermissions emits a single Boolean that is true only when every requested
            // permission is granted. One permission is named by its string instead of a Manifest
            // constant.
            new RxPermissions(getActivity()).request(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    "android.permission.CHANGE_WIFI_STATE")
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean hasPermission) {
                            if (hasPermission) {
                                // 所有危险权限都已授予
                                LocationWeatherHelper helper = new LocationWeatherHelper(context,
                                        HomeFragment2.this);
                                // This fragment is passed as the callback, so the result arrives
                                // in onWeatherLive.
                                helper.requestLocation();
                            } else {
                                // 至少一个危险权限未授予
                                ToastUtil.showToast(context, R.string.d6);
                            }
                        }
                    });
            initListeners();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // loaded is set right after the first request, so returning to the foreground does not
        // reload the theme types.
        if (!loaded) {
            if (presenter == null) {
                presenter = new ThemeTypePresenter(this);
            }
            presenter.loadThemeTypes();
            loaded = true;
        }
    }

    public void showThemes(final List<AppThemeType> themeTypes) {
        try {

            Date date = new Date(System.currentTimeMillis());
            // "HH" gives the hour on a 24-hour clock. Hours 0 to 11 pick the morning-tea title and
            // 12 to 23 the afternoon-tea title. For example, 14:05 formats as "14", which gives 14
            // > 11 and the afternoon title.
            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            int time = Integer.parseInt(sdf.format(date));
            if (time <= 11) {
                binding.titleText.setText("早茶");
            } else {
                binding.titleText.setText("下午茶");
            }

            // Keeps two pages on each side of the current one alive instead of recreating them on
            // swipe.
            binding.viewPager.setOffscreenPageLimit(2);
            binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // A theme type of -1 gets ThemeListFragment, and any other value is passed to
                    // ThemeListFragment2. Both receive the home binding so that a page can act on
                    // the shared header.
                    if (themeTypes.get(position).getThemeType() == -1) {
                        return ThemeListFragment.newInstance(binding);
                    } else {
                        return ThemeListFragment2.newInstance(themeTypes.get(position).getThemeType(),
                                binding);
                    }
                }

                @Override
                public int getCount() {
                    return themeTypes.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return themeTypes.get(position).getTitle();
                }
            });
            // The tab labels come from getPageTitle, that is, each theme type's title.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onWeatherLive(LocalWeatherLive weatherLive) {
        binding.subtitleText.setText(weatherLive.getCity());
        binding.actionText.setText(weatherLive.getTemperature() + "℃  " + weatherLive.getWeather());

        String temp = weatherLive.getReportTime();
        // Report times longer than 10 characters keep only their first 10. A 19-character time
        // becomes its first 10 characters, and shorter values are kept whole.
        if (temp.length() > 10) {
            temp = temp.substring(0, 10);
        }
        // Starts with two spaces because ThemeListFragment appends this string directly after a
        // theme's text when copying. It holds the trimmed time, the city, the temperature (after
        // "气温") and the weather.
        String weatherStr = "  " + temp + "  " + weatherLive.getCity() + "  气温" + weatherLive.getTemperature() + "℃  " + weatherLive.getWeather();
        preferences.putString("weatherLive", weatherStr);
        // A shorter "city weather temperature℃" variant, stored separately under
        // "weatherLiveShare".
        weatherStr = weatherLive.getCity() + " " + weatherLive.getWeather() + " " + weatherLive.getTemperature() + "℃";
        preferences.putString("weatherLiveShare", weatherStr);
    }
}
