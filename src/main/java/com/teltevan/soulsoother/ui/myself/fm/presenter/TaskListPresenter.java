/*
 * Daily task requests for TaskListFm, each posting URL-encoded JSON built from a map that holds
 * the user id. loadTasks hands the task list, or a load error, to the fragment. completeTask
 * finishes task 1 and updates the row's button binding, and completeVideoTask reports the
 * reward-video task. Errors from the two completion calls are shown as toasts with the server's
 * message.
 */
package com.teltevan.soulsoother.ui.myself.fm.presenter;

import android.view.View;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.IncludeTaskButtonViewBinding;
import com.teltevan.soulsoother.model.TaskDailyInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.fm.TaskListFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the daily tasks and completes the sign-in task (id 1) and the reward-video task.
 */
public class TaskListPresenter {
    private final TaskListFm fragment;

    public TaskListPresenter(TaskListFm fragment) {
        this.fragment = fragment;
    }

    public void loadTasks(long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        ApiClient.getDefaultService().getTaskList(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<TaskDailyInfo>>(fragment.hostContext) {
                    @Override
                    protected void onSuccess(List<TaskDailyInfo> tasks) {
                        fragment.showTasks(tasks);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }

    /**
     * The sign-in task: on success the row shows as done and the score reloads.
     */
    public void completeTask(long userId, final IncludeTaskButtonViewBinding binding) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The task id is fixed at 1, so this method can finish only that task, whichever row's
        // binding is passed in.
        map.put("taskId", 1);
        ApiClient.getDefaultService().completeTask(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.hostContext) {
                    @Override
                    protected void onSuccess(String message) {
                        // resetTaskButton receives the same binding the caller passed, so the
                        // change lands on the row that made the request.
                        fragment.resetTaskButton(binding);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        // On failure the row swaps the loading view back out for tvCheckFollowOff,
                        // while on success both views are left to resetTaskButton.
                        binding.loading.setVisibility(View.GONE);
                        binding.tvCheckFollowOff.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void completeVideoTask(long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // Only a failure is visible to the user here; a successful reply changes nothing in the
        // fragment.
        ApiClient.getDefaultService().completeVideoTask(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.hostContext) {
                    @Override
                    protected void onSuccess(String message) {
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }
}
