/*
 * Base activity for the app's screens. onCreate records the screen size, fetches the shared
 * preference and user-session objects, styles the status bar for night mode and applies a stored
 * text scale. It then calls the presenter and view hooks that subclasses override. Each live
 * instance sits in a static list so that a night-mode change can recreate them all. The rest are
 * helpers: dialog fragments added under fixed tags, a permission request whose one pending
 * callback is answered in onRequestPermissionsResult, share flows with their own progress dialog,
 * and fixed transition animations on finish, back and activity starts.
 */
package com.teltevan.soulsoother.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;

import com.amap.api.services.weather.LocalWeatherLive;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.LightStatusBarUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.dialog.ConfirmDialog;
import com.teltevan.soulsoother.dialog.CopyTextDialog;
import com.teltevan.soulsoother.dialog.ImageSaveDialog;
import com.teltevan.soulsoother.dialog.LoadingDialog;
import com.teltevan.soulsoother.dialog.RegisterDialog;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.dialog.ShareType;
import com.teltevan.soulsoother.dialog.ThirdPartyLoginDialog;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.util.FontScaleUtil;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.util.umeng.UMLoginHelper;
import com.teltevan.soulsoother.util.umeng.UmengShareBitmap;
import com.teltevan.soulsoother.util.umeng.UmengShareLink;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.functions.Consumer;
import rebus.permissionutils.FullCallback;
import rebus.permissionutils.PermissionEnum;

public class BaseActivity extends AppCompatActivity {
    /**
     * Pixel size of the default display as read in onCreate, e.g. 1080 by 2340 on such a phone in
     * portrait.
     */
    protected int screenWidth, screenHeight;
    /**
     * Dialog of showShareProgress; each call replaces it, so dismissShareProgress closes only the
     * latest one.
     */
    private ProgressDialog progressDialog;
    // The same objects under the names the subclasses of both versions use.
    protected Context context;
    protected Context activityContext;
    protected PrefsHelper settings;
    protected PrefsHelper prefs;
    protected PrefsHelper preferences;
    protected UserSession userManager;
    protected UserSession userSession;
    protected UserSession session;
    // 1 while the night theme is in use.
    protected int nightMode;
    // Subclasses that style the status bar themselves set this to false before super.onCreate.
    protected boolean immersionEnabled = true;
    // Subclasses that must not show the floating player view set this to false.
    protected boolean floatingViewEnabled = true;
    // Live weather for share watermarks; nothing loads it here, so screens check it for null.
    protected LocalWeatherLive weatherInfo;
    /**
     * Dialog of showProgress, kept apart from the share dialog; dismissProgress sets it back to
     * null.
     */
    private ProgressDialog loadingProgress;
    /**
     * The one callback waiting for a system permission answer; a second requestPermission before
     * the answer replaces it, and it is cleared once answered.
     */
    private FullCallback permissionCallback;
    /**
     * Request code passed to the system and checked in onRequestPermissionsResult, so results with
     * other codes go only to the superclass.
     */
    private static final int REQUEST_PERMISSION = 7001;
    // Every activity that is created and not yet destroyed, for changes that apply to all of them.
    private static final List<Activity> openActivities = new ArrayList<>();

    /**
     * Views are inflated through ViewPump, whose Calligraphy interceptor draws the font chosen in
     * FontActivity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activityContext = this;
        // Added after super.onCreate and removed in onDestroy; while listed, the activity is held
        // by this static list.
        openActivities.add(this);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics on the default display gives the size usable by the app, which may leave out
        // system bars.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The light status bar is set first; when immersionEnabled is true, ImmersionBar below
        // sets the icon colour again from nightMode.
        LightStatusBarUtils.setLightStatusBar(this, true);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        // Both objects come from getInstance and are copied into the alias fields below, so each
        // alias of a kind refers to the same object.
        userManager = UserSession.getInstance(this);
        settings = PrefsHelper.getInstance(context);
        prefs = settings;
        preferences = settings;
        userSession = userManager;
        session = userManager;
        // Masking uiMode keeps only the night bits, e.g. UI_MODE_NIGHT_YES gives nightMode 1,
        // while NIGHT_NO or NIGHT_UNDEFINED give 0.
        int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        nightMode = uiMode == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
        if (immersionEnabled) {
            // Dark status bar icons in day mode, light ones at night.
            ImmersionBar.with(this).statusBarDarkFont(nightMode != 1).init();
        }
        // The stored TextSize picks a font scale: one value gives 0.93, another 1.07, and the
        // default or any other string leaves the scale unchanged.
        String textSize = settings.getString("TextSize", "中");
        if (textSize.equals("小")) {
            FontScaleUtil.setFontScale(this, 0.93f);
        }else if (textSize.equals("大")) {
            FontScaleUtil.setFontScale(this, 1.07f);
        }
        // The presenter hooks and loadData() run before any subclass code after super.onCreate,
        // so before its binding exists. Only initViews() of the view hooks is called here;
        // initData() and initListeners() run only if a subclass calls them.
        initPresenter();
        createPresenter();
        loadData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so recreateAllActivities no longer reaches an activity
        // that is going away.
        openActivities.remove(this);
        super.onDestroy();
    }

    /**
     * Empty hook that nothing in this class calls.
     */
    protected void onContentReady() {
    }

    /**
     * The toolbar in the content view gets the title and a back button; backText and showBack
     * are the older callers' arguments, which always ask for the back button.
     */
    protected void initTitle(String title, String backText, boolean showBack) {
        ToolBarHelper.create(this, getWindow().getDecorView()).setBackTitle(title);
    }

    /**
     * Same toolbar set-up with the title taken from a string resource; the back button is set
     * whatever showBack is.
     */
    protected void initTitleRes(int titleRes, boolean showBack) {
        ToolBarHelper.create(this, getWindow().getDecorView()).setBackTitleRes(titleRes);
    }

    /**
     * This and the other empty hooks below that onCreate does not call (initView, initListener,
     * bindListeners, setupRecyclerView, refreshView, initData, initListeners) run only when a
     * subclass calls them.
     */
    protected void setupViewPager() {
    }

    /**
     * Called from onCreate before subclass code runs, so an override cannot rely on views or
     * fields that the subclass sets up after super.onCreate.
     */
    protected void loadData() {
    }

    protected void initPresenter() {
    }

    protected void createPresenter() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void bindListeners() {
    }

    protected void setupRecyclerView() {
    }

    protected void refreshView() {
    }

    protected void initViews() {

    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    /**
     * Resolves the four string resources and passes isCancelable true; the overload below lets the
     * caller choose.
     */
    public void showAlertDialog(int titleId, int messageId, int negativeId, DialogInterface.OnClickListener negativeListener, int positiveId, DialogInterface.OnClickListener positiveListener) {
        String title = getString(titleId);
        String message = getString(messageId);
        String negative = getString(negativeId);
        String positive = getString(positiveId);
        showAlertDialogWithText(true, title, message, negative, negativeListener, positive, positiveListener);
    }

    public void showAlertDialog(boolean isCancelable, int titleId, int messageId, int negativeId, DialogInterface.OnClickListener negativeListener, int positiveId, DialogInterface.OnClickListener positiveListener) {
        String title = getString(titleId);
        String message = getString(messageId);
        String negative = getString(negativeId);
        String positive = getString(positiveId);
        showAlertDialogWithText(isCancelable, title, message, negative, negativeListener, positive, positiveListener);
    }


    /**
     * Skipped while finishing. The factory takes the positive text and listener before the
     * negative ones, the reverse of this method's order. commitAllowingStateLoss lets this run
     * after onSaveInstanceState without throwing, but the dialog may then be lost when the
     * activity state is restored.
     */
    private void showAlertDialogWithText(boolean isCancelable, String title, String message, String negative, DialogInterface.OnClickListener negativeListener, String positive, DialogInterface.OnClickListener positiveListener) {
        if (!isFinishing()) {
            ConfirmDialog dialog = ConfirmDialog.newInstanceWithNegative(title, message, positive, positiveListener, negative, negativeListener);
            dialog.setDismissible(isCancelable);
            getSupportFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
        }
    }

    /**
     * Shown only while not finishing; the listener is handed to the dialog before it is added.
     */
    public void showOtherLoginDialog(UMLoginHelper.AuthListener authListener) {
        if (!isFinishing()) {
            ThirdPartyLoginDialog dialog = ThirdPartyLoginDialog.newInstance(this);
            dialog.setAuthListener(authListener);
            getSupportFragmentManager().beginTransaction().add(dialog, "OtherLoginDialog").commitAllowingStateLoss();
        }
    }

    /**
     * Adds a reply dialog under the tag postCommentDialog, which dismissPostCommentDialog looks up
     * later; this overload passes no CommentInfo and the next one passes one.
     */
    public void newInstance(CommentReplyDialog.ReplyListener replyListener) {
        CommentReplyDialog commentReplyDialog = CommentReplyDialog.newInstance(replyListener);
        getSupportFragmentManager().beginTransaction().add(commentReplyDialog, "postCommentDialog").commitAllowingStateLoss();
    }

    public void newInstance(CommentInfo commentInfo, CommentReplyDialog.ReplyListener replyListener) {
        CommentReplyDialog commentReplyDialog = CommentReplyDialog.newInstance(commentInfo, replyListener);
        getSupportFragmentManager().beginTransaction().add(commentReplyDialog, "postCommentDialog").commitAllowingStateLoss();
    }

    /**
     * Only dialogs whose add transaction has already run can be found, since commits are scheduled
     * rather than run at once; with two dialogs under the tag, one is removed per call.
     */
    public void dismissPostCommentDialog() {
        CommentReplyDialog commentReplyDialog = (CommentReplyDialog) getSupportFragmentManager().findFragmentByTag("postCommentDialog");
        if (commentReplyDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(commentReplyDialog).commitAllowingStateLoss();
        }
    }

    /**
     * showReplyDialog and newInstance do the same thing under two names.
     */
    public void showReplyDialog(CommentReplyDialog.ReplyListener replyListener) {
        newInstance(replyListener);
    }

    public void showReplyDialog(CommentInfo commentInfo, CommentReplyDialog.ReplyListener replyListener) {
        newInstance(commentInfo, replyListener);
    }

    public void copyText(String text) {
        showCopyDialog(text);
    }

    public void showCopyDialog(String text) {
        CopyTextDialog copyTextDialog = CopyTextDialog.newInstance(context, text);
        getSupportFragmentManager().beginTransaction().add(copyTextDialog, "copyDialog").commitAllowingStateLoss();
    }

    /**
     * The dialog gets an RxPermissions bound to this activity, along with the text and the image
     * address.
     */
    public void showCopyAndDownloadDialog(String text, String imageUrl) {
        ImageSaveDialog imageSaveDialog = ImageSaveDialog.newInstance(context, new RxPermissions(BaseActivity.this), text, imageUrl);
        getSupportFragmentManager().beginTransaction().add(imageSaveDialog, "copyAndDownloadDialog").commitAllowingStateLoss();
    }

    /**
     * Built with AlertDialog.Builder instead of as a fragment, so it is not shown again after the
     * activity is recreated. checkedItem is the preselected index (-1 for none), and
     * choiceListener receives the index that was tapped.
     */
    public void showSingleChoiceDialog(String title, String[] items, int checkedItem, DialogInterface.OnClickListener choiceListener, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setSingleChoiceItems(items, checkedItem, choiceListener);
            builder.setPositiveButton(positiveText, positiveListener);
            builder.setNegativeButton(negativeText, negativeListener);
            builder.show();
        }
    }

    public void showChoiceDialog(String title, String[] items, int checkedItem, DialogInterface.OnClickListener choiceListener, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        showSingleChoiceDialog(title, items, checkedItem, choiceListener, negativeText, negativeListener, positiveText, positiveListener);
    }

    /**
     * Asks for the permissions that are not granted yet; the callback gets the granted, denied,
     * denied-for-good and asked lists, at once when nothing needs asking.
     */
    public void requestPermission(FullCallback callback, PermissionEnum... permissions) {
        // Splits the request into granted permissions and names to ask for. E.g. asking for two
        // permissions with one already granted asks only for the other, and the later result lists
        // hold only that one.
        ArrayList<PermissionEnum> granted = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permissionName(permission)) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                toAsk.add(permissionName(permission));
            }
        }
        // Nothing to ask, including an empty argument list: the callback runs at once on the
        // caller's thread with the granted list and three empty lists, and no pending callback is
        // stored.
        if (toAsk.isEmpty()) {
            callback.result(granted, new ArrayList<PermissionEnum>(), new ArrayList<PermissionEnum>(), new ArrayList<PermissionEnum>());
            return;
        }
        // Stored before the request so onRequestPermissionsResult can answer it; it replaces any
        // callback still waiting.
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, toAsk.toArray(new String[0]), REQUEST_PERMISSION);
    }

    /**
     * The enum's toString serves as the platform permission name, both for the checks and for
     * mapping results back.
     */
    private static String permissionName(PermissionEnum permission) {
        return permission.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION || permissionCallback == null) {
            return;
        }
        // Taken and cleared first, so a repeated or late delivery finds null and returns without
        // calling it a second time.
        FullCallback callback = permissionCallback;
        permissionCallback = null;
        ArrayList<PermissionEnum> granted = new ArrayList<>();
        ArrayList<PermissionEnum> denied = new ArrayList<>();
        ArrayList<PermissionEnum> deniedForever = new ArrayList<>();
        ArrayList<PermissionEnum> asked = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            PermissionEnum permission = null;
            // Linear search over all enum values; if several share a name the last one wins, and a
            // returned name that matches none is skipped.
            for (PermissionEnum candidate : PermissionEnum.values()) {
                if (permissionName(candidate).equals(permissions[i])) {
                    permission = candidate;
                }
            }
            if (permission == null) {
                continue;
            }
            asked.add(permission);
            // An empty grantResults, as when the request is interrupted, counts as not granted. A
            // refusal for which shouldShowRequestPermissionRationale is true can be asked again
            // and goes to denied; a false one, e.g. after the user ticks don't ask again, goes to
            // deniedForever.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                denied.add(permission);
            } else {
                deniedForever.add(permission);
            }
        }
        callback.result(granted, denied, deniedForever, asked);
    }

    public void shareLink(String title, String content, String imgUrl, final String linkUrl) {
        if (isFinishing()) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // Both storage permissions are asked for first; RxPermissions.request emits true only when
        // every one is granted.
        rxPermissions.request
                ("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        onPermissionResult(result);
                    }

                    // On true the share dialog is added, and each platform tap builds a link share
                    // from the captured arguments; on false a toast points the user to the
                    // permission settings.
                    public void onPermissionResult(Boolean result) {
                        if (result) {
                            final ShareDialog shareDialog = ShareDialog.newInstance();
                            shareDialog.setListener(new ShareDialog.ShareListener() {
                                @Override
                                public void onShare(SHARE_MEDIA media) {
                                    // The three result callbacks are empty, so success, failure
                                    // and cancel all look the same to the caller.
                                    UmengShareLink shareLink = new UmengShareLink(context, linkUrl, title, content, imgUrl, new UmengShareLink.ShareResultCallBack() {
                                        @Override
                                        public void shareSuccess() {
                                        }

                                        @Override
                                        public void shareFail() {
                                        }

                                        @Override
                                        public void shareCancel() {
                                        }
                                    });
                                    shareDialog.shareLink(media,shareLink);
                                }
                            });
                            getSupportFragmentManager().beginTransaction().add(shareDialog, "ShareDialog").commitAllowingStateLoss();
                        } else {
                            ToastUtil.showToast(context, "没有权限，请到设置-权限管理中开启");
                        }
                    }
                });
    }

    public void shareBitmap(ShareType.ShareTarget target, Bitmap image) {
        // The target is not read; the user picks the platform in the dialog.
        shareBitmap(image);
    }

    public void shareBitmap(final Bitmap image) {
        if (isFinishing()) {
            return;
        }
        // The dialog opens even for a null image; the null check runs only when a platform is
        // tapped, and there it shows a toast and closes the dialog.
        final ShareDialog dialog = ShareDialog.newInstance();
        dialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(SHARE_MEDIA media) {
                if(image==null){
                    ToastUtil.showToast(context, "生成分享卡片失败！");
                    dialog.dismiss();
                }else {
                    // The progress dialog is shown before sharing, and each of the three results
                    // closes it.
                    showShareProgress();
                    UmengShareBitmap umengShareBitmap = new UmengShareBitmap(context, image, new UmengShareBitmap.ShareResultCallBack() {
                        @Override
                        public void shareSuccess() {
                            dismissShareProgress();
                        }

                        @Override
                        public void shareFail() {
                            dismissShareProgress();
                        }

                        @Override
                        public void shareCancel() {
                            dismissShareProgress();
                        }
                    });
                    dialog.shareBitmap(media,umengShareBitmap);
                }
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, "ShareDialog").commitAllowingStateLoss();
    }

    /**
     * 分享过程中
     */
    public void showShareProgress() {
        // Each call makes a new dialog and drops the reference to the previous one; exceptions,
        // such as a failed show once the window is gone, are swallowed.
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("正在分享，请耐心等待...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 分享结束
     */
    public void dismissShareProgress() {
        try {
            // Closes only the dialog from the latest showShareProgress; the field is kept, so a
            // second call dismisses the same dialog again, and errors are swallowed.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void showProgress(String message, DialogInterface.OnCancelListener cancelListener) {
        if (isFinishing()) {
            return;
        }
        // Any earlier dialog from this method is closed first, so at most one is tracked.
        dismissProgress();
        loadingProgress = new ProgressDialog(this);
        loadingProgress.setMessage(message);
        loadingProgress.setIndeterminate(true);
        loadingProgress.setCanceledOnTouchOutside(false);
        // Without a cancel listener the back key does not close it.
        loadingProgress.setCancelable(cancelListener != null);
        loadingProgress.setOnCancelListener(cancelListener);
        loadingProgress.show();
    }

    public void dismissProgress() {
        if (loadingProgress != null) {
            try {
                loadingProgress.dismiss();
            } catch (Exception e) {
            }
            // Cleared even when dismiss throws, so the next showProgress starts fresh.
            loadingProgress = null;
        }
    }

    /**
     * AppCompat applies the mode to every open AppCompat activity.
     */
    public void setNightModeForAll(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public void recreateAllActivities() {
        // Iterates over a copy so that removals made in onDestroy cannot disturb the loop; this
        // activity is recreated as well.
        for (Activity activity : new ArrayList<>(openActivities)) {
            activity.recreate();
        }
    }

    public void showLoginDialog() {
        // Shown only while not finishing, under the tag loginDialog.
        if (!isFinishing()) {
            RegisterDialog dialog = new RegisterDialog();
            getSupportFragmentManager().beginTransaction().add(dialog, "loginDialog").commitAllowingStateLoss();
        }
    }

    public void showProgressDialog(int messageId) {
        // The tag check stops a second call from stacking another dialog, but only once the first
        // add has run; messageId is resolved to text here.
        LoadingDialog loadingDialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag("progressDialog");
        if (loadingDialog == null) {
            LoadingDialog dialog = LoadingDialog.newInstance(getString(messageId));
            getSupportFragmentManager().beginTransaction().add(dialog, "progressDialog").commitAllowingStateLoss();
        }
    }

    public void dismissProgressDialog() {
        LoadingDialog loadingDialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag("progressDialog");
        if (loadingDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(loadingDialog).commitAllowingStateLoss();
        }
    }

    //关闭时动画
    @Override
    public void finish() {
        // The exit animation is set right after finishing so it replaces the default transition.
        super.finish();
        overridePendingTransition(R.anim.a6, R.anim.a9);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.a6, R.anim.a9);
    }

    //开启时动画
    @Override
    public void startActivity(Intent intent) {
        // The enter animation is set right after the start call so it replaces the default one.
        super.startActivity(intent);
        overridePendingTransition(R.anim.a8, R.anim.a7);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.a8, R.anim.a7);
    }
}
