/*
 * Shows the intro of one test passed as the "PsychicQuestion" extra: cover image, description,
 * title and question count. Pressing start passes the same object on to PsychicQuestionActivity. A
 * missing extra shows a toast and skips both the data binding and the button listener.
 */
package com.teltevan.soulsoother.ui.psychic;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityPsychicQuestionStartBinding;
import com.teltevan.soulsoother.model.PsychicQuestion;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.common.ToastUtil;

/**
 * ==================================== ==<br>
 * 心理测试-首页
 * <p>
 * ==================================== ==<br>
 */

public class PsychicQuestionStartActivity extends BaseActivity {
    private ActivityPsychicQuestionStartBinding binding;
    private PsychicQuestion question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 界面绑定
        binding = DataBindingUtil.setContentView(this, R.layout.ap);

        // 顶部标题
        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.et);

        // 获取数据
        this.question = (PsychicQuestion) this.getIntent().getSerializableExtra("PsychicQuestion");

        if (question != null) {
            this.initData();
            this.initListeners();
        } else {
            ToastUtil.showToast(context, "获取题目失败");
        }
    }

    @Override
    protected void initData() {
        //封面图片
        if (question.getImgUrl() != null) {
            ImageLoader.loadLargeImage(context, binding.imageView, question.getImgUrl());
        }

        //测试介绍
        binding.textView2.setText(question.getSketchContent());
        //标题
        binding.textView3.setText(question.getTitle());
        //题目数量
        binding.textView1.setText("共 " + question.getTotal() + " 题");

    }

    @Override
    protected void initListeners() {
        //开始答题
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PsychicQuestionStartActivity.this.context, PsychicQuestionActivity.class);
                // The test goes on under the same "PsychicQuestion" key that
                // PsychicQuestionActivity reads, and that screen loads the content itself by the
                // question id.
                intent.putExtra("PsychicQuestion", question);
                PsychicQuestionStartActivity.this.startActivity(intent);
            }
        });
    }
}
