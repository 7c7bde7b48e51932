/*
 * Shows one category of card images in a three-column grid with paged loading. newInstance sets
 * the category id, whether a local-album cell may appear, and the ImageListener. The first time
 * the fragment becomes visible it asks CardImagePresenter for page 1, and reaching the
 * LoadMoreWrapper footer requests the next page. Results are delivered to onImagesLoaded, which
 * appends them through CardImageAdapter and enables further loading only after a full page, and
 * failures to onLoadFailed, which steps the page back or shows a retry layout.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.GridSpacingItemDecoration;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.FmCardBinding;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardImageAdapter;
import com.teltevan.soulsoother.ui.sharecard.presenter.CardImagePresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择Fm.
 */
public class CardImageFm extends CardBaseFragment implements LoadMoreWrapper.OnLoadMoreListener {

    private FmCardBinding binding;

    private int classifyId;
    private boolean showLocalAlbum;
    private CardImageAdapter.ImageListener callback;

    /**
     * Handed to CardImageAdapter when it is built; it holds the optional local-album cell before
     * any page arrives.
     */
    private List<ImageInfo> images = new ArrayList<>();
    /**
     * Wraps adapter to add the load-more footer; change notifications go to the wrapper because it
     * is the adapter set on the RecyclerView.
     */
    private LoadMoreWrapper loadMoreWrapper;
    private CardImageAdapter adapter;

    private CardImagePresenter presenter;

    /**
     * page counts from 1. onLoadMoreRequested() raises it before a request, and onLoadFailed lowers it again for any
     * page after the first.
     */
    private int page = 1;
    /**
     * A reply with at least this many images (15) turns on loading of the next page; a shorter
     * reply turns it off.
     */
    private int pageSize = 15;

    public static CardImageFm newInstance(int classifyId, boolean showLocalAlbum,
                                          CardImageAdapter.ImageListener callback) {
        CardImageFm fragment = new CardImageFm();
        fragment.classifyId = classifyId;
        fragment.showLocalAlbum = showLocalAlbum;
        fragment.callback = callback;
        return fragment;
    }


    private void onRetryClick(View view) {
        // Resetting to 1 makes the reply take the first-page branch of onImagesLoaded.
        page = 1;
        binding.emptyNetworkLayout.getRoot().setVisibility(View.GONE);
        binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
        presenter.loadImages(classifyId, page, pageSize);
    }

    @Override
    protected void bindListeners() {
        // The retry button belongs to the empty-network layout that onLoadFailed shows after a
        // failed first page.
        binding.emptyNetworkLayout.retryButton.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void createPresenter() {
        // Every load in this class goes through presenter, so it must exist before the fragment
        // first becomes visible or a retry is tapped.
        presenter = new CardImagePresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        // 本地相册入口占位项
        if (showLocalAlbum && classifyId == 1) {
            // The cell appears only for category id 1 with showLocalAlbum set; it is marked by
            // image id -1 and added before the adapter is built, so it comes first, ahead of every
            // loaded page.
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setImageId(-1L);
            images.add(imageInfo);
        }

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(hostContext, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(3, DensityUtil.dp2px(hostContext, 12.0F), true, false));

        adapter = new CardImageAdapter(hostContext, images, callback);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        // Paging stays off until a full first page arrives in onImagesLoaded.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // dataLoaded makes this a one-time load, so hiding and showing the fragment again does not
        // request page 1 again.
        if (visible && !dataLoaded) {
            binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
            presenter.loadImages(classifyId, page, pageSize);
            dataLoaded = true;
        }
    }

    public void onImagesLoaded(List<ImageInfo> images) {
        binding.loadingLayout.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        //加载数据
        if (images.size() >= pageSize) {
            // With pageSize 15, a reply of 15 images turns footer loading on and a reply of 9
            // turns it off; an empty later page therefore also stops further requests.
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (page == 1) {
            // The first page uses a full refresh, which also covers the local-album cell already
            // in the list.
            adapter.addImages(images);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            if (images.size() > 0) {
                // start is the count before appending; with the local-album cell and one full page
                // (16 items), the next 15 images are reported as inserted at positions 16 to 30.
                int start = adapter.getItemCount();
                adapter.addImages(images);
                loadMoreWrapper.notifyItemRangeInserted(start, images.size());
            } else {
                // An empty later page adds nothing, so the last item position is refreshed
                // instead; paging was already switched off above.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * If page 3 fails, page drops back to 2, so the next onLoadMoreRequested() asks for page 3 again. A failure on
     * page 1 shows the retry layout instead.
     */
    public void onLoadFailed() {
        ToastUtil.showToast(hostContext, "加载失败");
        if (page == 1) {
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
            binding.emptyNetworkLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            page--;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //重置界面
        if (savedInstanceState != null) {
            // Unlike the other pickers, these values are read whenever saved state exists; the
            // cast throws ClassCastException if the host activity does not implement
            // ImageListener.
            classifyId = savedInstanceState.getInt("CLASSIFY_ID");
            showLocalAlbum = savedInstanceState.getBoolean("IS_SHOW_LOCAL_ALBUM",false);
            callback = (CardImageAdapter.ImageListener) getActivity();
        }
        //首次创建rootView
        if (rootView == null) {
            // The view, adapter and list are built once, and later calls return the same rootView
            // with the images already loaded.
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_card, container, false);
            recyclerView = binding.recyclerView;
            rootView = binding.getRoot();
            // setupLayoutManager reads classifyId and showLocalAlbum, so it runs after the restore
            // above.
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            outState.clear();
            // Only the category id and the local-album flag are saved; loaded images are not, and
            // a recreated fragment's page field starts again at 1.
            outState.putInt("CLASSIFY_ID", classifyId);
            outState.putBoolean("IS_SHOW_LOCAL_ALBUM",showLocalAlbum);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.loadImages(classifyId, page, pageSize);
    }
}
