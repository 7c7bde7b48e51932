/*
 * Edits the text options of a share card through three kinds of controls. Toggles show or hide the
 * author, source, QR code, day time, weather and lunar text; three buttons set alignment; seek
 * bars set text size, word spacing and line spacing. Starting values come from newInstance or,
 * after re-creation, from the saved bundle; setupLayoutManager copies them into the views, then
 * bindListeners wires the controls. Each user change updates the matching field, so
 * onSaveInstanceState keeps it, and is reported at once to the TextStyleListener. setAuthorOptions
 * and setLunarVisible let the host change availability later, whether or not the view exists yet.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.FmCardBinding;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class CardTextStyleFm extends CardBaseFragment {
    private FmCardBinding binding;
    /**
     * authorEnabled, sourceEnabled and qrEnabled decide whether each toggle can be pressed at all;
     * showAuthor, showSource and showQrCode hold whether it is selected.
     */
    private boolean authorEnabled;
    private boolean sourceEnabled;
    private boolean qrEnabled;
    private boolean showAuthor;
    private boolean showSource;
    private boolean showQrCode;
    private int textSize;
    private float wordSpace;
    private float lineSpace;
    /**
     * setupLayoutManager handles only Gravity.LEFT, CENTER and RIGHT; any other value leaves all
     * three alignment buttons as inflated.
     */
    private int gravity = Gravity.LEFT;
    /**
     * dayTimeGroupVisible shows or hides the layout holding the day-time and weather toggles;
     * lunarVisible shows or hides the lunar toggle, whose selection is showLunar.
     */
    private boolean dayTimeGroupVisible = false;
    private boolean showDayTime = true;
    private boolean showWeather = true;
    private boolean showLunar = true;
    private boolean lunarVisible = true;
    /**
     * Every handler below calls this without a null check, so it must be set before the user can
     * touch a control.
     */
    private TextStyleListener listener;

    /**
     * Values are copied into fields, not fragment arguments, so they belong only to this instance;
     * after re-creation the saved bundle supplies them instead.
     */
    public static CardTextStyleFm newInstance(boolean authorEnabled, boolean showAuthor, boolean sourceEnabled, boolean showSource, boolean qrEnabled, boolean showQrCode, int textSize, float wordSpace, float lineSpace, int gravity, boolean dayTimeGroupVisible, boolean showDayTime, boolean showWeather, boolean showLunar, boolean lunarVisible, TextStyleListener listener) {
        CardTextStyleFm fm = new CardTextStyleFm();
        fm.authorEnabled = authorEnabled;
        fm.sourceEnabled = sourceEnabled;
        fm.qrEnabled = qrEnabled;
        fm.showAuthor = showAuthor;
        fm.showSource = showSource;
        fm.showQrCode = showQrCode;
        fm.textSize = textSize;
        fm.wordSpace = wordSpace;
        fm.lineSpace = lineSpace;
        fm.gravity = gravity;
        fm.dayTimeGroupVisible = dayTimeGroupVisible;
        fm.showDayTime = showDayTime;
        fm.showWeather = showWeather;
        fm.showLunar = showLunar;
        fm.lunarVisible = lunarVisible;
        fm.listener = listener;
        return fm;
    }

    @Override
    protected void bindListeners() {
        // Runs after setupLayoutManager in onCreateView, so the listeners attach to views that
        // already hold their starting state.
        binding.tvDayTime.setOnClickListener(this::onDayTimeClick);
        binding.tvWeather.setOnClickListener(this::onWeatherClick);
        binding.tvShowAuthor.setOnClickListener(this::onAuthorClick);
        binding.tvShowAuthor.setOnClickListener(this::onAuthorTapped);
        binding.tvShowLauar.setOnClickListener(this::onLunarClick);
        binding.tvShowSource.setOnClickListener(this::onSourceClick);
        binding.tvShowQrCode.setOnClickListener(this::onQrCodeClick);
        binding.tvAlignmentLeft.setOnClickListener(this::onAlignLeftClick);
        binding.tvAlignmentCenter.setOnClickListener(this::onAlignCenterClick);
        binding.tvAlignmentRight.setOnClickListener(this::onAlignRightClick);
        binding.seekBarTextSize.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Each move stores the bar's integer progress as textSize for saving and reports
                // it as the new text size.
                textSize = seekParams.progress;
                listener.onTextSizeChanged(seekParams.progress);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });

        binding.seekBarWordSpace.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Word spacing is acted on only from Lollipop up, the same level below which
                // setupLayoutManager hides this bar's row.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    wordSpace = seekParams.progressFloat;
                    listener.onWordSpaceChanged(seekParams.progressFloat);
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        binding.seekBarLineSpace.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Line spacing uses the float progress and has no version check.
                lineSpace = seekParams.progressFloat;
                listener.onLineSpaceChanged(seekParams.progressFloat);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    @Override
    protected void setupLayoutManager() {
        binding.scrollView.setVisibility(View.VISIBLE);
        // A disabled toggle is also made unclickable; its selected state is still applied further
        // down from the show flags.
        if (authorEnabled) {
            binding.tvShowAuthor.setEnabled(true);
            binding.tvShowAuthor.setClickable(true);
        } else {
            binding.tvShowAuthor.setEnabled(false);
            binding.tvShowAuthor.setClickable(false);
        }

        if (sourceEnabled) {
            binding.tvShowSource.setEnabled(true);
            binding.tvShowSource.setClickable(true);
        } else {
            binding.tvShowSource.setEnabled(false);
            binding.tvShowSource.setClickable(false);
        }

        if (qrEnabled) {
            binding.tvShowQrCode.setEnabled(true);
            binding.tvShowQrCode.setClickable(true);
        } else {
            binding.tvShowQrCode.setEnabled(false);
            binding.tvShowQrCode.setClickable(false);
        }

        if (lunarVisible) {
            binding.tvShowLauar.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowLauar.setVisibility(View.GONE);
        }

        // Exactly one button ends up selected for a handled value; for example gravity CENTER
        // selects only the middle button, the same rule the click handlers keep.
        switch (gravity) {
            case Gravity.LEFT:
                binding.tvAlignmentLeft.setSelected(true);
                binding.tvAlignmentCenter.setSelected(false);
                binding.tvAlignmentRight.setSelected(false);
                break;
            case Gravity.CENTER:
                binding.tvAlignmentLeft.setSelected(false);
                binding.tvAlignmentCenter.setSelected(true);
                binding.tvAlignmentRight.setSelected(false);
                break;
            case Gravity.RIGHT:
                binding.tvAlignmentLeft.setSelected(false);
                binding.tvAlignmentCenter.setSelected(false);
                binding.tvAlignmentRight.setSelected(true);
                break;
        }

        // showDayTime and showWeather reach the views only when their group is visible; otherwise
        // those toggles keep their inflated state while the fields still hold the values.
        if (dayTimeGroupVisible) {
            binding.tvDayTime.setSelected(showDayTime);
            binding.tvWeather.setSelected(showWeather);
            binding.layoutDetails.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDetails.setVisibility(View.GONE);
        }

        binding.tvShowAuthor.setSelected(showAuthor);
        binding.tvShowLauar.setSelected(showLunar);
        binding.tvShowSource.setSelected(showSource);
        binding.tvShowQrCode.setSelected(showQrCode);

        // Set here, before bindListeners attaches the seek listeners, so these starting values are
        // not reported to the listener.
        binding.seekBarTextSize.setProgress(textSize);
        binding.seekBarWordSpace.setProgress(wordSpace);
        binding.seekBarLineSpace.setProgress(lineSpace);

        // Below Lollipop the word-spacing row is hidden, matching the version check in its seek
        // handler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            binding.layoutWordSpace.setVisibility(View.GONE);
        } else {
            binding.layoutWordSpace.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved values override those from newInstance. The host activity must implement
        // TextStyleListener, or the cast throws.
        if (savedInstanceState != null) {
            // Every value is overwritten from the bundle; a missing key reads as false or 0.
            authorEnabled = savedInstanceState.getBoolean("ENABLED_SHOW_AUTHOR");
            sourceEnabled = savedInstanceState.getBoolean("ENABLED_SHOW_SOURCE");
            qrEnabled = savedInstanceState.getBoolean("ENABLED_SHOW_QR_CODE");
            dayTimeGroupVisible = savedInstanceState.getBoolean("DAY_TIME_GROUP_VISIBLE");
            showAuthor = savedInstanceState.getBoolean("SHOW_AUTHOR");
            showSource = savedInstanceState.getBoolean("SHOW_SOURCE");
            showQrCode = savedInstanceState.getBoolean("SHOW_QR_CODE");
            textSize = savedInstanceState.getInt("TEXT_SIZE");
            wordSpace = savedInstanceState.getFloat("WORD_SPACE");
            lineSpace = savedInstanceState.getFloat("LINE_SPACE");
            gravity = savedInstanceState.getInt("TEXT_GRAVITY");
            showDayTime = savedInstanceState.getBoolean("SHOW_DAY_TIME");
            showWeather = savedInstanceState.getBoolean("SHOW_WEATHER");
            showLunar = savedInstanceState.getBoolean("SHOW_LAUAR");
            lunarVisible = savedInstanceState.getBoolean("SHOW_LAUAR_VIEW");

            if (listener == null) {
                listener = (TextStyleListener) getActivity();
            }
        }


        // Setup runs once per built view and before bindListeners, so the initial seek-bar values
        // are set without being reported.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_card, container, false);
            recyclerView = binding.recyclerView;
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clears the bundle, then writes all fifteen values under the keys onCreateView reads
            // back; a key renamed on one side must be renamed on the other.
            outState.clear();
            outState.putBoolean("ENABLED_SHOW_AUTHOR", authorEnabled);
            outState.putBoolean("ENABLED_SHOW_SOURCE", sourceEnabled);
            outState.putBoolean("ENABLED_SHOW_QR_CODE", qrEnabled);
            outState.putBoolean("DAY_TIME_GROUP_VISIBLE", dayTimeGroupVisible);
            outState.putBoolean("SHOW_AUTHOR", showAuthor);
            outState.putBoolean("SHOW_SOURCE", showSource);
            outState.putBoolean("SHOW_QR_CODE", showQrCode);
            outState.putInt("TEXT_SIZE", textSize);
            outState.putFloat("WORD_SPACE", wordSpace);
            outState.putFloat("LINE_SPACE", lineSpace);
            outState.putInt("TEXT_GRAVITY", gravity);
            outState.putBoolean("SHOW_DAY_TIME", showDayTime);
            outState.putBoolean("SHOW_WEATHER", showWeather);
            outState.putBoolean("SHOW_LAUAR", showLunar);
            outState.putBoolean("SHOW_LAUAR_VIEW", lunarVisible);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    private void onAlignLeftClick(View v) {
        // A tap on the already selected button returns early, so the listener hears only real
        // changes. Example: with gravity CENTER, tapping left sets gravity to LEFT, leaves only
        // the left button selected and sends onGravityChanged(Gravity.LEFT).
        if (binding.tvAlignmentLeft.isSelected()) {
            return;
        }

        gravity = Gravity.LEFT;
        binding.tvAlignmentLeft.setSelected(true);
        binding.tvAlignmentCenter.setSelected(false);
        binding.tvAlignmentRight.setSelected(false);
        listener.onGravityChanged(gravity);
    }

    private void onAlignCenterClick(View v) {
        if (binding.tvAlignmentCenter.isSelected()) {
            return;
        }

        binding.tvAlignmentLeft.setSelected(false);
        binding.tvAlignmentCenter.setSelected(true);
        binding.tvAlignmentRight.setSelected(false);

        gravity = Gravity.CENTER;
        listener.onGravityChanged(gravity);
    }

    private void onAlignRightClick(View v) {
        if (binding.tvAlignmentRight.isSelected()) {
            return;
        }

        gravity = Gravity.RIGHT;
        binding.tvAlignmentLeft.setSelected(false);
        binding.tvAlignmentCenter.setSelected(false);
        binding.tvAlignmentRight.setSelected(true);
        listener.onGravityChanged(gravity);
    }

    private void onDayTimeClick(View v) {
        // Flips the view's selection and reads it back, so the field follows the view. All six
        // flags go to the listener each time: with showDayTime true, a tap sends showDayTime false
        // and the other five unchanged.
        binding.tvDayTime.setSelected(!binding.tvDayTime.isSelected());
        showDayTime = binding.tvDayTime.isSelected();
        listener.onOptionsChanged(showAuthor, showSource, showQrCode, showDayTime, showWeather, showLunar);
    }

    private void onWeatherClick(View v) {
        binding.tvWeather.setSelected(!binding.tvWeather.isSelected());
        showWeather = binding.tvWeather.isSelected();
        listener.onOptionsChanged(showAuthor, showSource, showQrCode, showDayTime, showWeather, showLunar);
    }

    private void onAuthorClick(View v) {
        binding.tvShowAuthor.setSelected(!binding.tvShowAuthor.isSelected());
        showAuthor = binding.tvShowAuthor.isSelected();
        listener.onOptionsChanged(showAuthor, showSource, showQrCode, showDayTime, showWeather, showLunar);
    }

    private void onAuthorTapped(View v) {
        // Same flip-and-report pattern for the author toggle.
        binding.tvShowAuthor.setSelected(!binding.tvShowAuthor.isSelected());
        showAuthor = binding.tvShowAuthor.isSelected();
        listener.onOptionsChanged(showAuthor, showSource, showQrCode, showDayTime, showWeather, showLunar);
    }

    private void onLunarClick(View v) {
        // Same pattern; when setLunarVisible has hidden this toggle with GONE, it gets no taps.
        binding.tvShowLauar.setSelected(!binding.tvShowLauar.isSelected());
        showLunar = binding.tvShowLauar.isSelected();
        listener.onOptionsChanged(showAuthor, showSource, showQrCode, showDayTime, showWeather, showLunar);
    }

    private void onSourceClick(View v) {
        binding.tvShowSource.setSelected(!binding.tvShowSource.isSelected());
        showSource = binding.tvShowSource.isSelected();
        listener.onOptionsChanged(showAuthor, showSource, showQrCode, showDayTime, showWeather, showLunar);
    }

    private void onQrCodeClick(View v) {
        binding.tvShowQrCode.setSelected(!binding.tvShowQrCode.isSelected());
        showQrCode = binding.tvShowQrCode.isSelected();
        listener.onOptionsChanged(showAuthor, showSource, showQrCode, showDayTime, showWeather, showLunar);
    }

    /**
     * Both values are stored first so a view built later picks them up in setupLayoutManager; when
     * the view already exists, the toggle's enabled, clickable and selected states update at once.
     * No listener call is made here.
     */
    public void setAuthorOptions(boolean enabledShowAuthor, boolean showAuthor) {
        this.authorEnabled = enabledShowAuthor;
        this.showAuthor = showAuthor;

        if (binding != null) {
            if (enabledShowAuthor) {
                binding.tvShowAuthor.setEnabled(true);
                binding.tvShowAuthor.setClickable(true);
            } else {
                binding.tvShowAuthor.setEnabled(false);
                binding.tvShowAuthor.setClickable(false);
            }

            binding.tvShowAuthor.setSelected(showAuthor);
        }
    }

    /**
     * Same pattern: the field covers a view not yet built, and an existing toggle is shown or
     * hidden directly.
     */
    public void setLunarVisible(boolean lunarVisible) {
        this.lunarVisible = lunarVisible;

        if (binding != null) {
            if (lunarVisible) {
                binding.tvShowLauar.setVisibility(View.VISIBLE);
            } else {
                binding.tvShowLauar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by whatever receives the edits, and by the host activity after re-creation
     * because onCreateView casts it. Text size arrives as the seek bar's integer progress; both
     * spacings arrive as float progress.
     */
    public interface TextStyleListener {
        /**
         * 对齐方式
         */
        void onGravityChanged(int gravity);

        /**
         * 文字大小
         */
        void onTextSizeChanged(int textSize);

        /**
         * 展示选项
         */
        void onOptionsChanged(boolean showAuthor, boolean showSource, boolean showQrCode, boolean showDayTime, boolean showWeather, boolean showLunar);

        /**
         * 间距
         */
        void onWordSpaceChanged(float wordSpace);

        /**
         * Called on each line-spacing seek move with the bar's float progress.
         */
        void onLineSpaceChanged(float lineSpace);
    }
}
