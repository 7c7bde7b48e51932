/*
 * Loads letter lists for a LetterListFragment, deletes a single letter, and sends collect and zam
 * requests, all through ApiService with responses unwrapped by BaseModelTransformer.unwrapModels.
 * Each method reassigns the params map inherited from BaseModel2 from initListeners, adds its
 * keys, and subscribes a LoadingObserver. The list loaders render through showLetters and report
 * failure with a toast plus showLoadError. The delete removes the fragment row only after success.
 * The collect and zam calls never reach the fragment. The session supplies userId for the creator
 * list, and then only when logged in, and for the delete, where it is read unconditionally.
 */
package com.teltevan.soulsoother.ui.myself.favorite;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.LetterInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.fragment.LetterListFragment;

import java.util.List;

public class LetterFavoritePresenter extends BaseModel2 {

    private LetterListFragment view;
    private UserSession session;

    /**
     * The fragment's context goes to BaseModel2, and the fragment itself is kept as the target for
     * list results and row removal.
     */
    public LetterFavoritePresenter(LetterListFragment view) {
        super(view.context);
        this.view = view;
        session = UserSession.getInstance(context);
    }

    public void loadCreatorLetters(int creatorId, int page, int pageSize) {
        params = initListeners();
        // Logged-out viewers can still browse a creator's letters; the request then simply lacks
        // userId.
        if (session.isLoggedIn()) {
            params.put("userId", session.getUserId());
        }
        params.put("creatorId", creatorId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        // The list loaders pass false to LoadingObserver, whereas deleteLetter passes the string
        // resource R.string.ck.
        ApiService.getInstance().getLetterListByCreatorId(params).compose(BaseModelTransformer.<List<LetterInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<LetterInfo>>(context, false) {

                    @Override
                    protected void handleData(List<LetterInfo> data) {
                        view.showLetters(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                        // The fragment is told about the failure separately from the toast, so it
                        // can react without parsing the message.
                        view.showLoadError();
                    }
                });
    }

    /**
     * position is final so the anonymous observer can capture it; it indexes the fragment's list
     * for removeItem, while letterId identifies the letter on the server. userId comes from the
     * session without a login check.
     */
    public void deleteLetter(final int position, int letterId) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("letterId", letterId);

        ApiService.getInstance().deleteLetter(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(context, R.string.ck) {
                    @Override
                    protected void handleData(String data) {
                        ToastUtil.showToast(context, "删除成功");
                        // Removal happens only in handleData, so a failed delete leaves the row in
                        // place and shows only the error toast.
                        view.removeItem(position);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                    }
                });
    }

    /**
     * Shows the letters collected by the userId argument, not necessarily the session's user,
     * through the same showLetters and showLoadError path as the creator list.
     */
    public void loadUserLetters(int userId, int page, int pageSize) {
        params = initListeners();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiService.getInstance().getUserCollectLetterList(params).compose(BaseModelTransformer.<List<LetterInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<LetterInfo>>(context, false) {

                    @Override
                    protected void handleData(List<LetterInfo> data) {
                        view.showLetters(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                        view.showLoadError();
                    }
                });
    }

    /**
     * Success shows the server's returned string as a toast; errors are ignored, and the fragment
     * is never updated by this call.
     */
    public void collectLetter(int userId, int letterId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("letterId", letterId);

        ApiService.getInstance().addLetterCollect(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(context, false) {
                    @Override
                    protected void handleData(String data) {
                        ToastUtil.showToast(context, data);
                    }

                    @Override
                    protected void showError(String errorMessage) {

                    }
                });
    }

    /**
     * Unlike collectLetter, success is also silent. Neither outcome reaches the user or the
     * fragment.
     */
    public void zamLetter(int userId, int letterId) {
        // Builds the same userId and letterId keys as collectLetter, but sends them to
        // addLetterZam instead.
        params = initListeners();
        params.put("userId", userId);
        params.put("letterId", letterId);

        ApiService.getInstance().addLetterZam(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(context, false) {
                    @Override
                    protected void handleData(String data) {

                    }

                    @Override
                    protected void showError(String errorMessage) {

                    }
                });
    }
}
