/*
 * Runs a branching test for the PsychicQuestion in the intent. The presenter loads its content
 * list, and the first content is shown as a group of radio options. Choosing an option does one of
 * three things: it reveals the submit button tagged with a result id, jumps to the content named
 * by the option's next id, or falls through to the next content in list order. Submitting sends
 * the button's tag to the presenter, and onResultLoaded replaces the question area with the result
 * texts. The option listeners search and index into the shared contentList field.
 */
package com.teltevan.soulsoother.ui.psychic;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ads.PluginAdLoader;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityPsychicQuestionBinding;
import com.teltevan.soulsoother.model.PsychicQuestion;
import com.teltevan.soulsoother.model.PsychicQuestionContent;
import com.teltevan.soulsoother.model.PsychicQuestionContentItem;
import com.teltevan.soulsoother.model.PsychicQuestionResult;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.psychic.presenter.PsychicQuestionPresenter;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.List;

/**
 * ==================================== ==<br>
 * 心理测试
 * <p>
 * ==================================== ==<br>
 */

public class PsychicQuestionActivity extends BaseActivity {
    private ActivityPsychicQuestionBinding binding;
    private PsychicQuestionPresenter presenter;
    private PsychicQuestion question;
    private List<PsychicQuestionContent> contentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 界面绑定
        binding = DataBindingUtil.setContentView(this, R.layout.ao);

        // 顶部标题
        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.et);

        // 获取数据
        question = (PsychicQuestion) this.getIntent().getSerializableExtra("PsychicQuestion");

        // Without the extra, no content is loaded and no listener is set; only the toast appears.
        if (question != null) {
            this.initData();
            this.initListeners();
        } else {
            ToastUtil.showToast(context, "获取题目失败");
        }

    }

    @Override
    protected void initData() {
        if (question.getImgUrl() != null) {
            ImageLoader.loadLargeImage(context, binding.imageView, question.getImgUrl());
        }

        binding.textView2.setText(question.getTitle());

        presenter.getQuestionContent(question.getQuestionId());
    }

    @Override
    protected void initListeners() {
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交测试
                presenter.getQuestionResult((String) binding.button.getTag());
            }
        });
    }

    @Override
    protected void initViews() {
        presenter = new PsychicQuestionPresenter(this);
    }

    /**
     * The list is kept for the option listeners, which look up next ids and positions in it; a
     * null or empty list shows a toast and no question.
     */
    public void onContentLoaded(List<PsychicQuestionContent> contentList) {
        this.contentList = contentList;
        if (contentList != null && contentList.size() > 0) {
            showQuestion(contentList.get(0), 0);
        } else {
            ToastUtil.showToast(context, "加载题目失败");
        }
    }

    /**
     * Hides the question area (layout1) and shows the result area (layout3); a null result leaves
     * the questions in place and shows a toast.
     */
    public void onResultLoaded(PsychicQuestionResult result) {
        if (result != null) {
            binding.layout1.setVisibility(View.GONE);
            binding.layout3.setVisibility(View.VISIBLE);
            binding.textView3.setText(result.getResultText());
            binding.textView4.setText(result.getResultDesc());

            //加载插屏广告
            PluginAdLoader.loadInterstitialAd(this, "YOUR_APP_ID", "YOUR_AD_POSITION_ID");
        } else {
            ToastUtil.showToast(context, "获取测试结果失败");
        }
    }

    /**
     * index is the position in contentList used to fall through to the next content. A content
     * reached by its next id is shown with its own position, so a fall-through from it continues
     * at the content after it.
     */
    private void showQuestion(PsychicQuestionContent content, final int index) {
        binding.textView1.setText(content.getSketchContent());
        // The old options are removed so that one content is on screen at a time; each call builds
        // a new RadioGroup, so only the new options exclude each other.
        binding.layout2.removeAllViews();
        RadioGroup rg = new RadioGroup(context);
        for (PsychicQuestionContentItem item : content.getContentItemList()) {
            RadioButton rb = new RadioButton(context);
            rb.setText(item.getSketchContent());
            // The item is stored in the tag, so the listener reads the data of the button that was
            // checked.
            rb.setTag(item);
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //选中选项后，显示提交按钮或跳转到下一题
                    if (isChecked) {
                        PsychicQuestionContentItem item = (PsychicQuestionContentItem) buttonView.getTag();
                        //获取了答案
                        if (item.getResultId() != null && !item.getResultId().isEmpty() && !item.getResultId().equals("0")) {
                            binding.button.setVisibility(View.VISIBLE);
                            binding.button.setTag(item.getResultId());
                        } else {
                            binding.button.setVisibility(View.GONE);
                            //获取下一题
                            if (item.getNextQuestionContentId() != null && !item.getNextQuestionContentId().isEmpty()) {
                                // Matches by equals over contentList; if no content has the next
                                // id, nothing changes and the submit button stays hidden.
                                for (PsychicQuestionContent temp : contentList
                                        ) {
                                    if (temp.getQuestionContentId().equals(item.getNextQuestionContentId())) {
                                        // indexOf gives the first equal element's position, which
                                        // becomes the fall-through base for the content shown.
                                        showQuestion(temp, contentList.indexOf(temp));
                                        break;
                                    }
                                }
                            } else {
                                //是否为最后一题
                                if (index == contentList.size() - 1) {
                                    binding.button.setVisibility(View.VISIBLE);
                                    binding.button.setTag(item.getResultId());
                                } else {
                                    showQuestion(contentList.get(index + 1), index + 1);
                                    binding.button.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            });
            rg.addView(rb);
        }
        binding.layout2.addView(rg);
    }
}
