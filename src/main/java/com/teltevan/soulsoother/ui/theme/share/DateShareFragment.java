/*
 * Builds a calendar-style share card from a theme's image and text plus today's date, and lets the
 * user swap the cover image. The header area is captured as a bitmap merged with a bundled image.
 * The theme and the built date string survive recreation through onSaveInstanceState and
 * onCreateView, so a restored fragment keeps its earlier date text. onCreateView inflates once,
 * then calls initData before initListeners, and both read the binding.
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
import com.teltevan.soulsoother.databinding.ShareCalendarBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.util.BitmapMerger;
import com.teltevan.soulsoother.util.DateStringBuilder;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.PictureSelectorHelper;

import java.util.Calendar;

/**
 * 日历分享页
 */
public class DateShareFragment extends BaseFragment {

    private AppTheme appTheme;

    private ShareCalendarBinding binding;

    /**
     * Holds the text shown vertically; it is null until initData builds it or saved state restores
     * it.
     */
    private String dateText;

    public static DateShareFragment newInstance(AppTheme appTheme) {
        DateShareFragment fragment = new DateShareFragment();
        fragment.appTheme = appTheme;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if(bundle != null){
            appTheme = bundle.getParcelable("appTheme");
            // The key "lauarStr" must match the one written in onSaveInstanceState.
            dateText = bundle.getString("lauarStr");
        }
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.c1, container, false);
            rootView = binding.getRoot();
            initData();
            initListeners();
        }
        return rootView;
    }

    @Override
    protected void initData() {
        ImageLoader.loadPlainImage(context, binding.coverImage, appTheme.getPicSrc());
        long time = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // The text is built only when none was restored. Calendar.MONTH is zero-based, hence the
        // +1: a month index of 2 becomes "3". If building throws, dateText stays null and
        // setText(null) leaves the vertical text empty.
        if(dateText == null) {
            try {
                String year = c.get(Calendar.YEAR) + "";
                String month = (c.get(Calendar.MONTH) + 1) + "";
                String day = c.get(Calendar.DAY_OF_MONTH) + "";

                dateText = DateStringBuilder.build(year, month, day);
            }catch (Exception e){}
        }
        binding.verticalText.setText(dateText);
        // weekText and lunarText both get the two-digit day of the month, such as "05".
        String dayText = DateUtils.formatMillis(System.currentTimeMillis(), "dd");
        binding.weekText.setText(dayText);
        binding.lunarText.setText(dayText);
        // The date line joins year.month with the weekday name taken from c.
        binding.dateText.setText(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy.MM") + " " + DateUtils.getWeekdayName(c));
        binding.titleText.setText(appTheme.getContent());
    }

    @Override
    protected void initListeners() {
        // Tapping the background opens the cover picker, and any failure to open it is ignored.
        binding.backgroundImage.setOnClickListener(new View.OnClickListener() {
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
            // Only headerLayout is captured. As in the other share pages, a failure before
            // getDrawingCache gives null, and a failure in the merge gives the unmerged capture.
            binding.headerLayout.destroyDrawingCache();
            binding.headerLayout.buildDrawingCache();
            binding.headerLayout.setDrawingCacheEnabled(true);

            bitmap = binding.headerLayout.getDrawingCache();
            Bitmap bb = BitmapFactory.decodeResource(getResources(), R.mipmap.a0);
            bitmap = BitmapMerger.merge(context, bitmap, bb);
        }catch (Exception e){}

        return bitmap;
    }

    /**
     * Decodes the file at path and shows it in coverImage. A failed decode puts decodeFile's null
     * on the view, and exceptions are swallowed.
     */
    public void setImage(String path){
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            this.binding.coverImage.setImageBitmap(bitmap);
        }catch (Exception e){}
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("appTheme", appTheme);
        outState.putString("lauarStr", dateText);
        super.onSaveInstanceState(outState);
    }
}
