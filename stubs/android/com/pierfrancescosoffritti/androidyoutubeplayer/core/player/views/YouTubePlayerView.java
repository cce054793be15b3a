// Stands in for android-youtube-player's YouTubePlayerView: a black box (no web player) whose
// player gets ready once, the view attached, and whose label shows the state and id of what plays.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class YouTubePlayerView extends FrameLayout {
    private final Set<AbstractYouTubePlayerListener> listeners = new LinkedHashSet<>();
    private final Set<YouTubePlayerFullScreenListener> fullScreenListeners = new LinkedHashSet<>();
    private final YouTubePlayer player;
    private boolean fullScreen;
    private boolean ready;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);
        player = new YouTubePlayer(listeners, label);
        // A tap stands for the player's full-screen button.
        setOnClickListener(v -> toggleFullScreen());
    }

    public boolean addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        // The player gets ready once, after its first listener is added and the view is attached
        // (next loop if it already is): as with the real player, the listeners it holds then hear
        // onReady, and one added later never does. release() in between removes them.
        post(() -> {
            if (ready || !listeners.contains(listener)) return;
            ready = true;
            for (AbstractYouTubePlayerListener l : new ArrayList<>(listeners)) l.onReady(player);
        });
        return listeners.add(listener);
    }

    public void release() {
        listeners.clear();
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean removeFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.remove(listener);
    }

    private void toggleFullScreen() {
        fullScreen = !fullScreen;
        for (YouTubePlayerFullScreenListener l : new ArrayList<>(fullScreenListeners)) {
            if (fullScreen) l.onYouTubePlayerEnterFullScreen();
            else l.onYouTubePlayerExitFullScreen();
        }
    }
}
