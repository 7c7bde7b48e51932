/*
 * Loads far lists for a FarListFragment and sends collect and zam requests for a single far, each
 * through ApiService with the response unwrapped by BaseModelTransformer.unwrapModels. Every
 * method reassigns the inherited params map from initListeners, fills it, and subscribes a
 * LoadingObserver built with false. The two list loaders push results to view.showFars and report
 * failures with a toast plus view.showLoadError. The two single-item actions never call the
 * fragment. Only loadCreatorFars reads the session, and only when the user is logged in; the other
 * methods take userId as an argument.
 */
package com.teltevan.soulsoother.ui.myself.favorite;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.fragment.FarListFragment;

import java.util.List;

public class FarFavoritePresenter extends BaseModel2 {

    private FarListFragment view;
    private UserSession session;

    /**
     * The fragment supplies both the context for BaseModel2 and the callbacks for the list
     * loaders; the session is looked up through the inherited context.
     */
    public FarFavoritePresenter(FarListFragment view) {
        super(view.context);
        this.view = view;
        session = UserSession.getInstance(context);
    }

    public void loadCreatorFars(int creatorId, int page, int pageSize) {
        params = initListeners();
        // A logged-out viewer still gets the list; the request then carries creatorId, page and
        // pageSize without any userId key.
        if (session.isLoggedIn()) {
            params.put("userId", session.getUserId());
        }
        params.put("creatorId", creatorId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiService.getInstance().getFarListByCreatorId(params).compose(BaseModelTransformer.<List<FarInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<FarInfo>>(context, false) {

                    @Override
                    protected void handleData(List<FarInfo> data) {
                        // The page is handed to the fragment unchanged; paging state such as which
                        // page came back lives in the fragment, not here.
                        view.showFars(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                        view.showLoadError();
                    }
                });
    }

    /**
     * Lists the fars collected by the userId argument; the session is not consulted, so the caller
     * decides whose collection is shown.
     */
    public void loadUserFars(int userId, int page, int pageSize) {
        params = initListeners();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiService.getInstance().getUserCollectFarList(params).compose(BaseModelTransformer.<List<FarInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<FarInfo>>(context, false) {

                    @Override
                    protected void handleData(List<FarInfo> data) {
                        view.showFars(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                        view.showLoadError();
                    }
                });
    }

    /**
     * On success the string the server returns is shown as a toast as-is; failures are dropped
     * silently, and the fragment is never told about either outcome.
     */
    public void addFarFavorite(int userId, int farId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("farId", farId);

        ApiService.getInstance().addFarCollect(params).compose(BaseModelTransformer.unwrapModels())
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
     * Both callbacks are empty, so this request is fire-and-forget: no toast, no fragment update,
     * and no retry on failure.
     */
    public void zamFar(int userId, int farId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("farId", farId);

        ApiService.getInstance().addFarZam(params).compose(BaseModelTransformer.unwrapModels())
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
