/*
 * Plays a list of radio items from the launching intent by sending intents to a music service in
 * the same package, most carrying an "op" code, and it listens for time, duration, next and update
 * broadcasts. onStart runs refreshPlayback, which binds the header for the item at currentIndex,
 * starts the service with the whole list and that index, and registers playbackReceiver. It then
 * sends play. Next and previous move currentIndex with wraparound, call stopPlayback and repeat
 * the same start sequence. play and pause keep playState and the play button background in step.
 * The receiver writes elapsed time, duration and the sleep timer countdown back into the seek bar
 * and text views.
 */
package com.teltevan.soulsoother.ui.psychic;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.SeekBar;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ads.PluginAdLoader;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityPsychicFmBinding;
import com.teltevan.soulsoother.model.PsychicFm;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ==================================== ==<br>
 * 心理电台-播放<br>
 * ==================================== ==<br>
 */

public class PsychicFmActivity extends BaseActivity {
    private ActivityPsychicFmBinding binding;
    /**
     * Read from the intent extra "PsychicFmList", or from saved state under "psychicFmList" when
     * the intent has none; startPlaybackService sends the whole list to the service each time it
     * runs.
     */
    private List<PsychicFm> playlist;
    /**
     * Index into playlist of the item shown and played; it starts from the "Position" extra
     * (default 0) and is changed by playNext, playPrevious and "com.update" broadcasts.
     */
    private int currentIndex;
    /**
     * Set to 1 by play and 2 by pause; the play/pause button reads it to choose the opposite call,
     * and the initial 0 matches neither case.
     */
    private int playState;
    /**
     * Kept in a one-element array so the anonymous dialog listeners can write it; -1 means nothing
     * chosen yet, and the value stays as the preselected item the next time the dialog opens.
     */
    private int[] timerChoice = new int[]{-1};

    /**
     * The Serializable extras are cast to List<PsychicFm> without a check, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 绑定布局
        binding = DataBindingUtil.setContentView(this, R.layout.am);

        // 获取数据
        playlist = (List<PsychicFm>) getIntent().getSerializableExtra("PsychicFmList");
        // The intent extra wins; the copy written by onSaveInstanceState is only a fallback when
        // the intent has no list.
        if (playlist == null && savedInstanceState != null) {
            playlist = (List<PsychicFm>) savedInstanceState.getSerializable("psychicFmList");
        }
        // The position always comes from the intent, even when the list was restored from saved
        // state.
        currentIndex = getIntent().getIntExtra("Position", 0);

        this.initData();
        this.initListeners();

        //加载插屏广告
        PluginAdLoader.loadInterstitialAd(this, "YOUR_APP_ID", "YOUR_AD_POSITION_ID");
    }

    /**
     * Every start rebinds the header, restarts the service with the current list and index,
     * registers the receiver and sends play, so coming back to the screen resumes playback; onStop
     * removes the registration again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.refreshPlayback();
        this.play();
    }

    /**
     * A null or empty list leaves the header untouched; any exception, for example an index past
     * the end of the list, ends in an error toast instead of a crash.
     */
    private void bindCurrentTrack() {
        try {
            if (playlist != null && playlist.size() > 0) {
                // 顶部标题
                ToolBarHelper.create(this, binding.getRoot())
                        .setBackTitle(playlist.get(currentIndex).getTitle());

                // 封面图片
                ImageLoader.loadLargeImage(context, binding.imageView1, playlist.get(currentIndex).getImgUrl());
            }
        } catch (Exception ex) {
            ToastUtil.showToast(context, "发生错误");
        }
    }

    @Override
    protected void initListeners() {
        //定时关闭
        binding.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] choiceStrings = new String[]{"不开启", "10分钟", "20分钟", "30分钟", "60分钟", "90分钟"};
                // The dialog preselects the last recorded index, or none at -1; tapping an item
                // only records it, and the timer is changed only by the OK button.
                showSingleChoiceDialog("定时关闭", choiceStrings, timerChoice[0],
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                timerChoice[0] = which;
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index maps to multiples of ten minutes: index 2 gives
                                // 2*10*60*1000 = 1,200,000 ms (20 min), index 5 gives 9*10*60*1000
                                // = 5,400,000 ms (90 min), and index 0 or any other value gives 0.
                                long timerTime;
                                // If no item was ever chosen (-1), OK changes nothing.
                                if (timerChoice[0] >= 0) {
                                    switch (timerChoice[0]) {
                                        case 0:
                                            timerTime = 0;
                                            break;
                                        case 1:
                                            timerTime = 10 * 60 * 1000;
                                            break;
                                        case 2:
                                            timerTime = 2 * 10 * 60 * 1000;
                                            break;
                                        case 3:
                                            timerTime = 3 * 10 * 60 * 1000;
                                            break;
                                        case 4:
                                            timerTime = 6 * 10 * 60 * 1000;
                                            break;
                                        case 5:
                                            timerTime = 9 * 10 * 60 * 1000;
                                            break;
                                        default:
                                            timerTime = 0;
                                            break;
                                    }

                                    // The countdown text is shown only for a positive duration; 0
                                    // hides it and is still passed to setSleepTimer.
                                    if (timerTime > 0) {
                                        binding.textView2.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.textView2.setVisibility(View.INVISIBLE);
                                    }
                                    setSleepTimer(timerTime);
                                }
                            }
                        });
            }
        });
        //播放/暂停切换
        binding.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 switches to pause and 2 switches to play; any other state, such as the initial
                // 0, does nothing.
                switch (playState) {
                    case 1:
                        binding.button3.setBackgroundResource(R.mipmap.bl);
                        PsychicFmActivity.this.pause();
                        break;
                    case 2:
                        binding.button3.setBackgroundResource(R.mipmap.c3);
                        PsychicFmActivity.this.play();
                        break;
                }
            }
        });
        //切换下一首
        binding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A progress dialog covers a fixed one-second delay on the main thread, and
                // playNext then runs before the dialog is dismissed.
                PsychicFmActivity.this.showProgressDialog(R.string.co);
                Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        this.onTimerTick(tick);
                    }

                    public void onTimerTick(Long number) {
                        PsychicFmActivity.this.playNext();
                        PsychicFmActivity.this.dismissProgressDialog();
                    }
                });
            }
        });
        //切换上一首
        binding.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PsychicFmActivity.this.showProgressDialog(R.string.co);
                // Same one-second delayed flow as the next button, but it calls playPrevious.
                Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        this.onTimerTick(tick);
                    }

                    public void onTimerTick(Long number) {
                        PsychicFmActivity.this.playPrevious();
                        PsychicFmActivity.this.dismissProgressDialog();
                    }
                });

            }
        });
        //播放进度条
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress that the receiver sets from time updates also fires this callback; only
                // user drags are sent to the service as a seek.
                if (fromUser) {
                    PsychicFmActivity.this.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while the thumb is held, and play is sent on release even if it
                // was paused before the drag.
                PsychicFmActivity.this.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PsychicFmActivity.this.play();
            }
        });
    }

    /**
     * Registers playbackReceiver for the time, duration, next and update actions; any exception
     * during registration is swallowed.
     */
    private void registerPlaybackReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.currentTime");
            intentFilter.addAction("com.duration");
            intentFilter.addAction("com.next");
            intentFilter.addAction("com.update");
            PsychicFmActivity.this.registerReceiver(playbackReceiver, intentFilter);
        } catch (Exception ex) {
        }
    }

    /**
     * Shared start sequence for onStart, playNext and playPrevious: the header first, then the
     * service start with list and index, then receiver registration.
     */
    private void refreshPlayback() {
        bindCurrentTrack();
        startPlaybackService();
        registerPlaybackReceiver();
    }

    /**
     * Resets the seek bar to 0 and sends an intent with no "op" extra, carrying the list under
     * "musicList" and the index under "position"; setPackage limits the implicit action to this
     * app.
     */
    private void startPlaybackService() {
        try {

            binding.seekBar.setProgress(0);

            Intent intent = new Intent();
            intent.putExtra("musicList", (Serializable) playlist);
            intent.putExtra("position", currentIndex);

            intent.setAction("com.media.MUSIC_SERVICE");
            intent.setPackage(this.getPackageName());
            this.startService(intent);
        } catch (Exception ex) {
        }
    }


    /**
     * Unregisters the receiver and then sends op 3; both steps share one try, so if unregistering
     * throws, the op 3 intent is not sent.
     */
    private void stopPlayback() {
        try {
            this.unregisterReceiver(playbackReceiver);

            Intent intent = new Intent();
            intent.setAction("com.media.MUSIC_SERVICE");
            intent.putExtra("op", 3);
            intent.setPackage(this.getPackageName());
            this.startService(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * 设置定时关闭
     *
     * @param milliseconds 定时时长（毫秒），0 为不开启
     */
    private void setSleepTimer(long milliseconds) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.media.MUSIC_SERVICE");
            intent.putExtra("op", 5);
            // The receiver later reads a long under the same "downTime" key from "com.currentTime"
            // updates.
            intent.putExtra("downTime", milliseconds);
            intent.setPackage(this.getPackageName());
            this.startService(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * 播放上一个音频
     */
    public void playPrevious() {
        // Wraps from the first item to the last, e.g. index 0 in a 5-item list becomes 4; the old
        // playback is then stopped and the full start sequence and play are repeated.
        if (currentIndex == 0) {
            currentIndex = (playlist.size() - 1);
        } else if (currentIndex > 0) {
            --currentIndex;
        }
        this.stopPlayback();
        this.refreshPlayback();
        this.play();
    }

    /**
     * Undoes the registration made by refreshPlayback in onStart; no op is sent to the service
     * here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        this.unregisterReceiver(playbackReceiver);
    }

    /**
     * A one-item list keeps index 0 and resends the start intent without stopping or rebinding;
     * otherwise the index wraps from the last item to 0 (index 4 of 5 becomes 0) or steps forward,
     * then playback is stopped, restarted and played; a null list throws and the exception is
     * swallowed.
     */
    public void playNext() {
        try {
            if (playlist.size() == 1) {
                currentIndex = 0;

                // Unlike startPlaybackService, this start intent carries no list or index extras.
                Intent intent = new Intent();
                intent.setAction("com.media.MUSIC_SERVICE");
                intent.setPackage(this.getPackageName());
                this.startService(intent);

                this.play();
                return;
            }
            if (currentIndex == (playlist.size() - 1)) {
                currentIndex = 0;
            } else if (currentIndex < (playlist.size() - 1)) {
                ++currentIndex;
            }

            this.stopPlayback();
            this.refreshPlayback();
            this.play();
        } catch (Exception ex) {
        }
    }

    /**
     * Sends op 4 with the seek bar value, which is in the units of the "duration" and
     * "currentTime" broadcasts because those set the bar's max and progress.
     */
    private void seekTo(int progress) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.media.MUSIC_SERVICE");
            intent.putExtra("op", 4);
            intent.putExtra("progress", progress);
            intent.setPackage(this.getPackageName());
            this.startService(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * playState and the button background are set before the service intent, so the button shows
     * the requested state even if sending fails.
     */
    private void play() {
        try {
            playState = 1;
            binding.button3.setBackgroundResource(R.mipmap.c3);

            Intent intent = new Intent();
            intent.setAction("com.media.MUSIC_SERVICE");
            intent.putExtra("op", 1);
            intent.setPackage(this.getPackageName());
            this.startService(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Mirror of play: state 2, background bl, op 2, with the same ordering.
     */
    private void pause() {
        try {
            playState = 2;
            binding.button3.setBackgroundResource(R.mipmap.bl);

            Intent intent = new Intent();
            intent.setAction("com.media.MUSIC_SERVICE");
            intent.putExtra("op", 2);
            intent.setPackage(this.getPackageName());
            this.startService(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can update views
     * directly.
     */
    protected BroadcastReceiver playbackReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            //已播放时间、定时剩余时间
            if (action.equals("com.currentTime")) {
                // Elapsed time drives both the label and the seek bar progress; the bar's max
                // comes from "com.duration".
                int currentTime = intent.getExtras().getInt("currentTime");
                long downTime = intent.getExtras().getLong("downTime");
                binding.textView3.setText(formatTime(currentTime));
                binding.seekBar.setProgress(currentTime);

                if (downTime > 0) {
                    // The long countdown is converted to int through its decimal string, so a
                    // value above Integer.MAX_VALUE throws NumberFormatException; a countdown of 0
                    // or below hides the label.
                    binding.textView2.setText(formatTime(Integer.parseInt(downTime + "")));
                } else {
                    binding.textView2.setVisibility(View.INVISIBLE);
                }
            }
            //歌曲总时间
            else if (action.equals("com.duration")) {
                // The duration sets the seek bar's max, which gives seekTo values in the same
                // units as the service's times.
                int duration = intent.getExtras().getInt("duration");
                binding.seekBar.setMax(duration);
                binding.textView5.setText(formatTime(duration));
            }
            //下一首
            else if (action.equals("com.next")) {
                // Advances like the next button, but at once and without the delay or progress
                // dialog.
                PsychicFmActivity.this.playNext();
            }
            //更新
            else if (action.equals("com.update")) {
                // The position comes from the service. The header is rebound and the service is
                // restarted with that index, while the receiver stays registered as it is.
                currentIndex = intent.getExtras().getInt("position");
                PsychicFmActivity.this.bindCurrentTrack();
                PsychicFmActivity.this.startPlaybackService();
            }
            //停止后取消receiver
            else if (action.equals("com.stop")) {
                PsychicFmActivity.this.unregisterReceiver(playbackReceiver);
            }
        }
    };

    /**
     * 格式化时间
     */
    public String formatTime(int time) {
        // Takes milliseconds: 3,725,000 ms gives 3725 s, hour 1, minute 62 % 60 = 2, second 5, so
        // "01:02:05"; under an hour only mm:ss is shown, so 65,000 ms gives "01:05"; leftover
        // milliseconds are dropped by integer division.
        String timerString;

        time /= 1000;
        int minute = time / 60;
        int hour = minute / 60;
        int second = time % 60;
        minute %= 60;
        if (hour > 0) {
            timerString = String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            timerString = String.format("%02d:%02d", minute, second);
        }
        return timerString;
    }

    //保存播放列表
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Saves the list only when it is non-empty, under the key onCreate falls back to; because
        // the super call is inside the try, an exception also skips it.
        try {
            if (playlist != null && playlist.size() > 0) {
                outState.putSerializable("psychicFmList", (Serializable) playlist);
            }
            super.onSaveInstanceState(outState, outPersistentState);
        } catch (Exception ex) {
        }
    }
}
