/*
 * Plays a live Makkah stream in an embedded YouTube player and looks up a video id through the
 * view model when none is stored or the stored one fails. initUI registers the full-screen
 * listener and calls initYoutubePlayerForMakkahLive, which reads the stored id from
 * SharedPrefRepository. onReady loads that id, while an empty id or a player error calls
 * performServerCall. performServerCall shows a loader, observes the view model's result and plays
 * the first item whose lowercased title contains "mak" or "mec". makkahLivePlayer is shared by the
 * lifecycle hooks, the visibility hook and the lookup, and is paused whenever the fragment leaves
 * view.
 */
package com.talvarex.views.makkahmadina

import android.content.pm.ActivityInfo
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.talvarex.R
import com.talvarex.databinding.FragmentMakkahBinding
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

/**
 * The full-screen callbacks and the PLAYING handler cast the host activity to
 * MakkahMadinaActivity. Only the cast in onStateChange is wrapped in a try/catch.
 */
class MakkahFragment : BaseFragment<MakkahMadinaViewModel, FragmentMakkahBinding>(), YouTubePlayerFullScreenListener {
    private lateinit var binding: FragmentMakkahBinding
    private lateinit var fullScreenHelper: FullScreenHelper
    private var makkahLiveId: String? = null
    private lateinit var youtubeLiveDto: YoutubeLiveDto
    /**
     * Null until onReady runs while the fragment is added, and reset to null in onDestroy. Every
     * pause call checks it first.
     */
    private var makkahLivePlayer: YouTubePlayer? = null
    /**
     * Matched as substrings of lowercased titles, so "Makkah Live" matches through "mak".
     */
    private val MAKKAH_COMPARISON_STRING = "mak"
    private val MECCA_COMPARISON_STRING = "mec"
    /**
     * Counts lookups in performServerCall. Nothing in this class resets it, so a second lookup
     * only shows a toast.
     */
    private var callCount = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_makkah
    }

    override fun getViewModel(): MakkahMadinaViewModel {
        // ViewModelProviders.of(this) returns the same fragment-scoped instance on each call, so
        // performServerCall reaches the view model this fragment already owns.
        return ViewModelProviders.of(this).get(MakkahMadinaViewModel::class.java)
    }

    override fun receiveArguments() {
    }

    override fun initUI(viewModel: MakkahMadinaViewModel, binding: FragmentMakkahBinding) {
        this.binding = binding
        fullScreenHelper = FullScreenHelper(activity!!)
        binding.ypViewMakkah.addFullScreenListener(this)
        initYoutubePlayerForMakkahLive()
    }

    override fun onYouTubePlayerEnterFullScreen() {
        // The orientation is switched before the helper enters full screen, and the host activity
        // is then told to change its own views.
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
        // Pager adapters call this with false when the fragment stops being the current page, so
        // the stream pauses when the user swipes away.
        if (!visible) {
            if (makkahLivePlayer != null) {
                makkahLivePlayer!!.pause()
            }
        }
    }

    fun initYoutubePlayerForMakkahLive() {
        makkahLiveId = SharedPrefRepository().makkahLiveVideoId
        // An empty stored id means no earlier lookup succeeded, so no player listener is added and
        // the lookup runs directly.
        if (makkahLiveId!!.isNotEmpty()) {
            binding.ypViewMakkah.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // onReady can arrive after the fragment is detached. In that case the player
                    // is neither kept nor loaded.
                    if (isAdded) {
                        makkahLivePlayer = youTubePlayer
                        youTubePlayer.loadVideo(makkahLiveId!!, 0f)
                    }
                }

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    when (state) {
                        PlayerConstants.PlayerState.PLAYING -> {
                            try {
                                // If the host reports any tab other than 0, playback is paused as
                                // soon as it starts, so a stream loaded in the background stays
                                // silent.
                                if ((activity!! as MakkahMadinaActivity).getCurrentTabPosition() != 0) {
                                    makkahLivePlayer!!.pause()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        else -> {}
                    }
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    // A failing stored id, for example an ended live stream, starts a lookup. A
                    // second error reaches the callCount guard and only shows a toast.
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
        if (makkahLivePlayer != null) {
            makkahLivePlayer!!.pause()
        }
        // Full-screen callbacks stop on pause; initUI registers them, and onResume again.
        binding.ypViewMakkah.removeFullScreenListener(this)
    }

    override fun onResume() {
        super.onResume()
        binding.ypViewMakkah.addFullScreenListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.ypViewMakkah.release()
        // A re-added fragment's new view brings its own player with onReady.
        makkahLivePlayer = null
    }

    private fun performServerCall() {
        // The first call sees 0, proceeds and sets callCount to 1. Any later call, such as one
        // from a second onError, shows the error toast and returns.
        if (callCount >= 1) {
            MDToast.makeText(activity, resources.getString(R.string.err_msg_unable_to_load_stream), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
            return
        }
        callCount++
        val customDialog = DialogUtil.customLoaderDialog(activity!!, null, getString(R.string.searching_live_stream))
        customDialog.show()
        // The observer is tied to the fragment's lifecycle. The loader dialog is dismissed on the
        // first emission, whatever its content.
        getViewModel().getMakkahLiveVideoId().observe(this, Observer {
            customDialog.dismiss()
            // Any other value, null included, is treated as a failed request.
            if (it is YoutubeLiveDto) {
                if (isAdded) {
                    youtubeLiveDto = it
                    // When totalResults is 0, no items are scanned and the no-result toast is
                    // shown.
                    if (youtubeLiveDto.getPageInfoDto()!!.getTotalResults()!! > 0) {
                        // Use the first result whose title mentions Makkah or Mecca
                        var count = 0
                        // Stops at the first title containing either substring. count moves only
                        // on a miss, and a miss on the last item, when none matched, shows a toast.
                        for (obj in youtubeLiveDto.getChannelItemsDtoList()!!) {
                            // With titles ["Quran", "Mecca Live"], index 0 misses and count
                            // becomes 1, then index 1 contains "mec" and is chosen. With ["A",
                            // "B"], index 1 misses and equals lastIndex, so the toast appears.
                            youtubeLiveDto.getChannelItemsDtoList()!![count].getSnippet()!!.getTitle()!!.lowercase().apply {
                                if (!contains(MAKKAH_COMPARISON_STRING) && !contains(MECCA_COMPARISON_STRING)) {
                                    if (count == youtubeLiveDto.getChannelItemsDtoList()!!.lastIndex)
                                        MDToast.makeText(activity, resources.getString(R.string.err_msg_makkah_live_stream_not_available), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
                                    count++
                                } else {
                                    makkahLiveId = youtubeLiveDto.getChannelItemsDtoList()!![count].getVideoIdDto()!!.getVideoId()
                                    // The id is stored and played only if it is non-empty; an
                                    // empty id ends the lookup silently.
                                    if (makkahLiveId!!.isNotEmpty()) {
                                        SharedPrefRepository().makkahLiveVideoId = makkahLiveId!!
                                        // A ready player (whose stored id failed) hears no onReady
                                        // again, so it loads the new id; otherwise a listener does.
                                        if (makkahLivePlayer != null) makkahLivePlayer!!.loadVideo(makkahLiveId!!, 0f)
                                        else initYoutubePlayerForMakkahLive()
                                    }
                                    // This leaves the whole observer lambda, which ends the loop
                                    // after the first match.
                                    return@Observer
                                }
                            }
                        }
                    } else {
                        MDToast.makeText(activity, resources.getString(R.string.err_msg_no_search_result_found), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
                    }
                }
            } else {
                // The same message is shown by the callCount guard, so the user sees one wording
                // for any failed stream load.
                MDToast.makeText(activity, resources.getString(R.string.err_msg_unable_to_load_stream), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
            }
        })
    }
}
