/*
 * Lets the user pick the app-wide font from a three-column grid of CardFontStyle entries and
 * applies it. A tap arrives in onStyleSelected. The style at position 0 is confirmed and applied
 * with no file. Other styles first need storage permission; handlePermissionResult then either
 * applies a verified file already in the font directory or opens FontDownloadDialog, whose
 * download ends in onFontDownloaded. Applying a font stores its path under FONT_PATH,
 * re-initialises ViewPump with a Calligraphy default font and recreates all activities. The
 * confirm-cancel, download-failure, hash-mismatch and dialog-dismiss paths reset the adapter to
 * selectedStyle.
 */
package com.teltevan.soulsoother.ui.myself;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.GridSpacingItemDecoration;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityFontBinding;
import com.teltevan.soulsoother.dialog.FontDownloadDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.CardFontStyle;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardFontStyleAdapter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontDownloader;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.permission.PermissionRequester;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FontActivity extends BaseActivity implements CardFontStyleAdapter.FontStyleListener, FontDownloadDialog.FontDownloadListener, FontDownloader.DownloadCallback {

    private ActivityFontBinding binding;
    /**
     * The style whose font is applied now. It is read from FONT_PATH at startup and changes only
     * after a confirmed apply or a download whose hash matches.
     */
    private CardFontStyle selectedStyle;
    private CardFontStyleAdapter adapter;
    /**
     * The style being downloaded. onFontDownloaded checks the file against its hash.
     * selectedStyle keeps the applied style so the adapter can be reset to it on failure or
     * dismissal.
     */
    private CardFontStyle pendingStyle;

    private void onBackClick(View v) {
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_font);
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void setupViewPager() {
        // Finds the applied style by testing whether the stored path contains each style's font
        // name, taking the first hit in enum order. With no stored path CardFontStyle_1 is chosen;
        // a stored path that contains no font name leaves selectedStyle null.
        String font_path = prefs.getString(
                "FONT_PATH",
                null
        );
        if (font_path != null) {
            for (int i = 0; i < CardFontStyle.values().length; i++) {
                if (font_path.contains(CardFontStyle.values()[i].getFontName())) {
                    selectedStyle = CardFontStyle.values()[i];
                    break;
                }
            }
        } else {
            selectedStyle = CardFontStyle.CardFontStyle_1;
        }

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(activityContext,
                3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(activityContext, 16), true, false));
        // The adapter starts on selectedStyle and reports taps back to onStyleSelected through
        // this activity.
        adapter = new CardFontStyleAdapter(activityContext, selectedStyle, this);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(v -> onBackClick(v));
    }

    public static void start(Context context) {
        Intent newIntent = new Intent(context, FontActivity.class);
        context.startActivity(newIntent);
    }

    @Override
    public void onStyleSelected(CardFontStyle style) {
        // Recorded before any asynchronous step so that onFontDownloaded can check the downloaded
        // file against this style's hash.
        pendingStyle = style;
        // Position 0 needs no file: applyFont gets a null path, which is stored under FONT_PATH
        // and read back by setupViewPager as no stored path.
        if (style.getPosition() == 0) {
            applyFont(style, null);
        } else {
            // All other styles work with font files, so storage permission is asked for first; the
            // answer is handled in handlePermissionResult.
            new PermissionRequester(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> handlePermissionResult(style, granted));
        }
    }

    /**
     * Asks for confirmation before changing the font. Only onPositive commits: it records the
     * style, persists fontPath and rebuilds ViewPump so that views inflated afterwards get the new
     * default font.
     */
    private void applyFont(CardFontStyle style, String fontPath) {
        TipsDialog.show(this,
                "提示",
                "确定要将应用字体设置为“" + style.getFontName() + "”字体？",
                "取消",
                "确定",
                new TipsDialog.ClickListener() {
                    @Override
                    public void onPositive() {
                        selectedStyle = style;
                        prefs.putString("FONT_PATH", fontPath);
                        // re-register the calligraphy interceptor with the chosen default font
                        ViewPump.init(
                                ViewPump.builder()
                                        .addInterceptor(new CalligraphyInterceptor(
                                                new CalligraphyConfig.Builder()
                                                        .setDefaultFontPath(fontPath)
                                                        .setFontAttrId(R.attr.fontPath)
                                                        .build()
                                        ))
                                        .build()
                        );
                        // The interceptor only affects views inflated after it is installed, so
                        // open screens must be recreated to show the new font.
                        recreateAllActivities();
                        ToastUtil.show(activityContext, "设置成功");
                    }

                    @Override
                    public void onNegative() {
                        // Moves the adapter's selection back to the style that is still applied.
                        adapter.setSelectedStyle(selectedStyle);

                    }
                }
        );

    }

    private void handlePermissionResult(CardFontStyle style, Boolean granted)
            throws Exception {
        if (granted) {
            // FontUtil.listFiles fills the list from the font directory. The first file whose name
            // equals the style's font name exactly is used, the same name onDownloadFont saves
            // under.
            List<File> textList = new ArrayList<>();
            FontUtil.listFiles(
                    StoragePaths.getFontDir(activityContext),
                    textList
            );
            String fontPath = null;
            for (int i = 0; i < textList.size(); i++) {
                if (textList.get(i).getName().equals(style.getFontName())) {
                    fontPath = textList.get(i).getAbsolutePath();
                    break;
                }
            }

            // reuse a font file already on disk only if its hash matches, otherwise download it
            if (fontPath == null || !FontUtil.getFileHash(fontPath).equals(style.getFileHash())) {
                FontDownloadDialog.show(this, style, this);
            } else {
                applyFont(style, fontPath);
            }
        } else {
            // Permission denied only shows a toast; the adapter selection is left as it is.
            ToastUtil.show(activityContext, "没有读写权限，无法使用功能,请在设置中开启！");
        }
    }


    @Override
    public void onDownloadFont(CardFontStyle style) {
        // The target path appends the font name to the font directory, which is the name
        // handlePermissionResult searches for.
        String outDir = StoragePaths.getFontDir(activityContext) + style.getFontName();
        FontDownloader fontDownloader = new FontDownloader(activityContext);
        // FontDownloader reports completion back through onFontDownloaded on this activity.
        fontDownloader.download(style.getFontPath(), outDir, this);
    }


    @Override
    public void onFontDownloaded(String filePath) {
        // A null path or a file that does not exist is treated as a failed download.
        if (filePath == null || !new File(filePath).exists()) {
            ToastUtil.show(activityContext, "下载失败");
            adapter.setSelectedStyle(selectedStyle);
            return;
        }

        // Checked against pendingStyle, the style last tapped. On a match the font is applied at
        // once, without the confirmation dialog that applyFont shows.
        if (FontUtil.getFileHash(filePath).equals(pendingStyle.getFileHash())) {
            selectedStyle = pendingStyle;
            prefs.putString("FONT_PATH", filePath);
            ViewPump.init(
                    ViewPump.builder()
                            .addInterceptor(new CalligraphyInterceptor(
                                    new CalligraphyConfig.Builder()
                                            .setDefaultFontPath(filePath)
                                            .setFontAttrId(R.attr.fontPath)
                                            .build()
                            ))
                            .build()
            );
            recreateAllActivities();
            ToastUtil.show(activityContext, "设置成功");

        } else {
            ToastUtil.show(activityContext, "字体文件不完整，请重新下载！");
            // The file whose hash does not match is deleted so that it is not left in the font
            // directory.
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            adapter.setSelectedStyle(selectedStyle);

        }
    }

    @Override
    public void onDismissFont() {
        // The download dialog was closed without downloading, so the selection goes back to the
        // applied style.
        adapter.setSelectedStyle(selectedStyle);

    }
}
