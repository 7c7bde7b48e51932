/*
 * Shows one sentence as a daily card: a cover image whose height scales with the screen's aspect
 * ratio, the day and month of the sentence's create time, the text with an author and book suffix,
 * and its zam, collect, comment and share counts. The zam toggle and the collect count change on
 * screen right away, and the presenter is then asked to record the change. Collecting first asks
 * for a catalog through CatalogDialog, and this fragment receives the choice as the listener.
 * Uncollecting goes straight to the presenter. While a collect request is pending, the collect
 * button is hidden behind a progress view, and showCollectButton, onCollectSuccess or
 * onUncollectSuccess restores it. Tapping the card opens SentenceDetailsActivity, and a result for
 * request code 9007 replaces the sentence and refreshes its counts.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmDailyCardBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.sentence.presenter.DailyCardPresenter;
import com.teltevan.soulsoother.ui.sharecard.ShareCardActivity;
import com.teltevan.soulsoother.ui.sharecard.ShareThemeCardActivity;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;

public class DailyCardFm extends BaseFragment implements CatalogDialog.CatalogSelectListener {

    private FmDailyCardBinding binding;

    /**
     * Set directly by newInstance rather than through fragment arguments, so it is written to and
     * read from saved state to survive recreation.
     */
    private SentenceInfo sentence;
    /**
     * Obtained in onCreateView; every click handler that needs login calls it, so it must not be
     * used before the view is created.
     */
    private UserSession accountManager;

    private DailyCardPresenter presenter;

    /**
     * Use this factory instead of the constructor; a bare instance has a null sentence and
     * setupLayoutManager would fail on it.
     */
    public static DailyCardFm newInstance(SentenceInfo sentence) {
        DailyCardFm fragment = new DailyCardFm();
        fragment.sentence = sentence;
        return fragment;
    }

    /**
     * Flips the icon and count before the presenter call, so the screen shows the new state
     * without waiting; the values returned by unSelectedZam/selectedZam are what get displayed.
     */
    private void onZamClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (accountManager.checkLogin()) {
            if (binding.zamIcon.isSelected()) {
                binding.zamIcon.setSelectedAnimated(false, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(sentence.unSelectedZam()));
            } else {
                binding.zamIcon.setSelectedAnimated(true, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(sentence.selectedZam()));
            }
            presenter.toggleZam(accountManager.getUserId(), sentence);
        }
    }

    /**
     * When already collected this cancels at once behind the progress view; otherwise it only
     * opens the catalog picker, and the actual collect starts in onCatalogSelected.
     */
    private void onCollectClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (accountManager.checkLogin()) {
            if (binding.collectIcon.isSelected()) {
                binding.collectButton.setVisibility(View.GONE);
                binding.collectProgress.setVisibility(View.VISIBLE);
                presenter.cancelCollect(accountManager.getUserId(), sentence.getSentenceId());
            } else {
                CatalogDialog.show((AppCompatActivity) getActivity(), this);
            }
        }
    }

    private void onShareClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        ShareModeDialog.showDialog((AppCompatActivity) getActivity(), sentence, new ShareModeDialog.ShareModeListener() {
            @Override
            public void onSecondaryAction(SentenceInfo sentence) {
                ShareThemeCardActivity.launch(hostContext, sentence);
            }

            @Override
            public void onPrimaryAction(SentenceInfo sentence) {
                ShareCardActivity.launch(hostContext, sentence);
            }
        });
    }

    private void onContentClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        SentenceDetailsActivity.startFromFragment(this, sentence, 0);
    }

    @Override
    protected void bindListeners() {
        binding.zamButton.setOnClickListener(v -> onZamClick(v));
        binding.collectButton.setOnClickListener(v -> onCollectClick(v));
        binding.shareButton.setOnClickListener(v -> onShareClick(v));
        binding.getRoot().setOnClickListener(v -> onContentClick(v));
        // Decides taps on the content area itself because a plain click listener there might not
        // fire alongside this touch handling.
        binding.contentLayout.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY; // 记下按下时的X和Y坐标

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int y = (int) event.getY();
                int x = (int) event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastX = x;
                        lastY = y;
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        // Movement under 20 pixels on both axes counts as a tap; e.g. down at
                        // (100,200) and up at (110,215) opens details, while up at (100,225) does
                        // not.
                        if (Math.abs(y - lastY) < 20 && Math.abs(x - lastX) < 20) {
                            // 如果偏移非常小，则当成点击事件
                            SentenceDetailsActivity.startFromFragment(DailyCardFm.this, sentence, 0);
                            // Consuming the up event keeps a tap from also reaching other
                            // handlers; every other event returns false.
                            return true;
                        }
                        break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void createPresenter() {
        presenter = new DailyCardPresenter(this);
    }

    /**
     * Sizes the cover and fills every text and icon from the sentence; it runs once, when the view
     * is first inflated.
     */
    @Override
    protected void setupLayoutManager() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) hostContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Real metrics on API 17+ include the system bars, so the ratio reflects the whole screen.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        float ratio = (float) dm.heightPixels / dm.widthPixels;
        // Height in dp is the height-to-width ratio times 118; e.g. a 2340x1080 screen gives about
        // 2.167 * 118, roughly 256 dp, before conversion to pixels.
        float mRatio = ratio * 118;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(hostContext, mRatio));
        binding.coverImage.setLayoutParams(params);
        ImageLoader.loadUrl(hostContext, binding.coverImage, sentence.getPicSrc());
        binding.dayText.setText(DateUtil.format(sentence.getCreateTime(), "dd"));
        binding.dateText.setText(DateUtil.format(sentence.getCreateTime(), "yyyy年MM月") + " " + DateUtil.getWeekDay(sentence.getCreateTime()));
        // Builds the suffix: author only gives "——A", book only gives "——《B》", both give "——A《B》",
        // and neither gives no suffix.
        String owner = null;
        if (!TextUtils.isEmpty(sentence.getAuthorName())) {
            owner = "——" + sentence.getAuthorName();
        }
        if (!TextUtils.isEmpty(sentence.getBookName())) {
            if (owner == null) {
                owner = "——《" + sentence.getBookName() + "》";
            } else {
                owner = owner + "《" + sentence.getBookName() + "》";
            }
        }
        if (owner != null) {
            binding.contentText.setText(sentence.getSentenceContent() + owner);
        } else {
            binding.contentText.setText(sentence.getSentenceContent());
        }
        binding.zamCountText.setText(ClipboardUtil.formatCount(sentence.getZamCount()));
        binding.collectCountText.setText(ClipboardUtil.formatCount(sentence.getCollectCount()));
        binding.commentCountText.setText(ClipboardUtil.formatCount(sentence.getCommentCount()));
        binding.shareCountText.setText(ClipboardUtil.formatCount(sentence.getShareCount()));
        binding.zamIcon.setSelected(sentence.getIsZam());
        binding.collectIcon.setSelected(sentence.getIsCollect());
    }

    /**
     * Restores the collect button without changing the icon or count.
     */
    public void showCollectButton() {
        binding.collectButton.setVisibility(View.VISIBLE);
        binding.collectProgress.setVisibility(View.GONE);
    }

    /**
     * Marks the sentence collected; the count shown is what selectedCollect returns.
     */
    public void onCollectSuccess() {
        binding.collectButton.setVisibility(View.VISIBLE);
        binding.collectProgress.setVisibility(View.GONE);
        binding.collectIcon.setSelectedAnimated(true, true);
        binding.collectCountText.setText(ClipboardUtil.formatCount(sentence.selectedCollect()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only the counts and the zam and collect icons are refreshed from the returned
            // sentence; the cover, date and text are left as they were.
            if (requestCode == 9007) {
                if (data != null) {
                    sentence = data.getParcelableExtra("SENTENCE_INFO");
                    binding.zamCountText.setText(ClipboardUtil.formatCount(sentence.getZamCount()));
                    binding.collectCountText.setText(ClipboardUtil.formatCount(sentence.getCollectCount()));
                    binding.commentCountText.setText(ClipboardUtil.formatCount(sentence.getCommentCount()));
                    binding.shareCountText.setText(ClipboardUtil.formatCount(sentence.getShareCount()));
                    binding.zamIcon.setSelected(sentence.getIsZam());
                    binding.collectIcon.setSelected(sentence.getIsCollect());
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the sentence before the view is built, because the instance set by newInstance
        // is not rebuilt on recreation.
        if (savedInstanceState != null) {
            sentence = savedInstanceState.getParcelable("SENTENCE_INFO");
        }
        // An existing rootView is returned as is, so binding, listeners and layout are set up only
        // once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_daily_card, container, false);
            rootView = binding.getRoot();
            accountManager = UserSession.getInstance(hostContext);
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Nothing is written when sentence is null, so the bundle is neither cleared nor given
            // a SENTENCE_INFO entry; any exception here is swallowed.
            if (this.sentence != null) {
                outState.clear();
                outState.putParcelable("SENTENCE_INFO", this.sentence);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Called with the catalog chosen in the dialog; it hides the collect button until
     * onCollectSuccess or showCollectButton brings it back.
     */
    @Override
    public void onCatalogSelected(CatalogInfo catalog) {
        binding.collectButton.setVisibility(View.GONE);
        binding.collectProgress.setVisibility(View.VISIBLE);
        presenter.collect(accountManager.getUserId(), sentence, catalog.getCatalogId());
    }

    /**
     * Marks the sentence uncollected and shows the count that unSelectedCollect returns.
     */
    public void onUncollectSuccess() {
        binding.collectButton.setVisibility(View.VISIBLE);
        binding.collectProgress.setVisibility(View.GONE);
        binding.collectIcon.setSelectedAnimated(false, true);
        binding.collectCountText.setText(ClipboardUtil.formatCount(sentence.unSelectedCollect()));
    }
}
