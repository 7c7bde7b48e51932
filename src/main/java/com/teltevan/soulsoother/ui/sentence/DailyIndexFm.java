/*
 * Shows one daily home index as a vertical list of sentence, article, transceiver, music and topic
 * cards, and passes that index's day-sign data to the parent HomePagerFm. The first time the
 * fragment becomes visible, HomeIndexPresenter loads the index; the data then comes back through
 * showIndexData or showNetworkError, and buildIndexList turns it into adapter items. Card
 * callbacks from HomeIndexAdapter open detail screens, forward likes to the presenter, run share
 * flows, or start and pause playback through MusicPlayerManager. The fragment registers as a
 * player listener in onCreateView and unregisters in onDestroy; onPlayStateChanged keeps each
 * item's playing flag, the floating player view and the visible row icons in step. Results from
 * detail screens replace the matching item, and saved state keeps either the whole data or the id
 * and save flag needed to reload it.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmDailyIndexBinding;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.HomeIndexDataInfo;
import com.teltevan.soulsoother.model.MusicInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.model.TopicInfo;
import com.teltevan.soulsoother.model.TransceiverInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.discover.ArticleActivity;
import com.teltevan.soulsoother.ui.discover.TopicActivity;
import com.teltevan.soulsoother.ui.discover.TransceiverActivity;
import com.teltevan.soulsoother.ui.launcher.fm.HomePagerFm;
import com.teltevan.soulsoother.ui.mp3.MusicActivity;
import com.teltevan.soulsoother.ui.mp3.MusicPlayer;
import com.teltevan.soulsoother.ui.mp3.MusicPlayerManager;
import com.teltevan.soulsoother.ui.sentence.adapter.HomeIndexAdapter;
import com.teltevan.soulsoother.ui.sentence.presenter.HomeIndexPresenter;
import com.teltevan.soulsoother.ui.sharecard.ShareCardActivity;
import com.teltevan.soulsoother.ui.sharecard.ShareThemeCardActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.GalleryUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.NotificationUtil;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.util.umeng.UmengShareLink;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DailyIndexFm extends BaseFragment implements HomeIndexAdapter.HomeIndexListener, MusicPlayer.PlayerListener {


  /**
   * Kept as a field so onPlayStateChanged can look up the on-screen row view for an adapter
   * position.
   */
  private MyLinearLayoutManager layoutManager;
  /**
   * Player obtained with the application context in onCreateView; setMusicPlaying and
   * setTransceiverPlaying start and pause playback through it.
   */
  private MusicPlayerManager playerManager;
  /**
   * Preferences used for two things: the serialized sentence written when isSave is true, and the
   * NEED_OPEN_NOTIFICATION_POWER flag that limits the notification prompt.
   */
  private PrefsHelper spManager;
  private FmDailyIndexBinding binding;
  private HomeIndexAdapter adapter;
  /**
   * Last data passed to showIndexData, or data restored from saved state; null until either
   * happens. onSaveInstanceState stores it and onResume reads its day sign.
   */
  private HomeIndexDataInfo indexData;
  /**
   * Id the presenter loads; set by newInstance and restored from saved state only when no full
   * data was saved.
   */
  private long homeIndexId;
  private UserSession userSession;

  /**
   * Dismisses only the dialog most recently stored by showShareProgress; any exception from
   * dismiss is swallowed, so a share callback never throws from here.
   */
  public void dismissShareProgress() {
    try {
      if (shareProgressDialog != null) {
        shareProgressDialog.dismiss();
      }
    } catch (Exception e) {

    }
  }

  /**
   * Each call creates a new dialog and overwrites the stored reference. The dialog is
   * indeterminate and stays open when the user touches outside it; it closes only through
   * dismissShareProgress.
   */
  public void showShareProgress() {
    try {
      shareProgressDialog = new ProgressDialog(hostContext);
      shareProgressDialog.setMessage("正在分享，请耐心等待...");
      shareProgressDialog.setIndeterminate(true);
      shareProgressDialog.setCanceledOnTouchOutside(false);
      shareProgressDialog.show();
    } catch (Exception e) {
    }
  }


  /**
   * Shared by the music, transceiver and article share flows; only one reference is held at a
   * time.
   */
  private ProgressDialog shareProgressDialog;
  /**
   * Set to true just before a share link is handed to the dialog, and set back to false 100 ms
   * after any success, failure or cancel callback.
   */
  protected boolean isSharing = false;


  private HomeIndexPresenter presenter;
  /**
   * When true, buildIndexList also writes the sentence as JSON to preferences under
   * INDEX_SENTENCE_INFO.
   */
  private boolean isSave = false;

  /**
   * Fields are assigned directly, not through arguments, so after the system recreates the
   * fragment they come back only from the values onSaveInstanceState wrote.
   */
  public static DailyIndexFm newInstance(long homeIndexId, boolean isSave) {
    DailyIndexFm fragment = new DailyIndexFm();
    fragment.homeIndexId = homeIndexId;
    fragment.isSave = isSave;
    return fragment;
  }

  /**
   * Builds the items in a fixed order: sentence, article, transceiver, music, topic. An entry is
   * added only when it is non-null and its id is above 0. Example: sentence id 5, article id 0 and
   * music id 12 give [sentence, music]. The day sign never becomes an item; it goes to the parent
   * instead. Null input returns an empty list without touching the parent, which matters because
   * setupLayoutManager calls this with indexData that may still be null.
   */
  private List<Object> buildIndexList(HomeIndexDataInfo homeIndexDataInfo) {
    if (homeIndexDataInfo == null) {
      return new ArrayList<>();
    }
    List<Object> list = new ArrayList<>();
    if (homeIndexDataInfo.getSentenceInfo() != null
        && homeIndexDataInfo.getSentenceInfo().getSentenceId() > 0) {
      list.add(homeIndexDataInfo.getSentenceInfo());
      // Saving happens only here, so the sentence is stored whenever a list is built from data
      // with a valid sentence and isSave is true.
      if (isSave) {
        spManager.putString("INDEX_SENTENCE_INFO",
            JsonHelper.toJson(homeIndexDataInfo.getSentenceInfo()));
      }
    }
    if (homeIndexDataInfo.getArticleInfo() != null
        && homeIndexDataInfo.getArticleInfo().getArticleId() > 0) {
      list.add(homeIndexDataInfo.getArticleInfo());
    }
    if (homeIndexDataInfo.getTransceiverInfo() != null
        && homeIndexDataInfo.getTransceiverInfo().getTransceiverId() > 0) {
      list.add(homeIndexDataInfo.getTransceiverInfo());
    }
    if (homeIndexDataInfo.getMusicInfo() != null && homeIndexDataInfo.getMusicInfo().getMusicId()
        > 0) {
      list.add(homeIndexDataInfo.getMusicInfo());
    }
    if (homeIndexDataInfo.getTopicInfo() != null && homeIndexDataInfo.getTopicInfo().getTopicId()
        > 0) {
      list.add(homeIndexDataInfo.getTopicInfo());
    }
    // A day sign counts only when its id is above 0; otherwise the parent is told null, so it does
    // not keep showing a day sign from earlier data.
    if (homeIndexDataInfo.getDaySignInfo() != null
        && homeIndexDataInfo.getDaySignInfo().getDaySignId() > 0) {
      // getParentFragment is null when the fragment is not nested, and the instanceof test also
      // rejects a parent of another type; in both cases the day sign is dropped.
      Fragment fragment = getParentFragment();
      if (fragment != null && fragment instanceof HomePagerFm) {
        ((HomePagerFm) fragment).showDaySign(homeIndexDataInfo.getDaySignInfo());
      }
    } else {
      Fragment fragment = getParentFragment();
      if (fragment != null && fragment instanceof HomePagerFm) {
        ((HomePagerFm) fragment).showDaySign(null);
      }
    }
    return list;
  }

  @Override
  protected void bindListeners() {
    // The retry button inside the empty-network panel is the only way to request the index again
    // after a failed load.
    binding.emptyNetwork.retryButton.setOnClickListener(view -> onRetryClick(view));
  }

  /**
   * Lazy load: the request goes out only on the first visible call. dataLoaded is set as soon as
   * the request is sent, not when it succeeds, so becoming visible again after a failure does not
   * reload; onRetryClick covers that case.
   */
  @Override
  protected void onVisibilityChanged(boolean isVisibleToUser) {
    if (isVisibleToUser && !dataLoaded) {
      binding.runningView.setVisibility(View.VISIBLE);
      presenter.loadHomeIndex(userSession.getUserId(), homeIndexId);
      dataLoaded = true;
    }
  }


  /**
   * Checks connectivity before doing anything else; with no network it shows a toast and leaves
   * the error panel visible.
   */
  private void onRetryClick(View view) {
    if (GalleryUtil.isNetworkAvailable(hostContext)) {
      binding.emptyNetwork.getRoot().setVisibility(View.GONE);
      binding.runningView.setVisibility(View.VISIBLE);
      presenter.loadHomeIndex(userSession.getUserId(), homeIndexId);
    } else {
      ToastUtil.show(hostContext, "当前网络不可用！");
    }
  }

  @Override
  protected void createPresenter() {
    // The presenter is given this fragment; showIndexData and showNetworkError are the public
    // methods that take load results.
    presenter = new HomeIndexPresenter(this);
  }


  /**
   * Does nothing while the host activity is finishing. Otherwise it asks for read and write
   * storage permission and passes the grant result, together with the prepared share texts, to
   * requestMusicShare.
   */
  public void requestMusicShareAction(ServerMusicInfo musicInfo, String title,
      String content, String url, String coverUrl) {
    if (!getActivity().isFinishing()) {
      new PermissionRequester(getActivity()).request(
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
          permissionResult -> requestMusicShare(url, coverUrl, title, content, musicInfo,
              permissionResult));
    }
  }


  /**
   * Shows the progress dialog, builds a share link whose callback reports the outcome, marks
   * isSharing, and hands the link to the dialog for the chosen platform. On success it asks the
   * presenter to add a share on the server, adds one to the local count, and rebinds the matching
   * row so the new count shows.
   */
  private void shareMusic(String coverUrl, String title, String content, String url,
      final ServerMusicInfo musicInfo,
      ShareDialog shareDialog, SHARE_MEDIA media) {
    showShareProgress();
    UmengShareLink umengShareLink = new UmengShareLink(hostContext,
        coverUrl, title, content, url, new UmengShareLink.ShareResultCallBack() {
      @Override
      public void shareSuccess() {
        // The reset of isSharing runs 100 ms later on the main thread, not inside this callback.
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> resetShareSuccess(aLong));
        dismissShareProgress();
        presenter.addMusicShareCount(userSession.getUserId(), musicInfo.getMusicId());
        musicInfo.setShareCount(musicInfo.getShareCount() + 1);
        List<Object> list = adapter.getItems();
        // Finds the row by music id and stops at the first match; if no item matches, no row is
        // rebound, but the count on musicInfo has already changed.
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i) instanceof ServerMusicInfo
              && ((ServerMusicInfo) list.get(i)).getMusicId() == musicInfo.getMusicId()) {
            adapter.notifyItemChanged(i);
            break;
          }
        }
      }

      @Override
      public void shareFail() {
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> resetShareFail(aLong));
        dismissShareProgress();
      }

      @Override
      public void shareCancel() {
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> resetShareCancel(aLong));
        dismissShareProgress();

      }

      private void resetShareSuccess(Long aLong) throws Exception {
        isSharing = false;

      }

      private void resetShareFail(Long aLong) throws Exception {
        isSharing = false;
      }

      private void resetShareCancel(Long aLong) throws Exception {
        isSharing = false;
      }
    });
    // The flag is set before shareLink because resets are delayed by a 100 ms timer; even a result
    // delivered synchronously inside shareLink still leaves isSharing false afterwards.
    isSharing = true;
    shareDialog.shareLink(media, umengShareLink);
  }

  /**
   * Each open* callback from the adapter passes this fragment, not a context, to the target
   * screen's start helper.
   */
  @Override
  public void openArticle(ArticleInfo articleInfo) {
    ArticleActivity.start(this, articleInfo);
  }

  @Override
  public void openSentence(SentenceInfo sentenceInfo) {
    SentenceDetailsActivity.startFromFragment(this, sentenceInfo, 0);
  }

  @Override
  public void openTransceiver(TransceiverInfo transceiverInfo) {
    TransceiverActivity.start(this, transceiverInfo);
  }

  @Override
  public void openMusic(ServerMusicInfo musicInfo) {
    MusicActivity.start(this, musicInfo);
  }

  @Override
  public void openTopic(TopicInfo topicInfo) {
    TopicActivity.start(this, topicInfo);
  }


  /**
   * Hides the loading view and shows the retry panel; the recycler's visibility is not touched, so
   * items already shown stay in place.
   */
  public void showNetworkError() {
    binding.runningView.setVisibility(View.GONE);
    binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
  }

  /**
   * Stores the data first, so onSaveInstanceState and onResume see it. The whole item list is then
   * rebuilt and rebound, and buildIndexList also updates the parent's day sign.
   */
  public void showIndexData(HomeIndexDataInfo data) {
    indexData = data;
    binding.runningView.setVisibility(View.GONE);
    binding.recyclerView.setVisibility(View.VISIBLE);
    binding.emptyNetwork.getRoot().setVisibility(View.GONE);
    adapter.setItems(buildIndexList(data));
    adapter.notifyDataSetChanged();
  }


  @Override
  protected void setupLayoutManager() {
    // Called once from onCreateView, when the view is first inflated. The adapter starts with
    // items built from indexData, so data restored from saved state shows at once; dataLoaded is
    // then already true, which is why the loading view is hidden here.
    layoutManager = new MyLinearLayoutManager(hostContext);
    binding.recyclerView.setLayoutManager(layoutManager);
    // Adds an 8 dp divider in the color_white_fa color between rows.
    binding.recyclerView.addItemDecoration(
        new RecyclerDivider(getContext(), LinearLayoutManager.HORIZONTAL,
            DensityUtil.dp2px(getContext(), 8.0F),
            ContextCompat.getColor(getContext(), R.color.color_white_fa)));
    adapter = new HomeIndexAdapter(hostContext, buildIndexList(indexData), this);
    binding.recyclerView.setAdapter(adapter);
    if (dataLoaded) {
      binding.runningView.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The zam* callbacks pass the user id, item id and author id given by the adapter straight to
   * the presenter.
   */
  @Override
  public void zamSentence(long userId, SentenceInfo sentenceInfo) {
    presenter.zamSentence(userId, sentenceInfo);
  }

  @Override
  public void zamArticle(long userId, long articleId, long authorId) {
    presenter.zamArticle(userId, articleId, authorId);
  }

  @Override
  public void zamTransceiver(long userId, long transceiverId, long authorId) {
    presenter.zamTransceiver(userId, transceiverId, authorId);
  }

  @Override
  public void zamMusic(long userId, long musicId, long authorId) {
    presenter.zamMusic(userId, musicId, authorId);
  }


  /**
   * Opens the share-mode chooser. The primary action opens the plain share card and the secondary
   * action opens the themed share card.
   */
  @Override
  public void openSentenceShare(SentenceInfo sentenceInfo) {
    // Unlike the music, transceiver and article shares, this path asks for no storage permission
    // and shows no progress dialog; both card screens are launched with hostContext.
    ShareModeDialog.showDialog((AppCompatActivity) getActivity(), sentenceInfo,
        new ShareModeDialog.ShareModeListener() {
          @Override
          public void onSecondaryAction(SentenceInfo sentenceInfo) {
            ShareThemeCardActivity.launch(hostContext, sentenceInfo);
          }

          @Override
          public void onPrimaryAction(SentenceInfo sentenceInfo) {
            ShareCardActivity.launch(hostContext, sentenceInfo);
          }
        });
  }

  /**
   * Builds the share URL by putting the music id, as a string made by concatenation, into a
   * one-key map, converting it to JSON and URL-encoding it as the data query parameter. Example:
   * id 42 becomes the value "42" under musicId. The title joins the music name, a dash and the
   * singer name with a fixed app tag.
   */
  @Override
  public void openMusicShare(ServerMusicInfo musicInfo) {
    Map<String, String> map = new HashMap<>();
    map.put("musicId", "" + musicInfo.getMusicId());
    String url = "http://app.example/share/musicView.action?data="
        + UrlEncoder.encode(JsonHelper.toJson(map));
    requestMusicShareAction(musicInfo, "音乐|" + musicInfo.getMusicName() + "-"
            + musicInfo.getSingerName() + " 「早安语录APP」", "每日送你一首动听的音乐~~~",
        url, musicInfo.getCoverUrl());
  }

  /**
   * Same URL scheme as openMusicShare, keyed by transceiverId; the share text is the transceiver's
   * sketch content.
   */
  @Override
  public void openTransceiverShare(TransceiverInfo transceiverInfo) {
    Map<String, String> map = new HashMap<>();
    map.put("transceiverId", "" + transceiverInfo.getTransceiverId());
    String url = "http://app.example/share/transceiverView.action?data="
        + UrlEncoder.encode(JsonHelper.toJson(map));
    requestTransceiverShareAction(transceiverInfo, "电台|" + transceiverInfo.getTransceiverTitle()
            + " 「早安语录APP」",
        transceiverInfo.getSketchContent(), url, transceiverInfo.getCoverUrl());
  }

  /**
   * Same guard and permission request as requestMusicShareAction; the grant result goes to
   * requestTransceiverShare.
   */
  public void requestTransceiverShareAction(TransceiverInfo transceiverInfo, String title,
      String content, String url, String coverUrl) {
    if (!getActivity().isFinishing()) {
      new PermissionRequester(getActivity()).request(
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
          permissionResult -> requestTransceiverShare(url, coverUrl, title, content, transceiverInfo,
              permissionResult));
    }
  }

  /**
   * On grant, creates a ShareDialog for the URL and adds it through the child fragment manager.
   * commitAllowingStateLoss lets the add go through even if the permission result arrives after
   * state was saved, where a plain commit would throw. On denial, a toast points the user to the
   * permission settings.
   */
  private void requestTransceiverShare(String url, String thumb, String title, String summary,
      final TransceiverInfo transceiverInfo, Boolean permissionResult) throws Exception {
    if (permissionResult) {
      ShareDialog dialog = ShareDialog.newInstanceWithTitle(false, url, null);
      // The chosen platform comes back through this listener, and only then does the share itself
      // start.
      dialog.setPlatformListener(
          (media) -> shareTransceiver(thumb, title, summary, url, transceiverInfo, dialog,
              media));
      getChildFragmentManager().beginTransaction().add(dialog, "ShareDialog")
          .commitAllowingStateLoss();
    } else {
      ToastUtil.show(hostContext, "没有权限，请到设置-权限管理中开启");
    }
  }

  /**
   * Same flow as shareMusic, but the server share count and the row lookup use the transceiver id.
   */
  private void shareTransceiver(String coverUrl, String title, String content, String url,
      final TransceiverInfo transceiverInfo,
      ShareDialog shareDialog, SHARE_MEDIA media) {
    showShareProgress();
    UmengShareLink umengShareLink = new UmengShareLink(hostContext,
        coverUrl, title, content, url, new UmengShareLink.ShareResultCallBack() {
      @Override
      public void shareSuccess() {
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> resetShareSuccess(aLong));
        dismissShareProgress();
        // The server count and the local count are both raised only on success; fail and cancel
        // only reset the flag and close the progress dialog.
        presenter.addTransceiverShareCount(userSession.getUserId(),
            transceiverInfo.getTransceiverId());
        transceiverInfo.setShareCount(transceiverInfo.getShareCount() + 1);
        List<Object> list = adapter.getItems();
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i) instanceof TransceiverInfo
              && ((TransceiverInfo) list.get(i)).getTransceiverId()
              == transceiverInfo.getTransceiverId()) {
            adapter.notifyItemChanged(i);
            break;
          }
        }
      }

      @Override
      public void shareFail() {
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> resetShareFail(aLong));
        dismissShareProgress();
      }

      @Override
      public void shareCancel() {
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> resetShareCancel(aLong));
        dismissShareProgress();

      }

      private void resetShareSuccess(Long aLong) throws Exception {
        isSharing = false;

      }

      private void resetShareFail(Long aLong) throws Exception {
        isSharing = false;
      }

      private void resetShareCancel(Long aLong) throws Exception {
        isSharing = false;
      }
    });
    isSharing = true;
    shareDialog.shareLink(media, umengShareLink);
  }

  /**
   * Same URL scheme as openMusicShare, keyed by articleId; the article's cover URL and sketch
   * content become the thumbnail and share text.
   */
  @Override
  public void openArticleShare(ArticleInfo articleInfo) {
    Map<String, String> map = new HashMap<>();
    map.put("articleId", "" + articleInfo.getArticleId());
    String url = "http://app.example/share/articleView.action?data="
        + UrlEncoder.encode(JsonHelper.toJson(map));
    requestArticleShareAction(articleInfo, "文章|" + articleInfo.getArticleTitle() + " 「早安语录APP」",
        articleInfo.getSketchContent(), url, articleInfo.getArticleCoverUrl());
  }

  /**
   * Same guard and permission request as the other share actions; the grant result goes to
   * requestArticleShare.
   */
  public void requestArticleShareAction(ArticleInfo articleInfo, String title,
      String content, String url, String coverUrl) {
    if (!getActivity().isFinishing()) {
      new PermissionRequester(getActivity()).request(
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
          permissionResult -> requestArticleShare(url, coverUrl, title, content, articleInfo,
              permissionResult));
    }
  }

  /**
   * Same grant and denial handling as requestTransceiverShare, but the platform choice leads to
   * shareArticle.
   */
  private void requestArticleShare(String url, String thumb, String title, String summary,
      final ArticleInfo articleInfo, Boolean permissionResult) throws Exception {
    if (permissionResult) {
      ShareDialog dialog = ShareDialog.newInstanceWithTitle(false, url, null);
      dialog.setPlatformListener(
          (media) -> shareArticle(thumb, title, summary, url, articleInfo, dialog, media));
      getChildFragmentManager().beginTransaction().add(dialog, "ShareDialog")
          .commitAllowingStateLoss();
    } else {
      ToastUtil.show(hostContext, "没有权限，请到设置-权限管理中开启");
    }
  }

  /**
   * Same flow as shareMusic; on success the article share count goes up on the server and locally,
   * and the row with the same article id is rebound.
   */
  private void shareArticle(String coverUrl, String title, String content, String url,
      final ArticleInfo articleInfo,
      ShareDialog shareDialog, SHARE_MEDIA media) {
    showShareProgress();
    UmengShareLink umengShareLink = new UmengShareLink(hostContext,
        coverUrl, title, content, url, new UmengShareLink.ShareResultCallBack() {
      @Override
      public void shareSuccess() {
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> resetShareSuccess(aLong));
        dismissShareProgress();
        presenter.addArticleShareCount(userSession.getUserId(), articleInfo.getArticleId());
        articleInfo.setShareCount(articleInfo.getShareCount() + 1);
        List<Object> list = adapter.getItems();
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i) instanceof ArticleInfo
              && ((ArticleInfo) list.get(i)).getArticleId() == articleInfo.getArticleId()) {
            adapter.notifyItemChanged(i);
            break;
          }
        }
      }

      @Override
      public void shareFail() {
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> resetShareFail(aLong));
        dismissShareProgress();
      }

      @Override
      public void shareCancel() {
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> resetShareCancel(aLong));
        dismissShareProgress();

      }

      private void resetShareSuccess(Long aLong) throws Exception {
        isSharing = false;

      }

      private void resetShareFail(Long aLong) throws Exception {
        isSharing = false;
      }

      private void resetShareCancel(Long aLong) throws Exception {
        isSharing = false;
      }
    });
    isSharing = true;
    shareDialog.shareLink(media, umengShareLink);
  }

  /**
   * Same grant and denial handling as requestTransceiverShare, but the platform choice leads to
   * shareMusic.
   */
  private void requestMusicShare(String url, String thumb, String title, String summary,
      final ServerMusicInfo musicInfo, Boolean permissionResult) throws Exception {
    if (permissionResult) {
      ShareDialog dialog = ShareDialog.newInstanceWithTitle(false, url, null);
      dialog.setPlatformListener(
          (media) -> shareMusic(thumb, title, summary, url, musicInfo, dialog, media));
      getChildFragmentManager().beginTransaction().add(dialog, "ShareDialog")
          .commitAllowingStateLoss();
    } else {
      ToastUtil.show(hostContext, "没有权限，请到设置-权限管理中开启");
    }
  }


  /**
   * When starting playback while NEED_OPEN_NOTIFICATION_POWER is still true (the default) and
   * notifications are off, shows a tips dialog. Either button sets the flag to false, so the
   * prompt appears at most once until the preference changes. Playback starts right away and does
   * not wait for the dialog. When isPlaying is false, the player is paused whatever item it holds.
   */
  @Override
  public void setMusicPlaying(ServerMusicInfo musicInfo, boolean isPlaying) {
    if (isPlaying) {
      boolean needOpen = spManager.getBoolean("NEED_OPEN_NOTIFICATION_POWER", true);
      if (needOpen) {
        // 判断当前是否已经给予权限
        if (!NotificationUtil.isNotificationEnabled(hostContext)) {
          TipsDialog.show((AppCompatActivity) getActivity(), "提示",
              "没有通知栏权限，息屏后声音将暂停播放！建议您前往开启！", "不在提醒", "前往开启",
              new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                  ToastUtil.show(hostContext, "该页面最好全勾选，可在设置中关闭");
                  // The flag is cleared before leaving for the settings screen, so the prompt
                  // stays off even if the user does not enable notifications there.
                  spManager.putBoolean("NEED_OPEN_NOTIFICATION_POWER", false);
                  NotificationUtil.openNotificationSettings(hostContext);
                }

                @Override
                public void onNegative() {
                  ToastUtil.show(hostContext, "以后需要，可在我的-设置中开启或关闭");
                  spManager.putBoolean("NEED_OPEN_NOTIFICATION_POWER", false);
                }
              });
        }
      }
      playerManager.play(musicInfo, 2);
    } else {
      playerManager.pause();
    }
  }

  /**
   * Same prompt rule as setMusicPlaying, except these buttons show no toast and the preference
   * value is logged; playback uses the one-argument play overload.
   */
  @Override
  public void setTransceiverPlaying(TransceiverInfo transceiverInfo, boolean isPlaying) {
    if (isPlaying) {
      boolean needOpen = spManager.getBoolean("NEED_OPEN_NOTIFICATION_POWER", true);
      Log.i("NotificationsUtils", needOpen + "=needOpen");
      if (needOpen) {
        // 判断当前是否已经给予权限
        if (!NotificationUtil.isNotificationEnabled(hostContext)) {
          TipsDialog.show((AppCompatActivity) getActivity(), "提示",
              "没有通知栏权限，息屏后声音将暂停播放！建议您前往开启！", "不在提醒", "前往开启",
              new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                  spManager.putBoolean("NEED_OPEN_NOTIFICATION_POWER", false);
                  NotificationUtil.openNotificationSettings(hostContext);
                }

                @Override
                public void onNegative() {
                  spManager.putBoolean("NEED_OPEN_NOTIFICATION_POWER", false);
                }
              });
        }
      }
      playerManager.play(transceiverInfo);
    } else {
      playerManager.pause();
    }
  }

  /**
   * Only RESULT_OK with non-null data is handled. Each request code reads one extra and one item
   * type: 9007 SentenceInfo, 9017 ArticleInfo, 9018 TopicInfo, 9022 ServerMusicInfo, 9024
   * TransceiverInfo. The first item of that type is replaced when it is not equal to the returned
   * object. Since buildIndexList adds at most one item per type, that is the only candidate.
   * Example: for 9017 on [sentence, article, music], index 1 is replaced and rebound.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 9007) {
        if (data != null) {
          SentenceInfo sentenceInfo = data.getParcelableExtra("SENTENCE_INFO");
          if (sentenceInfo != null) {
            List<Object> list = adapter.getItems();
            for (int i = 0; i < list.size(); i++) {
              if (list.get(i) instanceof SentenceInfo) {
                // Skips the rebind when equals reports the returned object as the same; the loop
                // still stops at this item.
                if (!sentenceInfo.equals(list.get(i))) {
                  list.set(i, sentenceInfo);
                  adapter.notifyItemChanged(i);
                }
                break;
              }
            }
          }
        }
      } else if (requestCode == 9017) {
        if (data != null) {
          ArticleInfo articleInfo = data.getParcelableExtra("ARTICLE_INFO");
          if (articleInfo != null) {
            List<Object> list = adapter.getItems();
            for (int i = 0; i < list.size(); i++) {
              if (list.get(i) instanceof ArticleInfo) {
                if (!articleInfo.equals(list.get(i))) {
                  list.set(i, articleInfo);
                  adapter.notifyItemChanged(i);
                }
                break;
              }
            }
          }
        }
      } else if (requestCode == 9018) {
        if (data != null) {
          TopicInfo topicInfo = data.getParcelableExtra("TOPIC_INFO");
          if (topicInfo != null) {
            List<Object> list = adapter.getItems();
            for (int i = 0; i < list.size(); i++) {
              if (list.get(i) instanceof TopicInfo) {
                if (!topicInfo.equals(list.get(i))) {
                  list.set(i, topicInfo);
                  adapter.notifyItemChanged(i);
                }
                break;
              }
            }
          }
        }
      } else if (requestCode == 9022) {
        if (data != null) {
          ServerMusicInfo musicInfo = data.getParcelableExtra("SERVER_MUSIC_INFO");
          if (musicInfo != null) {
            List<Object> list = adapter.getItems();
            for (int i = 0; i < list.size(); i++) {
              if (list.get(i) instanceof ServerMusicInfo) {
                if (!musicInfo.equals(list.get(i))) {
                  list.set(i, musicInfo);
                  adapter.notifyItemChanged(i);
                }
                break;
              }
            }
          }
        }
      } else if (requestCode == 9024) {
        if (data != null) {
          TransceiverInfo transceiverInfo = data.getParcelableExtra("TRANSCEIVER_INFO");
          if (transceiverInfo != null) {
            List<Object> list = adapter.getItems();
            for (int i = 0; i < list.size(); i++) {
              if (list.get(i) instanceof TransceiverInfo) {
                if (!transceiverInfo.equals(list.get(i))) {
                  list.set(i, transceiverInfo);
                  adapter.notifyItemChanged(i);
                }
                break;
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void onInfoChanged(Object data) {

  }

  /**
   * Progress ticks change nothing here; row icons change only on state changes in
   * onPlayStateChanged.
   */
  @Override
  public void onProgressUpdate(int duration, int current) {
  }


  /**
   * Type 2 entries are matched to a ServerMusicInfo item by music id, and type 3 entries to a
   * TransceiverInfo item by transceiver id. Other types and null are ignored. The item's playing
   * flag is set, so a later rebind shows the right icon. The floating view is updated even when no
   * item matches. The visible row's icons are then set directly, without a rebind. Any exception
   * is printed and swallowed.
   */
  @Override
  public void onPlayStateChanged(MusicPlayer.PlayState playState, MusicInfo
      musicInfo) {
    try {
      if (musicInfo != null && musicInfo.getType() == 2) {
        // Server Music
        int changePosition = -1;
        List<Object> list = adapter.getItems();
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i) instanceof ServerMusicInfo
              && ((ServerMusicInfo) list.get(i)).getMusicId() == musicInfo.getId()) {
            ((ServerMusicInfo) list.get(i))
                .setPlaying(playState == MusicPlayer.PlayState.PLAYING);
            changePosition = i;
            break;
          }
        }
        // Floating view state
        switch (playState) {
          case PLAYING: {
            // add and a new listener are applied on every PLAYING event, so the listener set last
            // is the one in use.
            FloatingView.get().add();
            FloatingView.get()
                .listener(
                    new MagnetViewListener() {
                      @Override
                      public void onClick(FloatingMagnetView floatingView) {
                        // Clicking the floating view sends an app broadcast with notification_type
                        // 5 instead of opening a screen itself.
                        Intent pendingIntent = new Intent();
                        pendingIntent.setAction("com.teltevan.soulsoother.notification");
                        pendingIntent.putExtra("notification_type", 5);
                        hostContext.sendBroadcast(pendingIntent);
                      }

                      @Override
                      public void onRemove(FloatingMagnetView floatingView) {
                      }
                    });
            // The cover image is loaded only when the floating view has an icon view to load it
            // into.
            if (FloatingView.get().getIconView() != null) {
              ImageLoader
                  .displayImage(getActivity(),
                      FloatingView.get().getIconView(),
                      musicInfo.getCoverUrl());
            }
            FloatingView.get().setPlaying(true);
          }
          break;
          case PAUSE: {
            FloatingView.get().setPlaying(false);
          }
          break;
          case RELEASE: {
            FloatingView.get().remove();
          }
          break;
          default:
            break;
        }
        // Stops here when the playing item is not in this list, for example audio started from
        // another index.
        if (changePosition < 0) {
          return;
        }
        // Returns null when the row is scrolled off screen; the playing flag set above then
        // decides the icon when the row is bound again.
        View view = layoutManager.findViewByPosition(changePosition);
        if (view != null) {
          ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
          ImageView ivStart = (ImageView) view.findViewById(R.id.ivStart);
          ImageView ivStop = (ImageView) view.findViewById(R.id.ivStop);
          // The loading spinner is always hidden. PLAYING shows the stop icon; PAUSE, RELEASE,
          // IDLE and FINISH show the start icon. Any state not listed leaves the views unchanged.
          switch (playState) {
            case PLAYING: {
              progressBar.setVisibility(View.GONE);
              ivStart.setVisibility(View.GONE);
              ivStop.setVisibility(View.VISIBLE);
            }
            break;
            case PAUSE: {
              progressBar.setVisibility(View.GONE);
              ivStop.setVisibility(View.GONE);
              ivStart.setVisibility(View.VISIBLE);
            }
            break;
            case RELEASE: {
              progressBar.setVisibility(View.GONE);
              ivStop.setVisibility(View.GONE);
              ivStart.setVisibility(View.VISIBLE);
            }
            break;
            case IDLE: {
              progressBar.setVisibility(View.GONE);
              ivStop.setVisibility(View.GONE);
              ivStart.setVisibility(View.VISIBLE);
            }
            break;
            case FINISH: {
              progressBar.setVisibility(View.GONE);
              ivStop.setVisibility(View.GONE);
              ivStart.setVisibility(View.VISIBLE);
            }
            break;
          }
        }
      } else if (musicInfo != null && musicInfo.getType() == 3) {
        // Transceiver
        int changePosition = -1;
        List<Object> list = adapter.getItems();
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i) instanceof TransceiverInfo
              && ((TransceiverInfo) list.get(i)).getTransceiverId() == musicInfo.getId()) {
            ((TransceiverInfo) list.get(i))
                .setPlaying(playState == MusicPlayer.PlayState.PLAYING);
            changePosition = i;
            break;
          }
        }
        // Floating view state
        switch (playState) {
          case PLAYING: {
            FloatingView.get().add();
            FloatingView.get()
                .listener(
                    new MagnetViewListener() {
                      @Override
                      public void onClick(FloatingMagnetView floatingView) {
                        Intent pendingIntent = new Intent();
                        pendingIntent.setAction("com.teltevan.soulsoother.notification");
                        pendingIntent.putExtra("notification_type", 5);
                        hostContext.sendBroadcast(pendingIntent);
                      }

                      @Override
                      public void onRemove(FloatingMagnetView floatingView) {
                      }
                    });
            if (FloatingView.get().getIconView() != null) {
              ImageLoader
                  .displayImage(getActivity(),
                      FloatingView.get().getIconView(),
                      musicInfo.getCoverUrl());
            }
            FloatingView.get().setPlaying(true);
          }
          break;
          case PAUSE: {
            FloatingView.get().setPlaying(false);
          }
          break;
          case RELEASE: {
            FloatingView.get().remove();
          }
          break;
          default:
            break;
        }
        if (changePosition < 0) {
          return;
        }
        // Same on-screen row update as the music branch; it is skipped when the row is not
        // visible.
        View view = layoutManager.findViewByPosition(changePosition);
        if (view != null) {
          ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
          ImageView ivStart = (ImageView) view.findViewById(R.id.ivStart);
          ImageView ivStop = (ImageView) view.findViewById(R.id.ivStop);
          switch (playState) {
            case PLAYING: {
              progressBar.setVisibility(View.GONE);
              ivStart.setVisibility(View.GONE);
              ivStop.setVisibility(View.VISIBLE);
            }
            break;
            case PAUSE: {
              progressBar.setVisibility(View.GONE);
              ivStop.setVisibility(View.GONE);
              ivStart.setVisibility(View.VISIBLE);
            }
            break;
            case RELEASE: {
              progressBar.setVisibility(View.GONE);
              ivStop.setVisibility(View.GONE);
              ivStart.setVisibility(View.VISIBLE);
            }
            break;
            case IDLE: {
              progressBar.setVisibility(View.GONE);
              ivStop.setVisibility(View.GONE);
              ivStart.setVisibility(View.VISIBLE);
            }
            break;
            case FINISH: {
              progressBar.setVisibility(View.GONE);
              ivStop.setVisibility(View.GONE);
              ivStart.setVisibility(View.VISIBLE);
            }
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Saved state is read before the view is built. Restored data sets dataLoaded, so
   * onVisibilityChanged will not reload and setupLayoutManager shows the list right away.
   * Otherwise only the id and save flag are restored for a later load. The view is built only when
   * rootView is null, so the listener registration and the adapter setup run once for each
   * fragment instance.
   */
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      indexData = savedInstanceState.getParcelable("HOME_INDEX_DATA_INFO");
      if (indexData != null) {
        dataLoaded = true;
      } else {
        homeIndexId = savedInstanceState.getLong("HOME_INDEX_ID");
        isSave = savedInstanceState.getBoolean("HOME_IS_SAVE");
      }
    }
    if (rootView == null) {
      // binding must exist before setupLayoutManager and bindListeners, which both reach views
      // through it.
      binding = DataBindingUtil.inflate(inflater, R.layout.fm_daily_index, container, false);
      rootView = binding.getRoot();
      userSession = UserSession.getInstance(hostContext);
      // Assigned before setupLayoutManager, because buildIndexList may write to preferences when
      // isSave is true.
      spManager = PrefsHelper.getInstance(hostContext);
      playerManager = MusicPlayerManager.getInstance(getActivity().getApplication());
      // Registered statically on the player manager; the matching removal is in onDestroy, not in
      // onDestroyView, because the view and its listener are reused across view recreation.
      MusicPlayerManager.addListener(this);
      setupLayoutManager();
      bindListeners();
    }
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    MusicPlayerManager.removeListener(this);
  }

  @Override
  public void onResume() {
    // Sends the stored day sign to the parent again each time the fragment resumes. When the data
    // has no day sign, nothing is sent and the parent keeps what it shows; this check also does
    // not test the id the way buildIndexList does.
    if (indexData != null && indexData.getDaySignInfo() != null) {
      Fragment fragment = getParentFragment();
      if (fragment != null && fragment instanceof HomePagerFm) {
        ((HomePagerFm) fragment).showDaySign(indexData.getDaySignInfo());
      }
    }
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // outState is cleared first, and super is called after the fragment's own entries are written,
    // so only super's data and one of the two forms survive. Full data is preferred; without it,
    // the id and save flag are enough to reload. Exceptions are ignored.
    try {
      outState.clear();
      if (indexData != null) {
        outState.putParcelable("HOME_INDEX_DATA_INFO", indexData);
      } else {
        outState.putLong("HOME_INDEX_ID", homeIndexId);
        outState.putBoolean("HOME_IS_SAVE", isSave);
      }
      super.onSaveInstanceState(outState);
    } catch (Exception e) {
    }
  }
}
