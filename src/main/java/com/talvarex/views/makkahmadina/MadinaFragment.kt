/*
 * Plays the Madina live stream in an embedded YouTube player shown inside MakkahMadinaActivity.
 * initUI registers the full-screen listener and starts the player with a video id cached in shared
 * preferences. If that id is empty or the player reports an error, performServerCall asks the view
 * model for search results, picks the first item whose title contains "mad", caches its id and
 * plays it. madinaLiveId, madinaLivePlayer and callCount are shared across these paths. Playback
 * is paused when the fragment is hidden or paused, or when another tab is current.
 */
package com.talvarex.views.makkahmadina

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.talvarex.R
import com.talvarex.databinding.FragmentMadinaBinding
import com.talvarex.models.livestream.YoutubeLiveDto
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.display.FullScreenHelper
import com.talvarex.utils.display.dialogs.DialogUtil
import com.talvarex.views.architecture.BaseFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.valdesekamdem.library.mdtoast.MDToast

class MadinaFragment : BaseFragment<MakkahMadinaViewModel, FragmentMadinaBinding>(),
    YouTubePlayerFullScreenListener {

    private lateinit var binding: FragmentMadinaBinding
    /**
     * Starts as the cached id and is replaced by the id found in the server lookup.
     */
    private var madinaLiveId: String? = null
    /**
     * Set only in onReady while attached, so the safe calls in onPause and setMenuVisibility do
     * nothing before the player is ready.
     */
    private var madinaLivePlayer: YouTubePlayer? = null
    private lateinit var fullScreenHelper: FullScreenHelper
    private lateinit var youtubeLiveDto: YoutubeLiveDto
    /**
     * Matched against lowercased titles; for example "Live Madina" becomes "live madina", which
     * contains it.
     */
    private val MADINA_COMPARISON_STRING = "mad"
    /**
     * Counts server lookups, so the lookup runs once per fragment instance and later calls only
     * show the error toast.
     */
    private var callCount = 0


    override fun getLayoutId(): Int {
        return R.layout.fragment_madina
    }

    override fun getViewModel(): MakkahMadinaViewModel {
        return ViewModelProviders.of(this).get(MakkahMadinaViewModel::class.java)
    }

    override fun receiveArguments() {
    }

    override fun initUI(viewModel: MakkahMadinaViewModel, binding: FragmentMadinaBinding) {
        this.binding = binding
        fullScreenHelper = FullScreenHelper(activity!!)
        // Registered again in onResume and removed in onPause.
        binding.ypViewMadina.addFullScreenListener(this)
        initYoutubePlayerForMadinaLive()
    }

    override fun onYouTubePlayerEnterFullScreen() {
        // Forces landscape before the helper enters full screen, and asks the hosting activity to
        // hide its views; exiting reverses all three steps.
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        fullScreenHelper.enterFullScreen()
        (activity!! as MakkahMadinaActivity).showHideViews(true)
    }

    override fun onYouTubePlayerExitFullScreen() {
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        fullScreenHelper.exitFullScreen()
        (activity!! as MakkahMadinaActivity).showHideViews(false)
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // A false visibility pauses the stream so it does not keep playing while this page is not
        // shown.
        if (!visible) {
            madinaLivePlayer?.pause()
        }
    }

    /**
     * Method to initialize the live stream player for madina
     */
    fun initYoutubePlayerForMadinaLive() {

        // The cached id must be non-null for the check below; an empty string sends control
        // straight to the server lookup.
        madinaLiveId = SharedPrefRepository().madinaLiveVideoId

        if (madinaLiveId!!.isNotEmpty()) {

            // The listener is added only when a cached id exists; otherwise the lookup re-enters
            // this method after storing a found id, and the listener is added then.
            binding.ypViewMadina.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Ignores a ready callback that arrives after the fragment is detached, so no
                    // video loads into a detached view.
                    if (isAdded) {
                        madinaLivePlayer = youTubePlayer
                        youTubePlayer.loadVideo(madinaLiveId!!, 0f)
                    }
                }

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    // Wraps the state handling so a failing activity cast or null player only
                    // prints the exception instead of crashing the callback.
                    try {
                        when (state) {
                            PlayerConstants.PlayerState.PLAYING -> {
                                Log.d("state", "Playing")
                                val currentPosition =
                                    (activity as MakkahMadinaActivity).getCurrentTabPosition()
                                // Playing is allowed only while the activity reports tab position
                                // 1; at any other position, for example 0, playback is paused as
                                // soon as it starts.
                                if (currentPosition != 1) {
                                    madinaLivePlayer!!.pause()
                                }
                            }
                            else -> {}
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    // A player error, such as a stale cached id, falls back to the server lookup;
                    // because of callCount, a second error only shows the toast.
                    performServerCall()
                    Log.d("Youtube_Error", error.name)
                }
            })
        } else {
            performServerCall()
        }
    }


    override fun onPause() {
        super.onPause()
        // Covers the app going to the background, while setMenuVisibility covers page changes.
        madinaLivePlayer?.pause()
        // Pairs with the listener added in initUI, and again in onResume.
        binding.ypViewMadina.removeFullScreenListener(this)
    }

    override fun onResume() {
        super.onResume()
        binding.ypViewMadina.addFullScreenListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.ypViewMadina.release()
        // A re-added fragment's new view brings its own player with onReady.
        madinaLivePlayer = null
    }

    private fun performServerCall() {
        // Second and later calls stop here, for example when the looked-up id also fails in the
        // player.
        if (callCount >= 1) {
            MDToast.makeText(
                activity as Context, resources.getString(R.string.err_msg_unable_to_load_stream),
                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR
            ).show()
            return
        }
        // Counted before the request is made, so a failed lookup still uses up the single attempt.
        callCount++
        val customDialog = DialogUtil.customLoaderDialog(
            activity!!, null, getString
                (R.string.searching_live_stream)
        )
        customDialog.show()
        // Observed with the fragment as lifecycle owner; the loader dialog is dismissed on any
        // emission, whatever its type.
        getViewModel().getMadinaLiveVideoId().observe(this, Observer {
            customDialog.dismiss()
            // Any emission that is not a YoutubeLiveDto ends in the load-error toast below.
            if (it is YoutubeLiveDto) {
                if (isAdded) {
                    this.youtubeLiveDto = it

                    // The non-null assertions assume the response carries page info, a total and
                    // an item list; a total of 0 gives the no-result toast.
                    val totalResults = youtubeLiveDto.pageInfoDto!!.totalResults

                    if (totalResults!! > 0) {
                        // Items are scanned in order and the first matching title wins; for
                        // example, with 3 items and none matching, the not-available toast shows
                        // once, at i == 2.
                        for (i in youtubeLiveDto.channelItemsDtoList!!.indices) {

                            if (youtubeLiveDto.channelItemsDtoList!![i]
                                    .snippet!!.title!!.lowercase().contains
                                    (MADINA_COMPARISON_STRING)
                            ) {
                                madinaLiveId = youtubeLiveDto.channelItemsDtoList!![i]
                                    .videoIdDto!!.videoId!!

                                if (madinaLiveId!!.isNotEmpty()) {
                                    // The found id is stored so later launches skip the lookup,
                                    // then played: a ready player (whose cached id failed) hears no
                                    // onReady again, so it loads the id; otherwise a listener does.
                                    SharedPrefRepository().madinaLiveVideoId = madinaLiveId!!
                                    if (madinaLivePlayer != null) madinaLivePlayer!!.loadVideo(madinaLiveId!!, 0f)
                                    else initYoutubePlayerForMadinaLive()
                                }
                                // Ends the scan at the first matching title, so later matches are
                                // ignored.
                                return@Observer
                            } else if (i == youtubeLiveDto.channelItemsDtoList!!.lastIndex) {
                                // No item matched: one toast after the last.
                                MDToast.makeText(
                                    activity as Context, resources.getString
                                        (R.string.err_msg_madina_live_stream_not_available),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR
                                ).show()
                            }
                        }
                    } else {
                        MDToast.makeText(
                            activity as Context, resources.getString
                                (R.string.err_msg_no_search_result_found),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR
                        ).show()
                    }
                }
            } else {
                MDToast.makeText(
                    activity as Context, resources.getString
                        (R.string.err_msg_unable_to_load_stream),
                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR
                ).show()
            }
        })
    }
}
