/*
 * Shows a recommended channel as a three-column grid split into sections, under a header view with
 * covers for two rank lists, and opens the matching screen when an item or cover is tapped. The
 * channel id from newInstance is saved and restored under "CHANNEL_ID". The first time the
 * fragment becomes visible, it asks RecommendPresenter to load the channel, which answers with
 * showChannelGroups or showEmptyState. Before display, each item with a next festival time gets a
 * day count from today.
 */
package com.teltevan.soulsoother.ui.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.HeaderGridSpacingItemDecoration;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.databinding.FmClassifyCommonListBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceRandomHeaderBinding;
import com.teltevan.soulsoother.model.ChannelItemDataInfo;
import com.teltevan.soulsoother.model.ChannelItemGroupInfo;
import com.teltevan.soulsoother.model.ClassifyDataType;
import com.teltevan.soulsoother.model.SentenceLabelInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.classify.adapter.RecommendAdapter;
import com.teltevan.soulsoother.ui.classify.presenter.RecommendPresenter;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.sentence.AlbumDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.CatalogDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.LabelDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.RankListActivity;
import com.teltevan.soulsoother.ui.sentence.TopicDetailsActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecommendFm extends BaseFragment implements ItemClickListener {
    /**
     * Set directly by newInstance, not through arguments, so after recreation only the saved
     * "CHANNEL_ID" entry restores it.
     */
    private int channelId;

    private FmClassifyCommonListBinding binding;

    private RecommendPresenter presenter;

    private RecommendAdapter adapter;

    private HeaderAndFooterWrapper headerWrapper;

    public static RecommendFm newInstance(int channelId) {
        RecommendFm fm = new RecommendFm();
        fm.channelId = channelId;
        return fm;
    }

    /**
     * Ignores fast repeat clicks, then opens RankListActivity with rank type 2; it is wired to the
     * header's ivTop1Cover.
     */
    private void onWeeklyRankClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        RankListActivity.open(hostContext, 2);
    }

    /**
     * Ignores fast repeat clicks, then opens RankListActivity with rank type 1; it is wired to the
     * header's ivTop7Cover.
     */
    private void onDailyRankClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        RankListActivity.open(hostContext, 1);
    }

    /**
     * Shows the loading panel again and hides the network panel before reloading the same channel.
     */
    private void onRetryClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);

        presenter.loadChannel(channelId);
    }

    /**
     * Dispatches on data type as the label grid does, plus one more case: a user item opens that
     * user's home page by user id rather than by item id. Unmatched types do nothing.
     */
    @Override
    public void onItemClick(Object data, int position) {
        ChannelItemDataInfo itemDataInfo = (ChannelItemDataInfo) data;
        if (itemDataInfo.getDataType() == ClassifyDataType.ALBUM.dataType) {
            AlbumDetailsActivity.start(hostContext, itemDataInfo.getItemId());
        } else if (itemDataInfo.getDataType() == ClassifyDataType.LABEL.dataType) {
            SentenceLabelInfo labelInfo = new SentenceLabelInfo();
            labelInfo.setLabelId(itemDataInfo.getItemId());
            labelInfo.setLabelName(itemDataInfo.getItemName());
            LabelDetailsActivity.start(hostContext, labelInfo);
        } else if (itemDataInfo.getDataType() == ClassifyDataType.TOPIC.dataType) {
            TopicDetailsActivity.start(hostContext, itemDataInfo.getItemId());
        } else if (itemDataInfo.getDataType() == ClassifyDataType.CATALOG.dataType) {
            CatalogDetailsActivity.start(hostContext, itemDataInfo.getItemId());
        } else if (itemDataInfo.getDataType() == ClassifyDataType.USER.dataType) {
            UserHomepageActivity.start(hostContext, itemDataInfo.getUserId());
        }
    }

    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.btnRetry.setOnClickListener(view -> {
            onRetryClick(view);
        });
    }

    @Override
    protected void createPresenter() {
        presenter = new RecommendPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(hostContext, 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * dataLoaded limits the load to the first visible transition; after that, reloading happens
     * only through retry.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (!dataLoaded) {
                presenter.loadChannel(channelId);
                dataLoaded = true;
            }
        }
    }

    public void showChannelGroups(List<ChannelItemGroupInfo> itemGroupInfoList) {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // Builds a flat list with a header entry before each group; each item records its header's
        // index, so with groups of 2 and 3 the items point at 0 and 3.
        List<ChannelItemDataInfo> itemDataInfoList = new ArrayList<>();
        for (int i = 0; i < itemGroupInfoList.size(); i++) {
            ChannelItemDataInfo header = new ChannelItemDataInfo();
            header.setHeader(true);
            header.setItemName(itemGroupInfoList.get(i).getHeaderName());
            itemDataInfoList.add(header);

            for (int j = 0; j < itemGroupInfoList.get(i).getChannelItemDataInfoList().size(); j++) {
                itemGroupInfoList.get(i).getChannelItemDataInfoList().get(j).setHeaderPos(itemDataInfoList.size() - 1);
                // Only items with a positive next festival time in epoch milliseconds get a
                // distance. It is the result of DateUtil.daysBetween for the current moment and
                // that time, both held in default-zone Calendars, and it is recomputed every time
                // data is shown.
                if (itemGroupInfoList.get(i).getChannelItemDataInfoList().get(j).getNextFestivalTime() > 0) {
                    Calendar calNextFestivalDate = Calendar.getInstance();
                    calNextFestivalDate.setTimeInMillis(itemGroupInfoList.get(i).getChannelItemDataInfoList().get(j).getNextFestivalTime());
                    Calendar calToday = Calendar.getInstance();
                    itemGroupInfoList.get(i).getChannelItemDataInfoList().get(j).setDistanceFromToday(DateUtil.daysBetween(calToday, calNextFestivalDate));
                }
            }

            itemDataInfoList.addAll(itemGroupInfoList.get(i).getChannelItemDataInfoList());
        }

        adapter = new RecommendAdapter(hostContext, itemDataInfoList, this);
        // The decoration is built on the inner adapter rather than the header wrapper, with span 3
        // and 20 dp spacing converted to pixels.
        binding.recyclerView.addItemDecoration(new HeaderGridSpacingItemDecoration(adapter, 3, DensityUtil.dpToPx(hostContext, 20.0F), true));
        // HeaderAndFooterWrapper puts the added header view ahead of the adapter's items, so the
        // rank header scrolls with the grid above the first section.
        headerWrapper = new HeaderAndFooterWrapper<>(adapter);
        ItemSentenceRandomHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(hostContext), R.layout.item_sentence_random_header, null, false);
        // Because it is inflated with no parent, the header's root gets no layout params from its
        // XML, so full width and content height are set here.
        headerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerBinding.tvTop7Name.setText("七日热门榜单");
        headerBinding.tvTop1Name.setText("昨日热门榜单");
        headerBinding.ivTop1Cover.setOnClickListener(view -> {
            onWeeklyRankClick(view);
        });
        headerBinding.ivTop7Cover.setOnClickListener(view -> {
            onDailyRankClick(view);
        });
        headerWrapper.addHeaderView(headerBinding.getRoot());
        binding.recyclerView.setAdapter(headerWrapper);
    }

    /**
     * Hides loading and the list, and shows the network panel whose retry button calls
     * onRetryClick.
     */
    public void showEmptyState() {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            channelId = savedInstanceState.getInt("CHANNEL_ID");
        }

        // Reusing rootView means the binding, layout manager and retry listener are set up only
        // once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_classify_common_list, container, false);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Clearing the bundle drops anything already in it before the id is written, and any
        // exception from saving is swallowed.
        try {
            outState.clear();
            outState.putInt("CHANNEL_ID", this.channelId);
            super.onSaveInstanceState(outState);
        } catch (Exception ex) {

        }

    }
}
