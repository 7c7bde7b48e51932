/*
 * Loads pages of letters for LetterPagerActivity and sends collect and like requests for a letter.
 * Each method reassigns params from createParams, fills it, calls ApiService, unwraps the reply
 * with BaseModelTransformer and handles it in a LoadingObserver tied to the activity. A loaded
 * page goes to showLetters. A failed load shows a toast and then calls showLoadError.
 */
package com.teltevan.soulsoother.ui.letter.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.LetterInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.letter.LetterPagerActivity;

import java.util.List;

public class LetterPresenter extends BaseModel2 {

    private UserSession userManager;
    private LetterPagerActivity activity;

    public LetterPresenter(LetterPagerActivity activity){
        super(activity);
        this.activity = activity;
        userManager = UserSession.getInstance(activity);
    }

    /**
     * userId is added only for a logged-in session. page and pageSize are forwarded unchanged, and
     * the observer is given false for its flag.
     */
    public void loadLetters(int page, int pageSize){
        params = createParams();
        if(userManager.isLoggedIn()){
            params.put("userId", userManager.getUserId());
        }
        params.put("page", page);
        params.put("pageSize", pageSize);

        // The type witness on unwrapModels makes handleData receive the list of letters.
        ApiService.getInstance().getLetterList(params)
                .compose(BaseModelTransformer.<List<LetterInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<LetterInfo>>(activity, false) {
                    @Override
                    protected void handleData(List<LetterInfo> letterInfoList) {
                        activity.showLetters(letterInfoList);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                        activity.showLoadError();
                    }
                });
    }

    /**
     * Unlike loadLetters, userId comes from the caller, not from UserSession.
     */
    public void collectLetter(int userId, int letterId){
        params = createParams();
        params.put("userId", userId);
        params.put("letterId", letterId);

        ApiService.getInstance().addLetterCollect(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String result) {
                        handleResult(result);
                    }

                    @Override
                    protected void showError(String message) {

                    }

                    protected void handleResult(String info){
                        // The string the server returns is shown as the toast text.
                        ToastUtil.showToast(activity, info);
                    }
                });
    }

    /**
     * Same parameters as collectLetter.
     */
    public void zamLetter(int userId, int letterId){
        params = createParams();
        params.put("userId", userId);
        params.put("letterId", letterId);

        ApiService.getInstance().addLetterZam(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String result) {
                        handleResult(result);
                    }

                    @Override
                    protected void showError(String message) {

                    }

                    protected void handleResult(String info){

                    }
                });
    }
}
