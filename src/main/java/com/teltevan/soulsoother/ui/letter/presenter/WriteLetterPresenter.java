/*
 * Submits a new letter for WriteLetterActivity by sending userId and content to
 * ApiService.addLetter. On success it shows a fixed "submitted, awaiting review" toast and
 * finishes the activity. On failure it toasts the server message and the activity stays open.
 */
package com.teltevan.soulsoother.ui.letter.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.letter.WriteLetterActivity;

public class WriteLetterPresenter extends BaseModel2 {

    WriteLetterActivity activity;

    public WriteLetterPresenter(WriteLetterActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * params is reassigned from createParams, so only userId and content are sent.
     */
    public void sendLetter(int userId, String content){
        params = createParams();
        params.put("userId", userId);
        params.put("content", content);

        ApiService.getInstance().addLetter(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, true) {
                    @Override
                    protected void handleData(String result) {
                        handleResult(result);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }

                    // The returned string is ignored. finish runs after the toast, closing the
                    // writing screen.
                    protected void handleResult(String info){
                        ToastUtil.showToast(activity, "提交成功，等待审核");
                        activity.finish();
                    }
                });
    }
}
