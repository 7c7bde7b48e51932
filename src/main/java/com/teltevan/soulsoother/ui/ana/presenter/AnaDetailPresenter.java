/*
 * Sends the detail screen's requests through ApiService. Each method refills the inherited params
 * map from initListeners, adds its fields, then unwraps the BaseModel reply with
 * BaseModelTransformer into a LoadingObserver. Results flow back to the activity: a loaded page
 * goes to addComments, a posted comment goes to insertComment, and a deletion closes the screen.
 * Every failure is shown as a toast. The second LoadingObserver argument turns the loading
 * indicator on only for deletion and posting.
 */
package com.teltevan.soulsoother.ui.ana.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.AnaComment;
import com.teltevan.soulsoother.ui.ana.AnaDetailActivity;
import com.teltevan.soulsoother.ui.base.BaseModel2;

import java.util.List;

/**
 * Presenter for AnaDetailActivity: the like (zam) toggle of an ana or of one of its comments, the
 * paged comments, posting a comment or a reply, and deleting the ana (which closes the screen).
 */
public class AnaDetailPresenter extends BaseModel2 {

    AnaDetailActivity activity;

    public AnaDetailPresenter(AnaDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void toggleZam(Integer userId, int itemId, int type) {
        // params is a shared field, so each request rebuilds it before use; leftover keys from a
        // previous call are not reused.
        params = initListeners();
        params.put("userId", userId);
        params.put("itemId", itemId);
        // itemId together with type tells the server which item's like to flip.
        params.put("type", type);
        ApiService.getInstance().toggleAnaZam(params)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String data) {
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }

    public void loadComments(Integer userId, int anaId, int page, int pageSize) {
        params = initListeners();
        // userId is optional for reading comments, so the key is left out when no user is given.
        if (userId != null) {
            params.put("userId", userId);
        }
        params.put("anaId", anaId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getInstance().getAnaComments(params)
                .compose(BaseModelTransformer.<List<AnaComment>>unwrapModels())
                .subscribe(new LoadingObserver<List<AnaComment>>(activity, false) {
                    @Override
                    protected void handleData(List<AnaComment> data) {
                        activity.addComments(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }

    public void deleteAna(int anaId) {
        params = initListeners();
        params.put("anaId", anaId);
        ApiService.getInstance().deleteAna(params)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, true) {
                    @Override
                    protected void handleData(String data) {
                        // The server's returned string is shown as the toast before the screen
                        // closes.
                        ToastUtil.showToast(activity, data);
                        activity.finish();
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }

    public void postComment(Integer userId, int anaId, Integer parentId, Integer replyUserId, String content) {
        params = initListeners();
        params.put("userId", userId);
        params.put("anaId", anaId);
        // A null parentId leaves the key out, which sends the comment as a top-level one rather
        // than a reply.
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        // replyUserId is put even when null, unlike parentId.
        params.put("replyUserId", replyUserId);
        params.put("content", content);
        ApiService.getInstance().addAnaComment(params)
                .compose(BaseModelTransformer.<AnaComment>unwrapModels())
                .subscribe(new LoadingObserver<AnaComment>(activity, true) {
                    @Override
                    protected void handleData(AnaComment data) {
                        // The server's stored comment, not the typed text, is handed back for
                        // insertion.
                        activity.insertComment(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }
}
