/*
 * Shows a paged list of LetterInfo items for one user: the ones published (listType 1) or the ones
 * collected. Views are built once and data loads on first visibility. initData wraps LetterAdapter
 * in a LoadMoreWrapper and turns on edit mode when the viewer owns a published list, then
 * LetterFavoritePresenter is asked for page 1. Its answers come back through showLetters,
 * showLoadError and removeItem. The page field is shared: onLoadMoreRequested raises it,
 * showLetters reads it to replace or append, and a failed later page lowers it. Adapter callbacks
 * open approved letters, confirm deletions, send onZam and onCollect requests, and share bitmaps;
 * every activity result is also forwarded to UMShareAPI.
 */
package com.teltevan.soulsoother.ui.myself.fragment;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.LetterInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.letter.LetterContentActivity;
import com.teltevan.soulsoother.ui.myself.letter.LetterAdapter;
import com.teltevan.soulsoother.ui.myself.favorite.LetterFavoritePresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户发布的或收藏的心书列表
 */

public class LetterListFragment extends BaseFragment implements OnLoadMoreListener, LetterAdapter.LetterActionListener {

	private HomepageCommonBinding binding;
	private UserSession userManager;
	private LetterFavoritePresenter presenter;

	private LetterAdapter adapter;
	private LoadMoreWrapper wrapperAdapter;

	private int userId;
	private int listType;//1发布，其他为收藏
	/**
	 * Next page to request, counted from 1. Page 1 replaces the list, and only page 1 shows the
	 * empty or retry screen.
	 */
	private int page = 1;
	/**
	 * Items per request, and the size a response must reach for load-more to be enabled.
	 */
	private int pageSize = 15;
	/**
	 * Backing list given to LetterAdapter at creation.
	 */
	private List<LetterInfo> letters = new ArrayList<>();

	public static LetterListFragment newInstance(int userId, int listType) {
		LetterListFragment fragment = new LetterListFragment();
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
		// Argument values take priority over the fields set in newInstance; the fields are only
		// defaults.
		if (args != null) {
			userId = args.getInt("userId", userId);
			listType = args.getInt("listType", listType);
		}
		// rootView is reused across view re-creation, so the binding, presenter and session are
		// made once.
		if (rootView == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.bw, container, false);
			rootView = binding.getRoot();
			presenter = new LetterFavoritePresenter(this);
			userManager = UserSession.getInstance(context);
		}
		return rootView;
	}

	@Override
	protected void onUserVisible(boolean visible) {
		// loaded makes this a one-time setup. initData runs first so the adapter exists when the
		// presenter calls back.
		if (visible && !loaded) {
			initData();
			initListeners();

			//分类型加载数据
			if (listType == 1) {
				presenter.loadCreatorLetters(userId, page, pageSize);
			} else {
				presenter.loadUserLetters(userId, page, pageSize);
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

		adapter = new LetterAdapter(context, letters, this);
		//发布列表且为登录用户自己时可编辑
		if (listType == 1) {
			// The null check prevents an unboxing exception. Edit mode is enabled only when the
			// session's user matches userId on the published list.
			Integer currentId = userManager.getUserId();
			boolean me = currentId != null && currentId == userId;
			if (me) {
				adapter.setEditable(true);
			}
		}

		wrapperAdapter = new LoadMoreWrapper<>(adapter);
		// Load-more begins disabled and only a full page switches it on.
		wrapperAdapter.setLoadMoreEnabled(false);
		wrapperAdapter.setLoadMoreView(R.layout.ec);
		wrapperAdapter.setOnLoadMoreListener(this);
		binding.recyclerView.setAdapter(wrapperAdapter);
	}

	public void showLetters(List<LetterInfo> lists) {
		binding.loadingView.setVisibility(View.GONE);
		// An empty response ends paging. At page 1 the list is hidden and the message depends on
		// the list type and on whether the viewer is the owner.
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
			// With pageSize 15, 15 items allow another page, while 9 items mean the last page was
			// reached.
			if (lists.size() >= pageSize) {
				wrapperAdapter.setLoadMoreEnabled(true);
			} else {
				wrapperAdapter.setLoadMoreEnabled(false);
			}

			if (page == 1) {
				adapter.setItems(lists);
				wrapperAdapter.notifyDataSetChanged();
			} else {
				// Start is read before adding. With 30 rows shown and 15 received, rows 30 to 44
				// are announced.
				int start = adapter.getItemCount();
				adapter.addItems(lists);
				wrapperAdapter.notifyItemRangeInserted(start, lists.size());
			}
		}
	}

	public void showLoadError() {
		binding.loadingView.setVisibility(View.GONE);

		// Only a first-page failure shows the retry text, which reloads page 1. On later pages
		// the loading view is hidden and the page number is stepped back.
		if (page == 1) {
			binding.includedNoWifi.noWifiText.setVisibility(View.VISIBLE);
			binding.includedNoWifi.noWifiText.setText("加载失败，点击刷新");
			binding.contentFrame.setVisibility(View.GONE);

			// The retry asks for the current page, which is 1 here, and brings the loading and
			// content views back while it runs.
			binding.includedNoWifi.noWifiText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//分类型加载数据
					if (listType == 1) {
						presenter.loadCreatorLetters(userId, page, pageSize);
					} else {
						presenter.loadUserLetters(userId, page, pageSize);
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
		// Raised before the request so the answer is appended; showLoadError lowers it again on
		// failure.
		page++;
		if (listType == 1) {
			presenter.loadCreatorLetters(userId, page, pageSize);
		} else {
			presenter.loadUserLetters(userId, page, pageSize);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 3003 updates a row. The returned LetterInfo
		// replaces the item at the returned position, 0 if the extra is missing. Any exception
		// leaves the list unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == 3003) {
			try {
				//接收更新后的数据
				LetterInfo info = data.getParcelableExtra("letterInfo");
				int position = data.getIntExtra("position", 0);
				adapter.updateItem(position, info);
				wrapperAdapter.notifyItemChanged(position);
			} catch (Exception e) {
			}
		}
		// Runs for every result, whatever its request code or outcome, after the list update
		// above.
		UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(int position, LetterInfo info) {
		//审核通过才能查看
		boolean isActivity = info.getStateType() == 1;

		if (isActivity) {
			// The position passed on is what onActivityResult later reads from the "position"
			// extra.
			LetterContentActivity.start(this, info, position);
		} else {
			ToastUtil.showToast(context, "审核通过才能查看详情");
		}
	}

	@Override
	public void onZam(LetterInfo info) {
		// Sends the session's user id and the letter id to the presenter; the row itself is not
		// touched here.
		presenter.zamLetter(userManager.getUserId(), info.getId());
	}

	@Override
	public void onCollect(LetterInfo info) {
		presenter.collectLetter(userManager.getUserId(), info.getId());
	}

	@Override
	public void onDelete(int position, LetterInfo info) {
		// The delete request goes out only after the confirm button, carrying the row position and
		// the letter id.
		showAlertDialogWithText(true, "提示", "确定删除该条记录吗？", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				presenter.deleteLetter(position, info.getId());
			}
		});
	}

	@Override
	public void onShare(Bitmap bitmap) {
		// Needs the host activity to be a BaseActivity; a failed cast or share error is only
		// printed.
		try {
			((BaseActivity) getActivity()).shareBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//供P层调用
	public void removeItem(int position) {
		// Later rows shift up after a removal, so the whole wrapper is refreshed.
		adapter.removeItem(position);
		wrapperAdapter.notifyDataSetChanged();
	}
}
