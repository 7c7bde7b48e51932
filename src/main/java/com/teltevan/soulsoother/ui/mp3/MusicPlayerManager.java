/*
 * Gives screens one manager per Application that turns playback requests into MusicService start
 * commands, each sent with that Application as context. Listener registration and refreshState
 * skip the service and go straight to the MusicPlayer singleton. Results come back only through
 * those listeners, so a screen sees an outcome only after adding its listener.
 */
package com.teltevan.soulsoother.ui.mp3;

import android.app.Application;

import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.model.TransceiverInfo;

/**
 * What the screens call to play music and radio: each call is sent to MusicService as a start
 * command; the service's MusicPlayer reports back to the listeners added here.
 */
public class MusicPlayerManager {

    private static MusicPlayerManager instance;

    private final Application application;

    private MusicPlayerManager(Application application) {
        this.application = application;
    }

    public static synchronized MusicPlayerManager getInstance(Application application) {
        // A different Application replaces the cached manager, so the cached one never keeps an
        // older Application. The method is synchronized so two threads cannot each build a
        // separate instance.
        if (instance == null || instance.application != application) {
            instance = new MusicPlayerManager(application);
        }
        return instance;
    }

    /**
     * Static because listeners are kept on the MusicPlayer singleton; registering one needs no
     * manager instance or Application.
     */
    public static void addListener(MusicPlayer.PlayerListener listener) {
        MusicPlayer.getInstance().addListener(listener);
    }

    public static void removeListener(MusicPlayer.PlayerListener listener) {
        MusicPlayer.getInstance().removeListener(listener);
    }

    public void play(ServerMusicInfo musicInfo, int loopType) {
        MusicService.sendPlay(application, musicInfo, loopType);
    }

    /**
     * A radio item plays alone, once.
     */
    public void play(TransceiverInfo transceiverInfo) {
        MusicService.sendPlay(application, transceiverInfo, 1);
    }

    public void pause() {
        MusicService.sendPause(application);
    }

    public void playNext(ServerMusicInfo musicInfo, int loopType) {
        MusicService.sendPlayList(application, musicInfo, loopType);
    }

    public void changeMode(ServerMusicInfo musicInfo, int loopType) {
        MusicService.sendLoopMusic(application, musicInfo, loopType);
    }

    public void seekTo(ServerMusicInfo musicInfo, int position) {
        MusicService.sendSeek(application, musicInfo, position);
    }

    public void updateMusicInfo(ServerMusicInfo musicInfo) {
        MusicService.sendUpdateMusic(application, musicInfo);
    }

    /**
     * Unlike the commands above, this sends no start command to MusicService; it asks the
     * MusicPlayer singleton directly.
     */
    public void refreshState() {
        MusicPlayer.getInstance().refreshState();
    }
}
