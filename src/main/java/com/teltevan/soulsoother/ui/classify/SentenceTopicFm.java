/*
 * Shows a channel's topic groups as one scrolling list with a fixed "话题广场" banner on top, loading
 * the data the first time the page becomes visible. SentenceTopicPresenter gets the channel id
 * from onVisibilityChanged or the retry button. It answers through showTopicGroups or
 * showEmptyView, which swap the loading, retry and list views. Groups are flattened into header
 * and item rows for SentenceTopicAdapter, and tapping an item opens a detail screen chosen by its
 * data type. The channel id is carried across recreation through the saved-state bundle.
 */
package com.teltevan.soulsoother.ui.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.FmClassifyCommonListBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceTopicHeaderBinding;
import com.teltevan.soulsoother.model.ChannelItemDataInfo;
import com.teltevan.soulsoother.model.ChannelItemGroupInfo;
import com.teltevan.soulsoother.model.ClassifyDataType;
import com.teltevan.soulsoother.model.SentenceLabelInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.classify.adapter.SentenceTopicAdapter;
import com.teltevan.soulsoother.ui.classify.presenter.SentenceTopicPresenter;
import com.teltevan.soulsoother.ui.sentence.AlbumDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.CatalogDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.LabelDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.TopicDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.TopicListActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ClickUtil;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 句子-【话题广场】标签页
 */
public class SentenceTopicFm extends BaseFragment implements ItemClickListener {
    /**
     * Set by newInstance or restored in onCreateView; it is not stored in fragment arguments, so
     * onSaveInstanceState has to write it back.
     */
    private int channelId;       //频道id
    private FmClassifyCommonListBinding binding;
    private SentenceTopicPresenter presenter;
    private SentenceTopicAdapter adapter;
    /**
     * Wraps adapter so the banner view sits above the group rows; rebuilt on each showTopicGroups
     * call.
     */
    private HeaderAndFooterWrapper headerWrapper;

    /**
     * Assigns the field directly, so a recreated instance gets channelId only from the saved-state
     * bundle read in onCreateView.
     */
    public static SentenceTopicFm newInstance(int channelId) {
        SentenceTopicFm fm = new SentenceTopicFm();
        fm.channelId = channelId;
        return fm;
    }

    @Override
    protected void createPresenter() {
        presenter = new SentenceTopicPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        // Uses binding, so it can only run after inflation in onCreateView.
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // dataLoaded, declared outside this class, stays true after the first visible call, so
        // later visibility changes do not reload; the retry button reloads regardless.
        if (visible) {
            if (!dataLoaded) {
                presenter.loadData(channelId);
                dataLoaded = true;
            }
        }
    }

    /**
     * 显示话题分组列表
     */
    public void showTopicGroups(List<ChannelItemGroupInfo> groups) {
        // Hides the loading and retry views so only the list shows, undoing showEmptyView or the
        // retry state.
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Each group adds a header row, then its items. For groups of 2 and 3 items the list is
        // [header0, a, a, header3, b, b, b]; a-items get headerPos 0 and b-items get headerPos 3.
        List<ChannelItemDataInfo> datas = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ChannelItemDataInfo header = new ChannelItemDataInfo();
            header.setHeader(true);
            header.setItemName(groups.get(i).getHeaderName());
            datas.add(header);
            for (int j = 0; j < groups.get(i).getChannelItemDataInfoList().size(); j++) {
                // i % 2 gives group 0 type 0, group 1 type 1, group 2 type 0 and so on; the header
                // row itself gets no view type here.
                groups.get(i).getChannelItemDataInfoList().get(j).setViewType(i % 2);//相邻分组交替使用两种样式
                // datas.size() - 1 is the index of the header just added, read before this group's
                // items are appended.
                groups.get(i).getChannelItemDataInfoList().get(j).setHeaderPos(datas.size() - 1);
            }
            // Appends the group's own item objects, so the view type and headerPos set above
            // travel with them.
            datas.addAll(groups.get(i).getChannelItemDataInfoList());
        }
        adapter = new SentenceTopicAdapter(hostContext, datas, this);
        // Divider uses 20dp converted to pixels and the white color resource.
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), 0, DensityUtil.dp2px(getContext(), 20.0F), ContextCompat.getColor(getContext(), R.color.color_white)));
        // Positions in datas are inner-adapter positions; the wrapper places the banner before
        // them, so on screen every row sits one place lower.
        headerWrapper = new HeaderAndFooterWrapper<>(adapter);
        // Inflated with a null parent, so full-width, wrap-height layout params are set by hand
        // next.
        ItemSentenceTopicHeaderBinding layoutHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(hostContext), R.layout.item_sentence_topic_header, null, false);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutHeaderBinding.getRoot().setLayoutParams(layoutParams);
        layoutHeaderBinding.tvHeaderName.setText("话题广场");
        // Tapping the banner's "all" icon opens the full topic list.
        layoutHeaderBinding.ivHeaderAll.setOnClickListener(v -> onHeaderClick(v));
        headerWrapper.addHeaderView(layoutHeaderBinding.getRoot());
        binding.recyclerView.setAdapter(headerWrapper);
    }

    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.btnRetry.setOnClickListener(v -> onRetryClick(v));
    }

    /**
     * Ignored when ClickUtil reports a fast click; otherwise shows loading and requests the same
     * channel again.
     */
    private void onRetryClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        presenter.loadData(channelId);
    }

    /**
     * 显示空页面
     */
    public void showEmptyView() {
        // Leaves only the retry view, whose button calls onRetryClick.
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(Object data, int position) {
        // Items are cast to ChannelItemDataInfo; a data type matching none of the four
        // ClassifyDataType values does nothing.
        ChannelItemDataInfo itemDataInfo = (ChannelItemDataInfo) data;
        if (itemDataInfo.getDataType() == ClassifyDataType.ALBUM.dataType) {
            AlbumDetailsActivity.start(hostContext, itemDataInfo.getItemId());
        } else if (itemDataInfo.getDataType() == ClassifyDataType.LABEL.dataType) {
            // Label details take a SentenceLabelInfo built from the item's id and name rather than
            // the id alone.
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

    /**
     * header点击事件
     */
    private void onHeaderClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        TopicListActivity.start(hostContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the id saved by onSaveInstanceState when the fragment is recreated.
        if (savedInstanceState != null) {
            channelId = savedInstanceState.getInt("CHANNEL_ID");
        }
        // Reuses an existing root view, so layout manager and listeners are set up only once per
        // inflation.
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
            // Clears the bundle so only CHANNEL_ID and the superclass state are saved; any
            // exception here is discarded.
            outState.clear();
            outState.putInt("CHANNEL_ID", channelId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
