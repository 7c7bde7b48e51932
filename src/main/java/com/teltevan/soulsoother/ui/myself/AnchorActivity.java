/*
 * Shows a fixed screen: onCreate inflates the anchor layout through data binding and gives it a
 * toolbar titled with the anchor-name string.
 */
package com.teltevan.soulsoother.ui.myself;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.AnchorActivityBinding;
import com.teltevan.soulsoother.util.ToolBarHelper;

public class AnchorActivity extends AppCompatActivity {

    /**
     * 数据绑定
     */
    private AnchorActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_anchor);
        // The toolbar helper takes the bound root view, so it has to run after setContentView has
        // produced the binding.
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_anchor_name);
    }
}
