/*
 * Edits an existing item received as a FarInfo parcel. It fills the title field, and it fills the
 * content field by joining the inputStr of every EditData in the item's JSON content. On submit it
 * checks that the title is not empty and that the content has at least 30 characters. It then
 * wraps the content into a one-element EditData list and serializes it to JSON. Finally it passes
 * the item id, the title and that JSON to ModifyFarPresenter.modifyFar.
 */
package com.teltevan.soulsoother.ui.far;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityModifyFarBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.JsonConverter;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.model.EditData;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.far.presenter.ModifyFarPresenter;

import java.util.ArrayList;
import java.util.List;

public class ModifyFarActivity extends BaseActivity {

    private ActivityModifyFarBinding binding;
    private ModifyFarPresenter presenter;
    /**
     * Read from the intent in onCreate; the submit handler reads its id, and its title and content
     * seed the two fields.
     */
    private FarInfo farInfo;

    @Override
    protected void initPresenter() {
        presenter = new ModifyFarPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_far);

        ToolBarHelper.create(this, binding.getRoot())
                .setTitleResWithActions(R.string.title_far_modify, R.string.text_modify, R.color.color_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The soft keyboard is hidden from the focused view's window before
                        // leaving, while that window still has focus.
                        InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        onBackPressed();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title is checked first, then the content length: 29 characters shows
                        // the length tip, while 30 passes.
                        if (binding.etTitle.getText().toString().isEmpty()) {
                            ToastUtil.show(context, "请输入标题");
                        } else if (binding.etContent.getText().toString().length() < 30) {
                            ToastUtil.show(context, getString(R.string.view_far_content_min_length_tips));
                        } else {
                            // However many pieces the item held before, the edited content is
                            // always saved as a single EditData element.
                            List<EditData> editList = new ArrayList<>();
                            EditData editData = new EditData();
                            editData.setInputStr(binding.etContent.getText().toString());
                            editList.add(editData);
                            // The empty braces make an anonymous subclass, which keeps
                            // List<EditData> in its generic superclass at runtime.
                            presenter.modifyFar(farInfo.getId(), binding.etTitle.getText().toString(), new JsonConverter<List<EditData>>(){}.toJson(editList));
                        }
                    }
                });

        // Read after the toolbar setup; the submit listener only uses farInfo on a click, which
        // comes after onCreate. FarInfo is Parcelable, so it is read as one.
        farInfo = getIntent().getParcelableExtra("FarInfo");
        binding.etTitle.setText(farInfo.getTitle());
        List<EditData> editDataList = new JsonConverter<List<EditData>>() {
        }.fromJson(farInfo.getContent());
        StringBuilder content = new StringBuilder();
        // Pieces are joined with no separator: pieces "ab" and "cd" become "abcd" in the content
        // field.
        for (EditData editData : editDataList) {
            content.append(editData.getInputStr());
        }
        binding.etContent.setText(content.toString());

    }
}
