/*
 * Shows sentence channels as a list beside a pager with one page per channel. The channels are
 * loaded through ClassifyPresenter the first time the fragment becomes visible, and the presenter
 * answers with showChannels or showNetworkError. showChannels fills the shared channels list,
 * which both the list adapter and the pager adapter read, and replaces the pager adapter. Tapping
 * a channel moves the pager to the same position, so list and pager positions must match one to
 * one.
 */
package com.teltevan.soulsoother.ui.launcher.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.FmClassifyBinding;
import com.teltevan.soulsoother.model.SentenceChannelInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.classify.LabelFm;
import com.teltevan.soulsoother.ui.classify.RecommendFm;
import com.teltevan.soulsoother.ui.classify.SentenceTopicFm;
import com.teltevan.soulsoother.ui.classify.SolarTermsFm;
import com.teltevan.soulsoother.ui.launcher.fm.adapter.ClassifyAdapter;
import com.teltevan.soulsoother.ui.launcher.fm.presenter.ClassifyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Classify: the channel list beside one page per channel; picking a channel shows its page.
 */
public class ClassifyFm extends BaseFragment implements ClassifyAdapter.ChannelSelectListener {
    private FmClassifyBinding binding;
    private ClassifyPresenter presenter;
    /**
     * The one list shared by ClassifyAdapter and the pager adapter. It is changed in place and
     * never replaced, so both always see the same entries.
     */
    private final List<SentenceChannelInfo> channels = new ArrayList<>();

    public static ClassifyFm newInstance() {
        return new ClassifyFm();
    }

    @Override
    protected void createPresenter() {
        presenter = new ClassifyPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused when the fragment's view is recreated, so the
        // binding and listeners are set up only the first time.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_classify, container, false);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    protected void setupLayoutManager() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // The adapter holds the channels list itself, so a later refill only needs
        // notifyDataSetChanged.
        binding.recyclerView.setAdapter(new ClassifyAdapter(channels, this));
    }

    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.btnRetry.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // dataLoaded is set right after the request, so the channels load once even if that
        // request fails; after that, only retry asks again.
        if (isVisible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadChannels();
            dataLoaded = true;
        }
    }

    /**
     * Retry swaps the error view for the loading view and sends the same request again.
     */
    private void onRetryClick(View view) {
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadChannels();
    }

    public void showChannels(List<SentenceChannelInfo> channelList) {
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        // Refilled in place so the reference held by both adapters stays valid.
        channels.clear();
        channels.addAll(channelList);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        // A new adapter each time makes the pager drop its old pages and rebuild them from the new
        // list; only the current page is resumed.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                SentenceChannelInfo channel = channels.get(position);
                // Types 2, 3 and 4 pick the label, topic and solar-terms pages. Any other type
                // gets the recommend page, and each page is given the channel's id.
                switch (channel.getChannelType()) {
                    case 2:
                        return LabelFm.newInstance(channel.getChannelId());
                    case 3:
                        return SentenceTopicFm.newInstance(channel.getChannelId());
                    case 4:
                        return SolarTermsFm.newInstance(channel.getChannelId());
                    default:
                        return RecommendFm.newInstance(channel.getChannelId());
                }
            }

            @Override
            public int getCount() {
                return channels.size();
            }
        });
    }

    public void showNetworkError() {
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onChannelSelected(SentenceChannelInfo sentenceChannelInfo, int position) {
        // The list position is used directly as the page index, which works because both adapters
        // read the same channels list.
        binding.viewPager.setCurrentItem(position, false);
    }
}
