/*
 * Searches themes by a typed keyword and lists the results with paging, an empty or retry message,
 * and per-item actions. Pressing the keyboard's search action resets to page 1 and calls
 * ThemeSearchPresenter. The presenter reports back through showResults or showRetryView, which
 * both read the shared page and keyword fields. Tapping a result opens ThemeContentActivity for a
 * result, and onActivityResult writes the returned theme back into the row it came from.
 */
package com.teltevan.soulsoother.ui.theme;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityThemeSearchBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.adapter.AppThemeAdapter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.theme.presenter.ThemeSearchPresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

public class ThemeSearchActivity extends BaseActivity implements
        LoadMoreWrapper.OnLoadMoreListener,
        AppThemeAdapter.AppThemeActionListener {
    private ActivityThemeSearchBinding binding;

    /**
     * Backing list given to AppThemeAdapter; there is no header wrapper, so adapter positions
     * equal list indexes.
     */
    private List<AppTheme> results = new ArrayList<>();
    private AppThemeAdapter searchAdapter;
    private LoadMoreWrapper loadMoreAdapter;

    private ThemeSearchPresenter presenter;
    private String keyword;
    /**
     * Page of the latest request; onLoadMoreRequested raises it before asking, and showRetryView
     * lowers it again after a failed later page.
     */
    private int page = 1;
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.b0);
        binding.searchBar.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        presenter = new ThemeSearchPresenter(this);
    }

    @Override
    protected void initListeners() {
        MyLinearLayoutManager layoutManager;
        layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Change animations are turned off when the animator is a SimpleItemAnimator; any other
        // animator makes the cast throw, and that is ignored.
        try {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        } catch (Exception e) {

        }
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                context, LinearLayoutManager.VERTICAL,
                ScreenUtils.dip2px(context, 8),
                ContextCompat.getColor(context, R.color.k)));

        searchAdapter = new AppThemeAdapter(context, results, this);
        loadMoreAdapter = new LoadMoreWrapper(searchAdapter);
        loadMoreAdapter.setLoadMoreView(R.layout.ec);
        // Load-more stays off until a first result page shows there may be more.
        loadMoreAdapter.setLoadMoreEnabled(false);
        loadMoreAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreAdapter);
    }

    @Override
    protected void initData() {
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; the keyboard is hidden first, and failure to
                // get the input service is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    // Blank or whitespace-only input only shows a toast; the old keyword and
                    // results stay.
                    if (binding.searchInput.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast(context, "请输入关键字");
                    } else { // 开始搜索
                        keyword = binding.searchInput.getText().toString().trim();
                        // A new search restarts paging at page 1 and passes true for goTop.
                        page = 1;
                        presenter.searchThemes(keyword, page, pageSize, true);
                    }
                }
                // The listener returns false in every case, so the editor action is not reported
                // as handled.
                return false;
            }
        });
    }

    public void showResults(boolean goTop, List<AppTheme> themes) {
        binding.emptyLayout.emptyText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        if (themes.size() == 0) {
            loadMoreAdapter.setLoadMoreEnabled(false);
            // With no header, the load-more footer sits at index searchAdapter.getItemCount(), so
            // that row is refreshed.
            loadMoreAdapter.notifyItemChanged(searchAdapter.getItemCount());
            if (page == 1) {
                binding.emptyLayout.emptyText.setVisibility(View.VISIBLE);
                // The retry click that showRetryView may have set is cleared, so tapping the empty
                // message does nothing.
                binding.emptyLayout.emptyText.setOnClickListener(null);
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.emptyText.setText("没有找到“" + keyword + "“相关的内容");
            }
        } else {
            // A full page keeps paging on: 15 results enable load-more, while 9 disable it.
            if (themes.size() >= pageSize) {
                loadMoreAdapter.setLoadMoreEnabled(true);
            } else {
                loadMoreAdapter.setLoadMoreEnabled(false);
            }
            if (goTop) {
                // The batch is inserted after the existing rows, for example at index 15 when 15
                // are already shown.
                int start = searchAdapter.getItemCount();
                searchAdapter.addThemes(themes);
                loadMoreAdapter.notifyItemRangeInserted(start, themes.size());
            } else {
                searchAdapter.setThemes(themes);
                loadMoreAdapter.notifyDataSetChanged();
            }
        }
    }

    public void showRetryView() {
        // A failed first page turns the empty text into a retry button that repeats the search for
        // page 1.
        if (page == 1) {
            binding.emptyLayout.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.emptyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.searchThemes(keyword, page, pageSize, true);
                }
            });
        } else {
            // A failed later page rolls the counter back, so after page 3 fails, page returns to 2
            // and the next load-more asks for 3 again.
            page--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.searchThemes(keyword, page, pageSize, false);
    }

    @Override
    public void onThemeClick(int position, AppTheme theme) {
        // The list position travels with the theme and comes back in onActivityResult to pick the
        // row to replace.
        ThemeContentActivity.launch(this, theme, position);
    }

    @Override
    public void onThemeZamChanged(AppTheme theme) {
        presenter.zamTheme(userManager.getUserId(), theme.getThemeId());
    }

    @Override
    public void onThemeCollectChanged(AppTheme theme) {
        presenter.collectTheme(userManager.getUserId(), theme.getThemeId());
    }

    @Override
    public void onThemeLongPress(AppTheme theme) {
        // Same copy text as the content screen's long press: the content plus the stored weather
        // text when "CopyAddWeather" is on.
        String copy = theme.getContent();
        if (settings.getBoolean("CopyAddWeather", false)) {
            copy += settings.getString("weatherLive", "");
        }
        showCopyAndDownloadDialog(copy, theme.getPicSrc());
    }

    @Override
    public void onThemeDelete(int position, AppTheme theme) {

    }

    @Override
    public void onThemeEdit(int position, AppTheme theme) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 3001 is the request code ThemeContentActivity.launch uses; the returned theme
            // replaces the row at the returned position, and errors while reading or replacing are
            // ignored.
            if (requestCode == 3001) {
                try {
                    AppTheme theme = data.getParcelableExtra("appTheme");
                    int position = data.getIntExtra("position", 0);
                    searchAdapter.replaceTheme(position, theme);
                    loadMoreAdapter.notifyItemChanged(position);
                } catch (Exception e) {
                }
            }
        }
    }
}
