/*
 * Edits the signed-in user's nickname. onCreate loads the user from UserSession and fills the text
 * field. The submit menu item trims the text and sends it to NickNamePresenter's updateNickname.
 * saveNickname stores a nickname on the session's user, returns it to the launching activity with
 * RESULT_OK under the extra "nickname", and closes the screen.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.NickNameActivityBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.presenter.NickNamePresenter;
import com.teltevan.soulsoother.util.ToolBarHelper;

public class NickNameActivity extends BaseActivity {

    private NickNameActivityBinding binding;

    private UserSession session;

    private UserInfo user;

    /**
     * Presenter
     */
    private NickNamePresenter presenter;


    /**
     * The nickname is written to the user and saved through the session before the result is set,
     * so anything reading the session afterwards sees the new value.
     */
    public void saveNickname(String nickname) {
        user.setNickname(nickname);
        session.saveUser(user);
        Intent intent = new Intent();
        intent.putExtra("nickname", nickname);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initViews() {
        // BaseActivity.onCreate calls this before the layout is set; onCreate calls it again.
        if (binding == null) return;
        // user must be loaded before this; onCreate sets it from the session just before the
        // second call.
        binding.etNickname.setText(user.getNickname());
    }

    @Override
    protected void initPresenter() {
        presenter = new NickNamePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme's action bar holds the menu; ImmersionBar would lay the content out under it.
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nick_name);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_personal_nickname);
        session = UserSession.getInstance(this);
        user = session.getUser();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_menu_nickname, menu);
        // Returning true is what makes the menu, with its submit item, appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemSubmit) {
            // Trimming means input of only spaces counts as empty and shows the tip instead of
            // sending a request.
            String nickname = binding.etNickname.getText().toString().trim();
            if (nickname.isEmpty()) {
                ToastUtil.show(context, R.string.view_register_nickname_tips);
            } else {
                presenter.updateNickname(user.getId(), nickname);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
