// Stands in for android-youtube-player's PlayerConstants: the states and error the stand-in reports.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public final class PlayerConstants {
    public enum PlayerState { UNSTARTED, PLAYING, PAUSED }

    public enum PlayerError { INVALID_PARAMETER_IN_REQUEST }
}
