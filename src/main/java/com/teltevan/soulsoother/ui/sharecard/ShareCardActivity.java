/*
 * Turns one sentence, passed in as a parcelable extra, into an image card that can be saved or
 * shared. Seven card layouts sit in the same content view, and onStyleSelected shows one and hides
 * the rest. A four-page pager inside a draggable bottom panel edits the layout, font, colors, text
 * options and cover image. Each page reports back through the listener interfaces, and each
 * callback stores the choice in a field and applies it to the card views. setupViewPager loads the
 * saved configuration into those fields and replays the callbacks, so the sentence and configInfo
 * must be set before it runs. Done captures the content view as a bitmap, writes the configuration
 * back and opens the share dialog.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.config.ShareCardConfigStore;
import com.teltevan.soulsoother.databinding.ActivityShareCardBinding;
import com.teltevan.soulsoother.dialog.FontDownloadDialog;
import com.teltevan.soulsoother.dialog.InputQRCodeDialog;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.model.CardColorStyle;
import com.teltevan.soulsoother.model.CardFontStyle;
import com.teltevan.soulsoother.model.CardImagePaperStyle;
import com.teltevan.soulsoother.model.CardStyle;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.ShareCardConfigInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardColorStyleAdapter;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardFontStyleAdapter;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardImageAdapter;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardStyleAdapter;
import com.teltevan.soulsoother.ui.sharecard.presenter.ShareCardPresenter;
import com.teltevan.soulsoother.util.AppInfoUtil;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontDownloader;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.AppRouter;
import com.teltevan.soulsoother.util.QrCodeUtil;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.umeng.UmengShareBitmap;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ShareCardActivity extends BaseActivity implements CardStyleAdapter.CardStyleListener,
        CardFontStyleAdapter.FontStyleListener, FontDownloadDialog.FontDownloadListener,
        FontDownloader.DownloadCallback, CardColorStyleAdapter.ColorStyleListener,
        CardTextStyleFm.TextStyleListener, CardImageAdapter.ImageListener {

    /**
     * Key for the sentence parcelable. launch uses it for the intent extra and onSaveInstanceState
     * uses it for the saved bundle, so onCreate can recover the sentence from either place.
     */
    private static final String ARG_SENTENCE_INFO = "SENTENCE_INFO";

    private ActivityShareCardBinding binding;

    /**
     * Created in loadData and used only after a successful share, to report the user id and
     * sentence id.
     */
    private ShareCardPresenter presenter;
    /**
     * Both are set in onCreate before setupViewPager, which reads every saved choice from
     * configInfo. onSaveClick writes the current choices back into the same configInfo object and
     * saves it through configStore.
     */
    private ShareCardConfigStore configStore;
    private ShareCardConfigInfo configInfo;
    /**
     * Supplies all card text, author and book names, and the default cover. Methods here
     * dereference it directly, so the activity must be started with this extra, as launch does.
     */
    private SentenceInfo sentence;
    /**
     * Default typeface. It is applied when the font at position 0 is picked, and no download or
     * permission is needed for it.
     */
    private Typeface typeface;
    /**
     * Weather text read from prefs in setupViewPager. When it is null, card one hides its weather
     * label instead of showing empty text.
     */
    private String weatherText;
    /**
     * Brand text. Cards one to four show it in their tvLunar slot.
     */
    private String brandText;
    /**
     * Font the user tapped last, which may still be downloading. fontStyle only takes this value
     * once the font file exists and its hash matches. A failed or rejected download can then roll
     * the font page back to fontStyle.
     */
    private CardFontStyle pendingFontStyle;
    /**
     * Layout currently shown. Its getPosition value decides which author and lunar options the
     * text page offers.
     */
    private CardStyle cardStyle;
    private CardFontStyle fontStyle;
    private CardColorStyle colorStyle;
    /**
     * Set to the first paper style in setupViewPager and passed unchanged to the image page.
     */
    private CardImagePaperStyle imagePaperStyle;
    /**
     * Shared by the capture flow and the share flow. Each flow replaces the field, so
     * dismissDialog closes whichever dialog was created last.
     */
    private ProgressDialog progressDialog;
    /**
     * Height of the pager area: 45% of the screen height, set in setupViewPager. For example, a
     * 2340 px screen gives (int)(2340 × 0.45) = 1053 px. Drag decisions use a third of it, 351 px
     * in that case, as the snap threshold.
     */
    private int panelHeight = 0;
    /**
     * True for the 250 ms of a collapse or expand animation. During that time the drag listener
     * ignores touches and both animation methods return at once, so animations never overlap.
     */
    private boolean isAnimating = false;
    /**
     * When false, MOVE events are not applied to the panel. It starts true.
     */
    private boolean dragEnabled = true;
    /**
     * Panel top when fully expanded, captured from the first global layout. panelMaxTop is the
     * collapsed top: panel bottom minus headerHeight, so only the header strip stays visible. The
     * drag listener fills both in itself if they are still zero.
     */
    private int panelTop = 0;
    private int panelMaxTop = 0;
    /**
     * Height of the panel's tab header, 31 dp, which stays on screen when the panel is collapsed.
     */
    private int headerHeight = 0;
    // 配置
    private boolean hasAuthor;
    /**
     * hasAuthor and hasSource are true only when the sentence has a positive id and a non-empty
     * name. When either is false, setupViewPager forces the matching show flag off, and
     * onSaveClick then skips saving that flag.
     */
    private boolean hasSource;
    /**
     * Both start true and are read only by card five's source block in onStyleSelected.
     */
    private boolean authorVisible = true;
    private boolean bookVisible = true;
    /**
     * Current option flags. setupViewPager overwrites these defaults from the saved configuration.
     */
    private boolean showQrCode = true;
    private boolean showLunar = true;
    private boolean showAuthor;
    private boolean showSource;
    private int textSize = 15;
    private float wordSpace = 0f;
    private float lineSpace = 1.3f;
    /**
     * Passed to the text page and applied to every content view. onSaveClick does not persist it.
     */
    private int textGravity = Gravity.LEFT;
    /**
     * Cover choice. pickedImagePath is a local file from the picker and imageUrl is a remote image
     * from the image page. Each setter clears the other, so at most one is set. onStyleSelected
     * prefers the local path.
     */
    private String pickedImagePath = null;
    private String imageUrl = null;


    //region init views

    /**
     * 初始化控件事件
     */
    @Override
    protected void onContentReady() {
        //返回
        binding.layoutActionBack.setOnClickListener(this::onCloseClick);
        //布局样式Tab
        binding.layoutCardStyle.setOnClickListener(this::onLayerTabClick);
        // 字体Tab
        binding.layoutCardTextFont.setOnClickListener(this::onFontTabClick);
        // 文字样式Tab
        binding.layoutCardTextStyle.setOnClickListener(this::onTextTabClick);
        // 图片
        binding.layoutCardPic.setOnClickListener(this::onImageTabClick);
        // 面板空白的点击事件
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Kept in the listener instance so the down position survives until the matching up
            // event.
            int startX = 0, startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getX and getY are relative to the scroll view, which is enough to compare the
                // down and up points of one tap.
                final int curY = (int) event.getY();
                final int curX = (int) event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = curY;
                        startX = curX;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 点击对应空白区域，收起底部面板
                        if (Math.abs(curY - startY) < 20 && Math.abs(curX - startX) < 20) {
                            // A tap is an up within 20 px of its down on both axes. The panel is
                            // collapsed only if it sits expanded at panelTop. Passing dy 0 starts
                            // the collapse animation from the fully open position.
                            if (binding.interactiveLayout.getTop() == panelTop) {
                                collapsePanel(0);
                            }
                            // Returning true consumes the tap. Drags and other events return
                            // false, so the scroll view still scrolls normally.
                            return true;
                        }
                        break;
                }
                return false;
            }
        });

        //底部面板拖动事件
        binding.interactiveLayout.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen coordinates are used because the panel itself is re-laid out during the
            // drag. View-relative coordinates would shift under the finger as the panel moves.
            private int startX;
            private int startY;
            // lastX and lastY keep the down position for the whole gesture, and the up handling
            // measures total travel from them. startX and startY are reset after every applied
            // move.
            private int lastX;
            private int lastY;
            // Record whether the last move hit a bound. The up handling skips the snap animation
            // toward a bound the panel has already reached.
            private boolean atTop = false;
            private boolean atBottom = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the animator is moving the panel, touches are not consumed, so a drag
                // cannot fight the animation over the panel's layout.
                if (isAnimating)
                    return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // dy is incremental, because startY is reset after each applied move. Example:
                    // down at y=1000, then a move to 1010 gives dy 10 and startY becomes 1010; a
                    // next move to 1015 gives dy 5.
                    int dy = (int) event.getRawY() - startY;
                    // 获取最上最下位置值
                    if (panelTop == 0) {
                        // Fallback for a drag that starts before the global layout listener in
                        // setupViewPager has recorded the bounds.
                        panelTop = v.getTop();
                        panelMaxTop = v.getBottom() - headerHeight;
                    }

                    int top = v.getTop() + dy;
                    // Checked after the bounds are captured, so disabling drag still lets the
                    // bounds be recorded.
                    if (!dragEnabled)
                        return false;
                    // 限制在上下边界内
                    if (top < panelTop) {
                        // Clamps the top between the expanded and collapsed positions. Example:
                        // with panelTop 1100, a computed top of 1050 becomes 1100 and marks atTop.
                        top = panelTop;
                        atTop = true;
                    } else {
                        atTop = false;
                    }
                    if (top > panelMaxTop) {
                        top = panelMaxTop;
                        atBottom = true;
                    } else {
                        atBottom = false;
                    }
                    if (v.getTop() != panelTop || top != panelTop || v.getTop() != panelMaxTop
                            || top != panelMaxTop) {
                        // Only the top edge moves and the bottom stays put, so the panel grows or
                        // shrinks rather than sliding. Resetting startX and startY makes the next
                        // dy relative to this event.
                        v.layout(v.getLeft(), top, v.getRight(), v.getBottom());
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        v.postInvalidate();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Direction and distance are measured from the down position, not from the
                    // last move.
                    if (event.getRawY() > lastY) { // 向下滑
                        // A downward release of more than a third of panelHeight collapses the
                        // panel. The collapse animation starts at the distance already dragged, so
                        // the motion continues from where the finger left it. Example: panelHeight
                        // 1053 gives a threshold of 351, and a 400 px release calls
                        // collapsePanel(400).
                        if (event.getRawY() - lastY > (panelHeight / 3)) {// 向下滑超过1/3
                            if (!atBottom
                                    && event.getRawY() - lastY < panelHeight - headerHeight) {
                                collapsePanel(event.getRawY() - lastY);
                            }
                        } else {
                            if (!atBottom) {
                                // A short downward drag springs back open, animating from the
                                // dragged offset to zero.
                                expandPanel(event.getRawY() - lastY);
                            }
                        }
                    } else if (event.getRawY() < lastY) {
                        // 向上滑
                        if (lastY - event.getRawY() > (panelHeight / 3)) {
                            // 向上滑超过1/3
                            if (!atTop
                                    && Math.abs(event.getRawY() - lastY) < panelHeight - headerHeight) {
                                // Starts the expand animation at panelHeight minus |travel +
                                // headerHeight|. Example: panelHeight 1053, headerHeight 93 and a
                                // 400 px upward swipe give 1053 − |−400 − 93| = 560, so
                                // translation runs from 560 to 0.
                                expandPanel(panelHeight - Math.abs(event.getRawY() - lastY - headerHeight));
                            }
                        } else {
                            if (!atTop) {
                                // After a short upward swipe, the panel collapses again if its top
                                // is still more than a third of panelHeight below panelTop.
                                // Otherwise it expands.
                                if ((binding.interactiveLayout.getTop() > panelTop + panelHeight / 3)) {
                                    // 小于1/3回弹
                                    collapsePanel(panelHeight - Math.abs(event.getRawY() - lastY - headerHeight));
                                } else {
                                    expandPanel(event.getRawY() - lastY);
                                }
                            }
                        }
                    }
                }
                // Always consumes the event so the panel receives the rest of the gesture.
                return true;
            }
        });
        // 完成
        binding.layoutActionDone.setOnClickListener(this::onSaveClick);
        // 二维码
        binding.ivQrCode.setOnClickListener(this::onQrCodeClick);
    }

    //endregion

    public static void launch(@NonNull Context context, @NonNull SentenceInfo sentence) {
        // The extra is read back in onCreate with getParcelableExtra under the same key.
        final Intent intent = new Intent(context, ShareCardActivity.class);
        intent.putExtra(ARG_SENTENCE_INFO, sentence);
        context.startActivity(intent);
    }

    //region events

    /**
     * 关闭
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 布局样式Tab
     */
    private void onLayerTabClick(View v) {
        //防止重复点击
        if (ClickUtil.isFastClick()) {
            return;
        }

        //展开面板
        if (binding.interactiveLayout.getTop() != panelTop) {
            // Unless the panel is at panelTop, expansion starts from the collapsed offset
            // panelHeight − headerHeight and animates to zero. This happens before the
            // duplicate-selection check, so tapping the active tab still reopens a collapsed
            // panel.
            expandPanel(panelHeight - headerHeight);
        }

        //更新按钮图标
        //防止重复选中
        if (binding.ivCardStyle.isSelected()) {
            // The selected state of the tab icons marks the current tab. The four icons act as a
            // radio group, and the page indices 0 to 3 match getItem in setupViewPager.
            return;
        }
        //切换按钮
        binding.ivCardStyle.setSelected(true);
        binding.ivCardTextFont.setSelected(false);
        binding.ivCardTextStyle.setSelected(false);
        binding.ivCardPic.setSelected(false);
        //切换
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * 字体Tab
     */
    private void onFontTabClick(View v) {
        //防止重复点击
        if (ClickUtil.isFastClick()) {
            return;
        }

        //展开面板
        if (binding.interactiveLayout.getTop() != panelTop) {
            // Same expand-before-select order as the layout tab, so a collapsed panel opens even
            // when the font tab is already active.
            expandPanel(panelHeight - headerHeight);
        }

        //更新按钮图标
        //防止重复选中
        if (binding.ivCardTextFont.isSelected()) {
            return;
        }
        //切换按钮
        binding.ivCardStyle.setSelected(false);
        binding.ivCardTextFont.setSelected(true);
        binding.ivCardTextStyle.setSelected(false);
        binding.ivCardPic.setSelected(false);
        //切换
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * 文字的点击事件
     */
    private void onTextTabClick(View view) {
        //防止重复点击
        if (ClickUtil.isFastClick()) {
            return;
        }

        //展开面板
        if (binding.interactiveLayout.getTop() != panelTop) {
            expandPanel(panelHeight - headerHeight);
        }

        //更新按钮图标
        //防止重复选中
        if (binding.layoutCardTextStyle.isSelected()) {
            return;
        }
        //切换按钮
        binding.ivCardStyle.setSelected(false);
        binding.ivCardTextFont.setSelected(false);
        binding.ivCardTextStyle.setSelected(true);
        binding.ivCardPic.setSelected(false);
        //切换
        binding.viewPager.setCurrentItem(2);

        try {
            // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already held
            // for position 2 when there is one, so the options go to the live text page. Any
            // exception is swallowed and the page keeps its previous options.
            Object obj = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 2);
            if (obj != null && obj instanceof CardTextStyleFm) {

                // Same rule as getItem for page 2. For card positions 2 and 3 the author option is
                // passed as unavailable and off; for other positions it follows hasAuthor and
                // showAuthor.
                if (cardStyle.getPosition() == 2 || cardStyle.getPosition() == 3) {
                    ((CardTextStyleFm) obj).setAuthorOptions(false, false);
                } else {
                    ((CardTextStyleFm) obj).setAuthorOptions(hasAuthor, showAuthor);
                }

                // The lunar option is offered only for card positions 0 to 3, also matching
                // getItem.
                if (cardStyle.getPosition() <= 3) {
                    ((CardTextStyleFm) obj).setLunarVisible(true);
                } else {
                    ((CardTextStyleFm) obj).setLunarVisible(false);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 图片的点击事件
     */
    private void onImageTabClick(View view) {
        //防止重复点击
        if (ClickUtil.isFastClick()) {
            return;
        }

        //展开面板
        if (binding.interactiveLayout.getTop() != panelTop) {
            expandPanel(panelHeight - headerHeight);
        }

        //更新按钮图标
        //防止重复选中
        if (binding.layoutCardPic.isSelected()) {
            return;
        }
        //切换按钮
        binding.ivCardStyle.setSelected(false);
        binding.ivCardTextFont.setSelected(false);
        binding.ivCardTextStyle.setSelected(false);
        binding.ivCardPic.setSelected(true);
        //切换
        binding.viewPager.setCurrentItem(3);
    }

    /**
     * 分享并保存
     */
    private void onSaveClick(View view) {
        //防止重复点击
        if (ClickUtil.isFastClick()) {
            return;
        }

        // Storage permission is requested before any capture. A denial only shows a message and
        // leaves the screen as it was.
        new PermissionRequester(ShareCardActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {

                        // Subscribed and observed on the main thread, because drawing a view into
                        // a bitmap has to happen on the UI thread.
                        Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                            // If captureView throws, for example on a zero-sized view,
                            // Observable.create routes the exception to onError.
                            Bitmap screenBitmap = captureView(binding.layoutContent);
                            if (screenBitmap != null) {
                                emitter.onNext(screenBitmap);
                                emitter.onComplete();
                            } else {
                                // The onComplete after onError is ignored by RxJava, since the
                                // emitter has already terminated.
                                emitter.onError(new Exception("內存不足，生成日记卡片失败"));
                                emitter.onComplete();
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Bitmap>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        //显示加载进度条
                                        try {
                                            // The dialog is not cancelable, so the cancel listener
                                            // that disposes the subscription runs only if cancel
                                            // is called directly.
                                            progressDialog = new ProgressDialog(activityContext);
                                            progressDialog.setMessage("正在生成...");
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {
                                                    if (!d.isDisposed()) {
                                                        d.dispose();
                                                    }
                                                }
                                            });
                                            progressDialog.show();
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void onNext(Bitmap t) {
                                        //关闭加载
                                        try {
                                            // Dismissed before the share dialog opens so the two
                                            // dialogs don't stack.
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                        } catch (Exception ignored) {
                                        }

                                        // 保存配置
                                        configInfo.setCardStyle(cardStyle);
                                        configInfo.setCardColorStyle(colorStyle);
                                        configInfo.setCardFontStyle(fontStyle);

                                        // Author and source flags are saved only when the sentence
                                        // has that value. Otherwise setupViewPager has forced the
                                        // flag off, and saving it would overwrite the user's
                                        // preference for sentences that do have an author or book.
                                        if (hasAuthor) {
                                            configInfo.setShowAuthor(showAuthor);
                                        }
                                        if (hasSource) {
                                            configInfo.setShowSource(showSource);
                                        }

                                        // Text gravity and the lunar flag are not among the values
                                        // written here.
                                        configInfo.setShowQrCode(showQrCode);
                                        configInfo.setTextSize(textSize);
                                        configInfo.setLineSpace(lineSpace);
                                        configInfo.setWordSpace(wordSpace);
                                        // Saved before the share dialog, so the configuration is
                                        // stored even if the user then closes the dialog without
                                        // sharing.
                                        configStore.saveConfig(configInfo);

                                        // 展示分享窗口
                                        showShareDialog(t);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Falls back to a generic failure message when the error
                                        // carries no text.
                                        try {
                                            if (e == null || e.getMessage() == null)
                                                ToastUtil.show(activityContext, "分享失败");
                                            else
                                                ToastUtil.show(activityContext, e.getMessage());
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        //关闭加载
                                        try {
                                            // Can run after onNext has already dismissed the
                                            // dialog; dismissing a dialog that is already
                                            // dismissed has no effect.
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                });
                    } else {
                        ToastUtil.show(activityContext, "没有存储权限");
                    }
                });
    }

    /**
     * 二维码
     */
    private void onQrCodeClick(View view) {
        //防止重复点击
        if (ClickUtil.isFastClick()) {
            return;
        }

        // The custom QR code is offered only to VIP users; others get a message.
        if (userSession.isVip()) {
            InputQRCodeDialog.show(ShareCardActivity.this, (save, qrCodeUrl, from, head) -> {
                // With save set, the three strings are stored under the keys that setupViewPager
                // reads back, so a custom QR code, signature and head text return on the next
                // visit. Without save they apply only to this screen.
                if (save) {
                    prefs.putString("SHARE_QRCODE_STR", qrCodeUrl);
                    prefs.putString("SHARE_FROM_STR", from);
                    prefs.putString("SHARE_HEAD_STR", head);
                }

                binding.tvFrom.setText(from);
                //更换头像文字
                if (head != null && head.trim().length() > 0) {
                    // Blank or whitespace-only head text keeps the current head label.
                    binding.includeCard01.tvHead.setText(head);
                }

                // Generates a 68 dp square QR bitmap in the current text color on a transparent
                // background. Later color changes tint it through the color filter in
                // applyColorStyle.
                ImageLoader.loadBitmap(activityContext, binding.ivQrCode,
                        QrCodeUtil.createQrCode(qrCodeUrl, DensityUtil.dp2px(activityContext, 68), DensityUtil.dp2px(activityContext, 68),
                                "UTF-8", "L", "1", Color.parseColor(colorStyle.getTextColor()), Color.parseColor("#00000000")));
            });
        } else {
            ToastUtil.show(activityContext, "替换二维码功能，会员可用！");
        }
    }

    //endregion

    //region adapter events
    @Override
    public void onStyleSelected(CardStyle style) {
        // Each branch hides the other six card includes before showing its own, so only one card
        // is visible in the captured content view. The default branch changes nothing.
        cardStyle = style;
        // One timestamp feeds the day fields so the day and date text agree.
        long current = System.currentTimeMillis();
        switch (style) {
            case CardStyle_1: // 风格一
                binding.includeCard02.getRoot().setVisibility(View.GONE);
                binding.includeCard03.getRoot().setVisibility(View.GONE);
                binding.includeCard04.getRoot().setVisibility(View.GONE);
                binding.includeCard05.getRoot().setVisibility(View.GONE);
                binding.includeCard06.getRoot().setVisibility(View.GONE);
                binding.includeCard07.getRoot().setVisibility(View.GONE);

                binding.includeCard01.getRoot().setVisibility(View.VISIBLE);

                // 封面图
                ImageLoader.load(activityContext,
                        binding.includeCard01.ivCover, sentence.getPicSrc());

                // "dd" gives the zero-padded day of the month, for example 05.
                binding.includeCard01.tvDay.setText(DateUtil.format(current, "dd"));
                binding.includeCard01.tvDate.setText(DateUtil.format(current, "yyyy年MM月") + " " +
                        DateUtil.getWeekDay(System.currentTimeMillis()));
                // Card one's lunar slot shows brandText.
                binding.includeCard01.tvLunar.setText(brandText);

                // 名言
                bindSourceText(binding.includeCard01.tvContent, showAuthor, showSource);

                // 天气
                if (weatherText == null) {
                    // Hidden rather than left empty when no weather text was stored.
                    binding.includeCard01.tvWeather.setVisibility(View.GONE);
                } else {
                    binding.includeCard01.tvWeather.setText(weatherText);
                    binding.includeCard01.tvWeather.setVisibility(View.VISIBLE);
                }

                // The image tab is enabled for the layouts that have a cover (one to four and
                // seven) and disabled for five and six. Cover precedence is the picked local file,
                // then the image chosen from the image page; if neither is set, the sentence
                // picture loaded above stays.
                binding.layoutCardPic.setEnabled(true);
                binding.ivCardPic.setEnabled(true);
                //设置图片
                if (pickedImagePath != null) {
                    ImageLoader.loadLocal(activityContext,
                            binding.includeCard01.ivCover, pickedImagePath);
                } else if (imageUrl != null) {
                    ImageLoader.load(activityContext,
                            binding.includeCard01.ivCover, imageUrl);
                }
                break;

            case CardStyle_2: // 风格二
                binding.includeCard01.getRoot().setVisibility(View.GONE);
                binding.includeCard03.getRoot().setVisibility(View.GONE);
                binding.includeCard04.getRoot().setVisibility(View.GONE);
                binding.includeCard05.getRoot().setVisibility(View.GONE);
                binding.includeCard06.getRoot().setVisibility(View.GONE);
                binding.includeCard07.getRoot().setVisibility(View.GONE);

                binding.includeCard02.getRoot().setVisibility(View.VISIBLE);

                ImageLoader.load(activityContext,
                        binding.includeCard02.ivCover, sentence.getPicSrc());

                // The day is drawn twice, as text and as its shadow, so both get the same string.
                String cur = DateUtil.format(current, "dd");
                binding.includeCard02.tvDay.setText(cur);
                binding.includeCard02.tvDayShadow.setText(cur);
                binding.includeCard02.tvDate.setText(DateUtil.format(System.currentTimeMillis(), "yyyy.MM")
                        + " " + DateUtil.getWeekDay(current));
                binding.includeCard02.tvLunar.setText(brandText);
                bindSourceText(binding.includeCard02.tvContent, showAuthor, showSource);
                binding.layoutCardPic.setEnabled(true);
                binding.ivCardPic.setEnabled(true);
                //设置图片
                if (pickedImagePath != null) {
                    ImageLoader.loadLocal(activityContext,
                            binding.includeCard02.ivCover, pickedImagePath);
                } else if (imageUrl != null) {
                    ImageLoader.load(activityContext,
                            binding.includeCard02.ivCover, imageUrl);
                }
                break;

            case CardStyle_3: // 风格三
                binding.includeCard01.getRoot().setVisibility(View.GONE);
                binding.includeCard02.getRoot().setVisibility(View.GONE);
                binding.includeCard04.getRoot().setVisibility(View.GONE);
                binding.includeCard05.getRoot().setVisibility(View.GONE);
                binding.includeCard06.getRoot().setVisibility(View.GONE);
                binding.includeCard07.getRoot().setVisibility(View.GONE);

                binding.includeCard03.getRoot().setVisibility(View.VISIBLE);

                binding.includeCard03.tvLunar.setText(brandText);
                ImageLoader.load(activityContext,
                        binding.includeCard03.ivCover, sentence.getPicSrc());

                ImageLoader.loadAuthorAvatar(activityContext,
                        binding.includeCard03.ivAuthor, sentence.getAuthorPicSrc());
                // An empty author name shows a fixed placeholder instead of blank text.
                if (TextUtils.isEmpty(sentence.getAuthorName())) {
                    binding.includeCard03.tvAuthor.setText("佚名");
                } else {
                    binding.includeCard03.tvAuthor.setText(sentence.getAuthorName());
                }

                // Card three shows the author in its own view, so only the book is appended to the
                // content.
                bindSourceText(binding.includeCard03.tvContent, false, showSource);
                binding.layoutCardPic.setEnabled(true);
                binding.ivCardPic.setEnabled(true);
                //设置图片
                if (pickedImagePath != null) {
                    ImageLoader.loadLocal(activityContext,
                            binding.includeCard03.ivCover, pickedImagePath);
                } else if (imageUrl != null) {
                    ImageLoader.load(activityContext,
                            binding.includeCard03.ivCover, imageUrl);
                }
                break;
            case CardStyle_4: // 风格四
                binding.includeCard01.getRoot().setVisibility(View.GONE);
                binding.includeCard02.getRoot().setVisibility(View.GONE);
                binding.includeCard03.getRoot().setVisibility(View.GONE);
                binding.includeCard05.getRoot().setVisibility(View.GONE);
                binding.includeCard06.getRoot().setVisibility(View.GONE);
                binding.includeCard07.getRoot().setVisibility(View.GONE);

                binding.includeCard04.getRoot().setVisibility(View.VISIBLE);

                binding.includeCard04.tvLunar.setText(brandText);
                ImageLoader.load(activityContext,
                        binding.includeCard04.ivCover, sentence.getPicSrc());

                ImageLoader.loadAuthorPhoto(activityContext,
                        binding.includeCard04.ivAuthor, sentence.getAuthorPicSrc());
                // Same placeholder rule as card three.
                if (TextUtils.isEmpty(sentence.getAuthorName())) {
                    binding.includeCard04.tvAuthor.setText("佚名");
                } else {
                    binding.includeCard04.tvAuthor.setText(sentence.getAuthorName());
                }

                bindSourceText(binding.includeCard04.tvContent, false, showSource);
                binding.layoutCardPic.setEnabled(true);
                binding.ivCardPic.setEnabled(true);
                //设置图片
                if (pickedImagePath != null) {
                    ImageLoader.loadLocal(activityContext,
                            binding.includeCard04.ivCover, pickedImagePath);
                } else if (imageUrl != null) {
                    ImageLoader.load(activityContext,
                            binding.includeCard04.ivCover, imageUrl);
                }
                break;

            case CardStyle_5: // 风格五
                binding.includeCard01.getRoot().setVisibility(View.GONE);
                binding.includeCard02.getRoot().setVisibility(View.GONE);
                binding.includeCard03.getRoot().setVisibility(View.GONE);
                binding.includeCard04.getRoot().setVisibility(View.GONE);
                binding.includeCard06.getRoot().setVisibility(View.GONE);
                binding.includeCard07.getRoot().setVisibility(View.GONE);

                binding.includeCard05.getRoot().setVisibility(View.VISIBLE);

                // The source block is hidden when the sentence has neither an author nor a book
                // name, or when both visibility flags are false.
                if ((TextUtils.isEmpty(sentence.getAuthorName()) && TextUtils.isEmpty(sentence.getBookName()))
                        || (!authorVisible && !bookVisible)) {
                    binding.includeCard05.layoutSource.setVisibility(View.GONE);
                } else {
                    binding.includeCard05.layoutSource.setVisibility(View.VISIBLE);
                    if (showAuthor) {
                        if (TextUtils.isEmpty(sentence.getAuthorName())) {
                            // With the author option on but no name, the label is hidden even
                            // though placeholder text is set.
                            binding.includeCard05.tvAuthor.setVisibility(View.GONE);
                            binding.includeCard05.tvAuthor.setText("佚名");
                        } else {
                            binding.includeCard05.tvAuthor.setVisibility(View.VISIBLE);
                            binding.includeCard05.tvAuthor.setText(sentence.getAuthorName());
                        }
                    } else {
                        binding.includeCard05.tvAuthor.setVisibility(View.GONE);
                    }
                    if (showSource) {
                        binding.includeCard05.tvBook
                                .setVisibility(View.VISIBLE);
                        // An empty book name clears the label rather than leaving text from an
                        // earlier sentence.
                        if (TextUtils.isEmpty(sentence.getBookName())) {
                            binding.includeCard05.tvBook.setText("");
                        } else {
                            binding.includeCard05.tvBook.setText(sentence.getBookName());
                        }
                    } else {
                        binding.includeCard05.tvBook.setVisibility(View.GONE);
                    }
                }

                bindSourceText(binding.includeCard05.tvContent, false, false);
                // Cards five and six have no cover, so the image tab is disabled for them.
                binding.layoutCardPic.setEnabled(false);
                binding.ivCardPic.setEnabled(false);
                break;
            case CardStyle_6: // 风格六
                binding.includeCard01.getRoot().setVisibility(View.GONE);
                binding.includeCard02.getRoot().setVisibility(View.GONE);
                binding.includeCard03.getRoot().setVisibility(View.GONE);
                binding.includeCard04.getRoot().setVisibility(View.GONE);
                binding.includeCard05.getRoot().setVisibility(View.GONE);
                binding.includeCard07.getRoot().setVisibility(View.GONE);

                binding.includeCard06.getRoot().setVisibility(View.VISIBLE);

                // Card six shows author and book in separate views, so its content gets neither
                // appended.
                if (showAuthor) {
                    if (TextUtils.isEmpty(sentence.getAuthorName())) {
                        binding.includeCard06.tvAuthor
                                .setVisibility(View.GONE);
                    } else {
                        binding.includeCard06.tvAuthor
                                .setVisibility(View.VISIBLE);
                        binding.includeCard06.tvAuthor.setText(sentence.getAuthorName());
                    }
                } else {
                    binding.includeCard06.tvAuthor.setVisibility(View.GONE);
                }
                if (showSource) {
                    binding.includeCard06.tvBook
                            .setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(sentence.getBookName())) {
                        binding.includeCard06.tvBook.setText("");
                    } else {
                        binding.includeCard06.tvBook.setText(sentence.getBookName());
                    }
                } else {
                    binding.includeCard06.tvBook.setVisibility(View.GONE);
                }

                bindSourceText(binding.includeCard06.tvContent, false, false);
                binding.layoutCardPic.setEnabled(false);
                binding.ivCardPic.setEnabled(false);

                // For color style 1, the decoration is tinted a fixed dark gray, replacing the
                // text-color tint from applyColorStyle. setupViewPager applies the colors before
                // replaying the layout, so this override holds at startup. A later color pick
                // tints the decoration again through applyColorStyle.
                if (colorStyle == CardColorStyle.CardColorStyle_1) {
                    binding.includeCard06.ivDecoration
                            .getDrawable()
                            .setColorFilter(
                                    Color.parseColor("#333333"),
                                    PorterDuff.Mode.SRC_ATOP);
                }
                break;
            case CardStyle_7: // 风格七
                binding.includeCard01.getRoot().setVisibility(View.GONE);
                binding.includeCard02.getRoot().setVisibility(View.GONE);
                binding.includeCard03.getRoot().setVisibility(View.GONE);
                binding.includeCard04.getRoot().setVisibility(View.GONE);
                binding.includeCard05.getRoot().setVisibility(View.GONE);
                binding.includeCard06.getRoot().setVisibility(View.GONE);

                binding.includeCard07.getRoot().setVisibility(View.VISIBLE);

                if (showAuthor) {
                    if (TextUtils.isEmpty(sentence.getAuthorName())) {
                        binding.includeCard07.tvAuthor
                                .setVisibility(View.GONE);
                    } else {
                        binding.includeCard07.tvAuthor
                                .setVisibility(View.VISIBLE);
                        // The author name is wrapped in dashes; "A" shows as "- A -".
                        binding.includeCard07.tvAuthor.setText("- " + sentence.getAuthorName() + " -");
                    }
                } else {
                    binding.includeCard07.tvAuthor.setVisibility(View.GONE);
                }

                ImageLoader.load(activityContext,
                        binding.includeCard07.ivCover, sentence.getPicSrc());

                // Card seven's author has its own view, so the content is bound without author or
                // source.
                bindSourceText(binding.includeCard07.tvContent, false, false);
                binding.layoutCardPic.setEnabled(true);
                binding.ivCardPic.setEnabled(true);
                //设置图片
                if (pickedImagePath != null) {
                    ImageLoader.loadLocal(activityContext,
                            binding.includeCard07.ivCover, pickedImagePath);
                } else if (imageUrl != null) {
                    ImageLoader.load(activityContext,
                            binding.includeCard07.ivCover, imageUrl);
                }
                break;
            default:
                break;
        }


        // Layout seven is the only one that hides the brand bar, so its captured card has no brand
        // strip.
        if (style == CardStyle.CardStyle_7) {
            binding.layoutBrand.setVisibility(View.GONE);
        } else {
            binding.layoutBrand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择颜色时触发
     */
    @Override
    public void onStyleSelected(CardColorStyle style) {
        // Stored before it is applied so onQrCodeClick and the saved configuration use the new
        // colors.
        colorStyle = style;

        applyColorStyle(style);
    }

    /**
     * 选择字体时触发
     */
    @Override
    public void onStyleSelected(CardFontStyle style) {
        // Recorded before any permission or download step, so onFontDownloaded can check the file
        // against the style the user actually picked.
        pendingFontStyle = style;
        // Position 0 is the default typeface, committed and applied at once.
        if (style.getPosition() == 0) {
            fontStyle = style;
            // 使用默认字体
            applyTypeface(typeface);
        } else {
            // 申请权限后决定使用什么字体
            new PermissionRequester(ShareCardActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).
                    subscribe(granted -> applyFontStyle(style, granted));
        }
    }

    @Override
    public void onFontDownloaded(String path) {
        // A null path or a missing file counts as a failed download.
        if (path != null && new File(path).exists()) {
            //校验hash
            if (FontUtil.getFileHash(path).equals(pendingFontStyle.getFileHash())) {
                // Committed only after the hash matches, so fontStyle always names a font that was
                // actually applied.
                fontStyle = pendingFontStyle;

                applyTypeface(Typeface.createFromFile(path));

                ToastUtil.show(activityContext, "设置成功");
            } else {
                ToastUtil.show(activityContext, "字体文件不完整，请重新下载！");
                //下载的文件，hash不一致，需要删除
                File f = new File(path);
                if (f.exists()) {
                    f.delete();
                }

                // Moves the font page's selection back to the last committed font, undoing the tap
                // that started the download.
                Object obj = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                if (obj != null && obj instanceof CardFontStyleFm) {
                    ((CardFontStyleFm) obj).updateStyle(fontStyle);
                }
            }
        } else {
            ToastUtil.show(activityContext, "下载失败");

            Object obj = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
            if (obj != null && obj instanceof CardFontStyleFm) {
                ((CardFontStyleFm) obj).updateStyle(fontStyle);
            }
        }
    }

    @Override
    public void onDownloadFont(CardFontStyle style) {
        // The file is saved under the style's font name, which is the name applyFontStyle searches
        // for in the same directory.
        String path = StoragePaths.getFontDir(activityContext) + style.getFontName();
        new FontDownloader(activityContext).download(style.getFontPath(), path, ShareCardActivity.this);
    }

    @Override
    public void onDismissFont() {
        // Closing the download dialog without downloading moves the font page back to the
        // committed font.
        Object obj = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
        if (obj != null && obj instanceof CardFontStyleFm) {
            ((CardFontStyleFm) obj).updateStyle(fontStyle);
        }
    }

    @Override
    public void onTextSizeChanged(int value) {
        // Stored so that setupViewPager's pages and onSaveClick see the current value. Size is in
        // sp, and card seven's author line is scaled with the content.
        textSize = value;

        binding.includeCard01.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        binding.includeCard02.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        binding.includeCard03.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        binding.includeCard04.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        binding.includeCard05.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        binding.includeCard06.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        binding.includeCard07.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        binding.includeCard07.tvAuthor.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    }

    @Override
    public void onLineSpaceChanged(float value) {
        lineSpace = value;

        binding.includeCard01.tvContent.setLineSpacing(0, value);
        binding.includeCard02.tvContent.setLineSpacing(0, value);
        binding.includeCard03.tvContent.setLineSpacing(0, value);
        binding.includeCard04.tvContent.setLineSpacing(0, value);
        binding.includeCard05.tvContent.setLineSpacing(0, value);
        binding.includeCard06.tvContent.setLineSpacing(0, value);
        binding.includeCard07.tvContent.setLineSpacing(0, value);
    }

    /**
     * Letter spacing is in ems and needs API 21, which is why setupViewPager only replays it on
     * Lollipop and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onWordSpaceChanged(float value) {
        wordSpace = value;

        binding.includeCard01.tvContent.setLetterSpacing(value);
        binding.includeCard02.tvContent.setLetterSpacing(value);
        binding.includeCard03.tvContent.setLetterSpacing(value);
        binding.includeCard04.tvContent.setLetterSpacing(value);
        binding.includeCard05.tvContent.setLetterSpacing(value);
        binding.includeCard06.tvContent.setLetterSpacing(value);
        binding.includeCard07.tvContent.setLetterSpacing(value);
    }

    @Override
    public void onGravityChanged(int value) {
        // Applied to the content view of every card so the alignment carries over when the layout
        // changes.
        textGravity = value;

        binding.includeCard01.tvContent.setGravity(value);
        binding.includeCard02.tvContent.setGravity(value);
        binding.includeCard03.tvContent.setGravity(value);
        binding.includeCard04.tvContent.setGravity(value);
        binding.includeCard05.tvContent.setGravity(value);
        binding.includeCard06.tvContent.setGravity(value);
        binding.includeCard07.tvContent.setGravity(value);
    }

    @Override
    public void onOptionsChanged(boolean showAuthor, boolean showSource, boolean showQrCode, boolean showDayTime, boolean showWeather, boolean showLunar) {
        // Cards one and two get author and source appended; cards three and four only the source;
        // card five neither. Cards six and seven show author and book in their own views, switched
        // further down.
        this.showAuthor = showAuthor;
        this.showSource = showSource;
        this.showQrCode = showQrCode;
        this.showLunar = showLunar;

        bindSourceText(binding.includeCard01.tvContent, showAuthor, showSource);
        bindSourceText(binding.includeCard02.tvContent, showAuthor, showSource);
        bindSourceText(binding.includeCard03.tvContent, false, showSource);
        bindSourceText(binding.includeCard04.tvContent, false, showSource);
        bindSourceText(binding.includeCard05.tvContent, false, false);

        // 农历
        if (showLunar) {
            // The lunar slot is toggled on the four cards that have one.
            binding.includeCard01.tvLunar.setVisibility(View.VISIBLE);
            binding.includeCard02.tvLunar.setVisibility(View.VISIBLE);
            binding.includeCard03.tvLunar.setVisibility(View.VISIBLE);
            binding.includeCard04.tvLunar.setVisibility(View.VISIBLE);
        } else {
            binding.includeCard01.tvLunar.setVisibility(View.GONE);
            binding.includeCard02.tvLunar.setVisibility(View.GONE);
            binding.includeCard03.tvLunar.setVisibility(View.GONE);
            binding.includeCard04.tvLunar.setVisibility(View.GONE);
        }

        // 二维码
        if (showQrCode) {
            // INVISIBLE rather than GONE keeps the QR code's space, so hiding it does not move the
            // rest of the layout.
            binding.ivQrCode.setVisibility(View.VISIBLE);
        } else {
            binding.ivQrCode.setVisibility(View.INVISIBLE);
        }

        if (showAuthor) {
            binding.includeCard06.tvAuthor.setVisibility(View.VISIBLE);
        } else {
            binding.includeCard06.tvAuthor.setVisibility(View.GONE);
        }

        if (showSource) {
            binding.includeCard06.tvBook.setVisibility(View.VISIBLE);
        } else {
            binding.includeCard06.tvBook.setVisibility(View.GONE);
        }

        // 风格七
        if (showAuthor) {
            binding.includeCard07.tvAuthor.setVisibility(View.VISIBLE);
        } else {
            binding.includeCard07.tvAuthor.setVisibility(View.GONE);
        }

        // 风格五
        if ((TextUtils.isEmpty(sentence.getAuthorName()) && TextUtils.isEmpty(sentence.getBookName()))
                || (!showAuthor && !showSource)) {
            // Unlike onStyleSelected, this check uses the passed show flags rather than
            // authorVisible and bookVisible.
            binding.includeCard05.layoutSource.setVisibility(View.GONE);
        } else {
            binding.includeCard05.layoutSource.setVisibility(View.VISIBLE);
            if (showAuthor) {
                binding.includeCard05.tvAuthor.setVisibility(View.VISIBLE);
                // Here an empty author name stays visible with the placeholder text.
                if (TextUtils.isEmpty(sentence.getAuthorName())) {
                    binding.includeCard05.tvAuthor.setText("佚名");
                } else {
                    binding.includeCard05.tvAuthor.setText(sentence.getAuthorName());
                }
            } else {
                binding.includeCard05.tvAuthor.setVisibility(View.GONE);
            }
            if (showSource) {
                binding.includeCard05.tvBook.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(sentence.getBookName())) {
                    binding.includeCard05.tvBook.setText("");
                } else {
                    binding.includeCard05.tvBook.setText(sentence.getBookName());
                }
            } else {
                binding.includeCard05.tvBook.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onImageSelected(ImageInfo info) {
        // An id of 0 or less marks the add-image entry. The picker's result comes back in
        // onActivityResult under AppRouter.REQUEST_PICK_IMAGE.
        if (info.getImageId() <= 0) {
            // 添加图片
            AppRouter.openImagePicker(ShareCardActivity.this);
        } else {
            // Loaded into every card that has a cover, so switching layouts later keeps this
            // image.
            ImageLoader.load(activityContext, binding.includeCard01.ivCover, info.getImageUrl());
            ImageLoader.load(activityContext, binding.includeCard02.ivCover, info.getImageUrl());
            ImageLoader.load(activityContext, binding.includeCard03.ivCover, info.getImageUrl());
            ImageLoader.load(activityContext, binding.includeCard04.ivCover, info.getImageUrl());
            ImageLoader.load(activityContext, binding.includeCard07.ivCover, info.getImageUrl());

            //设置当前图片
            pickedImagePath = null;
            // Remembered so that onStyleSelected reuses it; clearing the local path makes this
            // choice win over an earlier pick.
            imageUrl = info.getImageUrl();
        }
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before anything else touches the views.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_share_card);

        // 读取参数
        sentence = getIntent().getParcelableExtra(ARG_SENTENCE_INFO);
        // The saved bundle is used only when the intent has no sentence. onSaveInstanceState
        // stores it under the same key.
        if (savedInstanceState != null && sentence == null) {
            sentence = savedInstanceState.getParcelable(ARG_SENTENCE_INFO);
        }

        // These must be ready before setupViewPager, which reads configInfo, shows brandText and
        // can apply the default typeface.
        this.typeface = FontUtil.getDefaultTypeface(activityContext);
        this.configStore = ShareCardConfigStore.getInstance(activityContext);
        this.configInfo = configStore.getConfig();
        this.brandText = AppInfoUtil.getBrandText();

        // Runs before onContentReady, so the saved state is fully applied before any touch or
        // click listener is attached.
        setupViewPager();

        //初始化控件事件
        onContentReady();
    }

    @Override
    protected void loadData() {
        // Creates the presenter that shareBitmap uses to report successful shares.
        presenter = new ShareCardPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the share SDK instance tied to this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing the bundle drops anything written before this call, so the bundle holds the
            // sentence plus whatever the superclass saves. Any exception is swallowed.
            outState.clear();
            outState.putParcelable(ARG_SENTENCE_INFO, sentence);

            super.onSaveInstanceState(outState);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image pick is handled here; the first item of the result list becomes
        // the cover.
        if (resultCode == RESULT_OK && requestCode == AppRouter.REQUEST_PICK_IMAGE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // Stored so that onStyleSelected loads this file when the layout changes.
                pickedImagePath = media.getMediaPath();

                ImageLoader.loadLocal(activityContext,
                        binding.includeCard01.ivCover, pickedImagePath);
                ImageLoader.loadLocal(activityContext,
                        binding.includeCard02.ivCover, pickedImagePath);
                ImageLoader.loadLocal(activityContext,
                        binding.includeCard03.ivCover, pickedImagePath);
                ImageLoader.loadLocal(activityContext,
                        binding.includeCard04.ivCover, pickedImagePath);
                ImageLoader.loadLocal(activityContext,
                        binding.includeCard07.ivCover, pickedImagePath);

                // Clearing the remote URL makes the local file win in onStyleSelected.
                this.imageUrl = null;
            } else {
                ToastUtil.show(activityContext, "获取图片失败");
            }
        }

        // Every result is forwarded, whatever the request code, so the share SDK gets the results
        // of the screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode,
                resultCode, data);
    }

    //region 业务Api  - view

    /**
     * 请求保存，获取权限
     */
    private void requestSaveBitmap(Bitmap bitmap) {
        // A null bitmap stops the save with a message before any permission is asked.
        if (bitmap == null) {
            ToastUtil.show(activityContext, "生成分享卡片失败！");
            return;
        }
        new PermissionRequester(ShareCardActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).
                subscribe(granted -> {
                    if (granted) {
                        // Writing the file runs on the io scheduler; the toast is posted back on
                        // the main thread.
                        Observable.create((ObservableEmitter<String> emitter) -> {
                            // A random UUID name keeps each save from overwriting an earlier card.
                            String fileName = UUID.randomUUID().toString() + ".jpg";
                            boolean isSuccess = FontUtil.saveBitmapToGallery(activityContext, bitmap, fileName);
                            if (isSuccess) {
                                emitter.onNext(fileName);
                            } else {
                                // The following onComplete is ignored once onError has been
                                // emitted.
                                emitter.onError(new Throwable("保存卡片失败"));
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onNext(String fileName) {
                                        ToastUtil.show(activityContext, "已保存到相册");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        try {
                                            ToastUtil.show(activityContext, e.getMessage());
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    } else {
                        try {
                            ToastUtil.show(activityContext, "存储内存卡权限被拒绝");
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * 分享
     */
    private void shareBitmap(Bitmap bitmap, ShareDialog dialog, SHARE_MEDIA snsPlatform) {
        // With no bitmap there is nothing to share, so the share dialog is closed.
        if (bitmap == null) {
            ToastUtil.show(activityContext, "生成分享卡片失败！");
            dialog.dismiss();
        } else {
            // Progress stays up until one of the three share callbacks dismisses it.
            showShareProgress();

            dialog.shareBitmap(snsPlatform, new UmengShareBitmap(activityContext, bitmap, new UmengShareBitmap.ShareResultCallBack() {

                @Override
                public void shareSuccess() {
                    ShareCardActivity.this.dismissDialog();

                    // Only a successful share is reported; a cancel or a failure just closes the
                    // progress dialog.
                    presenter.reportShare(userSession.getUserId(), sentence.getSentenceId());
                }

                @Override
                public void shareCancel() {
                    ShareCardActivity.this.dismissDialog();
                }

                @Override
                public void shareFail() {
                    ShareCardActivity.this.dismissDialog();
                }
            }));
        }
    }

    //endregion

    //region 业务Api - layout
    private void applyFontStyle(CardFontStyle fontStyle, Boolean granted) throws Exception {
        // Looks in the font directory for a file named after the style's font name, which is the
        // name onDownloadFont saves under.
        if (granted) {
            String path = null;
            List<File> files = new ArrayList<>();
            FontUtil.listFiles(StoragePaths.getFontDir(activityContext), files);
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getName().equals(fontStyle.getFontName())) {
                    path = files.get(i).getAbsolutePath();
                    break;
                }
            }

            // 已下载且校验通过时直接使用
            if (path != null) {
                // A found file is used only if its hash matches. A missing or mismatched file
                // opens the download dialog, whose listener callbacks are onDownloadFont and
                // onDismissFont.
                if (FontUtil.getFileHash(path).equals(fontStyle.getFileHash())) {
                    this.fontStyle = fontStyle;

                    applyTypeface(Typeface.createFromFile(path));
                    return;
                }
            }

            FontDownloadDialog.show(ShareCardActivity.this, fontStyle, ShareCardActivity.this);
        } else {
            // Permission denied leaves the current font and shows a message.
            ToastUtil.show(activityContext, "没有读写权限，无法使用功能,请在设置中开启！");
        }
    }

    /**
     * Appends author and book to the sentence content. With content "X", author "A" and book "B":
     * both flags give "X——A《B》", book alone gives "X——《B》", and author alone gives "X——A". Flags
     * that are off, or names that are empty, leave just "X".
     */
    private void bindSourceText(TextView textView, boolean showAuthor, boolean showSource) {
        String author = null;

        if (showAuthor && !TextUtils.isEmpty(sentence.getAuthorName())) {
            author = "——" + sentence.getAuthorName();
        }

        if (showSource && !TextUtils.isEmpty(sentence.getBookName())) {
            if (author == null) {
                author = "——《" + sentence.getBookName() + "》";
            } else {
                author += "《" + sentence.getBookName() + "》";
            }
        }

        if (author != null) {
            textView.setText(sentence.getSentenceContent() + author);
        } else {
            textView.setText(sentence.getSentenceContent());
        }
    }

    /**
     * The color strings are parsed with Color.parseColor, which throws on a malformed string. Card
     * seven is not recolored here.
     */
    private void applyColorStyle(CardColorStyle style) {
        //风格一
        binding.includeCard01.layoutCard.setBackgroundColor(Color.parseColor(style.getBgColor()));
        binding.includeCard01.tvDay.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard01.tvWeather.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard01.tvDate.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard01.tvContent.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard01.viewLine.setBackgroundColor(Color.parseColor(style.getTextColor()));
        // Card one's head label reverses the colors: background color for the text, text color for
        // the label's fill.
        binding.includeCard01.tvHead.setTextColor(Color.parseColor(style.getBgColor()));
        binding.includeCard01.tvHead.setBackgroundColor(Color.parseColor(style.getTextColor()));
        //风格二
        binding.includeCard02.layoutCard.setBackgroundColor(Color.parseColor(style.getBgColor()));
        binding.includeCard02.layoutTop.setBackgroundColor(Color.parseColor(style.getBgColor()));
        binding.includeCard02.tvDay.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard02.tvDate.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard02.tvContent.setTextColor(Color.parseColor(style.getTextColor()));
        //风格三
        binding.includeCard03.layoutCard.setBackgroundColor(Color.parseColor(style.getBgColor()));
        binding.includeCard03.tvAuthor.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard03.tvContent.setTextColor(Color.parseColor(style.getTextColor()));
        //风格四
        binding.includeCard04.layoutCard.setBackgroundColor(Color.parseColor(style.getBgColor()));
        binding.includeCard04.tvAuthor.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard04.tvContent.setTextColor(Color.parseColor(style.getTextColor()));

        //风格五
        binding.includeCard05.layoutCard.setBackgroundColor(Color.parseColor(style.getBgColor()));
        binding.includeCard05.tvContent.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard05.tvAuthor.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard05.tvBook.setTextColor(Color.parseColor(style.getTextColor()));
        // The decoration is a background drawable, so it is tinted with a color filter instead of
        // a text color.
        binding.includeCard05.viewDecoration.getBackground().setColorFilter(Color.parseColor(style.getTextColor()), PorterDuff.Mode.SRC_ATOP);
        //风格六
        binding.includeCard06.layoutCard.setBackgroundColor(Color.parseColor(style.getBgColor()));
        binding.includeCard06.tvContent.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard06.tvAuthor.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard06.tvBook.setTextColor(Color.parseColor(style.getTextColor()));
        binding.includeCard06.ivDecoration.getDrawable().setColorFilter(Color.parseColor(style.getTextColor()), PorterDuff.Mode.SRC_ATOP);

        //品牌 & 落款
        binding.layoutBrand.setBackgroundColor(Color.parseColor(style.getBgColor()));
        binding.tvFrom.setTextColor(Color.parseColor(style.getTextColor()));

        // 二维码
        binding.ivQrCode.getDrawable().setColorFilter(Color.parseColor(style.getTextColor()), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * 设置字体
     */
    private void applyTypeface(Typeface font) {
        // Covers every text view on all seven cards plus the signature, so a font change shows
        // whichever layout is active.
        binding.includeCard01.tvHead.setTypeface(font);
        binding.includeCard01.tvDay.setTypeface(font);
        binding.includeCard01.tvLunar.setTypeface(font);
        binding.includeCard01.tvDate.setTypeface(font);
        binding.includeCard01.tvWeather.setTypeface(font);
        binding.includeCard01.tvContent.setTypeface(font);

        binding.includeCard02.tvLunar.setTypeface(font);
        binding.includeCard02.tvDate.setTypeface(font);
        binding.includeCard02.tvDay.setTypeface(font);
        binding.includeCard02.tvDayShadow.setTypeface(font);
        binding.includeCard02.tvContent.setTypeface(font);

        binding.includeCard03.tvLunar.setTypeface(font);
        binding.includeCard03.tvAuthor.setTypeface(font);
        binding.includeCard03.tvContent.setTypeface(font);

        binding.includeCard04.tvLunar.setTypeface(font);
        binding.includeCard04.tvAuthor.setTypeface(font);
        binding.includeCard04.tvContent.setTypeface(font);

        binding.includeCard05.tvContent.setTypeface(font);
        binding.includeCard05.tvAuthor.setTypeface(font);
        binding.includeCard05.tvBook.setTypeface(font);

        binding.includeCard06.tvContent.setTypeface(font);
        binding.includeCard06.tvAuthor.setTypeface(font);
        binding.includeCard06.tvBook.setTypeface(font);

        binding.includeCard07.tvContent.setTypeface(font);
        binding.includeCard07.tvAuthor.setTypeface(font);

        // 落款
        binding.tvFrom.setTypeface(font);
    }

    @Override
    protected void setupViewPager() {
        // The image page always starts on the first paper style; it is not read from the
        // configuration.
        imagePaperStyle = CardImagePaperStyle.CardImagePaper_1;

        // 加载本地配置
        cardStyle = configInfo.getCardStyle(); // 分享卡片样式
        // Fields are filled from the saved configuration first, because the pages built below and
        // the replay at the end read these fields.
        fontStyle = configInfo.getCardFontStyle(); // 分享字体样式
        colorStyle = configInfo.getCardColorStyle(); // 分享卡片颜色

        // 分享卡片作者和书籍
        showAuthor = configInfo.isShowAuthor();
        showSource = configInfo.isShowSource();

        // 分享卡片属性
        showQrCode = configInfo.isShowQrCode();
        showLunar = configInfo.isShowLauar();
        textSize = configInfo.getTextSize();
        lineSpace = configInfo.getLineSpace();
        wordSpace = configInfo.getWordSpace();

        // 天气
        weatherText = prefs.getString("WEATHER_LIVE_SHARE", null);

        // Real metrics include the system bars, where available, so the cover height follows the
        // full screen aspect ratio.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = ((WindowManager) activityContext.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }

        //region 调整分享封面图宽高
        // 第一种风格
        int imgWidth = ViewGroup.LayoutParams.MATCH_PARENT;// 宽
        // Cover height is 118 dp scaled by the screen's height-to-width ratio. Example: 2340 /
        // 1080 × 118 ≈ 255.7 dp, which dp2px then converts to pixels.
        int imgHeight = DensityUtil.dp2px(activityContext, (float) metrics.heightPixels / metrics.widthPixels * 118f);// 高
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        binding.includeCard01.ivCover.setLayoutParams(layoutParams1);
        // 第二种风格
        int imgWidth2 = ViewGroup.LayoutParams.MATCH_PARENT;// 宽
        int imgHeight2 = DensityUtil.dp2px(activityContext, (float) metrics.heightPixels / metrics.widthPixels * 118f);
        // Card two's top area is the cover height plus 46 dp, leaving room below the image.
        int imgHeight2_1 = DensityUtil.dp2px(activityContext, 46)
                + DensityUtil.dp2px(activityContext, (float) metrics.heightPixels / metrics.widthPixels * 118f);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(imgWidth2, imgHeight2_1);
        binding.includeCard02.layoutTop.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParamsimg2 = new RelativeLayout.LayoutParams(imgWidth, imgHeight2);
        binding.includeCard02.ivCover.setLayoutParams(layoutParamsimg2);
        // 第三种风格
        int imgWidth3 = ViewGroup.LayoutParams.MATCH_PARENT;// 宽
        int imgHeight3 = DensityUtil.dp2px(activityContext, (float) metrics.heightPixels / metrics.widthPixels * 118f);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(imgWidth3, imgHeight3);
        binding.includeCard03.ivCover.setLayoutParams(layoutParams3);
        RelativeLayout.LayoutParams layoutParamsTV3 = (RelativeLayout.LayoutParams) binding.includeCard03.viewAuthorBg.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsSDV3 = (RelativeLayout.LayoutParams) binding.includeCard03.ivAuthor.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsTV3_1 = (RelativeLayout.LayoutParams) binding.includeCard03.tvAuthor.getLayoutParams();
        // Card three's author overlay is placed relative to the cover's bottom edge: the backdrop
        // starts 24 dp above it, the avatar 20.5 dp above it, and the name 8 dp below it.
        layoutParamsTV3.topMargin = imgHeight3 - DensityUtil.dp2px(activityContext, 24f);
        binding.includeCard03.viewAuthorBg.setLayoutParams(layoutParamsTV3);
        layoutParamsSDV3.topMargin = imgHeight3 - DensityUtil.dp2px(activityContext, 20.5f);
        binding.includeCard03.ivAuthor.setLayoutParams(layoutParamsSDV3);
        layoutParamsTV3_1.topMargin = imgHeight3 + DensityUtil.dp2px(activityContext, 8);
        binding.includeCard03.tvAuthor.setLayoutParams(layoutParamsTV3_1);
        // 第四种风格
        int imgWidth4 = ViewGroup.LayoutParams.MATCH_PARENT;// 宽
        int imgHeight4 = DensityUtil.dp2px(activityContext, (float) metrics.heightPixels / metrics.widthPixels * 118f);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(imgWidth4, imgHeight4);
        binding.includeCard04.ivCover.setLayoutParams(layoutParams4);
        //endregion

        // 以下作家、书籍、作家+书籍配置时，进行验证
        if (sentence.getAuthorId() > 0 && !TextUtils.isEmpty(sentence.getAuthorName())) {
            hasAuthor = true;
        } else {
            hasAuthor = false;
            showAuthor = false;
        }

        if (sentence.getBookId() > 0 && !TextUtils.isEmpty(sentence.getBookName())) {
            hasSource = true;
        } else {
            hasSource = false;
            showSource = false;
        }

        //region 调整分享样式面板高度
        // 获取显示区域高宽信息
        panelHeight = (int) ((float) DensityUtil.getScreenHeight(activityContext) * 0.45f);
        // 移动布局属性标题高度
        headerHeight = DensityUtil.dp2px(activityContext, 31);
        // 滑动框布局参数
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight);
        //scrollView layout param
        binding.layoutViewPaper.setLayoutParams(param);
        //endregion

        //region init viewpager
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Four pages: layout, font, text options and image, in the same order as the tab
            // indices.
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public Fragment getItem(int position) {
                // Fragments receive the field values current at creation time. A state adapter may
                // create a page again later, and it then gets the values current at that moment.
                if (position == 0) {
                    return CardLayerFm.newInstance(cardStyle, ShareCardActivity.this, colorStyle, ShareCardActivity.this);
                } else if (position == 1) {
                    return CardFontStyleFm.newInstance(fontStyle, ShareCardActivity.this);
                } else if (position == 2) {
                    // Author availability follows the card-position rule used in onTextTabClick,
                    // and the lunar option is offered only for positions 0 to 3.
                    return CardTextStyleFm.newInstance(cardStyle.getPosition() == 2 || cardStyle.getPosition() == 3 ? false : hasAuthor,
                            cardStyle.getPosition() == 2 || cardStyle.getPosition() == 3 ? false : showAuthor,
                            hasSource, showSource,
                            true, showQrCode, textSize, wordSpace,
                            lineSpace, textGravity, false, false, false, showLunar
                            , cardStyle.getPosition() <= 3 ? true : false,
                            ShareCardActivity.this);
                } else {
                    return CardImagePaperFm.newInstance(imagePaperStyle, ShareCardActivity.this);
                }
            }
        });
        // Opens on the layout page with its icon marked selected, matching the tab radio group.
        binding.viewPager.setCurrentItem(0);
        binding.ivCardStyle.setSelected(true);
        //endregion

        applyColorStyle(colorStyle);

        //region  恢复分享卡片状态
        onStyleSelected(cardStyle);
        // Colors were applied just before the layout replay so card six's fixed tint holds.
        // Replaying a non-default font asks for storage permission and either loads the file or
        // opens the download dialog.
        onStyleSelected(fontStyle);

        // Replays the saved options on the cards, with the day-time and weather flags passed as
        // false.
        onOptionsChanged(showAuthor, showSource, showQrCode, false, false, showLunar);
        onTextSizeChanged(textSize);
        onLineSpaceChanged(lineSpace);

        // Letter spacing needs API 21, matching the RequiresApi mark on onWordSpaceChanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            onWordSpaceChanged(wordSpace);
        }
        //endregion

        // 面板移动事件初始值
        binding.interactiveLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first so the bounds are recorded from the first
                        // layout only.
                        binding.interactiveLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Gives the expanded top and the collapsed top that the drag and tap
                        // handlers compare against.
                        panelTop = binding.interactiveLayout.getTop();
                        panelMaxTop = binding.interactiveLayout.getBottom() - headerHeight;
                    }
                });

        // Restores the VIP user's saved signature, head text and QR code. The QR code is drawn in
        // the restored text color.
        if (userSession.isVip()) {
            String qrCode = prefs.getString("SHARE_QRCODE_STR", null);
            String from = prefs.getString("SHARE_FROM_STR", null);
            String head = prefs.getString("SHARE_HEAD_STR", null);
            //设置落款
            if (from != null) {
                binding.tvFrom.setText(from);
            }
            //设置头像文字
            if (head != null && head.trim().length() > 0) {
                binding.includeCard01.tvHead.setText(head);
            }
            //设置二维码图片
            if (qrCode != null) {
                ImageLoader.loadBitmap(activityContext, binding.ivQrCode,
                        QrCodeUtil.createQrCode(qrCode, DensityUtil.dp2px(activityContext, 68), DensityUtil.dp2px(activityContext, 68),
                                "UTF-8", "L", "1", Color.parseColor(colorStyle.getTextColor()), Color.parseColor("#00000000")));
            }
        }
    }

    /**
     * The panel's layout is snapped to the expanded top, and the pager area's translationY then
     * animates from dy to panelHeight − headerHeight. At the end the translation is reset and the
     * layout top moves to panelMaxTop. Example: dy 400, panelHeight 1053 and headerHeight 93
     * animate from 400 to 960 over 250 ms.
     */
    public void collapsePanel(float dy) {
        if (isAnimating)
            return;

        isAnimating = true;

        // Fixing the layout at panelTop lets the translation alone show the motion, from wherever
        // the drag was released.
        binding.interactiveLayout.layout(binding.interactiveLayout.getLeft(), panelTop,
                binding.interactiveLayout.getRight(), binding.interactiveLayout.getBottom());
        binding.interactiveLayout.postInvalidate();

        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.layoutViewPaper, "translationY", dy,
                panelHeight - headerHeight);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Translation is reset in the same step as the layout moves to panelMaxTop, so the
                // panel ends with only its header showing and does not jump.
                binding.layoutViewPaper.setTranslationY(0);

                binding.interactiveLayout.layout(binding.interactiveLayout.getLeft(), panelMaxTop,
                        binding.interactiveLayout.getRight(), binding.interactiveLayout.getBottom());
                binding.interactiveLayout.postInvalidate();

                isAnimating = false;
            }
        });
        anim.setDuration(250);
        anim.start();
    }

    /**
     * Snaps the layout to panelTop and animates the pager area's translation from dy to 0, so the
     * panel rises from the offset where the finger or the collapsed state left it.
     */
    public void expandPanel(float dy) {
        if (isAnimating)
            return;

        isAnimating = true;

        binding.interactiveLayout.layout(binding.interactiveLayout.getLeft(), panelTop,
                binding.interactiveLayout.getRight(), binding.interactiveLayout.getBottom());
        binding.interactiveLayout.postInvalidate();

        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.layoutViewPaper,
                "translationY", dy, 0);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        anim.setDuration(250);
        anim.start();

        // Makes sure the pager and its container are visible as the expansion starts.
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.layoutViewPaper.setVisibility(View.VISIBLE);
    }


    public void showShareDialog(Bitmap bitmap) {
        // Called after an asynchronous capture, so a finishing activity does not try to show a
        // dialog.
        if (!isFinishing()) {
            ShareDialog dialog = ShareDialog.showDialog(ShareCardActivity.this,
                    true,
                    () -> requestSaveBitmap(bitmap));

            // Both the save action and each platform share use the same captured bitmap.
            dialog.setPlatformListener(snsPlatform -> shareBitmap(bitmap, dialog, snsPlatform));
        }
    }

    public void showShareProgress() {
        try {
            // Replaces the shared progressDialog field, so dismissDialog closes this dialog when a
            // share callback arrives.
            progressDialog = new ProgressDialog(activityContext);
            progressDialog.setMessage("正在分享，请耐心等待...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception ignored) {
        }
    }

    public void dismissDialog() {
        try {
            // Exceptions are swallowed so a callback arriving after the activity's window is gone
            // does not crash.
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    public Bitmap captureView(View view) {
        // ARGB_4444 stores 2 bytes per pixel instead of 4 for ARGB_8888. A 1080 × 1920 view takes
        // about 4.1 MB instead of 8.3 MB. createBitmap throws if the view's width or height is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // Measures at the view's current size with EXACTLY specs, then draws it as laid out into
        // the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.draw(canvas);
        return bitmap;
    }


    //endregion
}
