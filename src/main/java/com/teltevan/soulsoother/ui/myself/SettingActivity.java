/*
 * Restores the app's switches and cache size from the settings store and wires each row of the
 * settings screen. onCreate runs initListeners, which sets the saved states, before initData,
 * which attaches the row clicks and the switch listeners that write back. Text size goes through a
 * single-choice dialog, and other rows open their own screens. Clearing the cache empties
 * getCacheDir and re-measures it with folderSize.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivitySettingBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.FileUtil;
import com.teltevan.soulsoother.util.FontScaleUtil;
import com.teltevan.soulsoother.util.NotificationUtil;
import com.teltevan.soulsoother.widget.ConfigureWidgetActivity;

import java.io.File;

public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        binding.layoutActionBack.setOnClickListener(v -> finish());

        initListeners();

        initData();
    }

    @Override
    protected void initListeners() {

        // Runs before initData attaches the switch listeners, so restoring the saved state does
        // not write it back. Each default is the one its readers use.
        binding.switchAddWeather.setChecked(settings.getBoolean("COPY_IS_ADD_WEATHER", false));
        binding.switchShowListHead.setChecked(settings.getBoolean("IS_SHOW_LIST_HEAD", true));
        binding.switchShowListImage.setChecked(settings.getBoolean("IS_SHOW_LIST_IMAGE", true));
        binding.switchShowNewSubscribeData.setChecked(settings.getBoolean("IS_LOAD_NEW_SUBSCRIBE_DATA", false));
        // The cache size is the recursive byte count of getCacheDir, shown in a human-readable
        // unit by Formatter.
        binding.tvCache.setText(Formatter.formatFileSize(context, folderSize(getCacheDir())));
    }


    @Override
    protected void initData() {

        binding.layoutTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The stored label picks the initial choice; a missing one falls back to "中",
                    // and a value matching none of the labels leaves index 0.
                    final String texts[] = new String[]{"小", "中", "大"};
                    final String text = settings.getString("TextSize", "中");
                    // A one-element array, so the anonymous item listener can change the choice
                    // that the confirm listener later reads; locals captured by inner classes must
                    // be effectively final.
                    final int[] selected = new int[]{0};
                    for (int i = 0; i < texts.length; i++) {
                        if (text.equals(texts[i])) {
                            selected[0] = i;
                            break;
                        }
                    }
                    // Cancel only dismisses and item taps only record the index; nothing is saved
                    // until confirm.
                    showSingleChoiceDialog("字体大小",
                            texts,
                            selected[0],
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            selected[0] = which;
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only a changed choice is saved and applied; for example,
                                    // stored "中" and choosing "大" saves "大" and sets scale 1.07,
                                    // while choosing "中" again does nothing.
                                    String choice = texts[selected[0]];
                                    if (!text.equals(choice)) {
                                        // The label is stored so the dialog can preselect it next
                                        // time; the scale factor itself goes to FontScaleUtil.
                                        settings.putString("TextSize", choice);
                                        if (choice.equals("小")) {
                                            FontScaleUtil.setFontScale(SettingActivity.this, 0.93f);
                                        } else if (choice.equals("中")) {
                                            FontScaleUtil.setFontScale(SettingActivity.this, 1.0f);
                                        } else {
                                            FontScaleUtil.setFontScale(SettingActivity.this, 1.07f);
                                        }
                                        ToastUtil.showToast(context, "设置成功，应用重启后完全生效");
                                    }
                                }
                            });
                } catch (Exception ignore) {

                }
            }
        });

        // Day, night and the automatic 19:00 to 6:00 night of the older dialog, plus times of the
        // user's own, are chosen there; MyApplication applies the choice at start.
        binding.layoutDayNightMode.setOnClickListener(v -> DayNightSkinSettingActivity.start(this));
        binding.layoutTextStyle.setOnClickListener(v -> FontActivity.start(this));
        binding.layoutWidget.setOnClickListener(v -> startActivity(new Intent(this, ConfigureWidgetActivity.class)));
        binding.layoutProposal.setOnClickListener(v -> startActivity(new Intent(this, OpinionActivity.class)));
        binding.layoutNeedOpenNotification.setOnClickListener(v -> NotificationUtil.openNotificationSettings(this));
        // The size is measured again after deleting, so the label reflects what remains rather
        // than assuming zero.
        binding.layoutClearCache.setOnClickListener(v -> {
            clearFolder(getCacheDir());
            binding.tvCache.setText(Formatter.formatFileSize(context, folderSize(getCacheDir())));
            ToastUtil.showToast(context, "缓存已清除");
        });

        // Each switch writes its state straight to the key its readers use. The weather switch
        // stands for the older layout's two checkboxes as well: copying in the newer screens
        // (COPY_IS_ADD_WEATHER), copying (CopyAddWeather) and sharing (ShareAddWeather) in the
        // older ones.
        binding.switchAddWeather.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.putBoolean("COPY_IS_ADD_WEATHER", isChecked);
                if (isChecked) {
                    settings.putBoolean("CopyAddWeather", true);
                    settings.putBoolean("ShareAddWeather", true);
                } else {
                    settings.putBoolean("CopyAddWeather", false);
                    settings.putBoolean("ShareAddWeather", false);
                }
            }
        });
        binding.switchShowListHead.setOnCheckedChangeListener((buttonView, isChecked) -> settings.putBoolean("IS_SHOW_LIST_HEAD", isChecked));
        binding.switchShowListImage.setOnCheckedChangeListener((buttonView, isChecked) -> settings.putBoolean("IS_SHOW_LIST_IMAGE", isChecked));
        binding.switchShowNewSubscribeData.setOnCheckedChangeListener((buttonView, isChecked) -> settings.putBoolean("IS_LOAD_NEW_SUBSCRIBE_DATA", isChecked));
    }

    /** Bytes under a folder of the cache (Glide's images among them). */
    private static long folderSize(File file) {
        // Null or missing paths count as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        // A file contributes its length; a directory contributes 0 itself plus the sum of its
        // children. listFiles returns null for a plain file or an unreadable folder, which ends
        // the recursion there; for example, a folder with files of 100 and 250 bytes gives 350.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /** Deletes what a folder holds; the folder itself stays. */
    private static void clearFolder(File folder) {
        // Children are cleared before being deleted, so a subfolder is empty when
        // FileUtil.deleteFile reaches it; a null folder or a null listing deletes nothing.
        File[] children = folder == null ? null : folder.listFiles();
        if (children != null) {
            for (File child : children) {
                clearFolder(child);
                FileUtil.deleteFile(child);
            }
        }
    }

}
