/*
 * Lets the user write a sentence for either a work or a figure and submit it through the toolbar's
 * right-hand text. Each start() overload puts in only one of the two extras, so after onCreate()
 * one of characterWorkInfo and figureInfo is null when the screen was opened through start().
 * initListener() uses that to pick the hint and the submit target. A text watcher keeps the
 * remaining-character label in step with the field.
 */
package com.teltevan.soulsoother.ui.figure;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.WriteSentenceBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CharacterWorkInfo;
import com.teltevan.soulsoother.model.FigureInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.figure.presenter.WriteSentencePresenter;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.concurrent.TimeUnit;

public class WriteSentenceActivity extends BaseActivity {
    private WriteSentenceBinding binding;
    private WriteSentencePresenter presenter;
    private CharacterWorkInfo characterWorkInfo;
    private FigureInfo figureInfo;
    /**
     * Used only for the remaining-characters label.
     */
    private int maxLength = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.write_sentence);
        // Both are read; the one start() did not put in stays null.
        characterWorkInfo = getIntent().getParcelableExtra("characterWorkInfo");
        figureInfo = getIntent().getParcelableExtra("figureInfo");

        ToolBarHelper.create(this, binding.getRoot()).setBackTitleWithText(R.string.write_sentence, R.string.submit);

        initListener();
    }

    public static void start(Activity activity, CharacterWorkInfo characterWorkInfo) {
        Intent intent = new Intent(activity, WriteSentenceActivity.class);
        intent.putExtra("characterWorkInfo", characterWorkInfo);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, FigureInfo figureInfo) {
        Intent intent = new Intent(activity, WriteSentenceActivity.class);
        intent.putExtra("figureInfo", figureInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        presenter = new WriteSentencePresenter(this);
    }

    @Override
    protected void initListener() {
        if (characterWorkInfo != null) {
            binding.etContent.setHint("请输入与" + characterWorkInfo.getWorkName() + "相关的语录或名句");
        }

        // Checked after the work, so if both extras were set the figure's hint would win.
        if (figureInfo != null) {
            binding.etContent.setHint("请输入与" + figureInfo.getName() + "相关的语录或名句");
        }

        // Throttle the submit button so repeated taps don't post twice
        RxView.clicks(binding.layoutTitle.tvRight).throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The text is checked and sent untrimmed; only a zero-length field is
                        // turned away with a toast.
                        if (!binding.etContent.getText().toString().isEmpty()) {
                            // The work takes priority; the figure is used only when no work was
                            // passed, and with neither nothing is sent.
                            if (characterWorkInfo != null) {
                                presenter.submit(binding.etContent.getText().toString(), characterWorkInfo);
                            } else if (figureInfo != null) {
                                presenter.submit(binding.etContent.getText().toString(), figureInfo);
                            }
                        } else {
                            ToastUtil.show(context, "请输入内容");
                        }
                    }
                });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count){
                // Counts down from maxLength using the length after the change: 120 typed
                // characters show 380.
                binding.tvCount.setText("可以输入 " + (maxLength - s.length()) + " 字");
            }

            @Override
            public void afterTextChanged (Editable s){
            }
        });
    }
}
