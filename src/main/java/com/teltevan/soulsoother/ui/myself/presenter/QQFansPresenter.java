/*
 * Loads the list of social groups from the server and hands it to QQFansActivity for display. When
 * the request fails, a built-in list is shown instead, so the screen receives a list in both
 * outcomes and no error message is shown.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.model.SocialGroupInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.QQFansActivity;

import java.util.ArrayList;
import java.util.List;

public class QQFansPresenter extends BaseModel2 {

    private QQFansActivity activity;

    public QQFansPresenter(QQFansActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadSocialGroups() {
        // The request carries only the map returned by initListeners, with no keys added here.
        ApiService.getInstance().getSocialGroup(initListeners())
                .compose(BaseModelTransformer.<List<SocialGroupInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<SocialGroupInfo>>(context) {
                    @Override
                    protected void handleData(List<SocialGroupInfo> data) {
                        activity.showGroupList(data);
                    }

                    @Override
                    protected void showError(String message) {
                        // fall back to a fixed list when the request fails
                        List<SocialGroupInfo> data = new ArrayList<>();
                        // Four fixed entries replace the server list, each built from a display
                        // name and an id string.
                        data.add(new SocialGroupInfo("早安交流一群(满)", "100000001"));
                        data.add(new SocialGroupInfo("早安交流二群", "100000002"));
                        data.add(new SocialGroupInfo("语录分享群(禁止闲聊)", "100000003"));
                        data.add(new SocialGroupInfo("微信公众号", "sample_account"));
                        activity.showGroupList(data);
                    }
                });
    }

}
