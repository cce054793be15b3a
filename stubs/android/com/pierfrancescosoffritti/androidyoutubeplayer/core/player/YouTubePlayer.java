// Stands in for android-youtube-player's YouTubePlayer: no web player; it takes a video id, refuses
// one not of YouTube's 11-character form, and reports it playing on the view's label.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.Collection;

public class YouTubePlayer {
    private final Collection<AbstractYouTubePlayerListener> listeners;
    private final TextView label;
    private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;
    private String videoId;

    /** Made by YouTubePlayerView with its listeners and the label that shows what plays. */
    public YouTubePlayer(Collection<AbstractYouTubePlayerListener> listeners, TextView label) {
        this.listeners = listeners;
        this.label = label;
    }

    public void loadVideo(String videoId, float startSeconds) {
        if (!videoId.matches("[\\w-]{11}")) {
            for (AbstractYouTubePlayerListener l : new ArrayList<>(listeners))
                l.onError(this, PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST);
            return;
        }
        this.videoId = videoId;
        setState(PlayerConstants.PlayerState.PLAYING);
    }

    public void pause() {
        if (state == PlayerConstants.PlayerState.PLAYING) setState(PlayerConstants.PlayerState.PAUSED);
    }

    private void setState(PlayerConstants.PlayerState state) {
        this.state = state;
        label.setText(state + " " + videoId);
        for (AbstractYouTubePlayerListener l : new ArrayList<>(listeners)) l.onStateChange(this, state);
    }
}
