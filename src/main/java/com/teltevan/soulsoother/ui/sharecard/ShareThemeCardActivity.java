/*
 * Builds a shareable image card for one sentence, which members can share or save. The activity
 * holds all card state in its fields: theme, font, text size, spacing, alignment and which extras
 * show. Three pager pages edit that state through the listener methods it implements. The saved
 * share config must be loaded before setupViewPager runs, because that method reads it and replays
 * it through the same listener methods the pages call. The style panel can be dragged or animated
 * between an expanded and a collapsed position. On share, the card view is drawn into a bitmap and
 * handed to a share dialog, which can share it through Umeng or save it to the gallery.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.config.ShareConfigManager;
import com.teltevan.soulsoother.databinding.ActivityShareThemeCardBinding;
import com.teltevan.soulsoother.dialog.FontDownloadDialog;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.model.CardFontStyle;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.ShareThemeCardConfigInfo;
import com.teltevan.soulsoother.model.ThemeCardStyle;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardFontStyleAdapter;
import com.teltevan.soulsoother.ui.sharecard.adapter.ThemeStyleAdapter;
import com.teltevan.soulsoother.ui.sharecard.presenter.ShareCardPresenter2;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontDownloader;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.umeng.UmengShareBitmap;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The activity is its own listener for theme, font and text-option changes, for the font download
 * dialog and for the downloader's callback, so every change lands in the same fields that are
 * later persisted and rendered.
 */
public class ShareThemeCardActivity extends BaseActivity implements ThemeStyleAdapter.ThemeStyleListener, CardFontStyleAdapter.FontStyleListener, CardTextStyleFm.TextStyleListener, FontDownloadDialog.FontDownloadListener, FontDownloader.DownloadCallback {
    /**
     * Typeface applied when the font style at position 0 is chosen; that choice needs no font
     * file.
     */
    private Typeface defaultTypeface;

    /**
     * Shared by the card-generation flow and the share flow; each flow replaces it with a new
     * dialog, and dismissDialog closes whichever one is current.
     */
    private ProgressDialog progressDialog;
    /**
     * Height of the style panel in pixels, set in setupViewPager to 45% of the screen height; it
     * also sets the thresholds for drag gestures.
     */
    private int panelHeight = 0;
    private ActivityShareThemeCardBinding binding;
    private SentenceInfo sentenceInfo;
    private CardFontStyle fontStyle;
    private ThemeCardStyle themeStyle;
    /**
     * The hasX flags record whether the sentence has that data at all; the showX flags are the
     * user's choice and are forced to false when the data is missing.
     */
    private boolean hasAuthor;
    private boolean hasSource;
    private boolean showAuthor;
    private boolean showSource;
    private boolean showDayTime;
    private boolean showWeather;
    /**
     * True while a panel animation runs; it blocks new animations and contentLayer touch handling
     * until onAnimationEnd clears it.
     */
    private boolean animating = false;
    /**
     * Font style the user last picked, kept so onFontDownloaded can check the downloaded file
     * against it and adopt it.
     */
    private CardFontStyle pendingFontStyle;
    private boolean dragEnabled = true;
    /**
     * Top of contentLayer when expanded and its top when collapsed; both are captured after first
     * layout, or on the first drag if still 0.
     */
    private int topY = 0;
    private int bottomY = 0;
    /**
     * Height of the strip that stays visible when the panel is collapsed (31dp converted to px).
     */
    private int titleBarHeight = 0;
    private ShareThemeCardConfigInfo config;
    private ShareConfigManager configManager;

    /**
     * Defaults that setupViewPager overwrites with values from the saved config.
     */
    private int textSize = 15;
    private float wordSpace = 0;
    private float lineSpace = 1.3f;
    /**
     * Alignment is kept only for this screen; it is passed to the text page but never written to
     * config.
     */
    private int gravity = Gravity.LEFT;
    private String weatherText;
    private ShareCardPresenter2 cardPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_theme_card);

        // The intent extra takes priority; the saved bundle is a fallback for when the activity is
        // recreated without it.
        sentenceInfo = getIntent().getParcelableExtra("SENTENCE_INFO");
        if (savedInstanceState != null && sentenceInfo == null) {
            sentenceInfo = savedInstanceState.getParcelable("SENTENCE_INFO");
        }
        defaultTypeface = FontUtil.getDefaultTypeface(activityContext);

        configManager = ShareConfigManager.getInstance(activityContext);
        // Config must exist before setupViewPager, which reads every style field from it.
        config = configManager.getConfig();

        // setupViewPager fills the views and pager first, so the listeners attached in
        // onContentReady act on a ready layout.
        setupViewPager();

        onContentReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the Umeng share API instance held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing the bundle first means only the sentence (plus what super adds) is saved;
            // any failure during saving is swallowed.
            outState.clear();
            outState.putParcelable("SENTENCE_INFO", sentenceInfo);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onTextSizeChanged(int size) {
        textSize = size;
        // Size is in sp, so it scales with the user's font-size setting.
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onWordSpaceChanged(float space) {
        wordSpace = space;
        // Letter spacing is in ems; 0.1 adds a tenth of the text size between characters. This
        // call needs API 21, which setupViewPager checks before calling it.
        binding.tvContent.setLetterSpacing(space);
    }

    @Override
    public void onLineSpaceChanged(float space) {
        lineSpace = space;
        binding.tvContent.setLineSpacing(0f, space);
    }

    @Override
    public void onGravityChanged(int gravity) {
        this.gravity = gravity;
        binding.tvContent.setGravity(gravity);
    }

    @Override
    public void onThemeSelected(ThemeCardStyle style) {
        themeStyle = style;

        // Theme colors are hex strings parsed with Color.parseColor, which throws
        // IllegalArgumentException on a malformed value. The main text, day, date and weather use
        // the primary color; author and source use the secondary one.
        binding.cardLayout.setBackground(ContextCompat.getDrawable(activityContext, style.getBgResId()));

        binding.tvContent.setTextColor(Color.parseColor(style.getTextColor()));

        binding.tvDay.setTextColor(Color.parseColor(style.getTextColor()));
        binding.tvDate.setTextColor(Color.parseColor(style.getTextColor()));

        binding.tvWeather.setTextColor(Color.parseColor(style.getTextColor()));

        binding.tvAuthor.setTextColor(Color.parseColor(style.getTextSecondColor()));
        binding.tvSource.setTextColor(Color.parseColor(style.getTextSecondColor()));

        // instantiateItem returns the fragment the adapter already holds at position 0, or creates
        // one, so the theme page can update its own pages to match.
        Object fm = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
        if (fm != null && fm instanceof ThemeCardLayerFm) {
            ((ThemeCardLayerFm) fm).applyStyleToPages(style);
        }
    }

    @Override
    public void onDownloadFont(CardFontStyle style) {
        // The download target name is the style's font name inside the font directory, the same
        // name applyFontStyle looks for, so a finished download is found on the next selection.
        String fontPath = StoragePaths.getFontDir(activityContext) + style.getFontName();
        FontDownloader downloader = new FontDownloader(activityContext);
        downloader.download(style.getFontPath(), fontPath, this);
    }

    private void onFirstTabClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // A tab tap while the panel is collapsed first expands it, animating from the collapsed
        // offset (panelHeight - titleBarHeight) back to 0.
        if (binding.contentLayer.getTop() != topY) {
            showPanel(panelHeight - titleBarHeight);
        }
        if (!binding.themeTabLabel.isSelected()) {
            binding.themeTabLabel.setSelected(true);

            binding.fontTabLabel.setSelected(false);

            binding.textTabLabel.setSelected(false);

            // Page index matches the adapter: 0 theme, 1 font, 2 text options.
            binding.viewPager.setCurrentItem(0);
        }
    }

    private void onSecondTabClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (binding.contentLayer.getTop() != topY) {
            showPanel(panelHeight - titleBarHeight);
        }
        if (!binding.fontTabLabel.isSelected()) {
            binding.themeTabLabel.setSelected(false);

            binding.fontTabLabel.setSelected(true);

            binding.textTabLabel.setSelected(false);

            binding.viewPager.setCurrentItem(1);
        }
    }

    private void onThirdTabClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (binding.contentLayer.getTop() != topY) {
            showPanel(panelHeight - titleBarHeight);
        }
        if (!binding.textTab.isSelected()) {
            binding.themeTabLabel.setSelected(false);

            binding.fontTabLabel.setSelected(false);

            binding.textTabLabel.setSelected(true);

            binding.viewPager.setCurrentItem(2);

            // Pushes the current author availability and choice into the text page each time that
            // tab is opened.
            Object fm = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 2);
            if (fm != null && fm instanceof CardTextStyleFm) {
                ((CardTextStyleFm) fm).setAuthorOptions(hasAuthor, showAuthor);
            }
        }
    }

    private void onShareClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Only members get the share flow; others get a toast saying the feature is for members.
        if (userSession.isMember()) {
            new PermissionRequester(this).request(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .subscribe(this::onSharePermissionResult);
        } else {
            ToastUtil.show(activityContext, "主题卡片分享功能，会员可用！");
        }
    }

    /**
     * The card bitmap is built on the main thread. The chosen styles are saved to config only
     * after a bitmap is delivered, so a failed render does not persist them.
     */
    private void onSharePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // Subscribing and observing both happen on the main thread, because buildCardBitmap
            // draws a live view, which must happen on the UI thread.
            Observable.create((ObservableEmitter<Bitmap> e) -> buildCardBitmap(e))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            try {
                                progressDialog = new ProgressDialog(activityContext);
                                progressDialog.setMessage("正在生成...");
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                // If the dialog is cancelled, the subscription is disposed so the
                                // result is dropped.
                                progressDialog.setOnCancelListener((DialogInterface dialog) -> {
                                    if (!disposable.isDisposed()) {
                                        disposable.dispose();
                                    }
                                });
                                progressDialog.show();
                            } catch (Exception e) {
                                // Ignore
                            }
                        }

                        @Override
                        public void onNext(Bitmap t) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                // Ignore
                            }
                            // Styles are persisted only here, after a bitmap was delivered; a
                            // failed render leaves the saved config unchanged.
                            config.setThemeCardStyle(themeStyle);
                            config.setCardFontStyle(fontStyle);
                            // Author and source choices are saved only when the sentence has that
                            // data, so a sentence that forced showAuthor or showSource to false
                            // does not overwrite the user's stored preference.
                            if (hasAuthor) {
                                config.setShowAuthor(showAuthor);
                            }
                            if (hasSource) {
                                config.setShowSource(showSource);
                            }
                            config.setTextSize(textSize);
                            config.setLineSpace(lineSpace);
                            config.setWordSpace(wordSpace);
                            config.setShowDayTime(showDayTime);
                            config.setShowWeather(showWeather);
                            configManager.saveConfig(config);

                            showShareDialog(t);
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                // Shows the error's message when there is one, such as the
                                // out-of-memory text from buildCardBitmap, and a generic failure
                                // toast otherwise.
                                if (e != null && e.getMessage() != null) {
                                    ToastUtil.show(activityContext, e.getMessage());
                                } else {
                                    ToastUtil.show(activityContext, "分享失败");
                                }
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e2) {
                                // Ignore
                            }
                        }

                        @Override
                        public void onComplete() {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                // Ignore
                            }
                        }
                    });
        } else {
            ToastUtil.show(activityContext, "没有存储权限");
        }
    }

    private void buildCardBitmap(ObservableEmitter<Bitmap> e) throws Exception {
        // captureView returns null only when bitmap allocation runs out of memory; that is
        // reported to the observer as an error.
        Bitmap bitmap = captureView(binding.cardLayout);
        if (bitmap != null) {
            e.onNext(bitmap);
            e.onComplete();
        } else {
            // RxJava's create emitter ignores events after a terminal one, so the onComplete after
            // onError has no effect.
            e.onError(new Exception("內存不足，生成日记卡片失败"));
            e.onComplete();
        }
    }

    private void saveCardToGallery(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.show(activityContext, "生成分享卡片失败！");
            return;
        }
        // Saving needs storage permission; the bitmap is captured in the lambda and passed on once
        // the result arrives.
        new PermissionRequester(this).request(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe((Boolean granted) -> onSavePermissionResult(bitmap, granted));
    }

    private void onSavePermissionResult(Bitmap bitmap, Boolean granted) throws Exception {
        if (granted) {
            // Writing the file runs on an io thread, and the toasts come back on the main thread.
            Observable.create((ObservableEmitter<String> e) -> {
                        saveCardFile(bitmap, e);
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(String filePath) {
                            ToastUtil.show(activityContext, "已保存到相册");
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                ToastUtil.show(activityContext, e.getMessage());
                            } catch (Exception e2) {
                                // Ignore
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            try {
                ToastUtil.show(activityContext, "存储内存卡权限被拒绝");
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    private void saveCardFile(Bitmap bitmap, ObservableEmitter<String> e) throws Exception {
        // A random UUID name means repeated saves of the same card never overwrite each other.
        String filename = UUID.randomUUID().toString() + ".jpg";
        if (FontUtil.saveBitmap(activityContext, bitmap, filename)) {
            e.onNext(filename);
        } else {
            e.onError(new Throwable("保存卡片失败"));
        }
        e.onComplete();
    }

    @Override
    public void onDismissFont() {
        // When the download dialog closes, the font page is reset to the font actually in use,
        // undoing a selection that was never applied.
        Object fm = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
        if (fm != null && fm instanceof CardFontStyleFm) {
            ((CardFontStyleFm) fm).updateStyle(fontStyle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStyleSelected(CardFontStyle style) {
        // Recorded before any check so the download path can refer back to the style that was
        // requested.
        pendingFontStyle = style;
        // Position 0 is the built-in font and applies at once; every other position needs a font
        // file on storage, so permission is requested first.
        if (style.getPosition() == 0) {
            fontStyle = style;
            applyTypeface(defaultTypeface);
        } else {
            new PermissionRequester(this).request(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe((Boolean granted) -> {
                        applyFontStyle(style, granted);
                    });
        }
    }

    private void applyFontStyle(CardFontStyle style, Boolean granted) throws Exception {
        if (granted) {
            List<File> files = new ArrayList<>();
            // Gathers the files under the font directory; the first one whose name equals the
            // style's font name is used.
            FontUtil.collectFiles(StoragePaths.getFontDir(activityContext), files);
            String toUsePath = null;
            for (int i = 0; i < files.size(); i++) {
                File tempFile = files.get(i);
                String tempFilename = tempFile.getName();
                if (tempFilename.equals(style.getFontName())) {
                    toUsePath = tempFile.getAbsolutePath();
                    break;
                }
            }
            // The file is used only if its hash matches the style's expected hash; a missing or
            // mismatched file goes through the download dialog instead, and fontStyle stays
            // unchanged until then.
            if (toUsePath != null && FontUtil.getFileHash(toUsePath).equals(style.getFileHash())) {
                fontStyle = style;
                applyTypeface(Typeface.createFromFile(toUsePath));
            } else {
                FontDownloadDialog.show(this, style, this);
            }
        } else {
            ToastUtil.show(activityContext, "没有读写权限，无法使用功能,请在设置中开启！");
        }
    }

    private void shareCardBitmap(Bitmap bitmap, ShareDialog dialog, SHARE_MEDIA media) {
        // With no bitmap there is nothing to share, so the share dialog is closed.
        if (bitmap == null) {
            ToastUtil.show(activityContext, "生成分享卡片失败！");
            dialog.dismiss();
            return;
        }
        // This replaces progressDialog; each of the three share callbacks dismisses it through
        // dismissDialog.
        showShareProgress();
        UmengShareBitmap image = new UmengShareBitmap(activityContext, bitmap, new UmengShareBitmap.ShareResultCallBack() {
            @Override
            public void shareSuccess() {
                dismissDialog();
                // Only a successful share is recorded, by user id and sentence id, through the
                // presenter created in loadData.
                cardPresenter.recordShare(userSession.getUserId(), sentenceInfo.getSentenceId());
            }

            @Override
            public void shareFail() {
                dismissDialog();
            }

            @Override
            public void shareCancel() {
                dismissDialog();
            }
        });
        // The dialog performs the share on the chosen platform and reports back through the
        // callback above.
        dialog.shareBitmap(media, image);
    }

    @Override
    protected void onContentReady() {
        binding.backButton.setOnClickListener((View v) -> onCloseClick(v));

        binding.themeTab.setOnClickListener((View v) -> onFirstTabClick(v));
        binding.fontTab.setOnClickListener((View v) -> onSecondTabClick(v));

        binding.textTab.setOnClickListener((View v) -> onThirdTabClick(v));

        // Counts a touch as a tap when down and up are within 20 px on both axes; a tap on the
        // preview collapses an expanded panel. For example, a 12 px shift still counts as a tap,
        // while 25 px does not and is left to other handlers.
        binding.previewArea.setOnTouchListener(new View.OnTouchListener() {

            int startX = 0;
            int startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int x = (int) event.getX();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        startY = y;
                        startX = x;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (Math.abs(y - startY) < 20 && Math.abs(x - startX) < 20) {
                            if (binding.contentLayer.getTop() == topY) {
                                hidePanel(0);
                            }
                            return true;
                        }
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
        });

        binding.contentLayer.setOnTouchListener(new View.OnTouchListener() {

            // Set during a move when the new top was clamped to the expanded or collapsed limit;
            // the release logic uses them to skip animating toward an edge already reached.
            private boolean onTop = false;
            private boolean onBottom = false;

            private int lastY;
            private int downY;
            private int downX;
            private int lastX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches during an animation are not consumed, so a drag cannot fight the
                // animator over the layout.
                if (animating) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int moveY = (int) event.getRawY() - downY;
                    // If the global layout listener has not yet recorded the limits, they are
                    // taken from the view's current position on the first move.
                    if (topY == 0) {
                        topY = v.getTop();
                        bottomY = v.getBottom() - titleBarHeight;
                    }
                    // moveY is measured from downY, which is reset after each layout, so each move
                    // event adds only the distance since the previous one.
                    int newTop = v.getTop() + moveY;
                    if (!dragEnabled) {
                        return false;
                    }
                    // The new top is clamped to the range [topY, bottomY]; dragging above the
                    // expanded position or below the collapsed one stops at the edge.
                    if (newTop < topY) {
                        newTop = topY;
                        onTop = true;
                    } else {
                        onTop = false;
                    }
                    if (newTop > bottomY) {
                        newTop = bottomY;
                        onBottom = true;
                    } else {
                        onBottom = false;
                    }
                    if (v.getTop() != topY || (newTop != topY) || v.getTop() != bottomY || (newTop != bottomY)) {
                        v.layout(v.getLeft(), newTop, v.getRight(), v.getBottom());
                        // Resetting the anchor after each layout keeps later deltas incremental
                        // instead of measured from the first touch.
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        v.postInvalidate();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) { // 松开处理 判断是要下滑还是要弹回
                    // On release, the direction and length come from lastY, the raw Y at
                    // touch-down. With a 2000 px screen, panelHeight is 900 and the threshold is
                    // 300: a 400 px downward drag collapses the panel, and a 200 px one springs
                    // back open.
                    if (event.getRawY() > lastY) {
                        if (event.getRawY() - lastY > panelHeight / 3) {
                            if (!onBottom && (event.getRawY() - lastY) < (panelHeight - titleBarHeight)) {
                                hidePanel(event.getRawY() - lastY);
                            }
                        } else if (!onBottom) { // 弹回
                            showPanel(event.getRawY() - lastY);
                        }
                    } else if (event.getRawY() < lastY) { // 上滑的
                        // An upward drag longer than a third of the panel expands it. A shorter
                        // one decides by position: if the panel still sits more than a third of
                        // panelHeight below topY it collapses again, otherwise it expands.
                        if (lastY - event.getRawY() > panelHeight / 3) {
                            if (!onTop && (Math.abs(event.getRawY() - lastY)) < (panelHeight - titleBarHeight)) {
                                showPanel(panelHeight - Math.abs(event.getRawY() - lastY - titleBarHeight));
                            }
                        } else if (!onTop) {
                            if (binding.contentLayer.getTop() > topY + panelHeight / 3) {
                                hidePanel(panelHeight - Math.abs(event.getRawY() - lastY - titleBarHeight));
                            } else {
                                showPanel(event.getRawY() - lastY);
                            }
                        }
                    }
                }
                return true;
            }
        });

        binding.shareButton.setOnClickListener((View v) -> onShareClick(v));
    }

    @Override
    protected void loadData() {
        cardPresenter = new ShareCardPresenter2(this);
    }

    private void applyTypeface(Typeface typeface) {
        binding.tvContent.setTypeface(typeface);
        binding.tvDay.setTypeface(typeface);
        binding.tvDate.setTypeface(typeface);
        binding.tvWeather.setTypeface(typeface);

        binding.tvAuthor.setTypeface(typeface);
        binding.tvSource.setTypeface(typeface);
    }

    @Override
    protected void setupViewPager() {

        // Weather text comes from shared preferences; when it is absent the weather view is hidden
        // whatever showWeather says.
        weatherText = preferences.getString("WEATHER_LIVE_SHARE", null);

        fontStyle = config.getCardFontStyle();
        themeStyle = config.getThemeCardStyle();

        showAuthor = config.isShowAuthor();
        showSource = config.isShowSource();

        textSize = config.getTextSize();
        lineSpace = config.getLineSpace();
        wordSpace = config.getWordSpace();
        showDayTime = config.isShowDayTime();
        showWeather = config.isShowWeather();
        // 设置文字内容
        binding.tvContent.setText(sentenceInfo.getSentenceContent());
        // 设置日期
        long currentTime = System.currentTimeMillis();
        // The day of the month goes in its own view, and the year, month and weekday go in the
        // date view.
        binding.tvDay.setText(DateUtil.format(currentTime, "dd"));
        binding.tvDate.setText(DateUtil.format(currentTime, "yyyy年MM月") + " " + DateUtil.getWeekdayText(System.currentTimeMillis()));

        if (weatherText == null) {
            binding.tvWeather.setVisibility(View.GONE);
        } else {
            binding.tvWeather.setText(weatherText);
            binding.tvWeather.setVisibility(View.VISIBLE);
        }

        binding.tvAuthor.setText(sentenceInfo.getAuthorName());
        if (!TextUtils.isEmpty(sentenceInfo.getBookName())) {
            binding.tvSource.setText(sentenceInfo.getBookName());
        }

        // An author counts only with a positive id and a non-empty name; without one, showAuthor
        // is forced to false so the author view stays hidden. The source works the same way with
        // the book id and name.
        if (sentenceInfo.getAuthorId() > 0 && !TextUtils.isEmpty(sentenceInfo.getAuthorName())) {
            hasAuthor = true;
        } else {
            hasAuthor = false;
            showAuthor = false;
        }

        if (sentenceInfo.getBookId() > 0 && !TextUtils.isEmpty(sentenceInfo.getBookName())) {
            hasSource = true;
        } else {
            hasSource = false;
            showSource = false;
        }

        // For example, a 2000 px tall screen gives a 900 px panel.
        panelHeight = (int) (DensityUtil.getScreenHeight(activityContext) * 0.45f);
        titleBarHeight = DensityUtil.dp2px(activityContext, 31f);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                panelHeight);
        binding.stylePanel.setLayoutParams(layoutParams);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page. Pages are built
        // from the field values current when the adapter creates them.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 4;
            }

            // Position 0 is the theme page and 1 is the font page; any other position gets the
            // text-options page.
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return ThemeCardLayerFm.newInstance(themeStyle, ShareThemeCardActivity.this);
                } else if (position == 1) {
                    return CardFontStyleFm.newInstance(fontStyle, ShareThemeCardActivity.this);
                } else {
                    return CardTextStyleFm.newInstance(
                            hasAuthor,
                            showAuthor,
                            hasSource,
                            showSource,
                            false,
                            false,
                            textSize,
                            wordSpace,
                            lineSpace,
                            gravity,
                            true,
                            showDayTime,
                            showWeather,
                            false,
                            false,
                            ShareThemeCardActivity.this);
                }
            }
        });

        binding.viewPager.setCurrentItem(0);
        binding.themeTabLabel.setSelected(true);

        // Replaying the saved config through the listener methods styles the card exactly as a
        // user selection would. Non-default fonts go through the permission and hash checks here
        // too.
        onThemeSelected(themeStyle);
        onStyleSelected(fontStyle);

        onOptionsChanged(showAuthor, showSource, false, showDayTime, showWeather, false);
        onTextSizeChanged(textSize);
        onLineSpaceChanged(lineSpace);
        // Letter spacing is applied only on API 21 and up, matching the annotation on
        // onWordSpaceChanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            onWordSpaceChanged(wordSpace);
        }

        // contentLayer's position is known only after layout, so the expanded and collapsed limits
        // are recorded once on the first global layout. The listener then removes itself.
        binding.contentLayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.contentLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                topY = binding.contentLayer.getTop();
                bottomY = binding.contentLayer.getBottom() - titleBarHeight;
            }
        });
    }

    @Override
    public void onOptionsChanged(boolean showAuthor, boolean showSource, boolean showQrCode, boolean showDayTime, boolean showWeather, boolean showLunar) {
        this.showAuthor = showAuthor;
        this.showSource = showSource;
        this.showDayTime = showDayTime;
        this.showWeather = showWeather;

        if (showDayTime) {
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvDate.setVisibility(View.VISIBLE);
        } else {
            binding.tvDay.setVisibility(View.GONE);
            binding.tvDate.setVisibility(View.GONE);
        }

        // Weather shows only when the user enabled it and weather text exists.
        if (showWeather) {
            if (weatherText != null) {
                binding.tvWeather.setVisibility(View.VISIBLE);
            } else {
                binding.tvWeather.setVisibility(View.GONE);
            }
        } else {
            binding.tvWeather.setVisibility(View.GONE);
        }

        if (this.showAuthor) {
            binding.tvAuthor.setVisibility(View.VISIBLE);
        } else {
            binding.tvAuthor.setVisibility(View.GONE);
        }
        if (this.showSource) {
            binding.tvSource.setVisibility(View.VISIBLE);
        } else {
            binding.tvSource.setVisibility(View.GONE);
        }
    }

    /**
     * Dismissal errors are swallowed, for example when the window is already gone.
     */
    public void dismissDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Draws the view into a new bitmap of the view's current size and returns null if allocation
     * runs out of memory.
     */
    public Bitmap captureView(View view) {
        try {
            // ARGB_4444 uses 2 bytes per pixel instead of 4, which halves memory for large cards
            // at the cost of color depth.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.parseColor("#888888"));
            // Measuring with the view's current size as an exact spec keeps its layout the same
            // for the off-screen draw.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            // Below API 26, the theme background is painted onto the canvas by hand before the
            // view draws over it.
            if (Build.VERSION.SDK_INT < 26) {
                Bitmap ib = BitmapFactory.decodeResource(getResources(), themeStyle.getBgResId());
                int color = Color.BLACK;
                try {
                    // The pixel at (2, 2) of the background image fills the whole canvas first,
                    // with black if it cannot be read, so areas the image does not cover match its
                    // edge color.
                    color = ib.getPixel(2, 2);
                } catch (Exception e) {
                    // Ignore
                }
                canvas.drawColor(color);
                Paint p = new Paint();
                Rect rect = new Rect(0, 0, ib.getWidth(), ib.getHeight());
                // The image is stretched to the canvas width but keeps its own height and is
                // anchored to the bottom. For example, a 300 px tall image on a 1200 px canvas
                // fills rows 900 to 1200.
                RectF rectF = new RectF(0, canvas.getHeight() - ib.getHeight(), canvas.getWidth(), canvas.getHeight());
                canvas.drawBitmap(ib, rect, rectF, p);
            }
            // The view draws on top of the prepared background, so its own content overlays it.
            view.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public void showShareProgress() {
        try {
            progressDialog = new ProgressDialog(activityContext);
            progressDialog.setMessage("正在分享，请耐心等待...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Collapses the panel. contentLayer is first laid out at topY so the whole stylePanel is
     * visible, then stylePanel slides from ratio down to panelHeight - titleBarHeight over 250 ms.
     * For example, with a 900 px panel and a 93 px title bar it ends 807 px down.
     */
    public void hidePanel(float ratio) {
        if (animating) {
            return;
        }
        animating = true;
        RelativeLayout contentLayer1 = binding.contentLayer;
        // Starting from the expanded layout keeps the translation animation visible across the
        // full panel height.
        contentLayer1.layout(contentLayer1.getLeft(), topY, contentLayer1.getRight(), contentLayer1.getBottom());
        contentLayer1.postInvalidate();
        ObjectAnimator ratio2 = ObjectAnimator.ofFloat(binding.stylePanel, "translationY", ratio, panelHeight - titleBarHeight);
        ratio2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 把动画处理好的view还原过来 再更改top值改变其显示范围，这样便不会有跳动的现象
                binding.stylePanel.setTranslationY(0);
                // After the animation, the translation is reset and contentLayer's top moves to
                // bottomY, so the collapsed view stays in place and leaves a titleBarHeight strip
                // showing.
                binding.contentLayer.layout(binding.contentLayer.getLeft(), bottomY, binding.contentLayer.getRight(), binding.contentLayer.getBottom());
                binding.contentLayer.postInvalidate();
                animating = false;
            }
        });
        ratio2.setDuration(250);
        ratio2.start();
    }

    /**
     * Expands the panel. contentLayer is laid out at topY, then stylePanel slides from the offset
     * ratio back to 0 over 250 ms; callers pass the current visual offset so the motion starts
     * where the panel is.
     */
    public void showPanel(float ratio) {
        if (animating) {
            return;
        }
        animating = true;
        RelativeLayout contentLayer1 = binding.contentLayer;
        contentLayer1.layout(contentLayer1.getLeft(), topY, contentLayer1.getRight(), contentLayer1.getBottom());
        contentLayer1.postInvalidate();
        ObjectAnimator ratio2 = ObjectAnimator.ofFloat(binding.stylePanel, "translationY", ratio, 0);
        ratio2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        ratio2.setDuration(250);
        ratio2.start();
        // The pager and panel are made visible right away, so the content shows during the slide.
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.stylePanel.setVisibility(View.VISIBLE);
    }

    public void showShareDialog(Bitmap bitmap) {
        // No dialog is shown once the activity is finishing. The save callback and the platform
        // listener both reuse the same bitmap.
        if (!isFinishing()) {
            ShareDialog dialog = ShareDialog.showDialog(this, true, () -> {
                saveCardToGallery(bitmap);
            });
            dialog.setPlatformListener((SHARE_MEDIA media) -> shareCardBitmap(bitmap, dialog, media));
        }
    }

    @Override
    public void onFontDownloaded(String path) {
        // A missing or absent file counts as a failed download; the font page is then reset to the
        // font actually in use.
        if (path != null && new File(path).exists()) {
            // The file is checked against the style that started the download, not the current
            // fontStyle.
            if (FontUtil.getFileHash(path).equals(pendingFontStyle.getFileHash())) {
                fontStyle = pendingFontStyle;
                applyTypeface(Typeface.createFromFile(path));
                ToastUtil.show(activityContext, "设置成功");
            } else {
                ToastUtil.show(activityContext, "字体文件不完整，请重新下载！");

                // A file whose hash does not match is deleted, so applyFontStyle will not find it
                // next time and offers the download again.
                File pendingFile = new File(path);
                if (pendingFile.exists()) {
                    pendingFile.delete();
                }
                Object fm = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                if (fm != null && fm instanceof CardFontStyleFm) {
                    ((CardFontStyleFm) fm).updateStyle(fontStyle);
                }
            }
        } else {
            ToastUtil.show(activityContext, "下载失败");
            Object fm = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
            if (fm != null && fm instanceof CardFontStyleFm) {
                ((CardFontStyleFm) fm).updateStyle(fontStyle);
            }
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Starts the activity with the sentence under the same "SENTENCE_INFO" key that onCreate and
     * onSaveInstanceState use.
     */
    public static void launch(Context context, SentenceInfo sentenceInfo) {
        Intent intent = new Intent(context, ShareThemeCardActivity.class);
        intent.putExtra("SENTENCE_INFO", sentenceInfo);
        context.startActivity(intent);
    }
}
