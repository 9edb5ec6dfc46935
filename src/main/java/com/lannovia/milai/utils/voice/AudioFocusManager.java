/*
 * Requests and abandons music-stream audio focus through the system AudioManager, and turns later
 * focus changes into play or pause calls on the listener passed to the latest request. The manager
 * itself is the registered focus listener, so releaseAudioFocus abandons the same registration
 * that requestAudioFocus made.
 */
package com.lannovia.milai.utils.voice;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频焦点：获得焦点时 play()，失去焦点时 pause()
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;
    /**
     * Replaced on each requestAudioFocus call and still set after releaseAudioFocus.
     */
    private AudioListener audioListener;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * @return 是否立即获得了焦点
     */
    public boolean requestAudioFocus(AudioListener audioListener) {
        this.audioListener = audioListener;
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void releaseAudioFocus() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus changes that arrive before any listener has been given are ignored.
        if (audioListener == null) {
            return;
        }
        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK matches neither branch, so on that change playback is
        // left as it is.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            audioListener.play();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            audioListener.pause();
        }
    }

    public interface AudioListener {

        void play();

        void pause();
    }
}
