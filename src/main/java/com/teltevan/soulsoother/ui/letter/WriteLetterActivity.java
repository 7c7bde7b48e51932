/*
 * Lets a user compose a letter of three lines and send it through WriteLetterPresenter. Send taps
 * are throttled, the trimmed lines must together exceed 8 characters, the keyboard is hidden, and
 * the lines are joined with newlines into one text.
 */
package com.teltevan.soulsoother.ui.letter;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityWriteLetterBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.letter.presenter.WriteLetterPresenter;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.concurrent.TimeUnit;

public class WriteLetterActivity extends BaseActivity {

    private ActivityWriteLetterBinding binding;
    private WriteLetterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.b6);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleWithText(R.string.f7, R.string.e0);
        initData();
    }


    @Override
    protected void initViews() {
        // The send handler in initData calls this presenter, so it has to exist before the first
        // tap.
        presenter = new WriteLetterPresenter(this);
    }

    @Override
    protected void initData() {
        // 600 毫秒内只响应第一次点击
        RxView.clicks(binding.sendLayout.sendButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Each line is trimmed before both the length test and sending, so leading
                        // and trailing spaces count toward neither.
                        String firstLine = binding.firstLineEdit.getText().toString().trim();
                        String secondLine = binding.secondLineEdit.getText().toString().trim();
                        String thridLine = binding.thirdLineEdit.getText().toString().trim();
                        // Line breaks are not counted: lines of 3, 2 and 3 characters total 8 and
                        // are refused, while 3, 3 and 3 make 9 and are sent. Empty lines pass as
                        // long as the total does.
                        if ((firstLine+secondLine+thridLine).length() > 8){
                            // Any failure while hiding the keyboard is ignored so the letter is
                            // still sent.
                            try {
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(binding.firstLineEdit.getWindowToken(), 0);
                                imm.hideSoftInputFromWindow(binding.secondLineEdit.getWindowToken(), 0);
                                imm.hideSoftInputFromWindow(binding.thirdLineEdit.getWindowToken(), 0);
                            }catch (Exception e){
                            }
                            // Sent as one string with two newline separators, e.g. "a\nb\nc", even
                            // when a line is empty.
                            presenter.sendLetter(userManager.getUserId(), firstLine + "\n" + secondLine + "\n" + thridLine);
                        }else{
                            ToastUtil.showToast(context, "\u4e09\u53e5\u5185\u5bb9\u603b\u548c\u4e0d\u5f97\u5c11\u4e8e8\u4e2a\u5b57\u3002");
                        }

                    }
                });
    }


}
