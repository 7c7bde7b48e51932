/*
 * Shows one channel's content as a three-column grid split into titled sections, and opens a
 * details screen for the tapped item. The channel id comes from newInstance and is kept across
 * recreation through the saved-state bundle. The first time the fragment becomes visible, it asks
 * LabelPresenter to load that channel. The presenter answers through showChannelGroups on success
 * or showEmptyState otherwise, and the empty state's retry button starts the load again.
 */
package com.teltevan.soulsoother.ui.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.HeaderGridSpacingItemDecoration;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.databinding.FmClassifyCommonListBinding;
import com.teltevan.soulsoother.model.ChannelItemDataInfo;
import com.teltevan.soulsoother.model.ChannelItemGroupInfo;
import com.teltevan.soulsoother.model.ClassifyDataType;
import com.teltevan.soulsoother.model.SentenceLabelInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.classify.adapter.LabelAdapter;
import com.teltevan.soulsoother.ui.classify.presenter.LabelPresenter;
import com.teltevan.soulsoother.ui.sentence.AlbumDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.CatalogDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.LabelDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.TopicDetailsActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LabelFm extends BaseFragment implements ItemClickListener {
    /**
     * Set directly by newInstance rather than through fragment arguments, so after recreation it
     * is recovered only from the "CHANNEL_ID" entry read in onCreateView.
     */
    private int channelId;

    private FmClassifyCommonListBinding binding;

    private LabelPresenter presenter;

    private LabelAdapter adapter;

    public static LabelFm newInstance(int channelId) {
        LabelFm fm = new LabelFm();
        fm.channelId = channelId;
        return fm;
    }

    /**
     * Does nothing when ClickUtil reports a fast repeat click; otherwise it brings back the
     * loading panel before reloading the same channel.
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
     * Casts the tapped object to ChannelItemDataInfo and picks the screen by data type: album,
     * topic and catalog pass the item id, while a label passes a SentenceLabelInfo built from the
     * item's id and name; any other type does nothing.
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
        presenter = new LabelPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(hostContext, 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The dataLoaded flag limits the load to the first visible transition; later shows keep what
     * is already on screen, and any reload after that goes through the retry button.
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

        // Flattens the groups into one list, putting a header entry before each group's items and
        // giving each item the list index of its header. For a group of 2 followed by a group of
        // 3, the list is header, a1, a2, header, b1, b2, b3, with a1 and a2 pointing at 0 and the
        // b items at 3. The items inside the passed groups are changed in place.
        List<ChannelItemDataInfo> itemDataInfoList = new ArrayList<>();
        for (int i = 0; i < itemGroupInfoList.size(); i++) {
            ChannelItemDataInfo header = new ChannelItemDataInfo();
            header.setHeader(true);
            header.setItemName(itemGroupInfoList.get(i).getHeaderName());
            itemDataInfoList.add(header);

            for (int j = 0; j < itemGroupInfoList.get(i).getChannelItemDataInfoList().size(); j++) {
                itemGroupInfoList.get(i).getChannelItemDataInfoList().get(j).setHeaderPos(itemDataInfoList.size() - 1);
            }
            itemDataInfoList.addAll(itemGroupInfoList.get(i).getChannelItemDataInfoList());
        }

        adapter = new LabelAdapter(hostContext, itemDataInfoList, this);
        // Spacing of 20 dp is converted to pixels for the screen density; the span count of 3
        // matches the layout manager's.
        binding.recyclerView.addItemDecoration(new HeaderGridSpacingItemDecoration(adapter, 3, DensityUtil.dpToPx(hostContext, 20.0F), false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Hides the loading panel and the list, and shows the network panel whose retry button calls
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

        // rootView persists as long as the fragment instance does, so the binding, layout manager
        // and retry listener are set up only on the first call.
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
        // The bundle is cleared before the id is written, which drops any entries already in it,
        // and any exception raised while saving is swallowed.
        try {
            outState.clear();
            outState.putInt("CHANNEL_ID", this.channelId);
            super.onSaveInstanceState(outState);
        } catch (Exception ex) {

        }

    }
}
