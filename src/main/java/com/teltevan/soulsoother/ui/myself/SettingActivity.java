package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivitySettingBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.FontScaleUtil;
import com.teltevan.soulsoother.util.ToolBarHelper;

public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.aw);

        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.ez);

        initListeners();

        initData();
    }

    @Override
    protected void initListeners() {

        // Runs before initData attaches the checkbox listeners, so restoring the saved state does
        // not write it back.
        binding.mCheckBoxSecond.setChecked(settings.getBoolean("ShareAddWeather", false));
        binding.mCheckBoxFirst.setChecked(settings.getBoolean("CopyAddWeather", false));
    }


    @Override
    protected void initData() {

        binding.mLayoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The stored value is the label itself. Renaming a label makes old saved
                    // values miss the loop below and fall back to index 0.
                    final String texts[] = new String[]{"小", "中", "大"};
                    final String text = settings.getString("TextSize", "中");
                    // A one-element array lets the anonymous listeners change the selection,
                    // because captured locals must be effectively final.
                    final int[] selected = new int[]{0};
                    for (int i = 0; i < texts.length; i++) {
                        if (text.equals(texts[i])) {
                            selected[0] = i;
                            break;
                        }
                    }
                    showSingleChoiceDialog("字体大小",
                            texts,
                            selected[0],
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // A tap only records the choice. Nothing is saved until the confirm
                            // button.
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
                                    String choice = texts[selected[0]];
                                    // An unchanged choice does nothing. Otherwise the label is
                                    // saved and the font scale applied: 小 0.93, 中 1.0, anything
                                    // else 1.07.
                                    if (!text.equals(choice)) {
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

        binding.mLayoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same label-as-value scheme as the text size. An unmatched stored value
                    // selects 日间模式.
                    final String texts[] = new String[]{"日间模式", "夜间模式", "自动（19:00至6:00）夜间"};
                    final String text = settings.getString("DayNight", "日间模式");
                    final int[] selected = new int[]{0};
                    for (int i = 0; i < texts.length; i++) {
                        if (text.equals(texts[i])) {
                            selected[0] = i;
                            break;
                        }
                    }
                    showSingleChoiceDialog("模式",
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
                                    String choice = texts[selected[0]];
                                    // Only the stored label changes here. The toast says the full
                                    // effect comes after a restart.
                                    if (!text.equals(choice)) {
                                        settings.putString("DayNight", choice);
                                        ToastUtil.showToast(context, "设置成功，应用重启后完全生效");
                                    }
                                }
                            });
                } catch (Exception ignore) {

                }
            }
        });

        // Each checkbox writes its state straight to its key. The value read back when nothing is
        // stored is false.
        binding.mCheckBoxFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    settings.putBoolean("CopyAddWeather", true);
                } else {
                    settings.putBoolean("CopyAddWeather", false);
                }
            }
        });

        binding.mCheckBoxSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    settings.putBoolean("ShareAddWeather", true);
                } else {
                    settings.putBoolean("ShareAddWeather", false);
                }
            }
        });
    }

}
