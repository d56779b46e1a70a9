package com.bratevo.app.yuanqi.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A video view without controls (the splash's welcome video), on the platform's VideoView.
 */
public class EmptyControlVideo extends VideoView {

    /**
     * True while playback is held by onVideoPause, so onVideoResume only restarts what it paused.
     */
    private boolean pausedByHost = false;

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onVideoPause() {
        if (isPlaying()) {
            pause();
            pausedByHost = true;
        }
    }

    public void onVideoResume() {
        if (pausedByHost) {
            pausedByHost = false;
            start();
        }
    }

    /**
     * The callback told when the video has played to its end; null removes it.
     */
    public void setVideoAllCallBack(MediaPlayer.OnCompletionListener callBack) {
        setOnCompletionListener(callBack);
    }
}
