/*
 * Plays one audio track and keeps a list of names in step with it, so the user can hear any
 * contiguous run of names picked on a range slider. The slider's left and right values become
 * minRange and maxRange, which index into DateTimeUtils.allahNameOffsetMillis to find where
 * playback starts and ends. play() makes a fresh MediaPlayer and a CountDownTimer that ticks every
 * 100 ms. Each tick updates the elapsed time, the progress bar and the highlighted row. pause()
 * and resetParams() share the index, previousIndex and currentPosition fields with the timer, so a
 * paused run resumes where it stopped, while a range change or the end of the run starts it over.
 */
package com.talvarex.views.allahnames

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.talvarex.R
import com.talvarex.databinding.FragmentAllahNamesBinding
import com.talvarex.models.allahnames.AllahNamesRootDto
import com.talvarex.utils.datetime.DateTimeUtils
import com.talvarex.views.architecture.BaseToolbarFragment

import kotlin.math.roundToInt

class AllahNamesFragment : BaseToolbarFragment<AllahNamesViewModel, FragmentAllahNamesBinding>() {

    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Builds an android.resource URI from the package name and the raw resource id; play() parses
     * it for every new player.
     */
    private var audioFilePath: String =
        "android.resource://com.talvarex/" + R.raw.asma_ul_husna_audio
    private var runnable: Runnable? = null
    private var handler: Handler? = null
    lateinit var allahNamesRootDto: AllahNamesRootDto
    private var maxRange = 0
    private var minRange = 0
    var mediaTimer: CountDownTimer? = null
    /**
     * Position in namesData, and in the offset table, of the next name to highlight; -1 means the
     * timer has not ticked yet for this run.
     */
    var index = -1
    /**
     * Row that is highlighted now, or -1 when none is, so the highlight can be cleared before the
     * next row takes it.
     */
    var previousIndex = -1
    /**
     * Offset in milliseconds at maxRange; playback for the run stops there.
     */
    var endTime: Long = 0
    /**
     * Player position in milliseconds from the last tick. A value above 0 makes play() and
     * getTickerDuration() resume rather than restart.
     */
    var currentPosition: Int = 0

    override fun onPause() {
        super.onPause()
        // Stops the player and timer, then drops any pending re-enable of the play button, so the
        // runnable cannot touch the view after the fragment pauses.
        pause()
        runnable?.let { handler?.removeCallbacks(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player that play() or initMediaPlayer() last assigned; play() releases each
        // earlier one itself.
        mediaPlayer.release()
    }

    override fun getViewModel(): AllahNamesViewModel {
        return ViewModelProviders.of(this).get(AllahNamesViewModel::class.java)
    }

    override fun receiveArguments() {

    }

    override fun getTitle(): String {

        return getString(R.string.names_of_Allah)
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_allah_names
    }

    override fun initUI(viewModel: AllahNamesViewModel, binding: FragmentAllahNamesBinding) {
        // The names list must be non-null here, because the player and slider are set up inside
        // populateRecyclerView.
        populateRecyclerView(viewModel.getAllahNames()!!)
        requireView().findViewById<AppCompatImageView>(R.id.ivPlayPause).setOnClickListener {
            // The button is locked for 500 ms before the toggle runs, so a double tap cannot start
            // and stop playback in one go.
            enableDisablePlayBackControls()
            (if (!mediaPlayer.isPlaying) {
                play()
            } else {
                pause()
            })
        }
    }

    private fun populateRecyclerView(t: AllahNamesRootDto) {
        allahNamesRootDto = t
        // The player and slider are set up before the adapter, so play() and the slider listener
        // can rely on both once the list shows.
        initMediaPlayer()
        initRangeSeekbar()
        requireView().findViewById<RecyclerView>(R.id.rvAllahNames).adapter =
            AllahNamesAdapter(t) {

            }
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvAllahNames).layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.rvAllahNames).context,
            layoutManager.orientation
        )
        requireView().findViewById<RecyclerView>(R.id.rvAllahNames)
            .addItemDecoration(dividerItemDecoration)
    }

    private fun initRangeSeekbar() {
        showHideControls(true)
        // Selects the whole range. maxRange indexes allahNameOffsetMillis, so it must stay at or
        // below size - 1.
        requireView().findViewById<RangeSeekBar>(R.id.rsbarAllahNames)
            .setValue(
                1F,
                DateTimeUtils.allahNameOffsetMillis.size.toFloat() - 1
            )

        // The starting range comes from the bar's own progress bounds, and the two labels show the
        // same numbers.
        minRange = requireView().findViewById<RangeSeekBar>(R.id.rsbarAllahNames).minProgress.roundToInt()
        maxRange = requireView().findViewById<RangeSeekBar>(R.id.rsbarAllahNames).maxProgress.roundToInt()
        requireView().findViewById<AppCompatTextView>(R.id.tvMin).text =
            minRange.toString()
        requireView().findViewById<AppCompatTextView>(R.id.tvMax).text =
            maxRange.toString()

        requireView().findViewById<RangeSeekBar>(R.id.rsbarAllahNames)
            .setOnRangeChangedListener(object : OnRangeChangedListener {

                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    minRange = leftValue.roundToInt()
                    maxRange = rightValue.roundToInt()
                    requireView().findViewById<AppCompatTextView>(R.id.tvMin).text =
                        minRange.toString()
                    requireView().findViewById<AppCompatTextView>(R.id.tvMax).text =
                        maxRange.toString()
                    // Any move of either thumb drops the highlight and the saved position, so the
                    // next play starts at the new range's first name.
                    resetParams()
                }

                override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

                }

                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

                }
            })
    }

    private fun initMediaPlayer() {
        requireView().findViewById<ConstraintLayout>(R.id.clPlayBackControls).visibility =
            View.VISIBLE
        mediaPlayer = MediaPlayer()
        enableDisableRangeSlider(true)
    }

    private fun play() {
        enableDisableRangeSlider(false)
        activity!!.let {
            // Example with minRange 3 and maxRange 5: playback ends at offset[5] and starts at
            // offset[2]. With minRange 1 it starts at 0.
            endTime = DateTimeUtils.allahNameOffsetMillis[maxRange]
            val startPoint =
                if (minRange - 1 == 0) 0L
                else DateTimeUtils.allahNameOffsetMillis[minRange - 1]
            // Each play gets a new player, and the old one is released first so its native
            // resources do not pile up.
            mediaPlayer.release()
            mediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setDataSource(it, Uri.parse(audioFilePath))
                prepare()
                setOnPreparedListener { player ->
                    mediaTimer = object : CountDownTimer(getTickerDuration(), 100) {
                        override fun onTick(millisUntilFinished: Long) {
                            // On the first tick the highlight cursor moves to the row before
                            // minRange, matching the offset used as startPoint.
                            if (index == -1) index = minRange - 1
                            this@AllahNamesFragment.currentPosition = player.currentPosition
                            requireView().findViewById<AppCompatTextView>(R.id.tvAudioTime).text =
                                "${DateTimeUtils.convertMillisToAudioDurationString(currentPosition - startPoint)}/" +
                                        DateTimeUtils.convertMillisToAudioDurationString(
                                            getAudioRangeToDisplay()
                                        )
                            requireView().findViewById<ProgressBar>(R.id.seekBarAudio).progress =
                                getProgress(startPoint)
                            // Highlight the name whose offset the playback has reached
                            if (currentPosition >= DateTimeUtils.allahNameOffsetMillis[index]
                                    .toInt() && currentPosition <= endTime
                            ) {
                                if (previousIndex != -1) {
                                    allahNamesRootDto.namesData!!.get(previousIndex)!!.isPlaying = false
                                    requireView().findViewById<RecyclerView>(R.id.rvAllahNames).adapter!!.notifyItemChanged(
                                        previousIndex
                                    )
                                }
                                allahNamesRootDto.namesData!!.get(index)!!.isPlaying = true
                                previousIndex = index
                                requireView().findViewById<RecyclerView>(R.id.rvAllahNames)
                                    .scrollToPosition(index)
                                requireView().findViewById<RecyclerView>(R.id.rvAllahNames).adapter!!.notifyItemChanged(
                                    index
                                )
                                index++
                            }
                        }

                        override fun onFinish() {
                            // Clears the last highlighted row, rewinds all state, then restores
                            // the idle controls through pause().
                            allahNamesRootDto.namesData!![previousIndex]!!.isPlaying = false
                            requireView().findViewById<RecyclerView>(R.id.rvAllahNames).adapter!!.notifyItemChanged(
                                previousIndex
                            )
                            resetParams()
                            pause()
                        }
                    }.also { timer -> timer.start() }
                    requireView().findViewById<ProgressBar>(R.id.seekBarAudio).progress =
                        getTickerDuration().toInt()

                }
            }

            // A saved position resumes a paused run. With no saved position, playback seeks to the
            // start of the selected range.
            if (currentPosition > 0)
                mediaPlayer.seekTo(currentPosition)
            else
                if (minRange - 1 == 0)
                    mediaPlayer.seekTo(0)
                else
                    mediaPlayer.seekTo(DateTimeUtils.allahNameOffsetMillis[minRange - 1].toInt())

            mediaPlayer.start()
            requireView().findViewById<AppCompatImageView>(R.id.ivPlayPause)
                .setImageResource(R.drawable.ic_pause)

        }
    }

    fun pause() {
        enableDisableRangeSlider(true)
        requireView().findViewById<AppCompatImageView>(R.id.ivPlayPause)
            .setImageResource(R.drawable.ic_play)
        // The player is only paused while the range selector is shown. showHideControls(true) in
        // initRangeSeekbar makes it visible.
        if (requireView().findViewById<ConstraintLayout>(R.id.clRangeSelector).visibility == View.VISIBLE) {
            mediaPlayer.pause()
        }
        // The timer is cancelled but index and currentPosition are kept, so the next play()
        // continues highlighting from the same row.
        mediaTimer?.cancel()
    }

    fun resetParams() {
        // The highlight is cleared only if a run has begun, so the first call before any playback
        // does not index namesData with -1.
        if (previousIndex != -1 && index != -1) {
            allahNamesRootDto.namesData!![previousIndex]!!.isPlaying = false
            requireView().findViewById<RecyclerView>(R.id.rvAllahNames).adapter!!.notifyItemChanged(
                previousIndex
            )
        }
        previousIndex = -1
        index = -1
        currentPosition = 0
        mediaPlayer.seekTo(currentPosition)
        requireView().findViewById<ProgressBar>(R.id.seekBarAudio).progress = 0
        requireView().findViewById<AppCompatTextView>(R.id.tvAudioTime).text =
            "${DateTimeUtils.convertMillisToAudioDurationString(0L)}/" +
                    DateTimeUtils.convertMillisToAudioDurationString(0L)
    }

    /**
     * Length of the countdown in milliseconds. When resuming it is the time left, endTime -
     * currentPosition. Otherwise it is the full span, for example offset[5] - offset[2] for the
     * range 3 to 5. A range starting at 1 counts from 0.
     */
    fun getTickerDuration() =
        if (currentPosition > 0) {
            endTime - currentPosition
        } else {
            // The first clause is covered by the second, so only minRange == 1 decides this
            // branch.
            if ((minRange == 1 && maxRange == 99) || (minRange == 1)) {
                endTime
            } else {
                endTime - DateTimeUtils.allahNameOffsetMillis[minRange - 1]
            }
        }

    /**
     * Total length of the selected span, shown after the slash in the time label. Unlike
     * getTickerDuration it ignores the saved position.
     */
    fun getAudioRangeToDisplay() =
        if ((minRange == 1 && maxRange == 99) || (minRange == 1)) {
            endTime
        } else {
            endTime - DateTimeUtils.allahNameOffsetMillis[minRange - 1]
        }

    /**
     * Percent of the span already played. Example: startPoint 10000, endTime 30000 and
     * currentPosition 15000 give 5/20*100 = 25.
     */
    fun getProgress(startPoint: Long): Int {
        return (((((currentPosition - startPoint) / 1000.0) / ((endTime - startPoint) / 1000.0)) * 100.0).toInt())
    }

    // Briefly disables the play/pause button to prevent rapid toggling
    private fun enableDisablePlayBackControls() {
        requireView().findViewById<AppCompatImageView>(R.id.ivPlayPause).isEnabled = false
        // The runnable is kept in a field so onPause can remove it. Each click makes a new Handler
        // on the calling thread's looper.
        runnable = Runnable {
            requireView().findViewById<AppCompatImageView>(R.id.ivPlayPause).isEnabled = true
        }
        handler = Handler()
        handler?.postDelayed(runnable!!, 500)
    }

    private fun enableDisableRangeSlider(isSlidingAllowed: Boolean) {
        // While audio plays, the slider is disabled and an overlay covers it, so the range cannot
        // change mid-run. pause() undoes both.
        requireView().findViewById<RangeSeekBar>(R.id.rsbarAllahNames).isEnabled = isSlidingAllowed
        if (!isSlidingAllowed)
            requireView().findViewById<LinearLayout>(R.id.llRangeSliderOverlay).visibility =
                View.VISIBLE
        else
            requireView().findViewById<LinearLayout>(R.id.llRangeSliderOverlay).visibility =
                View.GONE
    }

    private fun showHideControls(isNeedToShow: Boolean) {
        if (isNeedToShow) {
            requireView().findViewById<ConstraintLayout>(R.id.clRangeSelector).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clPlayBackControls).visibility =
                View.VISIBLE
        } else {
            // INVISIBLE keeps the layout space, so hiding the controls does not shift the list.
            requireView().findViewById<ConstraintLayout>(R.id.clRangeSelector).visibility =
                View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clPlayBackControls).visibility =
                View.INVISIBLE
        }
    }

}
