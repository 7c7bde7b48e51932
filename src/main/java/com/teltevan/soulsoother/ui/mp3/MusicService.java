/*
 * Runs audio playback as a started Android service: other components send it intents, built by the
 * static send helpers or by the psychic FM screen, and it keeps a playlist, the current index and
 * a MusicInfo for the current entry, handing each play, pause, seek and loop change to the
 * MusicPlayer singleton. Moving forward or back follows loopType, wrapping around for any value
 * other than 1 and shutting the service down at either end of the list for 1. For server music it
 * fetches a related list through MusicListLoader and appends or rebuilds the playlist when the
 * callback arrives. A custom foreground notification mirrors the current entry, and its buttons
 * come back as broadcasts to the receiver registered in onCreate. A Timer polls the MediaPlayer
 * every 300 ms on the main thread to push progress, and for psychic FM entries it also broadcasts
 * progress and enforces the sleep timer.
 */
package com.teltevan.soulsoother.ui.mp3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.MusicInfo;
import com.teltevan.soulsoother.model.PsychicFm;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.model.TransceiverInfo;
import com.teltevan.soulsoother.model.base.BaseMusic;
import com.teltevan.soulsoother.ui.discover.TransceiverActivity;
import com.teltevan.soulsoother.ui.mp3.loader.MusicListLoader;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Navigation, playMusic, shutdown and the list update of command 12 run inside synchronized
 * (this), so start commands, notification broadcasts and loader callbacks that touch playlist and
 * currentIndex serialize on the service object; the static helpers near the end build the intents
 * that onStartCommand decodes.
 */
public class MusicService extends Service {

    private static final String TAG = "MusicService001";

    /**
     * 播放列表
     */
    private List<BaseMusic> playlist = new ArrayList<>();

    /**
     * 当前的播放类型, 1 表示顺序播放（播放到最后一首后停止）
     */
    private int loopType = 1;

    /**
     * 当前正在播放的位置
     */
    private int currentIndex;

    /**
     * MusicInfo for the entry now playing, rebuilt by toMusicInfo from playlist[currentIndex] on
     * every move; the code pairs type 1 with SentenceInfo, 2 with ServerMusicInfo and 3 with
     * TransceiverInfo, and type 4 marks a psychic FM entry set only by onPsychicCommand.
     */
    private MusicInfo currentInfo;

    /**
     * Set true by shutdown and onDestroy and never cleared, so once set, next, playNext and
     * playPrevious return without doing anything for the rest of this instance.
     */
    private boolean stopped = false;

    /**
     * Handler on the main looper; ProgressTask uses it to move each tick off the Timer thread, so
     * MediaPlayer queries and broadcasts happen on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True while a MusicListLoader request started here is in flight; it keeps playMusic and start
     * command 4 from starting a second load, and each callback, success or failure, clears it.
     */
    private boolean loadingList = false;

    /**
     * Set by start command 4 when a list load is already running; playMusic's load callback clears
     * it and advances with playNext once the loaded list has been appended.
     */
    private boolean skipAfterLoad = false;

    /**
     * The psychic FM list that PsychicFmActivity hands over with "com.media.MUSIC_SERVICE"
     * intents and the entry it plays (a MusicInfo of type 4), and when its sleep timer ends (0:
     * none).
     */
    private List<PsychicFm> psychicList;
    private int psychicIndex;
    private long sleepAt;

    /**
     * Periodic task created by startProgressTimer for one MediaPlayer; each run reposts itself to
     * the main handler, where reportProgress reads duration and position and forwards them.
     */
    private class ProgressTask extends TimerTask {

        MediaPlayer player;

        public ProgressTask(MediaPlayer player) {
            this.player = player;
        }

        /**
         * Reports only while the player is playing, so a paused or stopped player produces no
         * updates; type 4 entries also go through the broadcasts and sleep check of
         * reportPsychicProgress. Any exception from the player, such as an IllegalStateException
         * from a released instance, is swallowed so the timer keeps running.
         */
        private void reportProgress() {
            try {
                if (player != null && player.isPlaying()) {
                    MusicPlayer.getInstance().notifyProgress(player.getDuration(), player.getCurrentPosition());
                    if (currentInfo != null && currentInfo.getType() == 4) {
                        reportPsychicProgress(player.getDuration(), player.getCurrentPosition());
                    }
                }
            } catch (Exception e) {

            }
        }

        /**
         * Called on the Timer's background thread; posting to mainHandler keeps the MediaPlayer
         * and currentInfo reads on the main thread with the rest of the service.
         */
        @Override
        public void run() {
            mainHandler.post(() -> {
                reportProgress();
            });
        }
    }

    /**
     * 前台通知
     */
    private Notification notification;

    private NotificationManager notificationManager;

    /**
     * Builder used below Android O, where no notification channel is needed.
     */
    private Notification.Builder builder;

    /**
     * Builder used from Android O on, tied to the channel created in createNotification.
     */
    private NotificationCompat.Builder compatBuilder;

    /**
     * Receives the notification's button broadcasts for as long as it is registered (from onCreate
     * until shutdown or onDestroy); the integer extra notification_type picks the action and
     * matches the request codes of the PendingIntents the notification uses.
     */
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // The filter from onCreate already limits delivery to this exact action; the contains
            // test is a second check on it.
            if (intent.getAction().contains("com.teltevan.soulsoother.notification")) {
                Bundle bundle = intent.getExtras();
                // getInt would return 0 for a missing key, which matches no case, but this check
                // returns before reaching the switch.
                if (bundle == null || !bundle.containsKey("notification_type")) {
                    return;
                }
                int type = bundle.getInt("notification_type");
                switch (type) {
                    case 1:
                        // 关闭播放
                        shutdown();
                        break;
                    case 2:
                        // 播放
                        resumePlayer();
                        break;
                    case 3:
                        // 播放下一首
                        playNext();
                        break;
                    case 4:
                        // 播放上一首
                        playPrevious();
                        break;
                    // Opens the detail screen only when currentInfo's type and the class of
                    // playlist[currentIndex] agree; for a psychic FM entry (type 4) every
                    // condition fails on the type before the playlist is read, so nothing starts.
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // service context.
                    case 5:
                        // 打开详情 , 这里可以看一下当前在播放什么，根据类型让页面正确跳转
                        if (currentInfo.getType() == 1 && playlist.get(currentIndex) instanceof SentenceInfo) {
                            // 句子
                            SentenceInfo sentenceInfo = (SentenceInfo) playlist.get(currentIndex);
                            Intent intent1 = new Intent(context, SentenceDetailsActivity.class);
                            intent1.putExtra("SENTENCE_INFO", sentenceInfo);
                            intent1.putExtra("IS_SHOW_COLLECT", sentenceInfo.getIsRecruit());
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }
                        else if (currentInfo.getType() ==2 && playlist.get(currentIndex) instanceof ServerMusicInfo){
                            // 音乐
                            ServerMusicInfo serverMusicInfo = (ServerMusicInfo) playlist.get(currentIndex);
                            Intent intent1 = new Intent(context, MusicActivity.class);
                            intent1.putExtra("SERVER_MUSIC_INFO" , serverMusicInfo);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }
                        else if (currentInfo.getType() == 3 && playlist.get(currentIndex) instanceof TransceiverInfo){
                            // 收发器
                            TransceiverInfo transceiverInfo = (TransceiverInfo) playlist.get(currentIndex);
                            Intent intent1 = new Intent(context , TransceiverActivity.class);
                            intent1.putExtra("TRANSCEIVER_INFO" , transceiverInfo);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Display name of the channel created in createNotification; the channel id itself is the
     * package name followed by "1".
     */
    private String channelName = "channel_name_1";

    /**
     * One id for every startForeground and cancel call, so each rebuild replaces the same
     * notification and shutdown removes it.
     */
    private int notificationId = 1;

    /**
     * Advances one entry under the service lock; used by the notification's next button and after
     * a list load. Example with three entries at index 2: loopType 1 calls shutdown, any other
     * loopType wraps to index 0. Unlike next, it has no psychic FM branch.
     */
    private void playNext() {
        synchronized (this) {
            if (stopped) {
                return;
            }
            // size - 1 > currentIndex means at least one entry follows; with three entries this
            // holds for indices 0 and 1 only.
            if (playlist.size()-1 > currentIndex) {
                // 还有下一首
                this.currentIndex = this.currentIndex + 1;
                this.currentInfo = toMusicInfo(playlist.get(this.currentIndex));
                MusicPlayer.getInstance().play(this.currentInfo, loopType);
            } else if (loopType != 1) {
                // 循环播放，回到列表开头
                currentIndex = 0;
                currentInfo = toMusicInfo(playlist.get(0));
                MusicPlayer.getInstance().play(currentInfo, loopType);
            } else {
                // 顺序播放到最后一首，关闭播放
                shutdown();
            }
        }
    }

    /**
     * Mirror of playNext: steps back one entry, wraps to the last entry when loopType is not 1,
     * and shuts down from index 0 under loopType 1; e.g. at index 0 of a four-entry list with
     * loopType 2 it moves to index 3.
     */
    private void playPrevious() {
        synchronized (this) {
            if (stopped) {
                return;
            }
            if (currentIndex > 0) {
                this.currentIndex = this.currentIndex - 1;
                this.currentInfo = toMusicInfo(playlist.get(this.currentIndex));
                MusicPlayer.getInstance().play(this.currentInfo, loopType);
            } else if (loopType != 1) {
                // 循环播放，跳到列表末尾
                this.currentIndex = playlist.size()-1;
                this.currentInfo = toMusicInfo(playlist.get(this.currentIndex));
                MusicPlayer.getInstance().play(this.currentInfo, loopType);
            } else {
                // 顺序播放已到第一首，关闭播放
                shutdown();
            }
        }
    }

    /**
     * Starts a fresh session with one entry: the playlist is reduced to toPlayMusic at index 0 and
     * played with type as loop mode. For server music it also requests related tracks by the
     * current id; the callback appends them after index 0, so currentIndex still points at the
     * playing item, then honours a pending skip and refreshes the notification without reloading
     * the cover.
     */
    private void playMusic(BaseMusic toPlayMusic, int type) {
        synchronized (this) {
            playlist.clear();
            playlist.add(toPlayMusic);
            currentIndex = 0;
            currentInfo = toMusicInfo(toPlayMusic);
            // The loadingList check stops a second load while one is running; the playlist then
            // holds only this entry until the earlier load's callback appends its list.
            if (toPlayMusic instanceof ServerMusicInfo && !loadingList) {
                // 加载列表，加载完成后追加到播放列表
                loadingList = true;
                new MusicListLoader(getApplicationContext() , new MusicListLoader.LoadCallback() {
                    @Override
                    public void onLoaded(List<ServerMusicInfo> serverMusicInfos) {
                        loadingList = false;
                        // An empty result changes nothing, not even a pending skipAfterLoad.
                        if (serverMusicInfos.size() > 0) {
                            playlist.addAll(serverMusicInfos);
                            // skipAfterLoad comes from start command 4 arriving while this load
                            // was running; with currentIndex still 0, playNext here plays index 1,
                            // the first loaded track.
                            if (skipAfterLoad) {
                                skipAfterLoad = false;
                                // 加载期间请求过下一首
                                playNext();
                            }
                            if (notification != null) {
                                // false keeps the current cover; only the title, arrow icons and
                                // their click intents change, and hasNext can turn true now that
                                // the list has grown.
                                refreshNotification(false , MusicPlayer.getInstance().getPlayState() == MusicPlayer.PlayState.PLAYING);
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        loadingList = false;
                    }
                }).load(currentInfo.getId());
            }
            // Uses the type argument as loop mode, the same value onStartCommand stores in
            // loopType just before calling here.
            MusicPlayer.getInstance().play(currentInfo, type);
        }
    }

    /**
     * Flattens a playlist entry into a MusicInfo: a ServerMusicInfo becomes type 2 titled "music
     * name-singer name", every other entry is cast to TransceiverInfo and becomes type 3 titled
     * "title-nickname". Example: music "Rain" by singer "Sea" gives the title "Rain-Sea".
     */
    private MusicInfo toMusicInfo(BaseMusic base) {
        if (base instanceof ServerMusicInfo) {
            ServerMusicInfo info = (ServerMusicInfo) base;
            return new MusicInfo(info.getMusicId(), info.getMusicName()+"-"+info.getSingerName() ,info.getMusicUrl() ,info.getCoverUrl(), 2);
        }
        TransceiverInfo info = (TransceiverInfo) base;
        return new MusicInfo(info.getTransceiverId(), info.getTransceiverTitle() + "-" + info.getNickname(), info.getAudioUrl(), info.getCoverUrl(), 3);
    }

    private void pausePlayer() {
        MusicPlayer.getInstance().pause();
    }

    private void resumePlayer() {
        MusicPlayer.getInstance().resume();
    }

    private void stopPlayer() {
        MusicPlayer.getInstance().stop();
    }

    /**
     * Finds the first playlist entry whose own id (sentence, music or transceiver id, chosen by
     * class) equals info.getId() and hands that entry to MusicPlayer.selectMusic; no match means
     * no call. currentIndex and currentInfo are not changed.
     */
    public void selectById(MusicInfo info) {
        for (int i = 0; i < playlist.size(); i++) {
            if (playlist.get(i) instanceof SentenceInfo) {
                if (((SentenceInfo) playlist.get(i)).getSentenceId() == info.getId()) {
                    MusicPlayer.getInstance().selectMusic((SentenceInfo) playlist.get(i));
                    return;
                }
            } else if (playlist.get(i) instanceof ServerMusicInfo) {
                if (((ServerMusicInfo) playlist.get(i)).getMusicId() == info.getId()) {
                    MusicPlayer.getInstance().selectMusic((ServerMusicInfo) playlist.get(i));
                    return;
                }
            } else {
                if (((TransceiverInfo) playlist.get(i)).getTransceiverId() == info.getId()){
                    MusicPlayer.getInstance().selectMusic((TransceiverInfo) playlist.get(i));
                    return;
                }
            }
        }
    }

    /**
     * Replaces any running timer with a new one bound to mediaPlayer, first tick at once and then
     * every 300 ms; a null player returns before the cancel, so an older timer keeps running.
     */
    public void startProgressTimer(MediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            return;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new Timer();
        progressTimer.schedule(new ProgressTask(mediaPlayer), 0, 300);
    }

    /**
     * Cancelling the Timer also discards its scheduled ProgressTask; with no timer running it does
     * nothing.
     */
    public void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Current progress timer, or null when none runs; startProgressTimer and stopProgressTimer are
     * the only methods that assign it.
     */
    Timer progressTimer;

    /**
     * Public counterpart of playNext with the same wrap and shutdown rules, plus a psychic FM
     * case: when the current entry is type 4 it broadcasts com.next and leaves playlist and
     * currentIndex untouched, so the next FM entry arrives as a new op 1 command.
     */
    public void next() {
        synchronized (this) {
            if (stopped) {
                return;
            }
            if (currentInfo != null && currentInfo.getType() == 4) {
                // A psychic FM entry ended: PsychicFmActivity moves through its own list.
                sendBroadcast(new Intent("com.next").setPackage(getPackageName()));
                return;
            }
            if (playlist.size()-1 > currentIndex) {
                // 还有下一首
                currentIndex = currentIndex + 1;
                this.currentInfo = toMusicInfo(playlist.get(this.currentIndex));
                MusicPlayer.getInstance().play(this.currentInfo, loopType);
            } else if (loopType != 1) {
                // 循环播放，回到列表开头
                currentIndex = 0;
                currentInfo = toMusicInfo(playlist.get(0));
                MusicPlayer.getInstance().play(this.currentInfo, loopType);
            } else {
                // 顺序播放到最后一首，关闭播放
                shutdown();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Hands this service to the MusicPlayer singleton before any command arrives, and registers
     * the notification receiver for the life of the service.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        MusicPlayer.getInstance().init(this);
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teltevan.soulsoother.notification");
        registerReceiver(notificationReceiver, filter);
    }

    /**
     * Repeats part of shutdown's teardown; when shutdown already ran, cancel and unregister run a
     * second time and the second unregisterReceiver throws IllegalArgumentException, which the
     * catch absorbs. Setting stopped first keeps any later next or playNext call from restarting
     * playback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            stopped = true;
            MusicPlayer.getInstance().release();
            getNotificationManager().cancel(notificationId);
            unregisterReceiver(notificationReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Routes intents by extras: any intent with musicList or op goes to onPsychicCommand,
     * otherwise music_action_type selects the command and the service asks to be recreated
     * (START_STICKY). Intents with neither key, including the null intent of a sticky restart,
     * fall through to the default Service return value.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Checked before music_action_type, so an intent carrying both kinds of keys is
            // treated only as a psychic command.
            if (bundle != null && (bundle.containsKey("musicList") || bundle.containsKey("op"))) {
                onPsychicCommand(bundle);
                return START_STICKY;
            }
            if (bundle != null) {
                if (bundle.containsKey("music_action_type")) {
                    int musicActionType = bundle.getInt("music_action_type");
                    switch (musicActionType) {
                        case 1: {
                            BaseMusic musicInfo = bundle.getParcelable("MUSIC_DATA");
                            // A missing LOOP_TYPE means 1.
                            int type = bundle.getInt("LOOP_TYPE", 1);
                            this.loopType = type;
                            playMusic(musicInfo, type);
                            break;
                        }
                        case 2: {
                            pausePlayer();
                            break;
                        }
                        case 10: {
                            stopPlayer();
                            break;
                        }
                        // Advances within a server music list. With at most one playlist entry it
                        // loads the list first: if no load runs it starts one whose result
                        // replaces the playlist with the selected track followed by the loaded
                        // ones and then advances; if a load is already running it sets
                        // skipAfterLoad so playMusic's callback advances instead. With a longer
                        // playlist it advances at once. Other entry classes only update loopType.
                        case 4: {
                            BaseMusic selected = bundle.getParcelable("MUSIC_DATA");
                            this.loopType = bundle.getInt("LOOP_TYPE", 1);
                            if (selected instanceof ServerMusicInfo) {
                                if (playlist == null || playlist.size() <= 1) {
                                    // 加载列表后播放
                                    if (!loadingList) {
                                        loadingList = true;
                                        skipAfterLoad = false;
                                        new MusicListLoader(getApplicationContext() , new MusicListLoader.LoadCallback() {

                                            @Override
                                            public void onLoaded(List<ServerMusicInfo> serverMusicInfos) {
                                                loadingList = false;
                                                if (serverMusicInfos.size() > 0) {
                                                    // A new list replaces the old one but currentIndex
                                                    // is kept, so from index 0 the playNext below lands
                                                    // on the first loaded track; e.g. the selected track
                                                    // plus five loaded ones gives six entries and index
                                                    // 1.
                                                    playlist = new ArrayList<>();
                                                    // 添加当前选中的
                                                    playlist.add(selected);
                                                    playlist.addAll(serverMusicInfos);
                                                    // 如果已经有通知在了， 那么会由于列表加载完毕刷新一次
                                                    if (notification != null) {
                                                        // 不要更新 cover
                                                        refreshNotification(false , MusicPlayer.getInstance().getPlayState() == MusicPlayer.PlayState.PLAYING);
                                                    }
                                                    // 继续播放下一首
                                                    playNext();
                                                } else {
                                                    // An empty result keeps the old playlist and only
                                                    // shows a toast; onFailed shows nothing.
                                                    ToastUtil.show(getApplicationContext() , "加载音乐列表失败");

                                                }
                                            }

                                            @Override
                                            public void onFailed() {
                                                loadingList = false;
                                            }
                                        }).load(((ServerMusicInfo) selected).getMusicId());
                                    } else {
                                        // The running load's callback in playMusic reads this
                                        // flag; a load started by this case resets it to false
                                        // first.
                                        skipAfterLoad = true;
                                    }
                                } else if (playlist != null && playlist.size() > 1) {
                                    playNext();
                                }
                            }
                            break;
                        }
                        case 6: {
                            BaseMusic musicInfo = bundle.getParcelable("MUSIC_DATA");
                            int progress = bundle.getInt("music_action_progress");
                            MusicPlayer.getInstance().seek(toMusicInfo(musicInfo), progress);
                            break;
                        }
                        case 11: {
                            BaseMusic musicInfo = bundle.getParcelable("MUSIC_DATA");
                            int loopType = bundle.getInt("LOOP_TYPE", 1);
                            // The local loopType shadows the field; this.loopType is written only
                            // when updateLoop returns true, so the service's wrap rules change
                            // only with the player's acceptance.
                            if (MusicPlayer.getInstance().updateLoop(loopType, toMusicInfo(musicInfo))) {
                                this.loopType = loopType;
                            }
                            break;
                        }
                        // Swaps in an updated copy of a server track: the first playlist entry
                        // with the same music id is replaced in place, so currentIndex and the
                        // order stay valid. Nothing changes when no id matches or the data is not
                        // a ServerMusicInfo.
                        case 12:{
                            BaseMusic updateMusic = bundle.getParcelable("MUSIC_DATA");
                            if (updateMusic instanceof ServerMusicInfo) {
                                synchronized (this) {
                                    if (playlist != null) {
                                        for (int i = 0; i < playlist.size(); i++) {
                                            if (playlist.get(i) instanceof ServerMusicInfo) {
                                                if (((ServerMusicInfo) playlist.get(i)).getMusicId() == ((ServerMusicInfo) updateMusic).getMusicId()) {
                                                    playlist.set(i ,updateMusic);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    return START_STICKY;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * PsychicFmActivity's commands: its list and the entry to play ("musicList", "position"), then
     * "op" 1 play, 2 pause, 3 stop, 4 seek to "progress", 5 sleep after "downTime" ms (0: off).
     */
    @SuppressWarnings("unchecked")
    private void onPsychicCommand(Bundle bundle) {
        // A musicList extra replaces the stored FM list and index and clears the music playlist;
        // an intent with only musicList reaches the switch with op 0, which matches no case, so it
        // just stores the list.
        if (bundle.containsKey("musicList")) {
            psychicList = (List<PsychicFm>) bundle.getSerializable("musicList");
            psychicIndex = bundle.getInt("position");
            playlist.clear();
        }
        switch (bundle.getInt("op")) {
            case 1:
                // Builds a type 4 MusicInfo from the stored list at psychicIndex and plays it with
                // loop mode 1; the FM list itself never enters playlist.
                PsychicFm fm = psychicList.get(psychicIndex);
                currentInfo = new MusicInfo(fm.getId(), fm.getTitle(), fm.getMp3Url(), fm.getImgUrl(), 4);
                MusicPlayer.getInstance().play(currentInfo, 1);
                break;
            case 2:
                pausePlayer();
                break;
            case 3:
                stopPlayer();
                break;
            case 4:
                // Seeks within currentInfo, which is the type 4 entry once op 1 has run.
                MusicPlayer.getInstance().seek(currentInfo, bundle.getInt("progress"));
                break;
            case 5:
                long downTime = bundle.getLong("downTime");
                // Stores an absolute deadline on the elapsed-realtime clock, which keeps counting
                // through device sleep; e.g. downTime 600000 at 1,000,000 ms gives sleepAt
                // 1,600,000, while 0 or a negative value switches the timer off.
                sleepAt = downTime > 0 ? SystemClock.elapsedRealtime() + downTime : 0;
                break;
        }
    }

    /**
     * The broadcasts PsychicFmActivity reads: the entry's length, the time played and the sleep
     * time left; playback pauses once the sleep time is over.
     */
    private void reportPsychicProgress(int duration, int position) {
        // Remaining sleep time, 0 when no timer is set: with sleepAt 1,600,000 and now 1,599,800
        // it is 200; a tick at 1,600,100 gives -100, so playback pauses and sleepAt resets. That
        // negative value is still sent on the tick, and since progress is reported only while
        // playing, the pause ends the ticks.
        long downTime = sleepAt == 0 ? 0 : sleepAt - SystemClock.elapsedRealtime();
        if (sleepAt != 0 && downTime <= 0) {
            sleepAt = 0;
            pausePlayer();
        }
        // Both broadcasts stay inside this package; the duration goes out on every tick, not only
        // when it changes.
        sendBroadcast(new Intent("com.duration").putExtra("duration", duration).setPackage(getPackageName()));
        sendBroadcast(new Intent("com.currentTime").putExtra("currentTime", position)
                .putExtra("downTime", downTime).setPackage(getPackageName()));
    }

    /**
     * Each helper puts a music_action_type code in an intent for this service and calls
     * startService, which also creates the service when it is not running; code 1 makes the given
     * entry the whole new playlist and sets the loop mode.
     */
    public static void sendPlay(Context context, BaseMusic musicInfo, int loopType) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("music_action_type", 1);
        intent.putExtra("MUSIC_DATA", musicInfo);
        intent.putExtra("LOOP_TYPE" , loopType);
        context.startService(intent);
    }

    /**
     * Code 10: the service only calls MusicPlayer.stop; playlist, index and notification are not
     * touched here.
     */
    public static void sendStop(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("music_action_type", 10);
        context.startService(intent);
    }

    /**
     * Code 4: advance within the server music list, loading it first when the playlist holds at
     * most one entry.
     */
    public static void sendPlayList(Context context , ServerMusicInfo musicInfo ,int loopType) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("music_action_type", 4);
        intent.putExtra("MUSIC_DATA", musicInfo);
        intent.putExtra("LOOP_TYPE" , loopType);
        context.startService(intent);
    }

    /**
     * Code 11: change the loop mode for the given track; the service adopts it only when the
     * player accepts.
     */
    public static void sendLoopMusic(Context context , ServerMusicInfo info , int loopType) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("MUSIC_DATA", info);
        intent.putExtra("music_action_type", 11);
        intent.putExtra("LOOP_TYPE", loopType);
        context.startService(intent);
    }

    /**
     * Code 2: pause through MusicPlayer, leaving the playlist and current index as they are.
     */
    public static void sendPause(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("music_action_type", 2);
        context.startService(intent);
    }

    /**
     * Code 12: replace the playlist entry that has the same music id with this copy.
     */
    public static void sendUpdateMusic(Context context , ServerMusicInfo info) {
        Intent intent = new Intent(context ,MusicService.class);
        intent.putExtra("MUSIC_DATA" , info);
        intent.putExtra("music_action_type" , 12);
        context.startService(intent);
    }

    /**
     * Code 6: pos goes unchanged to MusicPlayer.seek together with the track converted by
     * toMusicInfo.
     */
    public static void sendSeek(Context context ,ServerMusicInfo info, int pos) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("MUSIC_DATA" , info);
        intent.putExtra("music_action_type", 6);
        intent.putExtra("music_action_progress", pos);
        context.startService(intent);
    }

    /**
     * Rewrites the existing notification in place: both of its RemoteViews get the new title,
     * active or dimmed (_02) arrow icons, the play or stop icon and fresh next and previous click
     * intents, and contentIntent is swapped. It is reposted through startForeground with the same
     * id, at once when refreshCover is false, otherwise only after Glide delivers the new cover. A
     * null view is skipped; the close and play click intents from createNotification stay.
     */
    private void updateNotification(String coverUrl, String title, boolean canNext, boolean canPre, PendingIntent contentIntent ,boolean refreshCover,boolean playing) {
        RemoteViews remoteViews = notification.contentView;
        RemoteViews remoteViews1 = notification.bigContentView;
        notification.contentIntent = contentIntent;
        if (remoteViews1 != null) {
            remoteViews1.setTextViewText(R.id.tvTitle, title);
            if (canNext) {
                remoteViews1.setImageViewResource(R.id.ivNext, R.mipmap.icon_notification_next);
            } else {
                remoteViews1.setImageViewResource(R.id.ivNext, R.mipmap.icon_notification_next_02);
            }
            if (canPre) {
                remoteViews1.setImageViewResource(R.id.ivPre, R.mipmap.icon_notification_pre);
            } else {
                remoteViews1.setImageViewResource(R.id.ivPre, R.mipmap.icon_notification_pre_02);
            }
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.tvTitle, title);
            if (canNext) {
                remoteViews.setImageViewResource(R.id.ivNext, R.mipmap.icon_notification_next);
            } else {
                remoteViews.setImageViewResource(R.id.ivNext, R.mipmap.icon_notification_next_02);
            }
            if (canPre) {
                remoteViews.setImageViewResource(R.id.ivPre, R.mipmap.icon_notification_pre);
            } else {
                remoteViews.setImageViewResource(R.id.ivPre, R.mipmap.icon_notification_pre_02);
            }
        }
        // playing shows the stop icon, anything else the play icon; the button keeps the click
        // intent set in createNotification.
        if (playing) {
            if (remoteViews != null) {
                remoteViews.setImageViewResource(R.id.ivPlayOrStop, R.mipmap.icon_notification_stop);
            }

            if (remoteViews1 != null) {
                remoteViews1.setImageViewResource(R.id.ivPlayOrStop, R.mipmap.icon_notification_stop);
            }
        } else {
            if (remoteViews != null) {
                remoteViews.setImageViewResource(R.id.ivPlayOrStop, R.mipmap.icon_notification_play);
            }

            if (remoteViews1 != null) {
                remoteViews1.setImageViewResource(R.id.ivPlayOrStop, R.mipmap.icon_notification_play);
            }
        }
        // Request codes 3 and 4 match the notification_type values; intents that differ only in
        // extras would otherwise map to one PendingIntent whose extras FLAG_UPDATE_CURRENT
        // overwrites.
        if (canNext) {
            Intent intent = new Intent();
            intent.setAction("com.teltevan.soulsoother.notification");
            intent.putExtra("notification_type", 3);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (remoteViews != null) {
                remoteViews.setOnClickPendingIntent(R.id.ivNext, pendingIntent);
            }
            if (remoteViews1 != null) {
                remoteViews1.setOnClickPendingIntent(R.id.ivNext, pendingIntent);
            }
        } else {
            // A null click intent removes the handler, so a dimmed arrow does nothing when tapped.
            if (remoteViews != null) {
                remoteViews.setOnClickPendingIntent(R.id.ivNext, null);
            }
            if (remoteViews1 != null) {
                remoteViews1.setOnClickPendingIntent(R.id.ivNext, null);
            }
        }
        if (canPre) {
            Intent intent = new Intent();
            intent.setAction("com.teltevan.soulsoother.notification");
            intent.putExtra("notification_type", 4);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (remoteViews != null) {
                remoteViews.setOnClickPendingIntent(R.id.ivPre, pendingIntent);
            }
            if (remoteViews1 != null) {
                remoteViews1.setOnClickPendingIntent(R.id.ivPre, pendingIntent);
            }
        } else {
            if (remoteViews != null) {
                remoteViews.setOnClickPendingIntent(R.id.ivPre, null);
            }
            if (remoteViews1 != null) {
                remoteViews1.setOnClickPendingIntent(R.id.ivPre, null);
            }
        }
        // Without a cover refresh the old bitmap stays in the views; with it, the repost happens
        // only in onResourceReady, so if no bitmap arrives the changes made above are not
        // reposted.
        if (refreshCover) {
            SimpleTarget<Bitmap> coverTarget = new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL , Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (remoteViews1 != null) {
                        remoteViews1.setImageViewBitmap(R.id.ivCover, resource);
                    }

                    if (remoteViews != null) {
                        remoteViews.setImageViewBitmap(R.id.ivCover, resource);
                    }
                    startForeground(notificationId, notification);
                }
            };
            Drawable placeholder = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.icon_img_placeholder);
            // SIZE_ORIGINAL asks for the full decoded size, and DiskCacheStrategy.ALL caches both
            // the source and the transformed image so a later load of the same URL can come from
            // disk; the fixed query suffix is appended to whatever coverUrl holds.
            Glide.with(getApplicationContext()).load(coverUrl + "?imageView2/2/w/450/h/450").asBitmap().placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverTarget);
        } else {
            startForeground(notificationId, notification);
        }
    }

    /**
     * Fetches the system NotificationManager on first use and keeps it for later calls.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Any loopType other than 1 wraps, so the next arrow is always active; for 1 it is active only
     * while an entry follows, e.g. false at index 2 of three entries.
     */
    private boolean hasNext() {
        if (loopType != 1) {
            return true;
        } else {
            return playlist.size()-1 > currentIndex;
        }
    }

    /**
     * For loopType 1 only index 0 disables the arrow, the same point at which playPrevious shuts
     * down.
     */
    private boolean hasPrevious() {
        if (loopType != 1) {
            return true;
        } else {
            return currentIndex != 0;
        }
    }

    /**
     * Builds the first notification from two layouts: title, arrow icons and the stop icon
     * (playback is taken as running), plus the four button broadcasts with request codes 1 to 4,
     * one per notification_type. On both API paths the view from music_notification_layout1 is the
     * collapsed content and the one from music_notification_layout the expanded one. From Android
     * O a silent high-importance channel is created and startForeground runs at once and again
     * after the cover loads; below O it waits for the cover.
     */
    private void createNotification(String cover, String title, boolean canNext, boolean canPre, PendingIntent contentIntent) {
        // 创建 Notification
        RemoteViews smallRemoteViews = new RemoteViews(getPackageName(), R.layout.music_notification_layout);
        smallRemoteViews.setTextViewText(R.id.tvTitle, title);
        if (canNext) {
            smallRemoteViews.setImageViewResource(R.id.ivNext, R.mipmap.icon_notification_next);
        } else {
            smallRemoteViews.setImageViewResource(R.id.ivNext, R.mipmap.icon_notification_next_02);
        }
        if (canPre) {
            smallRemoteViews.setImageViewResource(R.id.ivPre, R.mipmap.icon_notification_pre);
        } else {
            smallRemoteViews.setImageViewResource(R.id.ivPre, R.mipmap.icon_notification_pre_02);
        }
        smallRemoteViews.setImageViewResource(R.id.ivPlayOrStop, R.mipmap.icon_notification_stop);
        RemoteViews bigRemoteViews = new RemoteViews(getPackageName(), R.layout.music_notification_layout1);
        bigRemoteViews.setTextViewText(R.id.tvTitle, title);
        if (canNext) {
            bigRemoteViews.setImageViewResource(R.id.ivNext, R.mipmap.icon_notification_next);
        } else {
            bigRemoteViews.setImageViewResource(R.id.ivNext, R.mipmap.icon_notification_next_02);
        }
        if (canPre) {
            bigRemoteViews.setImageViewResource(R.id.ivPre, R.mipmap.icon_notification_pre);
        } else {
            bigRemoteViews.setImageViewResource(R.id.ivPre, R.mipmap.icon_notification_pre_02);
        }
        bigRemoteViews.setImageViewResource(R.id.ivPlayOrStop, R.mipmap.icon_notification_stop);
        // 设置内部 view
        // close 指令
        Intent closeIntent = new Intent();
        closeIntent.setAction("com.teltevan.soulsoother.notification");
        closeIntent.putExtra("notification_type", 1);
        PendingIntent close = PendingIntent.getBroadcast(getApplicationContext(), 1, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        bigRemoteViews.setOnClickPendingIntent(R.id.ivClose, close);
        smallRemoteViews.setOnClickPendingIntent(R.id.ivClose, close);
        // play 指令
        Intent playIntent = new Intent();
        playIntent.setAction("com.teltevan.soulsoother.notification");
        playIntent.putExtra("notification_type", 2);
        PendingIntent play = PendingIntent.getBroadcast(getApplicationContext(), 2, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        bigRemoteViews.setOnClickPendingIntent(R.id.ivPlayOrStop, play);
        smallRemoteViews.setOnClickPendingIntent(R.id.ivPlayOrStop, play);
        // next 指令
        if (canNext) {
            Intent nextIntent = new Intent();
            nextIntent.setAction("com.teltevan.soulsoother.notification");
            nextIntent.putExtra("notification_type", 3);
            PendingIntent next = PendingIntent.getBroadcast(getApplicationContext(), 3, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            bigRemoteViews.setOnClickPendingIntent(R.id.ivNext, next);
            smallRemoteViews.setOnClickPendingIntent(R.id.ivNext, next);
        } else {
            bigRemoteViews.setOnClickPendingIntent(R.id.ivNext, null);
            smallRemoteViews.setOnClickPendingIntent(R.id.ivNext, null);
        }
        // pre 指令
        if (canPre) {
            Intent preIntent = new Intent();
            preIntent.setAction("com.teltevan.soulsoother.notification");
            preIntent.putExtra("notification_type", 4);
            PendingIntent pre = PendingIntent.getBroadcast(getApplicationContext(), 4, preIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            bigRemoteViews.setOnClickPendingIntent(R.id.ivPre, pre);
            smallRemoteViews.setOnClickPendingIntent(R.id.ivPre, pre);
        } else {
            bigRemoteViews.setOnClickPendingIntent(R.id.ivPre, null);
            smallRemoteViews.setOnClickPendingIntent(R.id.ivPre, null);
        }
        // setSound(null, null) silences the channel, and setOnlyAlertOnce keeps every repost with
        // the same id from alerting again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getPackageName() + "1", channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            getNotificationManager().createNotificationChannel(channel);
            compatBuilder = new NotificationCompat.Builder(this, getPackageName() + "1");
            compatBuilder.setSmallIcon(R.mipmap.ic_launcher);
            compatBuilder.setOngoing(true);
            compatBuilder.setOnlyAlertOnce(true);
            compatBuilder.setCustomContentView(bigRemoteViews);
            compatBuilder.setCustomBigContentView(smallRemoteViews);
            compatBuilder.setContentIntent(contentIntent);
            notification = compatBuilder.build();
            // Posts the notification before the cover arrives, so it shows at once with the
            // layout's own image and the bitmap is filled in by the later repost.
            startForeground(notificationId, notification);
            SimpleTarget<Bitmap> coverTarget = new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL , Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    smallRemoteViews.setImageViewBitmap(R.id.ivCover, resource);
                    bigRemoteViews.setImageViewBitmap(R.id.ivCover, resource);
                    startForeground(notificationId, notification);
                }
            };
            Drawable placeholder = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.icon_img_placeholder);
            Glide.with(getApplicationContext()).load(cover + "?imageView2/2/w/450/h/450").asBitmap().placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverTarget);
        } else {
            builder = new Notification.Builder(getApplicationContext());
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            builder.setContent(bigRemoteViews);
            builder.setFullScreenIntent(null, true);
            builder.setContentIntent(contentIntent);
            notification = builder.build();
            SimpleTarget<Bitmap> coverTarget = new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL , Target.SIZE_ORIGINAL) {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    smallRemoteViews.setImageViewBitmap(R.id.ivCover, resource);
                    bigRemoteViews.setImageViewBitmap(R.id.ivCover, resource);
                    // Below O the expanded view is attached only here, after the cover loads;
                    // until then the notification carries only its collapsed content and
                    // updateNotification skips the missing view.
                    notification.bigContentView = smallRemoteViews;
                    startForeground(notificationId, notification);
                }
            };
            Drawable placeholder = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.icon_img_placeholder);
            Glide.with(getApplicationContext()).load(cover + "?imageView2/2/w/450/h/450").asBitmap().placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverTarget);
        }
    }

    /**
     * Tears down under the service lock: stops progress polling, marks stopped, releases the
     * player, removes the notification, unregisters the receiver, stops the service and removes
     * the floating view. All steps share one try, so the first one that throws silently skips the
     * rest; stopSelf leads to onDestroy, which repeats part of this teardown.
     */
    public void shutdown() {
        try {
            synchronized (this){
                stopProgressTimer();
                stopped = true;
                MusicPlayer.getInstance().release();
                getNotificationManager().cancel(notificationId); //取消通知消息
                unregisterReceiver(notificationReceiver);
                stopSelf();
                com.imuxuan.floatingview.FloatingView.get().remove();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 刷新通知栏
     */
    public void refreshNotification(boolean updateCover, boolean playing) {
        // 根据条件获取 pendingIntent
        if (currentInfo.getType()==1 && playlist.get(currentIndex) instanceof SentenceInfo) {
            // 句子不显示通知
        } else if (currentInfo.getType()==2 && playlist.get(currentIndex) instanceof ServerMusicInfo) {
            // 音乐
            ServerMusicInfo info = (ServerMusicInfo) playlist.get(currentIndex);
            // Only server music (type 2) and transceiver entries (type 3) whose playlist class
            // matches reach notification code; sentences, psychic FM entries (type 4) and
            // mismatches leave the notification as it is. The content intent opens the matching
            // detail screen with the current entry.
            Intent intent2 = new Intent(this ,MusicActivity.class);
            intent2.putExtra("SERVER_MUSIC_INFO" , info);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both branches use request code 1, but they target different activities, so the
            // PendingIntents stay separate and FLAG_UPDATE_CURRENT refreshes the extras with the
            // current entry.
            PendingIntent pendingIntent2 = PendingIntent.getActivity(this ,1 , intent2 , PendingIntent.FLAG_UPDATE_CURRENT);
            // The first call builds and posts the notification; later calls update it, and only
            // then do updateCover and playing matter, since createNotification always loads the
            // cover and shows the stop icon.
            if (notification != null) {
                updateNotification(currentInfo.getCoverUrl(), currentInfo.getTitle(), hasNext(), hasPrevious(), pendingIntent2, updateCover ,playing);
            } else {
                createNotification(currentInfo.getCoverUrl(), currentInfo.getTitle(), hasNext(), hasPrevious(), pendingIntent2);
            }
        } else if (currentInfo.getType() == 3 && playlist.get(currentIndex) instanceof TransceiverInfo) {
            // 收发器
            TransceiverInfo info = (TransceiverInfo) playlist.get(currentIndex);
            Intent intent3 = new Intent(this ,TransceiverActivity.class);
            intent3.putExtra("TRANSCEIVER_INFO" , info);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent3 = PendingIntent.getActivity(this ,1 , intent3 , PendingIntent.FLAG_UPDATE_CURRENT);
            if (notification != null) {
                updateNotification(currentInfo.getCoverUrl(), currentInfo.getTitle(), hasNext(), hasPrevious(), pendingIntent3, updateCover ,playing);
            } else {
                createNotification(currentInfo.getCoverUrl(), currentInfo.getTitle(), hasNext(), hasPrevious(), pendingIntent3);
            }
        }
    }
}
