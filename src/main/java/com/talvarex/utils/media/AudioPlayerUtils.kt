/*
 * Wraps one MediaPlayer held in a nullable field. play(context, resId) replaces any current player
 * and releases it when playback completes, while getMediaPlayer creates a player lazily that
 * play() and pause() then toggle.
 */
package com.talvarex.utils.media

import android.content.Context
import android.media.MediaPlayer

class AudioPlayerUtils(val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Releasing and nulling together lets later play(context, resId) or getMediaPlayer calls build
     * a fresh player.
     */
    fun stop(){
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }
    }

    fun play(context: Context, resId: Int) {
        stop()
        mediaPlayer = MediaPlayer.create(context, resId)
        mediaPlayer!!.setOnCompletionListener {
            stop()
        }
        mediaPlayer!!.start()
    }

    fun getMediaPlayer(resId: Int): MediaPlayer {
        if (mediaPlayer==null)
            mediaPlayer = MediaPlayer.create(context, resId)
        return mediaPlayer!!
    }

    fun initListeners(){
        mediaPlayer!!.setOnPreparedListener {

        }

        mediaPlayer!!.setOnCompletionListener {

        }
    }

    fun play(){
        if(!mediaPlayer!!.isPlaying)
            mediaPlayer!!.start()
    }

    fun pause(){
        if(mediaPlayer!!.isPlaying)
            mediaPlayer!!.pause()
    }
}
