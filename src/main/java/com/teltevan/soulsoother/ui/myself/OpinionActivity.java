/*
 * Collects a free-text opinion and hands it to OpinionPresenter for submission. The presenter is
 * built in initViews. The send button's listener, attached in onCreate, reads the edit text on
 * each tap and submits it with the signed-in user's id, or with -1 when the session has no user.
 */
package com.teltevan.soulsoother.ui.myself;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityOpinionBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.presenter.OpinionPresenter;
import com.teltevan.soulsoother.util.ToolBarHelper;

public class OpinionActivity extends BaseActivity {


    private ActivityOpinionBinding binding;

    private UserInfo  userInfo;

    private OpinionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.ai);

        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.eo);

        // Read once at creation, so a sign-in made after this screen opens is not seen until the
        // activity is recreated.
        userInfo = session.getUser();

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length text is refused; a text of spaces alone is submitted.
                if (binding.editText.getText().toString().isEmpty()) {
                    ToastUtil.showToast(context, "请输入你的意见和建议");
                } else if (userInfo != null) {
                    presenter.submitOpinion(userInfo.getId(), binding.editText.getText().toString());
                } else {
                    presenter.submitOpinion(-1, binding.editText.getText().toString());
                }
            }
        });
    }


    @Override
    protected void initViews() {

        presenter = new OpinionPresenter(this);
    }
}
