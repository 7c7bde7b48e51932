/*
 * Shows a weather-style share card: the theme's image and text, today's date with its weekday, and
 * a stored description string. The content area is captured as a bitmap merged with a bundled
 * image. The theme survives recreation through onSaveInstanceState and onCreateView, while the
 * date and description are read again each time initData runs. Tapping the icon opens the cover
 * picker, and setImage puts the chosen file in place of the theme image.
 */
package com.teltevan.soulsoother.ui.theme.share;

import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.databinding.ShareWeatherBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.util.BitmapMerger;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.PictureSelectorHelper;

import java.util.Calendar;

/**
 * 天气分享页
 */
public class WeatherShareFragment extends BaseFragment {

    private AppTheme appTheme;

    private ShareWeatherBinding binding;

    private PrefsHelper prefs;

    public static WeatherShareFragment newInstance(AppTheme appTheme) {
        WeatherShareFragment fragment = new WeatherShareFragment();
        fragment.appTheme = appTheme;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if(bundle != null){
            appTheme = bundle.getParcelable("appTheme");
        }
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.c4, container, false);
            rootView = binding.getRoot();
            initData();
            initListeners();
        }
        return rootView;
    }

    @Override
    protected void initData() {
        // The preferences helper is fetched here, so prefs stays null until initData has run.
        prefs = PrefsHelper.getInstance(context);

        ImageLoader.loadPlainImage(context, binding.weatherIcon, appTheme.getPicSrc());
        Calendar c = Calendar.getInstance();
        long time = System.currentTimeMillis();
        c.setTimeInMillis(time);
        // Despite the view's name, this shows the date in year年month月day日 form followed by the
        // weekday name.
        binding.temperatureText.setText(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy年MM月dd日") + " " + DateUtils.getWeekdayName(c));
        // Shows the text stored under "weatherLiveShare", or an empty string when nothing was
        // saved.
        binding.descriptionText.setText(prefs.getString("weatherLiveShare", ""));
        binding.titleText.setText(appTheme.getContent());
    }

    @Override
    protected void initListeners() {
        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PictureSelectorHelper.openCoverPicker(getActivity());
                }catch (Exception e){}
            }
        });
    }

    /**
     * 截图
     */
    public Bitmap captureBitmap(){
        Bitmap bitmap = null;
        try {
            // contentLayout is captured. A failure before getDrawingCache returns null, and a
            // failure in the merge returns the unmerged capture.
            binding.contentLayout.destroyDrawingCache();
            binding.contentLayout.buildDrawingCache();
            binding.contentLayout.setDrawingCacheEnabled(true);

            bitmap = binding.contentLayout.getDrawingCache();
            Bitmap bb = BitmapFactory.decodeResource(getResources(), R.mipmap.a0);
            bitmap = BitmapMerger.merge(context, bitmap, bb);
        }catch (Exception e){}

        return bitmap;
    }

    /**
     * Replaces weatherIcon with the decoded file. A failed decode sets null on the view, and
     * exceptions are swallowed.
     */
    public void setImage(String path){
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            this.binding.weatherIcon.setImageBitmap(bitmap);
        }catch (Exception e){}
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("appTheme", appTheme);
        super.onSaveInstanceState(outState);
    }
}
