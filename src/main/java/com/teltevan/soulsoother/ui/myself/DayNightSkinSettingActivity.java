/*
 * A settings screen for the night skin, built on three switches: manual night, auto switching on a
 * fixed 19:00–06:00 window, and auto switching on a custom window. The switches persist
 * IS_NIGHT_SKIN, IS_AUTO_CHANGE_SKIN and IS_CUSTOM_AUTO_CHANGE_SKIN, with the window in
 * START/END_AUTO_CHANGE_TIME. onCreate runs setupViewPager before onContentReady, so restoring the
 * switches from prefs fires no listeners. A custom window comes from two chained time pickers,
 * start then end. Auto and custom exclude each other, and the night mode is changed only when
 * GalleryUtil.getNightMode or the manual flag gives a value different from the current default.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityDayNightSkinSettingBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.GalleryUtil;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * @Title: 昼夜皮肤切换设置页面
 */
public class DayNightSkinSettingActivity extends BaseActivity {
    private ActivityDayNightSkinSettingBinding binding;

    /**
     * The picker opens at the current hour and minute in 24-hour format. The title is shown as a
     * toast, and cancelling runs the given listener.
     */
    private void showTimePicker(String title, TimePickerDialog.OnTimeSetListener onStartTimeSet, DialogInterface.OnCancelListener onCancelListener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        TimePickerDialog pickerDialog = new TimePickerDialog(activityContext, onStartTimeSet, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true);
        pickerDialog.setOnCancelListener(onCancelListener);
        pickerDialog.show();
        ToastUtil.show(activityContext, title);
    }


    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,DayNightSkinSettingActivity.class));
    }

    @Override
    protected void onContentReady() {
        binding.actionBackLayout.setOnClickListener(this::onBackClick);
        binding.dayNightSkinSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNightSkinToggled(buttonView,isChecked));
        binding.autoSkinSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoChangeToggled(buttonView,isChecked));
        binding.customAutoSkinSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onCustomChangeToggled(buttonView,isChecked));
    }

    /**
     * Checking the switch starts the picker chain. Unchecking acts only if custom was stored as
     * on: it then clears the flag and falls back to the mode that IS_NIGHT_SKIN gives.
     */
    private void onCustomChangeToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            showTimePicker("请选择当天开始时间", this::onStartTimeSet, this::onEndTimeCancel);
        } else {
            if (prefs.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false)) {
                prefs.putBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false);
                int mode = AppCompatDelegate.getDefaultNightMode();
                binding.customAutoSkinTipsText.setText("设置时间自动切换成夜间模式");
                if (prefs.getBoolean("IS_NIGHT_SKIN", false)) {
                    if (mode != AppCompatDelegate.MODE_NIGHT_YES) {
                        setNightModeForAll(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                } else {
                    if (mode != AppCompatDelegate.MODE_NIGHT_NO) {
                        setNightModeForAll(AppCompatDelegate.MODE_NIGHT_NO);
                    }
                }
            }
        }
    }

    private void onEndTimeCancel(DialogInterface dialog) {
        binding.customAutoSkinSwitch.setChecked(false);
        // The switch ends at the stored flag, so a cancelled pick leaves it off unless a custom
        // window was already saved.
        binding.customAutoSkinSwitch.setChecked(prefs.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false));
    }

    private void onStartTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (view != null && view.isShown()) {
            // Choosing a start time opens the end picker. The start hour and minute are captured
            // for onCustomTimeRangeSet.
            showTimePicker("请选择隔天结束时间",
                    (view1, hourOfDay1, minute1) -> onCustomTimeRangeSet(hourOfDay, minute, view1, hourOfDay1, minute1),
                    this::onStartTimeCancel);
        }
    }

    private void onStartTimeCancel(DialogInterface dialog) {
        binding.customAutoSkinSwitch.setChecked(false);
        binding.customAutoSkinSwitch.setChecked(prefs.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false));
    }

    private void onCustomTimeRangeSet(int hourOfDay, int minute, TimePicker view1, int hourOfDay1, int minute1) {
        if (view1 != null && view1.isShown()) {
            // Each time is encoded as hour + minute/100. For example, 22:30 becomes 22.30 and
            // 06:15 becomes 6.15. The "#0.00" format with '.' replaced by ':' turns these back
            // into "22:30" and "06:15".
            float startTime = hourOfDay + minute * 0.01f;
            float endTime = hourOfDay1 + minute1 * 0.01f;
            // The end is on the next day, so it must be earlier than the start. 22.30 to 6.15 is
            // accepted. 6.00 to 8.00 is rejected, and the switch is reset to the stored flag.
            if (endTime >= startTime) {
                binding.customAutoSkinSwitch.setChecked(prefs.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false));
                ToastUtil.show(activityContext, "设置失败，第二天时间不得大于第一天时间！");
            } else {
                // The auto pref is cleared before its switch is unchecked. So the
                // onAutoChangeToggled(false) that this fires sees no previous auto state and
                // leaves the mode alone.
                prefs.putBoolean("IS_AUTO_CHANGE_SKIN", false);
                binding.autoSkinSwitch.setChecked(false);
                prefs.putBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", true);
                int mode = AppCompatDelegate.getDefaultNightMode();
                prefs.putFloat("START_AUTO_CHANGE_TIME", startTime);
                prefs.putFloat("END_AUTO_CHANGE_TIME", endTime);
                int modeN = GalleryUtil.getNightMode(startTime, endTime);
                if (mode != modeN) {
                    setNightModeForAll(modeN);
                }
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                binding.customAutoSkinTipsText.setText(decimalFormat.format(startTime).replace(".", ":") +
                        "至" + decimalFormat.format(endTime).replace(".", ":") + "自动切换成夜间模式");
            }
        }
    }

    private void onAutoChangeToggled(CompoundButton buttonView, boolean isChecked) {
        // read before overwriting so that switching off restores the manual skin
        boolean wasAutoChange = prefs.getBoolean("IS_AUTO_CHANGE_SKIN", false);
        prefs.putBoolean("IS_AUTO_CHANGE_SKIN", isChecked);
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (isChecked) {
            // The custom pref is cleared before its switch is unchecked. So
            // onCustomChangeToggled(false) finds it off and does not reset the mode.
            prefs.putBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false);
            binding.customAutoSkinSwitch.setChecked(false);
            // The fixed window 19:00 to 06:00 is stored, then read back and passed to
            // getNightMode.
            prefs.putFloat("START_AUTO_CHANGE_TIME", 19f);
            prefs.putFloat("END_AUTO_CHANGE_TIME", 6f);
            int modeN = GalleryUtil.getNightMode(prefs.getFloat("START_AUTO_CHANGE_TIME", 19f), prefs.getFloat("END_AUTO_CHANGE_TIME", 6f));
            if (mode != modeN) {
                setNightModeForAll(modeN);
            }
        } else {
            if (wasAutoChange) {
                if (prefs.getBoolean("IS_NIGHT_SKIN", false)) {
                    if (mode != AppCompatDelegate.MODE_NIGHT_YES) {
                        setNightModeForAll(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                } else {
                    if (mode != AppCompatDelegate.MODE_NIGHT_NO) {
                        setNightModeForAll(AppCompatDelegate.MODE_NIGHT_NO);
                    }
                }
            }
        }
    }

    private void onNightSkinToggled(CompoundButton buttonView, boolean isChecked) {
        // Switching night off forces day mode and disables and unchecks both auto switches.
        // Unchecking them fires their own handlers, which now fall back to day mode.
        prefs.putBoolean("IS_NIGHT_SKIN", isChecked);
        if (isChecked) {
            setNightModeForAll(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            setNightModeForAll(AppCompatDelegate.MODE_NIGHT_NO);
            binding.autoSkinSwitch.setEnabled(false);
            binding.autoSkinSwitch.setChecked(false);
            binding.customAutoSkinSwitch.setEnabled(false);
            binding.customAutoSkinSwitch.setChecked(false);
            prefs.putBoolean("IS_AUTO_CHANGE_SKIN", false);
        }
    }

    //Click method
    private void onBackClick(View v){
        finish();
    }

    @Override
    protected void setupViewPager() {
       // Each auto switch is enabled only when night skin is stored as on.
       boolean isNight=prefs.getBoolean("IS_NIGHT_SKIN", false);
       binding.dayNightSkinSwitch.setChecked(isNight);

       binding.autoSkinSwitch.setEnabled(isNight);
       binding.customAutoSkinSwitch.setEnabled(isNight);

       boolean isAuto=prefs.getBoolean("IS_AUTO_CHANGE_SKIN", false);
       binding.autoSkinSwitch.setChecked(isAuto);

        boolean isCustom=prefs.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false);
        if (isCustom){
            float startTime=prefs.getFloat("START_AUTO_CHANGE_TIME",19.0F);
            float endTime=prefs.getFloat("END_AUTO_CHANGE_TIME",6.0F);
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            binding.customAutoSkinTipsText.setText(decimalFormat.format(startTime).replace(".", ":")
                    +"至"+decimalFormat.format(endTime).replace(".", ":")+"自动切换成夜间模式");
        }
        binding.customAutoSkinSwitch.setChecked(isCustom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_day_night_skin_setting);

        // setupViewPager restores the switches before onContentReady attaches listeners, so the
        // restored states trigger no pickers or mode changes.
        setupViewPager();
        onContentReady();
    }
}
