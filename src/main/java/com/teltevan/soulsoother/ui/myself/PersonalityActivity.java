package com.teltevan.soulsoother.ui.myself;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.PersonalityBinding;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.presenter.PersonalityPresenter;

public class PersonalityActivity extends BaseActivity {

    private PersonalityBinding  binding;
    private UserInfo            userInfo;
    private UserSession      userManager;
    private PersonalityPresenter  presenter;

    /**
     * Called after the description is submitted. It saves the description locally, under both
     * names the screens read (desc here, descStr on the others), and closes the screen, so no
     * result is returned to the caller.
     */
    public void updateDesc(String desc) {
        userInfo.setDesc(desc);
        userInfo.setDescStr(desc);
        userManager.saveUserInfo(userInfo);
        finish();
    }

    @Override
    protected void refreshView() {
        binding.descInput.setText(userInfo.getDesc());
    }

    @Override
    protected void initPresenter() {
        presenter = new PersonalityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme's action bar holds the menu; ImmersionBar would lay the content out under it.
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personality);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_personal_desc);

        userManager = UserSession.getInstance(this);
        userInfo = userManager.getUserInfo();
        refreshView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the nickname screen's menu; its itemSubmit entry triggers the submission.
        getMenuInflater().inflate(R.menu.activity_menu_nickname, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rtnVal = true;
        if (item.getItemId() == R.id.itemSubmit) {
            // Trimmed so input made only of whitespace counts as empty and shows the tip instead
            // of being submitted.
            String desc = binding.descInput.getText().toString().trim();
            if (desc.isEmpty()) {
                ToastUtil.show(context, R.string.view_register_desc_tips);
            } else {
                presenter.submitDesc(userInfo.getId(), desc);
            }
        } else {
            // Other menu items fall through to the default handling, and its return value is
            // passed back.
            rtnVal = super.onOptionsItemSelected(item);
        }
        return rtnVal;
    }

}
