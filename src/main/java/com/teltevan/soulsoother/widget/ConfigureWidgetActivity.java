/*
 * Edits the display and tap settings of a home-screen widget, previews them live on fixed sample
 * text, and saves them. onCreate sets a cancelled result, reads the optional widget id and loads
 * the stored AppWidgetConfigInfo. setupViewPager then copies that config into the views, and after
 * that onContentReady attaches the handlers. Each handler edits the shared widgetConfig object and
 * the selected state of its own group of views. refreshPreviewText rebuilds the preview whenever
 * the author, source, merge or split setting changes. Nothing is persisted until onSaveClicked,
 * which stores the config, broadcasts a change to DefaultAppWidget and hands the widget id back to
 * the caller.
 */
package com.teltevan.soulsoother.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.config.AppWidgetConfigStore;
import com.teltevan.soulsoother.databinding.ActivityConfigureWidgetBinding;
import com.teltevan.soulsoother.model.AppWidgetConfigInfo;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.widget.classify.ClassifyLoader;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.List;

/**
 * widget配置页面
 */
public class ConfigureWidgetActivity extends BaseActivity implements ColorPickerDialogListener {
    /**
     * Created only in loadData, and dereferenced in onChooseClassifyClicked, so loadData must have
     * run before v is clicked.
     */
    private ClassifyLoader classifyLoader;
    private ActivityConfigureWidgetBinding binding;
    /**
     * Working copy of all settings, mutated in place by every handler. It reaches storage only
     * through configRepository.save in onSaveClicked, so onBackClicked saves nothing.
     */
    private AppWidgetConfigInfo widgetConfig;
    private AppWidgetConfigStore configRepository;
    /**
     * Stays 0 when the intent carries no extras, and 0 equals
     * AppWidgetManager.INVALID_APPWIDGET_ID. onSaveClicked uses this value to choose between
     * returning RESULT_OK with the id and simply closing.
     */
    private int appWidgetId;
    /**
     * The sample sentence and the two names below are used only to build the preview text and are
     * never written to the config.
     */
    private String sampleText = "每颗流星划过天际的瞬间，总是许下同样的心愿，我曾如此祈愿脱离这具过于狭窄的身躯。";
    private String authorName = "马克·李维";
    private String sourceName = "《偷影子的人》";

    /**
     * Order matters here: the cancel result is set first, and the config is loaded before
     * setupViewPager reads it. Handlers are attached only after the views show the loaded values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preset so that any exit other than the save path in onSaveClicked reports
        // RESULT_CANCELED. On the widget-configuration path, Android then discards the widget
        // being added.
        setResult(RESULT_CANCELED);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_configure_widget);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        configRepository = AppWidgetConfigStore.getInstance(activityContext);
        widgetConfig = configRepository.get();
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onContentReady() {
        binding.a.setOnClickListener(this::onBackClicked);
        binding.b.setOnClickListener(this::onSaveClicked);
        // Stores the raw progressFloat as the text size in sp and applies it to both h and A on
        // every change, so the preview tracks movement continuously. The config keeps whatever
        // value d reported last.
        binding.d.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                widgetConfig.setTextSize(seekParams.progressFloat);
                binding.h.setTextSize(TypedValue.COMPLEX_UNIT_SP, widgetConfig.getTextSize());
                binding.A.setTextSize(TypedValue.COMPLEX_UNIT_SP, widgetConfig.getTextSize());
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        binding.s.setOnClickListener(this::onShadowOnSelected);
        binding.f.setOnClickListener(this::onShadowOffSelected);
        binding.n.setOnClickListener(this::onContentGravityStartSelected);
        binding.m.setOnClickListener(this::onContentGravityCenterSelected);
        binding.o.setOnClickListener(this::onContentGravityEndSelected);
        binding.C.setOnClickListener(this::onSourceGravityStartSelected);
        binding.B.setOnClickListener(this::onSourceGravityCenterSelected);
        binding.D.setOnClickListener(this::onSourceGravityEndSelected);
        binding.y.setOnClickListener(this::onAuthorToggleClicked);
        binding.z.setOnClickListener(this::onSourceToggleClicked);
        binding.p.setOnClickListener(this::onMergeToggleClicked);
        binding.q.setOnClickListener(this::onClickTypeOneSelected);
        binding.u.setOnClickListener(this::onClickTypeTwoSelected);
        binding.i.setOnClickListener(this::onClickTypeThreeSelected);
        binding.k.setOnClickListener(this::onDoubleClickTypeOneSelected);
        binding.l.setOnClickListener(this::onDoubleClickTypeTwoSelected);
        binding.j.setOnClickListener(this::onDoubleClickTypeThreeSelected);
        binding.r.setOnClickListener(this::onAutoRefreshOnSelected);
        binding.e.setOnClickListener(this::onAutoRefreshOffSelected);
        binding.t.setOnClickListener(this::onSplitSentenceOnSelected);
        binding.g.setOnClickListener(this::onSplitSentenceOffSelected);
        binding.v.setOnClickListener(this::onChooseClassifyClicked);
        binding.w.setOnClickListener(this::onChooseTextColorClicked);
    }

    @Override
    protected void loadData() {
        classifyLoader = new ClassifyLoader(this);
    }

    /**
     * Pushes every field of widgetConfig into view text, size, shadow, gravity, colour and
     * selected state. Each option group is set by comparing the stored value, so a value outside
     * the handled set leaves its group with nothing selected. For example, a content gravity other
     * than LEFT, CENTER or RIGHT still reaches h, but none of n, m or o is selected.
     */
    @Override
    protected void setupViewPager() {
        binding.h.setText(sampleText);
        binding.y.setSelected(widgetConfig.isShowAuthor());
        binding.z.setSelected(widgetConfig.isShowSource());
        refreshPreviewText(sampleText);
        binding.h.setTextSize(TypedValue.COMPLEX_UNIT_SP, widgetConfig.getTextSize());
        binding.A.setTextSize(TypedValue.COMPLEX_UNIT_SP, widgetConfig.getTextSize());
        binding.d.setProgress(widgetConfig.getTextSize());
        binding.h.setTextSize(TypedValue.COMPLEX_UNIT_SP, widgetConfig.getTextSize());
        // Uses a black shadow with radius 1 and offset 2,2, the same values onShadowOnSelected
        // applies; onShadowOffSelected clears it with radius 0.
        if (widgetConfig.isShadow()) {
            binding.h.setShadowLayer(1, 2, 2, Color.BLACK);
            binding.A.setShadowLayer(1, 2, 2, Color.BLACK);
            binding.s.setSelected(true);
            binding.f.setSelected(false);
        } else {
            binding.f.setSelected(true);
            binding.s.setSelected(false);
        }
        binding.h.setGravity(widgetConfig.getContentGravity());
        switch (widgetConfig.getContentGravity()) {
            case Gravity.LEFT:
                binding.n.setSelected(true);
                break;
            case Gravity.CENTER:
                binding.m.setSelected(true);
                break;
            case Gravity.RIGHT:
                binding.o.setSelected(true);
                break;
        }
        binding.A.setGravity(widgetConfig.getSourceGravity());
        switch (widgetConfig.getSourceGravity()) {
            case Gravity.LEFT:
                binding.C.setSelected(true);
                break;
            case Gravity.CENTER:
                binding.B.setSelected(true);
                break;
            case Gravity.RIGHT:
                binding.D.setSelected(true);
                break;
        }
        binding.p.setSelected(widgetConfig.isMergeToContent());
        // Click and double-click types are stored as the numbers 1, 2 and 3, the same numbers the
        // handlers below write. Any other stored number leaves all three views of that group
        // unselected.
        binding.q.setSelected(widgetConfig.getClickType() == 1);
        binding.u.setSelected(widgetConfig.getClickType() == 2);
        binding.i.setSelected(widgetConfig.getClickType() == 3);

        binding.k.setSelected(widgetConfig.getDoubleClickType() == 1);
        binding.l.setSelected(widgetConfig.getDoubleClickType() == 2);
        binding.j.setSelected(widgetConfig.getDoubleClickType() == 3);
        binding.r.setSelected(widgetConfig.isAutoRefresh());
        binding.e.setSelected(!widgetConfig.isAutoRefresh());
        binding.t.setSelected(widgetConfig.isSplitSentence());
        binding.g.setSelected(!widgetConfig.isSplitSentence());
        binding.w.setText("当前字体颜色：" + widgetConfig.getTextColor());
        // Opaque white is not applied, so h and A keep the colour they already have. Any other
        // string must be in a form Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        if (!widgetConfig.getTextColor().equals("#FFFFFFFF")) {
            binding.h.setTextColor(Color.parseColor(widgetConfig.getTextColor()));
            binding.A.setTextColor(Color.parseColor(widgetConfig.getTextColor()));
        }
        // A missing list is replaced by one entry with id -1 named 全部, written into widgetConfig
        // so a later save stores it too. showClassifyDialog matches that id -1 to tick its own 全部
        // row.
        if (widgetConfig.getClassifyInfoList() == null) {
            List<ClassifyInfo> list = new ArrayList<>();
            ClassifyInfo info = new ClassifyInfo();
            info.setClassifyId(-1);
            info.setClassifyName("全部");
            list.add(info);
            widgetConfig.setClassifyInfoList(list);
        }
        // Joins names with a full-width comma and no trailing separator: 全部 alone gives 已选择：全部,
        // and names X and Y give 已选择：X，Y.
        StringBuilder s = new StringBuilder();
        for (int i = 0, n = widgetConfig.getClassifyInfoList().size(); i < n; i++) {
            s.append(widgetConfig.getClassifyInfoList().get(i).getClassifyName());
            if (i < (n - 1)) {
                s.append("，");
            }
        }
        binding.x.setText("已选择：" + s.toString());
    }

    /**
     * Returns early when n is already selected. Otherwise it sets h and the stored content gravity
     * to LEFT and leaves n as the only selected view of n, m and o. The five gravity handlers
     * after it follow the same pattern, for h with n, m, o and for A with C, B, D.
     */
    private void onContentGravityStartSelected(View v) {
        if (binding.n.isSelected()) {
            return;
        }
        binding.h.setGravity(Gravity.LEFT);
        widgetConfig.setContentGravity(Gravity.LEFT);
        binding.n.setSelected(true);
        binding.m.setSelected(false);
        binding.o.setSelected(false);
    }

    private void onContentGravityCenterSelected(View v) {
        if (binding.m.isSelected()) {
            return;
        }
        binding.h.setGravity(Gravity.CENTER);
        widgetConfig.setContentGravity(Gravity.CENTER);
        binding.m.setSelected(true);
        binding.n.setSelected(false);
        binding.o.setSelected(false);
    }

    private void onContentGravityEndSelected(View v) {
        if (binding.o.isSelected()) {
            return;
        }
        binding.h.setGravity(Gravity.RIGHT);
        widgetConfig.setContentGravity(Gravity.RIGHT);
        binding.o.setSelected(true);
        binding.m.setSelected(false);
        binding.n.setSelected(false);
    }

    private void onSourceGravityStartSelected(View v) {
        if (binding.C.isSelected()) {
            return;
        }
        binding.A.setGravity(Gravity.LEFT);
        widgetConfig.setSourceGravity(Gravity.LEFT);
        binding.C.setSelected(true);
        binding.B.setSelected(false);
        binding.D.setSelected(false);
    }

    private void onSourceGravityCenterSelected(View v) {
        if (binding.B.isSelected()) {
            return;
        }
        binding.A.setGravity(Gravity.CENTER);
        widgetConfig.setSourceGravity(Gravity.CENTER);
        binding.B.setSelected(true);
        binding.C.setSelected(false);
        binding.D.setSelected(false);
    }

    private void onSourceGravityEndSelected(View v) {
        if (binding.D.isSelected()) {
            return;
        }
        binding.A.setGravity(Gravity.RIGHT);
        widgetConfig.setSourceGravity(Gravity.RIGHT);
        binding.D.setSelected(true);
        binding.B.setSelected(false);
        binding.C.setSelected(false);
    }

    /**
     * Applies the shadow to the config and to both h and A, keeping s and f mutually exclusive.
     * The early return skips the work when s is already selected.
     */
    private void onShadowOnSelected(View v) {
        if (binding.s.isSelected()) {
            return;
        }
        widgetConfig.setShadow(true);
        binding.h.setShadowLayer(1, 2, 2, Color.BLACK);
        binding.A.setShadowLayer(1, 2, 2, Color.BLACK);
        binding.s.setSelected(true);
        binding.f.setSelected(false);
    }

    /**
     * A radius of 0 removes the shadow layer added by onShadowOnSelected and setupViewPager.
     */
    private void onShadowOffSelected(View v) {
        if (binding.f.isSelected()) {
            return;
        }
        widgetConfig.setShadow(false);
        binding.h.setShadowLayer(0, 0, 0, Color.BLACK);
        binding.A.setShadowLayer(0, 0, 0, Color.BLACK);
        binding.s.setSelected(false);
        binding.f.setSelected(true);
    }

    /**
     * q, u and i form one single-choice group for click types 1 to 3, and k, l and j do the same
     * for the double-click types further down. setupViewPager compares against these same numbers.
     */
    private void onClickTypeOneSelected(View v) {
        if (binding.q.isSelected()) {
            return;
        }
        widgetConfig.setClickType(1);
        binding.q.setSelected(true);
        binding.u.setSelected(false);
        binding.i.setSelected(false);
    }

    private void onClickTypeTwoSelected(View v) {
        if (binding.u.isSelected()) {
            return;
        }
        widgetConfig.setClickType(2);
        binding.u.setSelected(true);
        binding.q.setSelected(false);
        binding.i.setSelected(false);
    }

    private void onClickTypeThreeSelected(View v) {
        if (binding.i.isSelected()) {
            return;
        }
        widgetConfig.setClickType(3);
        binding.i.setSelected(true);
        binding.q.setSelected(false);
        binding.u.setSelected(false);
    }

    private void onDoubleClickTypeOneSelected(View v) {
        if (binding.k.isSelected()) {
            return;
        }
        widgetConfig.setDoubleClickType(1);
        binding.k.setSelected(true);
        binding.l.setSelected(false);
        binding.j.setSelected(false);
    }

    private void onDoubleClickTypeTwoSelected(View v) {
        if (binding.l.isSelected()) {
            return;
        }
        widgetConfig.setDoubleClickType(2);
        binding.l.setSelected(true);
        binding.k.setSelected(false);
        binding.j.setSelected(false);
    }

    private void onDoubleClickTypeThreeSelected(View v) {
        if (binding.j.isSelected()) {
            return;
        }
        widgetConfig.setDoubleClickType(3);
        binding.j.setSelected(true);
        binding.k.setSelected(false);
        binding.l.setSelected(false);
    }

    /**
     * r and e form an on/off pair for one boolean, so exactly one of them stays selected after
     * either handler runs.
     */
    private void onAutoRefreshOnSelected(View v) {
        if (binding.r.isSelected()) {
            return;
        }
        widgetConfig.setAutoRefresh(true);
        binding.r.setSelected(true);
        binding.e.setSelected(false);
    }


    private void onAutoRefreshOffSelected(View v) {
        if (binding.e.isSelected()) {
            return;
        }
        widgetConfig.setAutoRefresh(false);
        binding.r.setSelected(false);
        binding.e.setSelected(true);
    }

    /**
     * The preview is rebuilt after the flag is stored, because refreshPreviewText reads
     * isSplitSentence from the config.
     */
    private void onSplitSentenceOnSelected(View v) {
        if (binding.t.isSelected()) {
            return;
        }
        widgetConfig.setSplitSentence(true);
        binding.t.setSelected(true);
        binding.g.setSelected(false);
        refreshPreviewText(sampleText);
    }

    private void onSplitSentenceOffSelected(View v) {
        if (binding.g.isSelected()) {
            return;
        }
        widgetConfig.setSplitSentence(false);
        binding.t.setSelected(false);
        binding.g.setSelected(true);
        refreshPreviewText(sampleText);
    }

    /**
     * Does nothing when ClickUtil.isFastClick() returns true. Otherwise loadClassifies receives
     * showClassifyDialog as its callback, which gets the loaded list.
     */
    private void onChooseClassifyClicked(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        classifyLoader.loadClassifies(this::showClassifyDialog);
    }

    /**
     * Opens the picker at the stored colour, with the alpha slider shown. The result comes back
     * through onColorSelected, since this activity implements ColorPickerDialogListener, and the
     * dialog id 0 is what that method checks.
     */
    private void onChooseTextColorClicked(View v) {
        ColorPickerDialog.newBuilder()
                .setDialogType(0)
                .setAllowPresets(false)
                .setDialogId(0)
                .setColor(Color.parseColor(widgetConfig.getTextColor()))
                .setShowAlphaSlider(true)
                .show(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void onBackClicked(View v) {
        finish();
    }


    /**
     * The config is saved first, then the widget_changed action is sent with an explicit component
     * so it is addressed to DefaultAppWidget. With a valid widget id, RESULT_OK and
     * EXTRA_APPWIDGET_ID replace the cancel result set in onCreate. Without one, the activity only
     * shows a toast and closes.
     */
    private void onSaveClicked(View v) {
        configRepository.save(widgetConfig);
        Intent intent = new Intent("com.teltevan.soulsoother.widget_changed");
        intent.setComponent(new ComponentName(activityContext, DefaultAppWidget.class));
        activityContext.sendBroadcast(intent);
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            ToastUtil.show(activityContext, "长按可调整大小！");
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(Activity.RESULT_OK, resultValue);
            finish();
        } else {
            ToastUtil.show(activityContext, "设置成功！");
            finish();
        }
    }


    /**
     * Inserts a 全部 entry with id -1 at index 0 of the caller's list, so that list is modified and
     * every loaded entry shifts up by one. Builds the parallel arrays items and checkedItems,
     * where index i describes classifyInfoList.get(i). A row starts ticked when any currently
     * chosen entry has the same classifyId; for example, the default selection of id -1 ticks only
     * row 0.
     */
    private void showClassifyDialog(List<ClassifyInfo> classifyInfoList) {

        ClassifyInfo tag = new ClassifyInfo();
        tag.setClassifyId(-1);
        tag.setClassifyName("全部");
        classifyInfoList.add(0, tag);

        // setupViewPager has already replaced a null list with the default, so the nested loop
        // always has a list to scan.
        List<ClassifyInfo> currentChoiceList = widgetConfig.getClassifyInfoList();

        String[] items = new String[classifyInfoList.size()];
        boolean[] checkedItems = new boolean[classifyInfoList.size()];

        for (int i = 0; i < classifyInfoList.size(); i++) {
            items[i] = classifyInfoList.get(i).getClassifyName();
            // 先设置初始勾选状态的Boolean数组
            for (int l = 0; l < currentChoiceList.size(); l++) {
                if (currentChoiceList.get(l).getClassifyId() == classifyInfoList.get(i).getClassifyId()) {
                    checkedItems[i] = true;
                    break;
                }
            }
        }

        //点击事件对话框创建
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("选择数据分类");
        // 勾选状态由对话框直接写入 checkedItems
        dialog.setMultiChoiceItems(items, checkedItems, (dia, which, isChecked) -> {
        });

        // Passes the same checkedItems array the dialog updates, together with the same list, so
        // onClassifiesConfirmed reads the final ticks against matching indices.
        dialog.setPositiveButton("确定", (dia, which) -> onClassifiesConfirmed(checkedItems, classifyInfoList, dia, which));
        dialog.setNegativeButton("取消", (dia, which) -> dia.dismiss());
        dialog.show();
    }

    /**
     * Collects the ticked entries in list order, so 全部 comes first when it is ticked and can be
     * stored alongside other classifies. With at least one tick, the stored list is replaced and x
     * is rebuilt with the same joining as setupViewPager. With none, the stored list stays
     * unchanged and a toast asks for a choice.
     */
    private void onClassifiesConfirmed(boolean[] checkedItems, List<ClassifyInfo> classifyInfoList, DialogInterface dia, int which) {
        List<ClassifyInfo> newChoiceList = new ArrayList<>();
        for (int j = 0; j < checkedItems.length; j++) {
            if (checkedItems[j]) {
                newChoiceList.add(classifyInfoList.get(j));
            }
        }

        if (newChoiceList.size() > 0) {
            widgetConfig.setClassifyInfoList(newChoiceList);
            StringBuilder s = new StringBuilder();

            for (int i = 0, n = widgetConfig.getClassifyInfoList().size(); i < n; i++) {
                s.append(widgetConfig.getClassifyInfoList().get(i).getClassifyName());
                if (i < (n - 1)) {
                    s.append("，");
                }
            }
            binding.x.setText("已选择：" + s.toString());
            dia.dismiss();
        } else {
            ToastUtil.show(activityContext, "请选择数据类型");
        }
    }

    /**
     * Flips y and stores the result, and always clears merge mode in both p and the config.
     * refreshPreviewText checks merge first and, while merge is on, ignores the author and source
     * flags.
     */
    private void onAuthorToggleClicked(View v) {
        binding.y.setSelected(!binding.y.isSelected());
        binding.p.setSelected(false);
        widgetConfig.setShowAuthor(binding.y.isSelected());
        widgetConfig.setMergeToContent(false);
        refreshPreviewText(sampleText);
    }

    /**
     * Works like onAuthorToggleClicked, but flips z and the show-source flag.
     */
    private void onSourceToggleClicked(View v) {
        binding.z.setSelected(!binding.z.isSelected());
        binding.p.setSelected(false);
        widgetConfig.setShowSource(binding.z.isSelected());
        widgetConfig.setMergeToContent(false);
        refreshPreviewText(sampleText);
    }

    /**
     * Either direction clears the author and source flags and their views. Turning merge off
     * therefore shows neither, and refreshPreviewText hides A.
     */
    private void onMergeToggleClicked(View v) {
        binding.p.setSelected(!binding.p.isSelected());
        binding.y.setSelected(false);
        binding.z.setSelected(false);
        widgetConfig.setShowSource(false);
        widgetConfig.setShowAuthor(false);
        widgetConfig.setMergeToContent(binding.p.isSelected());
        refreshPreviewText(sampleText);
    }

    /**
     * Picks one of three layouts: merged attribution inside h with A hidden; a separate
     * attribution in A; or no attribution at all. With merge and split on, "a，b。" becomes "a\nb",
     * followed by a line break, the dash and both names. Without split, the dash follows the text
     * directly on the same line. The dash-only prefix is added only when at least one of the
     * author and source flags is set.
     */
    private void refreshPreviewText(String text) {
        if (widgetConfig.isSplitSentence()) {
            text = splitSentences(text);
        }

        if (widgetConfig.isMergeToContent()) {
            if (widgetConfig.isSplitSentence()) {
                binding.h.setText(text + "\n——" + authorName + sourceName);
            } else {
                binding.h.setText(text + "——" + authorName + sourceName);
            }
            binding.A.setVisibility(View.GONE);
        } else {
            binding.h.setText(text);
            if (widgetConfig.isShowAuthor() || widgetConfig.isShowSource()) {
                binding.A.setVisibility(View.VISIBLE);
                if (widgetConfig.isShowAuthor() && widgetConfig.isShowSource()) {
                    binding.A.setText("——" + authorName + sourceName);
                } else if (widgetConfig.isShowAuthor()) {
                    binding.A.setText("——" + authorName);
                } else if (widgetConfig.isShowSource()) {
                    binding.A.setText("——" + sourceName);
                }
            } else {
                binding.A.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns each listed ASCII or full-width punctuation mark into a line break; colons and
     * question marks keep a full-width mark before the break. Only one trailing newline is
     * removed, so "a，b。" becomes "a\nb\n" and then "a\nb".
     */
    private String splitSentences(String text) {
        String resultText = text;
        resultText = resultText.replace(",", "\n");
        resultText = resultText.replace("，", "\n");
        resultText = resultText.replace(".", "\n");
        resultText = resultText.replace("。", "\n");
        resultText = resultText.replace(":", "：\n");
        resultText = resultText.replace("：", "：\n");
        resultText = resultText.replace("!", "\n");
        resultText = resultText.replace("！", "\n");
        resultText = resultText.replace("；", "\n");
        resultText = resultText.replace(";", "\n");
        resultText = resultText.replace("?", "？\n");
        resultText = resultText.replace("？", "？\n");
        resultText = resultText.replace("/", "\n");
        resultText = resultText.replace("\\", "\n");
        if (resultText.endsWith("\n")) {
            return resultText.substring(0, resultText.length() - 1);
        }
        return resultText;
    }


    @Override
    public void onColorSelected(int dialogId, int color) {
        if (dialogId == 0) {
            widgetConfig.setTextColor("#" + String.format("%08X", color));
            binding.h.setTextColor(Color.parseColor(widgetConfig.getTextColor()));
            binding.A.setTextColor(Color.parseColor(widgetConfig.getTextColor()));
            binding.w.setText("当前字体颜色：" + widgetConfig.getTextColor());
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

}
