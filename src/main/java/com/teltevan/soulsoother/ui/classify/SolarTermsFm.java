/*
 * Shows a channel's solar-term groups in a two-column grid, loading them the first time the page
 * becomes visible. SolarTermsPresenter gets the channel id from onVisibilityChanged or the retry
 * button. It answers through showTermGroups or showEmptyView, which swap the loading, retry and
 * list views. Groups are flattened into header and item rows for SolarTermsAdapter, with spacing
 * from HeaderGridSpacingItemDecoration. Tapping an item opens a detail screen chosen by its data
 * type, and the channel id survives recreation only through the saved-state bundle.
 */
package com.teltevan.soulsoother.ui.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.HeaderGridSpacingItemDecoration;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.FmClassifyCommonListBinding;
import com.teltevan.soulsoother.model.ChannelItemDataInfo;
import com.teltevan.soulsoother.model.ChannelItemGroupInfo;
import com.teltevan.soulsoother.model.ClassifyDataType;
import com.teltevan.soulsoother.model.SentenceLabelInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.classify.adapter.SolarTermsAdapter;
import com.teltevan.soulsoother.ui.classify.presenter.SolarTermsPresenter;
import com.teltevan.soulsoother.ui.sentence.AlbumDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.CatalogDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.LabelDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.TopicDetailsActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 节气标签页
 */

public class SolarTermsFm extends BaseFragment implements ItemClickListener {
    /**
     * Set by newInstance or restored in onCreateView; not kept in fragment arguments.
     */
    private int channelId;       //频道id
    private FmClassifyCommonListBinding binding;
    private SolarTermsPresenter presenter;
    private SolarTermsAdapter adapter;

    public static SolarTermsFm newInstance(int channelId) {
        SolarTermsFm fm = new SolarTermsFm();
        fm.channelId = channelId;
        return fm;
    }

    @Override
    protected void createPresenter() {
        presenter = new SolarTermsPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        // Two columns; showTermGroups passes the same count to the spacing decoration, so the two
        // values must change together.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(hostContext, 2, MyGridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            // dataLoaded, declared outside this class, limits loading to the first visible call;
            // retry reloads regardless.
            if (!dataLoaded) {
                presenter.loadData(channelId);
                dataLoaded = true;
            }
        }
    }

    /**
     * 显示节气分组列表
     */
    public void showTermGroups(List<ChannelItemGroupInfo> groups) {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Flattens groups as on the topic page but without alternating view types. For groups of 3
        // and 1 items the list is [header0, x, x, x, header4, y]; x-items point at 0 and y at 4.
        List<ChannelItemDataInfo> datas = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ChannelItemDataInfo header = new ChannelItemDataInfo();
            header.setHeader(true);
            header.setItemName(groups.get(i).getHeaderName());
            datas.add(header);
            for (int j = 0; j < groups.get(i).getChannelItemDataInfoList().size(); j++) {
                // Index of the header just added, read before this group's items are appended.
                groups.get(i).getChannelItemDataInfoList().get(j).setHeaderPos(datas.size() - 1);
            }
            datas.addAll(groups.get(i).getChannelItemDataInfoList());
        }
        adapter = new SolarTermsAdapter(hostContext, datas, this);
        // The decoration gets the adapter, the same 2-column count as the layout manager, and 20dp
        // converted to pixels.
        binding.recyclerView.addItemDecoration(new HeaderGridSpacingItemDecoration(adapter, 2, DensityUtil.dp2px(hostContext, 20.0F), false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 显示空页面
     */
    public void showEmptyView() {
        // Leaves only the retry view visible.
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.btnRetry.setOnClickListener(v -> onRetryClick(v));
    }

    /**
     * Ignored on fast clicks; otherwise shows loading and requests the same channel again.
     */
    private void onRetryClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        presenter.loadData(channelId);
    }

    @Override
    public void onItemClick(Object data, int position) {
        // Unmatched data types are ignored; label items open with a SentenceLabelInfo holding the
        // item's id and name.
        ChannelItemDataInfo itemDataInfo = (ChannelItemDataInfo) data;
        if (itemDataInfo.getDataType() == ClassifyDataType.ALBUM.dataType) {
            AlbumDetailsActivity.start(hostContext, itemDataInfo.getItemId());
        } else if (itemDataInfo.getDataType() == ClassifyDataType.LABEL.dataType) {
            SentenceLabelInfo sentenceLabelInfo = new SentenceLabelInfo();
            sentenceLabelInfo.setLabelId(itemDataInfo.getItemId());
            sentenceLabelInfo.setLabelName(itemDataInfo.getItemName());
            LabelDetailsActivity.start(hostContext, sentenceLabelInfo);
        } else if (itemDataInfo.getDataType() == ClassifyDataType.TOPIC.dataType) {
            TopicDetailsActivity.start(hostContext, itemDataInfo.getItemId());
        } else if (itemDataInfo.getDataType() == ClassifyDataType.CATALOG.dataType) {
            CatalogDetailsActivity.start(hostContext, itemDataInfo.getItemId());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated fragments take channelId from the bundle, since newInstance set it only on the
        // field.
        if (savedInstanceState != null) {
            channelId = savedInstanceState.getInt("CHANNEL_ID");
        }
        // Inflates and wires the view only once; later calls return the cached root.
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
        try {
            // The bundle is cleared so only CHANNEL_ID and the superclass state are written; any
            // exception here is discarded.
            outState.clear();
            outState.putInt("CHANNEL_ID", channelId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
