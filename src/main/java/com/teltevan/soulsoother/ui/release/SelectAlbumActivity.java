/*
 * Shows the current user's albums in a paged list, lets them search or create one, and returns the
 * album they tap to the caller as an activity result. onCreate binds the layout, then
 * setupViewPager wraps AlbumAdapter in a LoadMoreWrapper and asks AlbumPresenter for page 1; it
 * relies on albumPresenter already having been created by loadData(). The presenter answers
 * through showAlbumList, showSearchResult, onLoadFailed and showNetworkError, which switch between
 * the loading, list, empty-data and network-error views. A keyboard search swaps the adapter's
 * contents for results while keeping the unfiltered list in albums, and clearing the search box
 * puts that list back.
 */
package com.teltevan.soulsoother.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivitySelectAlbumBinding;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.adapter.AlbumAdapter;
import com.teltevan.soulsoother.ui.release.presenter.AlbumPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.KeyboardUtils;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SelectAlbumActivity extends BaseActivity implements ItemClickListener, LoadMoreWrapper.OnLoadMoreListener {
    private ActivitySelectAlbumBinding binding;

    private AlbumPresenter albumPresenter;

    private AlbumAdapter adapter;

    /**
     * The unfiltered album list. It is handed to the adapter at construction and replaced by the
     * adapter's list when a search starts, so it can be restored after the search is cleared.
     */
    private List<SentenceAlbumInfo> albums = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Page numbers start at 1; a response shorter than pageSize ends paging.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * True while the adapter shows search results rather than the user's own paged list.
     */
    private boolean isSearching = false;
    /**
     * Load-more state of the unfiltered list, kept so it can be restored after showSearchResult
     * turns load-more off.
     */
    private boolean hasMoreAlbums = false;
    private String keyword;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectAlbumActivity.class);
        // Request code 9032; the caller receives the chosen album under the extra
        // "SENTENCE_ALBUM_INFO".
        activity.startActivityForResult(intent, 9032);
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(view -> onBackClick(view));
        binding.layoutActionCreate.setOnClickListener(view -> onCreateClick(view));
        binding.etSearch.setOnEditorActionListener((textView, i, keyEvent) -> onEditorAction(textView, i, keyEvent));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box restores the user's own album list
                if (s.length() == 0) {
                    isSearching = false;
                    adapter.setAlbums(albums);
                    // Restores the paging footer that showSearchResult switched off, using the
                    // last value showAlbumList computed.
                    loadMoreWrapper.setLoadMoreEnabled(hasMoreAlbums);
                    loadMoreWrapper.notifyDataSetChanged();
                    binding.includeLoading.getRoot().setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.includeEmptyData.getRoot().setVisibility(View.GONE);
                    binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns false in every case, so the editor's default handling of the action still runs.
     */
    private boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(activityContext, binding.etSearch);
            if (!binding.etSearch.getText().toString().trim().isEmpty()) {
                keyword = binding.etSearch.getText().toString().trim();
                // Remember the unfiltered list before showing search results
                if (!isSearching) {
                    // Captured only on the first search; during a later search the adapter holds
                    // results, and capturing again would overwrite the user's list with them.
                    albums = adapter.getAlbums();
                }
                binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptyData.getRoot().setVisibility(View.GONE);
                binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                // The loading view stays up until showSearchResult or showNetworkError replaces
                // it.
                albumPresenter.searchAlbum(userSession.getUserId(), keyword);
            } else {
                ToastUtil.show(activityContext, "请输入搜索关键字");
            }
        }

        return false;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCreateClick(View view) {
        CreateAlbumActivity.start(this);
    }

    @Override
    protected void loadData() {
        albumPresenter = new AlbumPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(activityContext, LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(activityContext, 1.0F), ContextCompat.getColor(activityContext, R.color.color_white_fa)));
        adapter = new AlbumAdapter(activityContext, albums, this);
        // Footer layout, load-more switched off until a full page arrives, this activity as load-more listener
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);

        // Requests the first page. Later pages come from onLoadMoreRequested().
        albumPresenter.getAlbumList(userSession.getUserId(), page, pageSize);
    }

    /**
     * Receives one page for the current page number; appends it to the adapter and decides whether
     * more pages can be requested.
     */
    public void showAlbumList(List<SentenceAlbumInfo> data) {
        isSearching = false;
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        // Only the first page can show the empty message; an empty later page simply ends paging.
        if (page == 1) {
            if (data.size() == 0) {
                binding.includeEmptyData.tvEmptyMessage.setText("没有属于您的专辑\n可点击右上角加号创建");
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
                return;
            }
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
        }

        // A full page means more may exist: with pageSize 15, a page of 15 enables load-more and a
        // page of 9 disables it.
        hasMoreAlbums = data.size() >= pageSize;
        if (data.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        if (data.size() > 0) {
            // Count before appending, so the inserted range starts after the existing rows: 15
            // existing plus 15 new inserts positions 15 to 29.
            int start = adapter.getItemCount();
            adapter.addAlbums(data);
            loadMoreWrapper.notifyItemRangeInserted(start, data.size());
        } else {
            // No rows to insert; only the row at the last album position is refreshed, after
            // load-more was switched off above.
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
        }
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
    }

    public void onLoadFailed() {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        // A failed first page leaves nothing to show, so the network-error view replaces the list;
        // a failed later page keeps the rows already loaded.
        if (page == 1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            // Undoes the increment from onLoadMoreRequested(), so the next load-more asks for the same page again.
            // For example, page 3 fails, page drops to 2, and the retry requests 3.
            page--;
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        // The cast requires every adapter item to be a SentenceAlbumInfo; the result goes back to
        // whoever started this activity.
        Intent intent = new Intent();
        intent.putExtra("SENTENCE_ALBUM_INFO", (SentenceAlbumInfo) item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 9033 is the request code whose result carries a newly created album under
            // "SENTENCE_ALBUM_INFO".
            if (requestCode == 9033) {
                SentenceAlbumInfo sentenceAlbumInfo = data.getParcelableExtra("SENTENCE_ALBUM_INFO");
                if (sentenceAlbumInfo != null) {
                    // During a search the new album goes into the saved unfiltered list and the
                    // adapter switches back to it; otherwise it is inserted at the top of the list
                    // the adapter already shows.
                    if (isSearching) {
                        albums.add(0, sentenceAlbumInfo);
                        adapter.setAlbums(albums);
                    } else {
                        adapter.getAlbums().add(0, sentenceAlbumInfo);
                    }
                    // Inserting at position 0 shifts every row, so the whole wrapper is refreshed.
                    loadMoreWrapper.notifyDataSetChanged();
                    binding.includeEmptyData.getRoot().setVisibility(View.GONE);
                    binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_album);
        // Must come before onContentReady, because the text watcher it installs uses adapter and
        // loadMoreWrapper.
        setupViewPager();
        onContentReady();
    }

    // Loads the next page of albums
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onLoadFailed undoes the step if the request
        // fails.
        page++;
        albumPresenter.getAlbumList(userSession.getUserId(), page, pageSize);
    }

    /**
     * Replaces the adapter's contents with the results; load-more is turned off because paging
     * continues only through onLoadMoreRequested for the user's own list.
     */
    public void showSearchResult(List<SentenceAlbumInfo> data) {
        isSearching = true;
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.includeEmptyData.getRoot().setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        if (data.size() == 0) {
            // The empty message names the searched keyword.
            binding.includeEmptyData.tvEmptyMessage.setText("暂无\"" + keyword + "\"相关的专辑" + "\n可点击右上角加号创建");
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            return;
        }

        loadMoreWrapper.setLoadMoreEnabled(false);
        adapter.setAlbums(data);
        loadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Hides the list, loading and empty views and leaves only the network-error view visible.
     */
    public void showNetworkError() {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.includeEmptyData.getRoot().setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }
}
