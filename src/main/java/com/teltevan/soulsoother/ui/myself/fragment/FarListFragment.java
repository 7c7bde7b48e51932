/*
 * Shows a paged list of FarInfo items for one user: the ones published (listType 1) or the ones
 * collected. The list is built once per fragment and loaded lazily the first time it becomes
 * visible. initData wraps FarAdapter in a LoadMoreWrapper, then FarFavoritePresenter is asked for
 * page 1, and the public showFars and showLoadError take its answers. The page field links them:
 * onLoadMoreRequested raises it, showFars reads it to replace or append, and a failed later page
 * lowers it again. Adapter callbacks open the detail screen, profile or copy dialog, send onZam
 * and onCollect requests through the presenter, and pass shared bitmaps to the host activity.
 */
package com.teltevan.soulsoother.ui.myself.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.HomepageCommonBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.RequestCodes;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.far.FarContentActivity;
import com.teltevan.soulsoother.ui.far.adapter.FarAdapter;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.myself.favorite.FarFavoritePresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户发布的或收藏的动态列表
 */

public class FarListFragment extends BaseFragment implements OnLoadMoreListener, FarAdapter.FarItemListener {

	private HomepageCommonBinding binding;
	private UserSession userManager;
	private FarFavoritePresenter presenter;

	private FarAdapter adapter;
	private LoadMoreWrapper wrapperAdapter;

	private int userId;
	private int listType;//1发布，其他为收藏
	/**
	 * Next page to request, counted from 1. Page 1 replaces the list, and only page 1 shows the
	 * empty or retry screen.
	 */
	private int page = 1;
	/**
	 * Items per request, and the threshold at or above which load-more is enabled.
	 */
	private int pageSize = 15;
	/**
	 * Backing list given to FarAdapter at creation.
	 */
	private List<FarInfo> fars = new ArrayList<>();

	public static FarListFragment newInstance(int userId, int listType) {
		FarListFragment fragment = new FarListFragment();
		fragment.userId = userId;
		fragment.listType = listType;
		// Also kept in the arguments, so a fragment re-created from saved state gets them back.
		Bundle args = new Bundle();
		args.putInt("userId", userId);
		args.putInt("listType", listType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Argument values override the fields set in newInstance; the fields are only defaults for
		// absent keys.
		if (args != null) {
			userId = args.getInt("userId", userId);
			listType = args.getInt("listType", listType);
		}
		// rootView survives view re-creation, so the binding, presenter and session are created
		// once.
		if (rootView == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.bw, container, false);
			rootView = binding.getRoot();
			presenter = new FarFavoritePresenter(this);
			userManager = UserSession.getInstance(context);
		}
		return rootView;
	}

	@Override
	protected void onUserVisible(boolean visible) {
		// loaded makes this run once. The adapter must be set up before the request so showFars
		// has something to fill.
		if (visible && !loaded) {
			initData();
			initListeners();

			//分类型加载数据
			if (listType == 1) {
				presenter.loadCreatorFars(userId, page, pageSize);
			} else {
				presenter.loadUserFars(userId, page, pageSize);
			}
			loaded = true;
		}
	}

	@Override
	protected void initData() {
		binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));

		//ItemAnimator动画改成了不闪烁
		try {
			((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		} catch (Exception e) {

		}
		//item间距
		binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL,
				ScreenUtils.dip2px(context, 8), ContextCompat.getColor(context, R.color.k)));

		adapter = new FarAdapter(context, fars, this);

		wrapperAdapter = new LoadMoreWrapper<>(adapter);
		// Load-more starts off and is only switched on by a full page in showFars.
		wrapperAdapter.setLoadMoreEnabled(false);
		wrapperAdapter.setLoadMoreView(R.layout.ec);
		wrapperAdapter.setOnLoadMoreListener(this);
		binding.recyclerView.setAdapter(wrapperAdapter);
	}

	public void showFars(List<FarInfo> lists) {
		binding.loadingView.setVisibility(View.GONE);
		// An empty response stops paging. At page 1 the list is hidden and a message is chosen by
		// list type and by whether the viewer owns the list.
		if (lists.size() == 0) {
			wrapperAdapter.setLoadMoreEnabled(false);
			wrapperAdapter.notifyItemChanged(adapter.getItemCount() - 1);

			if (page == 1) {
				binding.contentFrame.setVisibility(View.GONE);

				if (listType == 1) {
					Integer currentId = userManager.getUserId();
					boolean me = currentId != null && currentId == userId;
					if (me) {
						binding.includedNoWifi.noWifiText.setText("没有发布过相关的内容");
					} else {
						binding.includedNoWifi.noWifiText.setText("作者没有发布过相关的内容");
					}
				} else {
					binding.includedNoWifi.noWifiText.setText("没有收藏过相关的内容");
				}
				binding.includedNoWifi.noWifiText.setVisibility(View.VISIBLE);
			}
		} else {
			// With pageSize 15, 15 items enable another page and any smaller count marks the last
			// one.
			if (lists.size() >= pageSize) {
				wrapperAdapter.setLoadMoreEnabled(true);
			} else {
				wrapperAdapter.setLoadMoreEnabled(false);
			}

			if (page == 1) {
				adapter.replaceItems(lists);
				wrapperAdapter.notifyDataSetChanged();
			} else {
				adapter.addItems(lists);
				// The start index is derived after adding. With 15 shown and 15 received the count
				// is 30, so rows 15 to 29 are announced.
				wrapperAdapter.notifyItemRangeInserted(adapter.getItemCount() - lists.size(), lists.size());
			}
		}
	}

	public void showLoadError() {
		binding.loadingView.setVisibility(View.GONE);

		// Only a first-page failure shows the retry text, which reloads page 1. On later pages
		// the loading view is hidden and the page number is stepped back so it is requested again.
		if (page == 1) {
			binding.includedNoWifi.noWifiText.setVisibility(View.VISIBLE);
			binding.includedNoWifi.noWifiText.setText("加载失败，点击刷新");
			binding.contentFrame.setVisibility(View.GONE);

			// The retry reloads the current page, which is 1 here, and shows the loading and
			// content views until the presenter answers.
			binding.includedNoWifi.noWifiText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//分类型加载数据
					if (listType == 1) {
						presenter.loadCreatorFars(userId, page, pageSize);
					} else {
						presenter.loadUserFars(userId, page, pageSize);
					}
					binding.includedNoWifi.noWifiText.setVisibility(View.GONE);
					binding.loadingView.setVisibility(View.VISIBLE);
					binding.contentFrame.setVisibility(View.VISIBLE);
				}
			});
		} else {
			page--;
		}
	}

	//加载下一页
	@Override
	public void onLoadMoreRequested() {
		// Raised before the request so that the answer is appended; showLoadError steps it back on
		// failure.
		page++;
		if (listType == 1) {
			presenter.loadCreatorFars(userId, page, pageSize);
		} else {
			presenter.loadUserFars(userId, page, pageSize);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for RequestCodes.FAR is used. The returned FarInfo replaces the
		// item at the returned position, 0 if the extra is missing. Any exception, such as absent
		// data, leaves the list as it was.
		if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.FAR) {
			try {
				//接收更新后的数据
				FarInfo info = data.getParcelableExtra("appFar");
				int position = data.getIntExtra("position", 0);
				adapter.updateItem(position, info);
				wrapperAdapter.notifyItemChanged(position);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onItemClick(int position, FarInfo info) {
		// The position passed here is what onActivityResult later reads back from the "position"
		// extra.
		FarContentActivity.start(this, info, position);
	}

	@Override
	public void onZam(FarInfo info) {
		// Sends the session's user id and the item id to the presenter; the row is not changed
		// here.
		presenter.zamFar(userManager.getUserId(), info.getId());
	}

	@Override
	public void onCollect(FarInfo info) {
		presenter.addFarFavorite(userManager.getUserId(), info.getId());
	}

	@Override
	public void onShare(Bitmap bitmap) {
		// Sharing needs the host activity to be a BaseActivity. If the cast fails or sharing
		// throws, the error is only printed.
		try {
			((BaseActivity) getActivity()).shareBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAvatarClick(FarInfo info) {
		// Opens the author's homepage using the uid, nickname and head image already in the item.
		UserHomepageActivity.start(this, info.getUid(), info.getNickname(), info.getHeadImg());
	}

	@Override
	public void onItemLongClick(FarInfo info) {
		//复制文字
		showCopyDialog(info.getContent());
	}
}
