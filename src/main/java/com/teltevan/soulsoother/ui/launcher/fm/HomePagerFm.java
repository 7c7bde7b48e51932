/*
 * Builds its whole layout in code: a top strip with the day sign and history entries, the day
 * pager below it, a hidden history list over the pager, and the loading and network-error views.
 * The first time the tab becomes visible, HomeIndexListPresenter is asked for the days, which come
 * back through showIndexList or showNetworkError. showIndexList fills pages for the pager and
 * builds a separate history list with month headers. The two stay in step by index id: the pager
 * tells the history adapter which day is selected, and a pick in the history list moves the pager.
 */
package com.teltevan.soulsoother.ui.launcher.fm;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding;
import com.teltevan.soulsoother.dialog.DaySignDialog;
import com.teltevan.soulsoother.model.DaySignInfo;
import com.teltevan.soulsoother.model.HomeIndexInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.fm.adapter.IndexDataAdapter;
import com.teltevan.soulsoother.ui.launcher.fm.presenter.HomeIndexListPresenter;
import com.teltevan.soulsoother.ui.sentence.DailyIndexFm;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.view.IndexViewPager;
import com.teltevan.soulsoother.view.RunningView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home tab: one DailyIndexFm page per day that has a home index (newest first), the list of past
 * days grouped by month (IndexDataAdapter) to jump to one, and the day sign entry that the
 * current page hands over through showDaySign.
 */
public class HomePagerFm extends BaseFragment {
    private HomeIndexListPresenter presenter;
    private IndexViewPager viewPager;
    private RecyclerView historyList;
    private TextView tvDaySign;
    private TextView tvHistory;
    private RunningView runningView;
    private IncludeEmptyNetworkBinding emptyNetwork;
    /**
     * Rebuilt by each showIndexList and null until the first list arrives, which the page listener
     * checks for.
     */
    private IndexDataAdapter indexAdapter;
    /** The days, one page each, without the month headers of the history list. */
    private final List<HomeIndexInfo> pages = new ArrayList<>();
    /**
     * The last value handed over by showDaySign; the entry opens the dialog only when it is not
     * null.
     */
    private DaySignInfo daySignInfo;

    public static HomePagerFm newInstance() {
        return new HomePagerFm();
    }

    @Override
    protected void createPresenter() {
        presenter = new HomeIndexListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view tree is built once and kept in rootView, so a recreated view reuses it with its
        // pager and adapters.
        if (rootView == null) {
            FrameLayout root = new FrameLayout(hostContext);
            // the pages and the history list sit below the strip of the day sign and history entries
            FrameLayout.LayoutParams belowEntries = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A 48 dp top margin leaves room for the entry strip. The history list copies these
            // parameters, so it covers the pager exactly.
            belowEntries.topMargin = DensityUtil.dp2px(hostContext, 48);
            viewPager = new IndexViewPager(hostContext);
            // A fragment pager adapter adds its pages to the container by id, so the pager needs
            // one.
            viewPager.setId(View.generateViewId());
            root.addView(viewPager, belowEntries);

            historyList = new RecyclerView(hostContext);
            historyList.setBackgroundColor(0xFFFFFFFF);
            historyList.setVisibility(View.GONE);
            // Added after the pager, so it draws on top of the pager when shown.
            root.addView(historyList, new FrameLayout.LayoutParams(belowEntries));

            int padding = DensityUtil.dp2px(hostContext, 12);
            tvDaySign = new TextView(hostContext);
            tvDaySign.setText("日签");
            tvDaySign.setPadding(padding, padding, padding, padding);
            // The day sign entry stays hidden until showDaySign gets a value.
            tvDaySign.setVisibility(View.GONE);
            root.addView(tvDaySign, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

            tvHistory = new TextView(hostContext);
            tvHistory.setText("往期");
            tvHistory.setPadding(padding, padding, padding, padding);
            // The history entry stays hidden until a non-empty list arrives.
            tvHistory.setVisibility(View.GONE);
            root.addView(tvHistory, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

            runningView = new RunningView(hostContext);
            root.addView(runningView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            // Inflated with root only for its layout parameters; it is attached by the addView
            // below.
            emptyNetwork = IncludeEmptyNetworkBinding.inflate(inflater, root, false);
            emptyNetwork.getRoot().setVisibility(View.GONE);
            root.addView(emptyNetwork.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            rootView = root;
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    protected void setupLayoutManager() {
        historyList.setLayoutManager(new LinearLayoutManager(hostContext));
    }

    @Override
    protected void bindListeners() {
        emptyNetwork.btnRetry.setOnClickListener(this::onRetryClick);
        tvDaySign.setOnClickListener(this::onDaySignClick);
        tvHistory.setOnClickListener(this::onHistoryClick);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected day is marked in the history list by id, not by position, because
                // the month headers shift positions there.
                if (indexAdapter != null && position < pages.size()) {
                    indexAdapter.setSelectedIndexId(pages.get(position).getIndexId());
                    indexAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The day list is loaded once, the first time the tab is shown.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // dataLoaded is set even when the request fails; later loads come only from retry.
        if (isVisible && !dataLoaded) {
            runningView.setVisibility(View.VISIBLE);
            presenter.loadIndexList();
            dataLoaded = true;
        }
    }

    private void onRetryClick(View view) {
        emptyNetwork.getRoot().setVisibility(View.GONE);
        runningView.setVisibility(View.VISIBLE);
        presenter.loadIndexList();
    }

    private void onDaySignClick(View view) {
        // Fast repeated taps are dropped.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (daySignInfo != null) {
            // The dialog takes the host activity as an AppCompatActivity.
            DaySignDialog.show((AppCompatActivity) getActivity(), daySignInfo);
        }
    }

    private void onHistoryClick(View view) {
        // Each tap flips the history list between shown and hidden.
        historyList.setVisibility(historyList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The first page (the newest day) is the one whose sentence is kept for the widget.
     */
    public void showIndexList(List<HomeIndexInfo> indexList) {
        runningView.setVisibility(View.GONE);
        emptyNetwork.getRoot().setVisibility(View.GONE);
        // Pages are replaced in place; the new adapter then rebuilds every page from the new list.
        pages.clear();
        pages.addAll(indexList);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The second argument is true only for position 0.
                return DailyIndexFm.newInstance(pages.get(position).getIndexId(), position == 0);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // The history list gets a month header before the first day of each month.
        List<HomeIndexInfo> items = new ArrayList<>();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
        String lastMonth = null;
        // A header is added whenever a day's month differs from the previous day's, so headers
        // rely on the list being ordered by time. For example, two days of one month followed by
        // one day of the month before give header, day, day, header, day.
        for (HomeIndexInfo info : indexList) {
            // getCreateTime is passed to Date, so it is read as milliseconds since the epoch.
            String month = monthFormat.format(new Date(info.getCreateTime()));
            if (!month.equals(lastMonth)) {
                HomeIndexInfo header = new HomeIndexInfo();
                header.setHeader(true);
                header.setTitle(month);
                items.add(header);
                lastMonth = month;
            }
            items.add(info);
        }
        // The newest day starts selected; with no days the id is 0.
        long selectedId = pages.isEmpty() ? 0 : pages.get(0).getIndexId();
        // A clicked item comes back as an Object and is cast to HomeIndexInfo, the type of both
        // day rows and header rows.
        indexAdapter = new IndexDataAdapter(hostContext, items, selectedId, (item, position) -> onIndexSelected((HomeIndexInfo) item));
        historyList.setAdapter(indexAdapter);
        // The history entry appears only when there is at least one day.
        tvHistory.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onIndexSelected(HomeIndexInfo info) {
        historyList.setVisibility(View.GONE);
        // Looks the picked day up by index id, since its history position includes headers. A day
        // not found in pages leaves the pager where it is, though the list is still closed.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getIndexId() == info.getIndexId()) {
                viewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    public void showNetworkError() {
        // Only the error view is shown; pages already on screen stay.
        runningView.setVisibility(View.GONE);
        emptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Called by the current DailyIndexFm page; null hides the entry.
     */
    public void showDaySign(DaySignInfo info) {
        daySignInfo = info;
        // Before the view is built only the value is stored, and the entry's visibility is left
        // unchanged.
        if (tvDaySign != null) {
            tvDaySign.setVisibility(info == null ? View.GONE : View.VISIBLE);
        }
    }
}
