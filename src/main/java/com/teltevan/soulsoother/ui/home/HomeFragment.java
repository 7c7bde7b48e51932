/*
 * Builds the home tab once per fragment and then drives it from presenter callbacks. onCreateView
 * inflates only while rootView is null, and the first visible onUserVisible sets up the list,
 * wires listeners and asks the presenter for banners. loadBanners fills the banner, binds the four
 * shortcuts and requests the current article page. showArticles either replaces the list and
 * requests one ad to insert, when page is 1, or appends a page; onLoadMoreRequested advances page
 * for the next request. Scroll and app-bar listeners fade the top bar and toggle a back-to-top
 * button, and onActivityResult updates the counters of a returned article row.
 */
package com.teltevan.soulsoother.ui.home;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.tools.LightStatusBarUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ads.AdCallback;
import com.teltevan.soulsoother.ads.PluginAdLoader;
import com.teltevan.soulsoother.common.AdPluginConfig;
import com.teltevan.soulsoother.common.AppBarStateChangeListener;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.databinding.FmDiscoverBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.BannerInfo;
import com.youth.banner.BannerTitle;
import com.youth.banner.listener.OnBannerListener;
import com.teltevan.soulsoother.ui.article.ArticleActivity;
import com.teltevan.soulsoother.ui.article.ArticleListActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.far.FarActivity;
import com.teltevan.soulsoother.ui.adapter.ArticleAdapter;
import com.teltevan.soulsoother.ui.home.presenter.ArticlePresenter;
import com.teltevan.soulsoother.ui.letter.LetterPagerActivity;
import com.teltevan.soulsoother.ui.topic.TopicActivity;
import com.teltevan.soulsoother.ui.topic.TopicContentActivity;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.RecyclerDivider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: a banner, four entry shortcuts and a paged article list. The list sits inside
 * com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper, whose callback onLoadMoreRequested() asks for the next page.
 */
public class HomeFragment extends BaseFragment implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener,
        ArticleAdapter.ArticleActionListener {
  private FmDiscoverBinding binding;
  private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
  private ArticleAdapter adapter;
  private ArticlePresenter presenter;
  /**
   * Holds the last ad view given to onNativeSuccess, typed as Object and released by reflection in
   * onDestroy.
   */
  private Object adObject;

  /**
   * The page to request next, starting at 1; showArticles replaces the list on page 1 and appends
   * on later pages.
   */
  private int page = 1;
  /**
   * Also serves as the "more pages" test in showArticles: a reply of at least 15 rows turns
   * load-more on.
   */
  private int pageSize = 15;

  private List<ArticleInfo> articles = new ArrayList<>();
  /**
   * Running sum of vertical scroll deltas in pixels, which the fab scroll listener compares
   * against its threshold.
   */
  private int scrollOffset = 0;
  /**
   * Static, so the value is shared by all HomeFragment instances and can be read without one.
   */
  public static boolean appBarCollapsed = false;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Later calls return the same rootView and keep the existing presenter instead of inflating
    // again.
    if (rootView == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.bu, container, false);
      rootView = binding.getRoot();
      presenter = new ArticlePresenter(this);
    }
    return rootView;
  }

  @Override
  protected void onUserVisible(boolean isVisible) {
    // The loaded flag keeps this setup to a single run, the first time the fragment becomes
    // visible, so listeners and adapters are not added twice.
    if (isVisible && !loaded) {
      initData();
      initListeners();
      presenter.loadBanners();
      loaded = true;
    }
  }

  @Override
  protected void initData() {
    binding.emptyContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.d));
    // Top padding equal to the status bar height keeps the fading bar's contents below the status
    // bar.
    binding.emptyContainer.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);

    MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
    binding.recyclerView.setLayoutManager(linearLayoutManager);

    // Turning off change animations lets notifyItemChanged rebind rows in place. A missing or
    // different animator makes this throw, and the exception is ignored.
    try {
      ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    } catch (Exception e) {
      // ignore
    }

    // The 1dp divider is converted to pixels for this screen's density.
    binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(context, 1), ContextCompat.getColor(context, R.color.k)));

    adapter = new ArticleAdapter(context, articles, this);

    // The collapsed height is the status bar height plus 48dp, so collapsing stops with a
    // bar-sized strip still showing.
    binding.collapsingToolbar.setMinimumHeight(ScreenUtils.getStatusBarHeight(context) + ScreenUtils.dip2px(context, 48));

    // The wrapper adds no header, so wrapper positions are adapter positions; the load-more row
    // follows the last article.
    wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter);
    // Load-more starts off, and only showArticles turns it on, when a full page arrives.
    wrapperAdapter.setLoadMoreEnabled(false);
    wrapperAdapter.setLoadMoreView(R.layout.ec);
    wrapperAdapter.setOnLoadMoreListener(this);

    binding.recyclerView.setAdapter(wrapperAdapter);
  }

  @Override
  protected void initListeners() {
    binding.noWifi.reloadView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A reload restarts the chain from banners, and loadBanners then requests articles again.
        // The list and the reload button stay hidden until showArticles or showEmptyState shows
        // one of them.
        presenter.loadBanners();
        binding.recyclerView.setVisibility(View.GONE);
        binding.noWifi.reloadView.setVisibility(View.GONE);
      }
    });

    binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
      AppBarState state;

      @Override
      public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
        // Switches the status bar style by app-bar state and records it in the static
        // appBarCollapsed flag.
        if (state == AppBarState.EXPANDED) {
          LightStatusBarUtils.setLightStatusBar(HomeFragment.this.getActivity(), false);
          appBarCollapsed = false;
        } else if (state == AppBarState.COLLAPSED) {
          LightStatusBarUtils.setLightStatusBar(HomeFragment.this.getActivity(), true);
          appBarCollapsed = true;
          this.state = AppBarState.COLLAPSED;
        } else {
          this.state = AppBarState.IDLE;
        }
      }

      @Override
      public void onScrollProgress(AppBarLayout appBarLayout, float progress) {
        // The offset is turned into a 0 to 1 fraction of the total scroll range for the alpha
        // values. For example, an offset of -150 with a range of 300 gives alpha 0.5. At offset 0
        // the bar hides and appBarCollapsed resets.
        if (Math.abs(progress) > 0) {
          // 按折叠比例渐显顶部栏
          progress = Math.abs(progress) / appBarLayout.getTotalScrollRange();
          binding.emptyContainer.setAlpha(progress);
          binding.titleText.setAlpha(progress);
          binding.spacer.setAlpha(progress);
          binding.emptyContainer.setVisibility(View.VISIBLE);
        } else {
          binding.emptyContainer.setVisibility(View.GONE);
          appBarCollapsed = false;
        }
      }
    });

    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      // The threshold is 1200dp in pixels; on a screen where 1dp is 3px that is 3600px.
      private int scrollThreshold = ScreenUtils.dip2px(context, 1200);
      private boolean fabVisible = false;

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollOffset += dy;

        // The fab appears once scrollOffset passes the threshold and hides again when it drops
        // back to the threshold or below. The fabVisible flag means the visibility call happens
        // only when this state changes.
        if (scrollOffset > scrollThreshold) {
          if (!fabVisible) {
            binding.fab.setVisibility(View.VISIBLE);
            fabVisible = true;
          }
        } else {
          if (fabVisible) {
            binding.fab.setVisibility(View.GONE);
            fabVisible = false;
          }
        }

      }
    });

    binding.fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // Errors from the scroll request are swallowed.
          binding.recyclerView.smoothScrollToPosition(0);
        } catch (Exception e) {
          // ignore
        }
      }
    });
  }

  public void loadBanners(final List<BannerInfo> banners) {
    List<String> images = new ArrayList<>();
    List<BannerTitle> links = new ArrayList<>();
    // Builds parallel image and title lists, one entry per banner at the same index, so banner
    // position i maps back to banners.get(i) in the click listener.
    for (int i = 0; i < banners.size(); i++) {
      BannerTitle link = new BannerTitle();
      // Banners with jumpType 2 get a topic prefix before their title, and all others show the
      // title unchanged.
      if (banners.get(i).getJumpType() == 2) {
        link.setTitle("#话题：" + banners.get(i).getTitle());
      } else {
        link.setTitle(banners.get(i).getTitle());
      }
      link.setSketch(banners.get(i).getSketchText());
      links.add(link);
      images.add(banners.get(i).getImageUrl());
    }

    binding.banner.setImages(images).setBannerTitles(links).setBannerStyle(4).setImageLoader(new ImageLoader()).start();

    binding.banner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        if (banners != null) {
          // jumpType 1 opens the article with position -1, which onActivityResult treats as "no
          // list row"; jumpType 2 opens the topic; any other type does nothing.
          if (banners.get(position).getJumpType() == 1) {
            ArticleActivity.launch(HomeFragment.this, banners.get(position).getPostId(), -1);
          } else if (banners.get(position).getJumpType() == 2) {
            TopicContentActivity.start(HomeFragment.this.context, banners.get(position).getPostId());
          }
        }
      }
    });


    // The four shortcut containers are bound here, so they respond only after banner data has
    // arrived.
    binding.secondContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(HomeFragment.this.context, FarActivity.class);
        startActivity(intent);
      }
    });

    binding.thirdContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(HomeFragment.this.context, LetterPagerActivity.class);
        startActivity(intent);
      }
    });
    binding.fourthContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(HomeFragment.this.context, TopicActivity.class);
        startActivity(intent);
      }
    });

    binding.firstContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(HomeFragment.this.context, ArticleListActivity.class);
        startActivity(intent);
      }
    });
    // Article loading starts here, after the banners are set up, for the current page.
    presenter.loadArticles(page, pageSize, false);
  }

  public void showArticles(List<ArticleInfo> list) {
    binding.loadingView.setVisibility(View.GONE);
    binding.noWifi.reloadView.setVisibility(View.GONE);
    binding.recyclerView.setVisibility(View.VISIBLE);
    // 返回条数不少于每页条数时认为还有更多
    if (list.size() == 0) {
      // Takes 36dp off the running scroll offset that the fab threshold reads.
      scrollOffset -= ScreenUtils.dip2px(context, 36);
      wrapperAdapter.setLoadMoreEnabled(false);
      wrapperAdapter.notifyItemChanged(adapter.getItemCount() + 1);
    } else {
      // With pageSize 15, a reply of 15 rows turns load-more on and a reply of 9 turns it off.
      if (list.size() >= pageSize) {
        wrapperAdapter.setLoadMoreEnabled(true);
      } else {
        wrapperAdapter.setLoadMoreEnabled(false);
      }
      // On page 1 the whole list is replaced, and then one ad is requested for insertion into it.
      if (page == 1) {
        adapter.setArticles(list);
        wrapperAdapter.notifyDataSetChanged();
        // 第一页加载后请求广告并插入列表
        PluginAdLoader.loadAdView(context, "YOUR_AD_APP_ID", "YOUR_AD_POS_ID", 90, new AdCallback() {
          @Override
          public void onNativeSuccess(Object expressADView) {
            if (expressADView != null) {
              adObject = expressADView;
              ArticleInfo articleInfo = new ArticleInfo();
              articleInfo.setAdObject(adObject);
              articleInfo.setIsADData(true);
              // The ad goes in at adapter index articleAdPosition. Only if insertArticle reports
              // success is it notified as inserted and the rows after it refreshed.
              boolean check = adapter.insertArticle(AdPluginConfig.articleAdPosition, articleInfo);
              if (check) {
                wrapperAdapter.notifyItemInserted(AdPluginConfig.articleAdPosition);
                // Example: with the ad at index 3 and 16 adapter items after insertion, positions
                // 4 to 16 are refreshed, which is 13 rows.
                wrapperAdapter.notifyItemRangeChanged(AdPluginConfig.articleAdPosition + 1, adapter.getItemCount() - AdPluginConfig.articleAdPosition);
              }
            }
          }

          @Override
          public void onAdClosed(Object expressADView) {
            if (expressADView != null) {
              // Removes the row at the same index the ad was inserted at.
              adapter.removeArticle(AdPluginConfig.articleAdPosition);
              wrapperAdapter.notifyItemRemoved(AdPluginConfig.articleAdPosition);
              wrapperAdapter.notifyItemRangeChanged(AdPluginConfig.articleAdPosition + 1, wrapperAdapter.getItemCount() - AdPluginConfig.articleAdPosition);

            }
          }
        });
      } else {
        // The appended page is notified as inserted, starting at the wrapper row after the previous last article.
        adapter.addArticles(list);
        // Example: with 15 rows already shown and 15 new ones, the count becomes 30 and rows 15 to
        // 29 are notified.
        wrapperAdapter.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
      }
    }
  }

  public void showEmptyState() {
    binding.loadingView.setVisibility(View.GONE);
    // Only a failed first page swaps the list for the reload button; on later pages the current
    // list stays visible.
    if (page == 1) {
      binding.noWifi.reloadView.setVisibility(View.VISIBLE);
      binding.recyclerView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The null checks cover calls made before onCreateView has inflated the binding.
    if (binding != null && binding.banner != null) {
      binding.banner.stopAutoPlay();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (binding != null && binding.banner != null) {
      binding.banner.startAutoPlay();
    }
  }


  @Override
  public void onLoadMoreRequested() {
    // page is advanced before the request, so showArticles sees a value above 1 and appends.
    page++;
    presenter.loadArticles(page, pageSize, false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK replies with request code 2007 update a row.
    if (resultCode == android.app.Activity.RESULT_OK && requestCode == 2007) {
      // Any failure, such as null data or an index past the list, is swallowed and the list is
      // left as it was.
      try {
        ArticleInfo articleInfo = data.getParcelableExtra("articleInfo");
        int itemIndex = data.getIntExtra("position",0);
        // -1, the value banner clicks pass, means no list row to update; a missing extra defaults
        // to 0.
        if (itemIndex != -1) {
          ArticleInfo article = (ArticleInfo) adapter.getArticles().get(itemIndex);
          // The look count is the returned value plus one.
          article.setLookNum(articleInfo.getLookNum() + 1);
          article.setCommentNum(articleInfo.getCommentNum());
          article.setZamNum(articleInfo.zamNum);
          wrapperAdapter.notifyItemRangeChanged(itemIndex + 1, 1);
        }
      } catch (Exception e) {}
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (adObject != null) {
      // 通过反射调用广告对象的 destroy 方法
      try {
        // Looks up a public no-argument destroy method on the ad object. Lookup and call failures
        // are printed, not rethrown.
        Method destroy = adObject.getClass().getMethod("destroy");
        destroy.invoke(adObject);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      } catch (NoSuchMethodException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onArticleClick(int position, ArticleInfo articleInfo) {
    // Passes the row position along, and onActivityResult reads a "position" extra to choose the
    // row to update.
    ArticleActivity.launch(this, articleInfo.getId(), position);
  }

  @Override
  public void onArticleAction(int position, ArticleInfo articleInfo) {

  }
}
