/*
 * Keeps a single MediaPlayer per track for the whole app. Each play call for a new track releases
 * the old player and builds a fresh one that prepares asynchronously. Every change of state goes
 * through setState, which stores the state and tells all PlayerListeners along with the current
 * MusicInfo. init must hand over the MusicService before playback, because progress timers,
 * notifications, list selection and moving to the next track all go through it, and release clears
 * it again. The MediaPlayer callbacks compare the player they get with the current one, so events
 * from a player that was already replaced are ignored.
 */
package com.teltevan.soulsoother.ui.mp3;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.teltevan.soulsoother.model.MusicInfo;
import com.teltevan.soulsoother.model.base.BaseMusic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one MediaPlayer of the app, driven by MusicService (which inits it with itself) and followed
 * by the screens through PlayerListener. Loop type 3 repeats the current track; any other type
 * hands the end of a track to the service, which moves through its list.
 */
public class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    /**
     * PREPARE lasts from prepareAsync until onPrepared; FINISH follows a completed or stopped
     * track; RELEASE follows release() until the next play.
     */
    public enum PlayState {
        IDLE, PREPARE, PLAYING, PAUSE, RELEASE, FINISH
    }

    /**
     * Every method is called for each registered listener, in the order the listeners were added.
     */
    public interface PlayerListener {
        void onPlayStateChanged(PlayState playState, MusicInfo musicInfo);

        default void onProgressUpdate(int duration, int progress) {
        }

        /**
         * The list item (a ServerMusicInfo, TransceiverInfo or SentenceInfo) that is now current.
         */
        default void onInfoChanged(Object info) {
        }
    }

    /**
     * Created lazily by the synchronized getInstance, so all callers share one player.
     */
    private static MusicPlayer instance;

    /**
     * Iteration works on a snapshot, so a listener that adds or removes itself inside a callback
     * does not disturb the loop in progress.
     */
    private final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    private MusicService service;
    private MediaPlayer mediaPlayer;
    private MusicInfo currentInfo;
    private PlayState playState = PlayState.IDLE;
    /**
     * Only the value 3 changes behaviour here, by making the player loop; every other value lets
     * onCompletion call service.next().
     */
    private int loopType = 1;

    private MusicPlayer() {
    }

    public static synchronized MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    public void init(MusicService service) {
        this.service = service;
    }

    public void addListener(PlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public PlayState getPlayState() {
        return playState;
    }

    /**
     * A track counts as current only when both id and type match, so two items with the same id
     * but different types are treated as different tracks.
     */
    private boolean isCurrent(MusicInfo info) {
        return info != null && currentInfo != null && currentInfo.getId() == info.getId()
                && currentInfo.getType() == info.getType();
    }

    /**
     * Listeners always receive whatever currentInfo holds at the moment of the call, so callers
     * set or clear currentInfo before calling this when the track matters.
     */
    private void setState(PlayState state) {
        playState = state;
        for (PlayerListener listener : listeners) {
            listener.onPlayStateChanged(state, currentInfo);
        }
    }

    public void play(MusicInfo info, int loopType) {
        if (info == null) {
            return;
        }
        // The loop type is stored even on the early returns below.
        this.loopType = loopType;
        // When the same track is asked for again, a paused track resumes and a playing or
        // preparing one only has its looping updated. A finished or idle one falls through and is
        // built again from its URL.
        if (isCurrent(info) && mediaPlayer != null) {
            if (playState == PlayState.PAUSE) {
                resume();
                return;
            }
            if (playState == PlayState.PLAYING || playState == PlayState.PREPARE) {
                mediaPlayer.setLooping(loopType == 3);
                return;
            }
        }
        // RELEASE is skipped because release() has already announced it, and in that case
        // currentInfo is null anyway.
        if (currentInfo != null && !isCurrent(info) && playState != PlayState.RELEASE) {
            // The track that is left behind shows as stopped.
            setState(PlayState.IDLE);
        }
        releaseMediaPlayer();
        // currentInfo is replaced only after the old track has been announced as IDLE, so that
        // notice still names the old track.
        currentInfo = info;
        if (service != null) {
            service.selectById(info);
        }
        setState(PlayState.PREPARE);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setDataSource(info.getUrl());
            mediaPlayer.setLooping(loopType == 3);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releaseMediaPlayer();
            setState(PlayState.IDLE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A callback from a player that a later play or release has replaced is ignored.
        if (mp != mediaPlayer) {
            return;
        }
        mp.start();
        setState(PlayState.PLAYING);
        if (service != null) {
            service.startProgressTimer(mp);
            service.refreshNotification(true, true);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        if (service != null) {
            service.stopProgressTimer();
        }
        // Listeners see FINISH before the service is asked for the next track.
        setState(PlayState.FINISH);
        if (service != null) {
            service.next();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Errors from a player that was already replaced are swallowed without changing any state.
        if (mp == mediaPlayer) {
            if (service != null) {
                service.stopProgressTimer();
            }
            releaseMediaPlayer();
            setState(PlayState.IDLE);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion for it.
        return true;
    }

    public void pause() {
        // Only a PLAYING track can pause; calls in any other state do nothing.
        if (mediaPlayer != null && playState == PlayState.PLAYING) {
            mediaPlayer.pause();
            if (service != null) {
                service.stopProgressTimer();
            }
            setState(PlayState.PAUSE);
            if (service != null) {
                service.refreshNotification(false, false);
            }
        }
    }

    /**
     * The notification's play/stop button: starts a paused track again, pauses a playing one.
     */
    public void resume() {
        if (mediaPlayer == null) {
            return;
        }
        if (playState == PlayState.PLAYING) {
            pause();
        } else if (playState == PlayState.PAUSE) {
            mediaPlayer.start();
            setState(PlayState.PLAYING);
            if (service != null) {
                service.startProgressTimer(mediaPlayer);
                service.refreshNotification(false, true);
            }
        }
    }

    public void stop() {
        // Stopping is allowed only from PLAYING or PAUSE. It frees the player but keeps
        // currentInfo, so a later play of the same track builds a new player.
        if (mediaPlayer != null && (playState == PlayState.PLAYING || playState == PlayState.PAUSE)) {
            mediaPlayer.stop();
            if (service != null) {
                service.stopProgressTimer();
            }
            releaseMediaPlayer();
            setState(PlayState.FINISH);
        }
    }

    /**
     * Announces RELEASE with the track when there is one and otherwise only stores the state. It
     * then forgets the track and the service, so init has to run again before the service is used.
     */
    public void release() {
        releaseMediaPlayer();
        if (currentInfo != null) {
            setState(PlayState.RELEASE);
        } else {
            playState = PlayState.RELEASE;
        }
        currentInfo = null;
        service = null;
    }

    /**
     * Errors from release are swallowed, and the field is always cleared, so later callbacks from
     * this player fail the identity check.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
            }
            mediaPlayer = null;
        }
    }

    public void seek(MusicInfo info, int progress) {
        // Seeking applies only to the current track while it is playing or paused; any other call
        // is ignored.
        if (isCurrent(info) && mediaPlayer != null
                && (playState == PlayState.PLAYING || playState == PlayState.PAUSE)) {
            mediaPlayer.seekTo(progress);
            // The requested position is reported right away instead of being read back from the
            // player.
            notifyProgress(mediaPlayer.getDuration(), progress);
        }
    }

    /**
     * Takes the new loop type when info is the current track; false otherwise.
     */
    public boolean updateLoop(int loopType, MusicInfo info) {
        if (!isCurrent(info)) {
            return false;
        }
        this.loopType = loopType;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loopType == 3);
        }
        return true;
    }

    /**
     * Also called from outside this class, for example by the service's progress timer, with the
     * duration and position it reads.
     */
    public void notifyProgress(int duration, int progress) {
        for (PlayerListener listener : listeners) {
            listener.onProgressUpdate(duration, progress);
        }
    }

    /**
     * Only forwards the item to the listeners; currentInfo and playback are left unchanged.
     */
    public void selectMusic(BaseMusic music) {
        for (PlayerListener listener : listeners) {
            listener.onInfoChanged(music);
        }
    }

    /**
     * Tells the listeners the current state again (a screen that just opened).
     */
    public void refreshState() {
        if (currentInfo == null) {
            return;
        }
        setState(playState);
        // Progress is read only from a player that is playing or paused, so a player that is still
        // preparing is never asked for its duration.
        if (mediaPlayer != null && (playState == PlayState.PLAYING || playState == PlayState.PAUSE)) {
            notifyProgress(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
        }
    }
}
