/*
 * Shows a paged list of articles for one user: the ones the user published (listType 1) or the
 * ones the user collected. The views are built once and data loads lazily. The first time the
 * fragment becomes visible, initData wraps ArticleAdapter in a LoadMoreWrapper and
 * ArticleFavoritePresenter, which receives this fragment, is asked for page 1. Its answers come
 * back through the public showArticles, showLoadError and removeItem. The page field links them:
 * onLoadMoreRequested raises it, showArticles reads it to choose between replacing and appending,
 * and a failed later page lowers it again. Approved articles open on click, deletions need a
 * confirm dialog, and counts edited in the detail screen are copied back in onActivityResult.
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
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.HomepageCommonBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.ui.adapter.ArticleAdapter;
import com.teltevan.soulsoother.ui.article.ArticleActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.favorite.ArticleFavoritePresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

public class ArticleListFragment extends BaseFragment implements OnLoadMoreListener, ArticleAdapter.ArticleActionListener {

	private HomepageCommonBinding binding;
	private UserSession userManager;
	private ArticleFavoritePresenter presenter;

	private ArticleAdapter adapter;
	private LoadMoreWrapper wrapperAdapter;

	private int userId;
	private int listType;//1发布的文章，其他为收藏的文章
	/**
	 * Next page to request, counted from 1. At page 1 a response replaces the list rather than
	 * appending, and only page 1 can show the empty or retry screen.
	 */
	private int page = 1;
	/**
	 * Items per request, and also the threshold: a response with at least this many items turns
	 * load-more on.
	 */
	private int pageSize = 15;
	/**
	 * Backing list handed to ArticleAdapter when it is created.
	 */
	private List<ArticleInfo> articles = new ArrayList<>();

	public static ArticleListFragment newInstance(int userId, int listType) {
		ArticleListFragment fragment = new ArticleListFragment();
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
		// Argument values win over the fields set in newInstance; the fields only serve as
		// defaults when a key is absent.
		Bundle args = getArguments();
		if (args != null) {
			userId = args.getInt("userId", userId);
			listType = args.getInt("listType", listType);
		}
		// rootView is kept across view re-creation, so the binding, presenter and session are only
		// created on the first inflation.
		if (rootView == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.bw, container, false);
			rootView = binding.getRoot();
			presenter = new ArticleFavoritePresenter(this);
			userManager = UserSession.getInstance(context);
		}
		return rootView;
	}

	@Override
	protected void onUserVisible(boolean visible) {
		// loaded limits this to one run. initData must come before the request so the adapter
		// exists when the presenter answers.
		if (visible && !loaded) {
			initData();
			initListeners();

			//分类型加载数据
			if (listType == 1) {
				presenter.loadCreatorArticles(userId, page, pageSize);
			} else {
				presenter.loadUserArticles(userId, page, pageSize);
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

		adapter = new ArticleAdapter(context, articles, this);

		//发布列表且为登录用户自己
		if (listType == 1) {
			// The null check comes before the comparison, so unboxing currentId cannot throw.
			// Review mode is set only when the session's user is viewing their own published list.
			Integer currentId = userManager.getUserId();
			boolean me = currentId != null && currentId == userId;
			if (me) {
				adapter.setReviewMode(true);
			}
		}

		wrapperAdapter = new LoadMoreWrapper<>(adapter);
		// Load-more stays off until showArticles receives a full page.
		wrapperAdapter.setLoadMoreEnabled(false);
		wrapperAdapter.setLoadMoreView(R.layout.ec);
		wrapperAdapter.setOnLoadMoreListener(this);
		binding.recyclerView.setAdapter(wrapperAdapter);
	}

	public void showArticles(List<ArticleInfo> articles) {
		binding.loadingView.setVisibility(View.GONE);
		// An empty response ends paging. At page 1 it also hides the list and shows a message that
		// depends on the list type and on whether the viewer owns it.
		if (articles.size() == 0) {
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
			// With pageSize 15, a response of 15 items enables load-more, while 7 items mean the
			// last page was reached.
			if (articles.size() >= pageSize) {
				wrapperAdapter.setLoadMoreEnabled(true);
			} else {
				wrapperAdapter.setLoadMoreEnabled(false);
			}

			if (page == 1) {
				adapter.setArticles(articles);
				wrapperAdapter.notifyDataSetChanged();
			} else {
				// Start is read before adding. With 15 rows shown and 15 received, rows 15 to 29
				// are announced as inserted.
				int start = adapter.getItemCount();
				adapter.addArticles(articles);
				wrapperAdapter.notifyItemRangeInserted(start, articles.size());
			}
		}
	}

	public void showLoadError() {
		binding.loadingView.setVisibility(View.GONE);

		// Only a first-page failure shows the retry text. On later pages only the loading view is
		// hidden, and page is stepped back so the next request asks for the failed page again.
		if (page == 1) {
			binding.includedNoWifi.noWifiText.setVisibility(View.VISIBLE);
			binding.includedNoWifi.noWifiText.setText("加载失败，点击刷新");
			binding.contentFrame.setVisibility(View.GONE);

			// The retry asks for the current page, which is 1 on this branch, and brings back the
			// loading and content views while the request runs.
			binding.includedNoWifi.noWifiText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//分类型加载数据
					if (listType == 1) {
						presenter.loadCreatorArticles(userId, page, pageSize);
					} else {
						presenter.loadUserArticles(userId, page, pageSize);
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
		// Raised before the request so that showArticles treats the answer as an append;
		// showLoadError lowers it again if this page fails.
		page++;
		if (listType == 1) {
			presenter.loadCreatorArticles(userId, page, pageSize);
		} else {
			presenter.loadUserArticles(userId, page, pageSize);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 2007 is used. The returned article's counts
		// are copied into the existing item at the returned position, 0 if the extra is missing,
		// and the look count is set one above the returned value. Any exception, such as absent
		// data or an out-of-range position, leaves the list unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == 2007) {
			try {
				//接收更新后的数据
				ArticleInfo info = data.getParcelableExtra("articleInfo");
				int position = data.getIntExtra("position", 0);
				ArticleInfo beforeData = adapter.getArticles().get(position);
				beforeData.setLookNum(info.getLookNum() + 1);
				beforeData.setCommentNum(info.getCommentNum());
				beforeData.setZamNum(info.zamNum);
				wrapperAdapter.notifyItemChanged(position);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onArticleClick(int position, ArticleInfo info) {
		//审核通过才能查看
		boolean isActivity = info.getStateType() == 1;

		if (isActivity) {
			ArticleActivity.launch(this, info.getId(), position);
		} else {
			ToastUtil.showToast(context, "审核通过才能查看详情");
		}
	}

	@Override
	public void onArticleAction(int position, ArticleInfo info) {
		// Deletion runs only after the confirm button. The presenter gets both the row position
		// and the article id.
		showAlertDialogWithText(true, "提示", "确定删除该条记录吗？", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				presenter.deleteArticle(position, info.getId());
			}
		});
	}

	//供P层调用
	public void removeItem(int position) {
		// Rows after the removed one shift up, so the whole wrapper is refreshed instead of a
		// single row.
		adapter.removeArticle(position);
		wrapperAdapter.notifyDataSetChanged();
	}
}
