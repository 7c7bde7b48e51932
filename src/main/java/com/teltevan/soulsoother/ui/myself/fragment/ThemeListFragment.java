/*
 * Shows one user's themes as a paged list: the themes they created when listType is 1, and their
 * favorites for any other value. Nothing loads in onCreateView; the first request goes out the
 * first time the fragment becomes visible. The results come back through the public methods
 * showThemes, showLoadError and removeItem. The page field ties these together: it picks the next
 * page to load, decides between a full refresh and a range insert, and chooses which empty or
 * error text to show. Edits made in other screens return through onActivityResult and are patched
 * into the same list rows in place.
 */
package com.teltevan.soulsoother.ui.myself.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.HomepageCommonBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.adapter.AppThemeAdapter;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.favorite.ThemeFavoritePresenter;
import com.teltevan.soulsoother.ui.theme.SentThemeActivity;
import com.teltevan.soulsoother.ui.theme.ThemeContentActivity;
import com.teltevan.soulsoother.util.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

public class ThemeListFragment extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, AppThemeAdapter.AppThemeActionListener {

    private HomepageCommonBinding binding;
    private ThemeFavoritePresenter presenter;

    /**
     * Starts at 1 and is incremented before each load-more request. showThemes treats page 1 as
     * the first screen, so an empty page 1 shows the empty text instead of the list.
     */
    private int page = 1;
    /**
     * Any page holding at least this many items keeps load-more enabled. A shorter page is taken
     * as the last one.
     */
    private int pageSize = 15;
    private UserSession userSession;

    private AppThemeAdapter themeAdapter;
    private LoadMoreWrapper wrapperAdapter;
    private List<AppTheme> themes = new ArrayList<>();
    private int userId;     //用户id
    private int listType;   //列表类型 1=创作，2=收藏

    private PrefsHelper settings;

    /**
     * userId and listType are assigned to fields here and also put into the fragment's
     * arguments so they survive recreation.
     */
    public static ThemeListFragment newInstance(int userId, int listType){
        ThemeListFragment fragment = new ThemeListFragment();
        fragment.userId = userId;
        fragment.listType = listType;
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments take priority over the fields, and the field values serve only as
        // defaults. After the system recreates the fragment through its no-arg constructor the
        // fields are 0, so the values come back from the bundle.
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getInt("userId", userId);
            listType = args.getInt("listType", listType);
        }
        // The binding, presenter, session and prefs are created only when rootView is null, so a
        // repeated onCreateView returns the same view.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.bw, container, false);
            rootView = binding.getRoot();
            presenter = new ThemeFavoritePresenter(this);
            userSession = UserSession.getInstance(context);
            settings = PrefsHelper.getInstance(context);
        }
        return rootView;
    }

    @Override
    protected void onUserVisible(boolean visible) {
        // Setup and the page-1 request run only the first time the fragment is visible while
        // loaded is false. Setting loaded afterwards stops them from repeating on later visibility
        // changes.
        if(visible && !loaded){
            initData();
            initListeners();
            if(listType==1){
                presenter.loadCreatorThemes(userId, page, pageSize);
            }else{
                presenter.loadUserThemes(userId, page, pageSize);
            }
            loaded = true;
        }
    }

    @Override
    protected void initData() {
        //列表adapter
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        // The cast fails if the animator is null or not a SimpleItemAnimator. The exception is
        // swallowed so the rest of the setup still runs. Turning off change animations lets
        // notifyItemChanged rebind a row without a cross-fade.
        try{
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }catch (Exception e){}
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(context, 8), ContextCompat.getColor(context, R.color.k)));
        themeAdapter = new AppThemeAdapter(context, themes, this);
        // Review mode is used only for the creations list when the signed-in user is the listed
        // user. The Integer is unboxed for the comparison, which is why the null check comes
        // first.
        if (listType == 1) {
            Integer thisUserId = userSession.getUserId();
            if (thisUserId != null && thisUserId == userId) {
                themeAdapter.setReviewMode(true);
            }
        }
        // Load-more starts disabled, and only showThemes turns it on after a full page arrives.
        wrapperAdapter = new LoadMoreWrapper(themeAdapter);
        wrapperAdapter.setLoadMoreEnabled(false);
        wrapperAdapter.setLoadMoreView(R.layout.ec);
        wrapperAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(wrapperAdapter);
    }

    /**
     * Worked example with pageSize 15: page 1 returns 15 items, so they are added, the whole
     * wrapper refreshes and load-more is enabled. Page 2 then returns 7, so start is 15, 7 rows
     * are inserted at 15 and load-more is disabled. If page 1 returns nothing, the list frame is
     * hidden and the empty text depends on the list type and on whether the viewer owns it.
     */
    public void showThemes(List<AppTheme> myPageData){
        binding.loadingView.setVisibility(View.GONE);
        if (myPageData.size() == 0) {
            wrapperAdapter.setLoadMoreEnabled(false);
            wrapperAdapter.notifyItemChanged(themeAdapter.getItemCount()-1);
            if(page==1){
                binding.contentFrame.setVisibility(View.GONE);
                if(listType==1){
                    Integer thisUserId = userSession.getUserId();
                    if (thisUserId != null && thisUserId == userId) {
                        binding.includedNoWifi.emptyText.setText("没有发布过相关的内容");
                    }else{
                        binding.includedNoWifi.emptyText.setText("作者没有发布过相关的内容");
                    }
                }else{
                    binding.includedNoWifi.emptyText.setText("没有收藏过相关的内容");
                }
                binding.includedNoWifi.emptyText.setVisibility(View.VISIBLE);
            }
        }else {
            // 不足一页表示数据已加载完
            if (myPageData.size() >= pageSize) {
                wrapperAdapter.setLoadMoreEnabled(true);
            } else {
                wrapperAdapter.setLoadMoreEnabled(false);
            }
            if(page==1){
                themeAdapter.addThemes(myPageData);
                wrapperAdapter.notifyDataSetChanged();
            }else{
                // The count is read before the new items are appended, so the inserted range
                // begins right after the old last row.
                int start = themeAdapter.getItemCount();
                themeAdapter.addThemes(myPageData);
                wrapperAdapter.notifyItemRangeInserted(start, themeAdapter.getItemCount() - start);
            }
        }
    }

    /**
     * Only a failure on page 1 shows the tap-to-retry text. A failure on a later page hides the
     * loading view and steps the page number back so it is requested again.
     */
    public void showLoadError(){
        binding.loadingView.setVisibility(View.GONE);
        if(page==1){
            binding.includedNoWifi.emptyText.setVisibility(View.VISIBLE);
            binding.includedNoWifi.emptyText.setText("加载失败，点击刷新");
            binding.contentFrame.setVisibility(View.GONE);
            // The retry asks for the same page, which is still 1. It then swaps the error text
            // back for the loading view.
            binding.includedNoWifi.emptyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listType==1){
                        presenter.loadCreatorThemes(userId, page, pageSize);
                    }else{
                        presenter.loadUserThemes(userId, page, pageSize);
                    }
                    binding.includedNoWifi.emptyText.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.VISIBLE);
                    binding.contentFrame.setVisibility(View.VISIBLE);
                }
            });
        }else{
            page--;
        }
    }

    // 加载下一页
    @Override
    public void onLoadMoreRequested(){
        // If this request fails, showLoadError steps page back down by one, so the next load-more
        // asks for the same page again.
        page++;
        if (listType == 1) {
            presenter.loadCreatorThemes(userId, page, pageSize);
        } else {
            presenter.loadUserThemes(userId, page, pageSize);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK) {
            // The result carries a replacement AppTheme and its position, which defaults to 0. Any
            // failure, such as null data, is swallowed and leaves the list unchanged.
            if(requestCode==3001){
                try {
                    AppTheme themeInfo = data.getParcelableExtra("appTheme");
                    int position = data.getIntExtra("position", 0);
                    themeAdapter.replaceTheme(position, themeInfo);
                    wrapperAdapter.notifyItemChanged(position);
                }catch (Exception e){}
            }else if(requestCode==3101){
                try {
                    int position = data.getIntExtra("position", -1);
                    String imageUrl = data.getStringExtra("imageUrl");
                    String content = data.getStringExtra("content");
                    int themeType = data.getIntExtra("themeType", -1);
                    AppTheme target = themeAdapter.getThemes().get(position);
                    target.setPicSrc(imageUrl);
                    target.setContent(content);
                    target.setThemeType(themeType);
                    target.setStateType(2);
                    wrapperAdapter.notifyItemChanged(position);
                }catch (Exception e){}
            }
        }
    }

    @Override
    public void onThemeClick(int position, AppTheme theme) {
        // Only state type 1 opens the detail screen. Every other state shows a toast instead.
        if(theme.getStateType()==1) {
            ThemeContentActivity.launch(this, theme, position);
        }else{
            ToastUtil.showToast(context, "审核通过才能查看详情");
        }
    }

    @Override
    public void onThemeZamChanged(AppTheme theme) {
        presenter.zamTheme(userSession.getUserId(), theme.getThemeId());
    }

    @Override
    public void onThemeCollectChanged(AppTheme theme) {
        presenter.addThemeFavorite(userSession.getUserId(), theme.getThemeId());
    }

    @Override
    public void onThemeLongPress(AppTheme theme) {
        String copyText = theme.getContent();
        // When the CopyAddWeather preference is true, the stored weatherLive text is added to the
        // end of the copied content.
        boolean isAddWeather = settings.getBoolean("CopyAddWeather", false);
        if(isAddWeather){
            copyText = copyText + settings.getString("weatherLive","");
        }
        showCopyAndDownloadDialog(copyText, theme.getPicSrc());
    }
    @Override
    public void onThemeDelete(int position, AppTheme theme) {
        // Deletion is sent to the presenter only when the user confirms. This method does not
        // change the list itself; removeItem does that.
        showAlertDialogWithText(true, "提示", "确定删除该条记录吗？", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.deleteTheme(position, theme.getThemeId());
            }
        });
    }

    @Override
    public void onThemeEdit(int position, AppTheme theme) {
        Intent intent = new Intent(context, SentThemeActivity.class);
        intent.putExtra("position",position);
        intent.putExtra("appTheme",theme);
        // The result comes back under 3101 and is handled in onActivityResult.
        startActivityForResult(intent, 3101);
    }

    public void removeItem(int position){
        // A full refresh is used because every row after the removed one moves up by one position.
        themeAdapter.removeTheme(position);
        wrapperAdapter.notifyDataSetChanged();
    }
}
