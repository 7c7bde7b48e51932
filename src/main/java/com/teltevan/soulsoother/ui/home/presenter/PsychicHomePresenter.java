/*
 * Loads one PsychicHome object for a PsychicHomeFragment. The params are reset from
 * initListeners() and the response is unwrapped through BaseModelTransformer. On success the
 * result goes to showPsychicHome; on failure the message is toasted and the fragment's hide() is
 * called instead.
 */
package com.teltevan.soulsoother.ui.home.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.PsychicHome;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.home.PsychicHomeFragment;

public class PsychicHomePresenter extends BaseModel2 {

    PsychicHomeFragment view;


    public PsychicHomePresenter(PsychicHomeFragment view) {
        super(view.context);
        this.view=view;
    }



    /**
     * No request fields are added beyond those from initListeners(), and false is passed to
     * LoadingObserver.
     */
    public void loadPsychicHome(){
        params = initListeners();
        ApiService.getInstance().getPsychicHome(params).compose(BaseModelTransformer.<PsychicHome>unwrapModels())
                .subscribe(new LoadingObserver<PsychicHome>(context,false) {
                    @Override
                    protected void handleData(PsychicHome data) {
                        view.showPsychicHome(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(context,msg);
                        view.hide();
                    }
                });
    }

}
