/*
 * Collects a username and password on the first registration screen, checks them locally and asks
 * RegisterPresenter whether the username is free before moving on. A throttled click on the
 * R.id.g5 view reads both fields, and only input that passes every local check reaches
 * presenter.register. When the name is free, the presenter calls back into startRegisterInfo,
 * which forwards the username and password kept in this activity's fields to RegisterInfoActivity
 * as extras. presenter is only set in initViews, so that must have run before the first valid
 * click.
 */
package com.teltevan.soulsoother.ui.auth;

import com.jakewharton.rxbinding2.view.RxView;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityRegisterBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.ui.auth.presenter.RegisterPresenter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ToolBarHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {
    private ActivityRegisterBinding binding;
    private RegisterPresenter presenter;
    /**
     * Both fields are overwritten on every click, before validation, so startRegisterInfo forwards
     * the values from the most recent click.
     */
    private String username;
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.ar);
        ToolBarHelper.create(this,binding.getRoot()).setBackTitleWithText(R.string.ew,R.string.dy);
        initData();
    }

    @Override
    protected void initViews() {
        presenter=new RegisterPresenter(this);
    }

    @Override
    protected void initData() {
        // throttleFirst passes the first click and drops any further clicks for 600 ms, so a
        // double tap sends at most one username check.
        RxView.clicks(binding.getRoot().findViewById(R.id.g5))
        .throttleFirst(600, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The second edit text holds the username and the first holds the password.
                username=binding.mEditTextSecond.getText().toString().trim();
                password=binding.mEditTextFirst.getText().toString().trim();
                if(username.isEmpty()){
                    ToastUtil.showToast(context,R.string.g9);
                }else if(password.isEmpty()){
                    ToastUtil.showToast(context,R.string.g7);
                }else if(username.length()<6){
                    ToastUtil.showToast(context,R.string.g_);
                }else if(password.length()<6){
                    ToastUtil.showToast(context,R.string.g8);
                }else{
                    presenter.register(username);
                }
            }
        });
    }

    //创建注册信息页并带上参数
    public void startRegisterInfo(){
        // Called from RegisterPresenter only after the server reports the name as not taken.
        Intent intent=new Intent(context,RegisterInfoActivity.class);
        intent.putExtra("username",username);
        intent.putExtra("password",password);
        startActivity(intent);
    }
}
