/*
 * Fetches one page of the topic list for TopicActivity. loadTopics reassigns the inherited params
 * field from initListeners, adds page and pageSize, and subscribes a LoadingObserver to
 * getTopicList from ApiService.getApi() after BaseModelTransformer.unwrapModels.
 */
package com.teltevan.soulsoother.ui.topic.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.TopicInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.topic.TopicActivity;

import java.util.List;

/**
 * Loads pages of the topic list for TopicActivity.
 */
public class TopicListPresenter extends BaseModel2 {
    private TopicActivity activity;

    public TopicListPresenter(TopicActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadTopics(int page, int pageSize) {
        params = initListeners();
        // The paging keys are page and pageSize, not the pageNum key that the special list sends.
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getApi()
                .getTopicList(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<List<TopicInfo>>(activity, false) {
                    @Override
                    protected void handleData(List<TopicInfo> topics) {
                        activity.showTopics(topics);
                    }

                    @Override
                    protected void showError(String message) {
                        // On failure the message is shown as a toast first, then showError runs
                        // without it; on success only the list is passed to showTopics.
                        ToastUtil.showToast(activity, message);
                        activity.showError();
                    }
                });
    }
}
