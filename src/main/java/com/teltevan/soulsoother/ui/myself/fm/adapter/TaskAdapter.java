/*
 * Shows daily tasks in a RecyclerView, one row per TaskDailyInfo, each with a name, a description,
 * a +score label and an action button. A tap on the row content goes to
 * TaskActionListener.onTaskSelected. The button is bound per taskId with its own caption and a
 * callback that forwards the task and the button's binding to onTaskButtonClick. Every handler
 * first drops taps that ClickUtil.isFastClick() flags. The task list is held by reference and
 * setTasks only swaps it, so the caller must notify the adapter.
 */
package com.teltevan.soulsoother.ui.myself.fm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.IncludeTaskButtonViewBinding;
import com.teltevan.soulsoother.databinding.ItemTaskBinding;
import com.teltevan.soulsoother.model.TaskDailyInfo;
import com.teltevan.soulsoother.util.ClickUtil;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskItemViewHolder> {

    private Context context;
    private List<TaskDailyInfo> tasks;
    private TaskActionListener listener;

    /**
     * onTaskButtonClick receives the button's IncludeTaskButtonViewBinding along with the task, so
     * the listener has that button's views at hand.
     */
    public interface TaskActionListener {
        void onTaskSelected(TaskDailyInfo taskInfo);
        void onTaskButtonClick(TaskDailyInfo taskInfo, IncludeTaskButtonViewBinding buttonBinding);
    }

    /**
     * 选择任务
     */
    private void onTaskClick(TaskDailyInfo task, View view) {
        if (ClickUtil.isFastClick()) return;
        // The listener is called without a null check.
        listener.onTaskSelected(task);
    }

    /**
     * 签到
     */
    private void onSignInAction(TaskDailyInfo task, IncludeTaskButtonViewBinding buttonBinding) {
        // All six button handlers run the same fast-click check and call onTaskButtonClick. The
        // listener therefore tells tasks apart only by the TaskDailyInfo it gets.
        if (ClickUtil.isFastClick()) return;
        listener.onTaskButtonClick(task, buttonBinding);
    }

    /**
     * 评论
     */
    private void onCommentAction(TaskDailyInfo task, IncludeTaskButtonViewBinding buttonBinding) {
        if (ClickUtil.isFastClick()) return;
        listener.onTaskButtonClick(task, buttonBinding);
    }

    /**
     * 发帖
     */
    private void onPublishAction(TaskDailyInfo task, IncludeTaskButtonViewBinding buttonBinding) {
        if (ClickUtil.isFastClick()) return;
        listener.onTaskButtonClick(task, buttonBinding);
    }

    /**
     * 分享
     */
    private void onShareAction(TaskDailyInfo task, IncludeTaskButtonViewBinding buttonBinding) {
        if (ClickUtil.isFastClick()) return;
        listener.onTaskButtonClick(task, buttonBinding);
    }

    /**
     * 观看
     */
    private void onWatchAction(TaskDailyInfo task, IncludeTaskButtonViewBinding buttonBinding) {
        if (ClickUtil.isFastClick()) return;
        listener.onTaskButtonClick(task, buttonBinding);
    }

    /**
     * 邀请
     */
    private void onInviteAction(TaskDailyInfo task, IncludeTaskButtonViewBinding buttonBinding) {
        if (ClickUtil.isFastClick()) return;
        listener.onTaskButtonClick(task, buttonBinding);
    }
    
    /**
     * The listener is stored as given and later called without a null check, so it must be
     * non-null before any tap.
     */
    public TaskAdapter(Context context, List<TaskDailyInfo> tasks, TaskActionListener listener) {
        this.context = context;
        this.tasks = tasks;
        this.listener = listener;
    }

    class TaskItemViewHolder extends RecyclerView.ViewHolder {
        ItemTaskBinding binding;

        public TaskItemViewHolder(ItemTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * The score label is built by concatenation, so taskScore 10 shows +10; the lint warning about
     * this is suppressed.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TaskItemViewHolder holder, int position) {
        ItemTaskBinding binding = holder.binding;
        TaskDailyInfo task = tasks.get(position);
        binding.tvTaskName.setText(task.getTaskName());
        binding.tvTaskDesc.setText(task.getTaskDesc());
        //+积分
        binding.tvScore.setText("+" + task.getTaskScore());
        //任务点击
        binding.layoutContent.setOnClickListener(v -> onTaskClick(task, v));
        //任务按钮
        switch (task.getTaskId()) {
            // taskId picks the caption: 1 sign-in, 2 comment, 3 publish, 4 share, 5 watch, 6
            // invite. Each pairs with 已完成 as the done caption, and isDone is passed along. Ids
            // outside 1 to 6 make no bind call, so the button keeps its previous state.
            case 1 -> binding.taskView.bind(task.isDone(), "签到", "已完成", btn -> onSignInAction(task, btn));//签到
            case 2 -> binding.taskView.bind(task.isDone(), "评论", "已完成", btn -> onCommentAction(task, btn));//评论
            case 3 -> binding.taskView.bind(task.isDone(), "发布", "已完成", btn -> onPublishAction(task, btn));//发布
            case 4 -> binding.taskView.bind(task.isDone(), "分享", "已完成", btn -> onShareAction(task, btn));//分享
            case 5 -> binding.taskView.bind(task.isDone(), "观看", "已完成", btn -> onWatchAction(task, btn));//观看
            case 6 -> binding.taskView.bind(task.isDone(), "邀请", "已完成", btn -> onInviteAction(task, btn));//邀请
        }
    }

    @NonNull
    @Override
    public TaskItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemTaskBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_task, parent, false);
        return new TaskItemViewHolder(binding);
    }

    public void setTasks(List<TaskDailyInfo> tasks) {
        // Swaps the list reference without notifying, so the caller must notify the adapter.
        this.tasks = tasks;
    }
    
}
