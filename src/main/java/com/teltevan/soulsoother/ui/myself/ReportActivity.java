/*
 * Lets the user report a resource for one reason from a fixed list, and sends the report through
 * ReportPresenter. The caller passes the resource id and type to start, and onCreate reads them
 * back from the intent. The reason list fills a RecyclerView whose adapter calls back onItemClick,
 * which keeps the last clicked reason. The submit button checks that a reason was chosen, builds a
 * ReportRecordInfo from the reason, the resource and the current user id, and hands it to the
 * presenter created in loadData.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityReportBinding;
import com.teltevan.soulsoother.model.ReportRecordInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.ReportReasonAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.ReportPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;

import io.reactivex.annotations.Nullable;

/**
 * Description: 举报页
 * ============================================================
 */
public class ReportActivity extends BaseActivity implements ItemClickListener {

    private ActivityReportBinding binding;
    private ReportReasonAdapter reasonAdapter;
    /**
     * Null until a reason row is clicked; onSubmitClick reads null as "nothing chosen" and shows a
     * prompt instead of submitting.
     */
    private String selectedReason;

    /**
     * Filled from the intent in onCreate; -1 when the caller gave no id extra.
     */
    private long resourceId;
    private int resourceType;

    /**
     * Passed to ReportReasonAdapter as its rows; the text of the clicked row is what gets
     * submitted as the reason name.
     */
    private String[] reasons = {"色情低俗", "政治敏感", "违法犯罪", "涉嫌诈骗", "造谣传谣", "垃圾广告", "谩骂，人身攻击", "其他"};

    public static final int REPORT_TYPE_1 = 1;
    public static final int REPORT_TYPE_2 = 2;
    public static final int REPORT_TYPE_3 = 3;
    public static final int REPORT_TYPE_4 = 4;
    public static final int REPORT_TYPE_5 = 5;
    public static final int REPORT_TYPE_6 = 6;
    public static final int REPORT_TYPE_7 = 7;
    public static final int REPORT_TYPE_8 = 8;

    private ReportPresenter presenter;

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        // Returns with no message when ClickUtil reports a rapid repeat tap, so quick taps do not
        // each send a report.
        if (ClickUtil.isFastClick())
            return;
        if (selectedReason == null) {
            ToastUtil.show(activityContext, "请选择举报原因");
            return;
        }
        ReportRecordInfo recordInfo = new ReportRecordInfo();
        recordInfo.setReasonName(selectedReason);
        recordInfo.setResourceId(resourceId);
        recordInfo.setResourceType(resourceType);

        recordInfo.setUserId(userSession.getUserId());
        // Depends on presenter having been assigned in loadData before the user can reach this
        // button.
        presenter.submitReport(recordInfo);
    }

    public static void start(Context context, long resourceId, int resourceType) {
        Intent intent = new Intent(context, ReportActivity.class);
        // These keys must match the getLongExtra and getIntExtra reads in onCreate; resourceId is
        // put as a long, so it must be read back as a long.
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("RESOURCE_TYPE", resourceType);
        context.startActivity(intent);
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.layoutSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void loadData() {
        presenter = new ReportPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(activityContext));
        binding.recyclerView.addItemDecoration(new RecyclerDivider(activityContext, 0, DensityUtil.dp2px(activityContext, 1.0F),
                ContextCompat.getColor(activityContext, R.color.color_white_f6)));

        reasonAdapter = new ReportReasonAdapter(activityContext, reasons, this);
        binding.recyclerView.setAdapter(reasonAdapter);
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The adapter hands over the reason string itself as the object; each click overwrites the
        // previous choice.
        selectedReason = (String) object;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        resourceId = getIntent().getLongExtra("RESOURCE_ID", -1L);
        // A missing type extra gives -1, the same fallback as the id.
        resourceType = getIntent().getIntExtra("RESOURCE_TYPE", -1);
        setupViewPager();
        onContentReady();
    }

}
