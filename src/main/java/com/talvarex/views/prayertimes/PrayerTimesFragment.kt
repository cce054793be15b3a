/*
 * Shows one day's prayer timings in a list with its Hijri and readable dates, lets the user browse
 * up to three days either side of today, and runs a one-second countdown to the next prayer. Both
 * initUI and onResume observe today's timing from the view model; each emission stores prayerData,
 * fills the views and starts the timer. The arrow handlers shift prayerCalendar by step, load that
 * day, then shift it back, so the calendar stays on its base day. onPause cancels the timer and
 * sets the companion flag, so runTimer builds a new Timer on the next resume. The countdown marks
 * the upcoming row only while today is shown, and reloads today's data once the day of month
 * reaches nextDayCalendar.
 */
package com.talvarex.views.prayertimes

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.databinding.FragmentPrayerTimesBinding
import com.talvarex.models.prayertime.PrayerDataRow
import com.talvarex.models.prayertime.TimingsToReturn
import com.talvarex.utils.Utils
import com.talvarex.views.architecture.BaseToolbarFragment
import com.talvarex.views.qibla.QiblaCompass
import com.valdesekamdem.library.mdtoast.MDToast
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class PrayerTimesFragment : BaseToolbarFragment<PrayerTimeViewModel, FragmentPrayerTimesBinding>() {

    /**
     * The list handed to the adapter; after the first fill it is cleared and refilled in place so
     * the adapter keeps the same instance, and the timer sets isUpcoming on these items.
     */
    private lateinit var recyclerViewItems: ArrayList<TimingsToReturn>
    private var recyclerViewPrayerData: PrayerDataRow? = null
    /**
     * Today's row, which drives the countdown; it is set only from today's observations, so
     * browsing other days leaves the countdown unchanged.
     */
    private var prayerData: PrayerDataRow? = null
    /**
     * Set to now in onResume and advanced one day at rollover; the arrow handlers offset it only
     * for the duration of a lookup.
     */
    lateinit var prayerCalendar: Calendar
    /**
     * The day of month at which the timer reloads today's data; onResume sets it to tomorrow.
     */
    lateinit var nextDayCalendar: Calendar
    /**
     * While null, the next populateRecyclerView builds a new adapter and attaches it to the list.
     */
    private var adapter: PrayerTimesAdapter? = null
    private var timer: Timer = Timer()

    override fun getLayoutId(): Int {
        return R.layout.fragment_prayer_times
    }

    override fun getViewModel(): PrayerTimeViewModel {
        // The view model is scoped to the activity, so it outlives this fragment's view.
        return ViewModelProviders.of(activity!!)[PrayerTimeViewModel::class.java]
    }

    override fun getTitle(): String {
        return getString(R.string.title_prayer_time)
    }

    override fun receiveArguments() {
    }

    override fun initUI(viewModel: PrayerTimeViewModel, binding: FragmentPrayerTimesBinding) {
        Utils.log("PrayerTimesFragment", "<-------------INIT UI------------>")
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPrayerTimes).layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.rvPrayerTimes).context, linearLayoutManager.orientation)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity!!, R.drawable.item_decor)!!)
        requireView().findViewById<RecyclerView>(R.id.rvPrayerTimes).addItemDecoration(dividerItemDecoration)
        // Navigates only when initSensors returns true, and shows an error toast otherwise;
        // clearing the adapter first makes the list get a fresh adapter when the screen is
        // rebuilt.
        requireView().findViewById<ImageView>(R.id.ivQibla).setOnClickListener {
            adapter = null
            if (QiblaCompass(activity!!).initSensors()) findNavController().navigate(R.id.qiblaFragment) else
                MDToast.makeText(activity, getString(R.string.magnetic_sensor_not_found), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
        }

        // The arrow listeners are attached only when timings have been downloaded; otherwise only
        // the warning toast appears.
        if (viewModel.isPrayerTimesDownloaded()) {
            viewModel.getTodaysPrayerTiming().observe(viewLifecycleOwner, Observer {
                prayerData = it
                populateViews(it)
                runTimer()
            })

            requireView().findViewById<ImageButton>(R.id.ibForward).setOnClickListener {
                // Forward and back together keep step within -3..3.
                if (step < STEP_UPTO) {
                    // Clearing the remembered name makes the timer re-evaluate the highlight on
                    // return to today.
                    prayerNameUpcoming = ""
                    requireView().findViewById<ImageButton>(R.id.ibBack).visibility = View.VISIBLE
                    requireView().findViewById<ImageButton>(R.id.ibForward).visibility = View.VISIBLE

                    step++
                    prayerCalendar.add(Calendar.DAY_OF_MONTH, step)
                    viewModel.getPrayerTiming(prayerCalendar).observe(viewLifecycleOwner, Observer {
                        populateViews(it)
                    })
                    prayerCalendar.add(Calendar.DAY_OF_MONTH, -step)

                    // Example: stepping from 2 to 3 hides the forward arrow, so the user can't go
                    // further ahead.
                    if (step >= STEP_UPTO) requireView().findViewById<ImageButton>(R.id.ibForward).visibility = View.INVISIBLE
                }
            }

            requireView().findViewById<ImageButton>(R.id.ibBack).setOnClickListener {
                if (step > STEP_DOWN_TO) {
                    prayerNameUpcoming = ""
                    requireView().findViewById<ImageButton>(R.id.ibForward).visibility = View.VISIBLE
                    requireView().findViewById<ImageButton>(R.id.ibBack).visibility = View.VISIBLE

                    step--
                    prayerCalendar.add(Calendar.DAY_OF_MONTH, step)
                    viewModel.getPrayerTiming(prayerCalendar).observe(viewLifecycleOwner, Observer {
                        populateViews(it)
                    })
                    prayerCalendar.add(Calendar.DAY_OF_MONTH, -step)

                    // Example: stepping from -2 to -3 hides the back arrow.
                    if (step <= STEP_DOWN_TO) requireView().findViewById<ImageButton>(R.id.ibBack).visibility = View.INVISIBLE
                }
            }
        } else {
            MDToast.makeText(
                activity,
                "Prayer Data is not available, kindly connect to internet",
                MDToast.LENGTH_SHORT,
                MDToast.TYPE_WARNING
            ).show()
        }
    }

    /**
     * Offset in days of the shown day from today; 0 means today, the only case in which the timer
     * changes the row highlight.
     */
    private var step = 0
    /**
     * Refills the list, then writes the Hijri date as day, English month name and year; a missing
     * part is formatted as the text null. Finally it fades the date row from transparent to opaque
     * over 400 ms.
     */
    fun populateViews(it: PrayerDataRow?) {
        populateRecyclerView(it)

        requireView().findViewById<TextView>(R.id.tvHijriDate).text = String.format(
            Locale.getDefault(),
            "%s %s %s",
            it?.date?.hijri?.day,
            it?.date?.hijri?.month?.en,
            it?.date?.hijri?.year
        )
        requireView().findViewById<TextView>(R.id.tvReadableDate).text = it?.date?.readable
        requireView().findViewById<LinearLayout>(R.id.llDates).alpha = 0f
        requireView().findViewById<LinearLayout>(R.id.llDates).visibility = View.VISIBLE

        requireView().findViewById<LinearLayout>(R.id.llDates).animate()
            .alpha(1f)
            .setDuration(400)
            .setListener(null)
    }

    private fun populateRecyclerView(it: PrayerDataRow?) {
        recyclerViewPrayerData = it
        // Requires non-null timings, because the !! throws on a null row or on null timings.
        if (!::recyclerViewItems.isInitialized) recyclerViewItems = it?.timings!!.toTimingsArray() else {
            recyclerViewItems.clear()
            recyclerViewItems.addAll(it?.timings!!.toTimingsArray())
        }

        if (adapter == null) {
            // A row click flips isEnabled, stores it under the prayer name via
            // updatePrayerActivePreference, and redraws the list.
            adapter = PrayerTimesAdapter(recyclerViewItems) { ttr ->
                ttr.isEnabled = !ttr.isEnabled
                getViewModel().updatePrayerActivePreference(ttr.prayerName, ttr.isEnabled)
                requireView().findViewById<RecyclerView>(R.id.rvPrayerTimes).adapter?.notifyDataSetChanged()
            }
            // Stable ids let the list keep row identity across the full refreshes done by
            // notifyDataSetChanged.
            adapter?.setHasStableIds(true)
            requireView().findViewById<RecyclerView>(R.id.rvPrayerTimes).adapter = adapter
        } else adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume();
        // Every resume resets the base day to now, undoing any rollover advance made earlier.
        prayerCalendar = Calendar.getInstance()

        if (getViewModel().isPrayerTimesDownloaded()) {
            prayerNameUpcoming = ""
            getViewModel().getTodaysPrayerTiming().observe(viewLifecycleOwner, Observer {
                prayerData = it
                populateViews(it)
                runTimer()
            })

            // Resuming always returns to today (step 0) with both day arrows shown, and sets the
            // next rollover check to tomorrow.
            step = 0
            requireView().findViewById<ImageButton>(R.id.ibBack).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.ibForward).visibility = View.VISIBLE
            nextDayCalendar = Calendar.getInstance()
            nextDayCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    var prayerNameUpcoming = ""
    /**
     * Schedules a task every 1000 ms starting at once, and each tick hops onto the UI thread. A
     * cancelled Timer accepts no new tasks, so it is replaced when isCancelled is set.
     */
    private fun runTimer() {
        if (isCancelled) {
            Utils.log("PrayerTimes->runTimer", "new instance")
            timer = Timer() // to avoid once cancelled task exception
            isCancelled = false
        }
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread(object : TimerTask() {
                    override fun run() {
                        try {
                            // The countdown is always computed from today's prayerData, whichever
                            // day the list shows.
                            val prayerCountDown = getViewModel().getPrayerCountDown(prayerData!!)
                            val prayerName = prayerCountDown.prayerName
                            requireView().findViewById<AppCompatTextView>(R.id.tvRemainingTimeCounter)?.text = prayerCountDown.remainingTime

                            // The label and its heading change only when the prayer name differs,
                            // ignoring case; for Sunrise the heading says Fajr is ending instead
                            // of naming the next prayer.
                            if (!requireView().findViewById<AppCompatTextView>(R.id.tvRemainingTimePrayerName).text.toString().equals(prayerCountDown.prayerName, true)) {
                                requireView().findViewById<AppCompatTextView>(R.id.tvRemainingTimePrayerName).text = prayerCountDown.prayerName
                                if (prayerCountDown.prayerName.equals("Sunrise", true)) requireView().findViewById<AppCompatTextView>(R.id.tvNextPrayerTimeIn).text = getString(R.string.fajr_ends_in) else requireView().findViewById<AppCompatTextView>(
                                    R.id.tvNextPrayerTimeIn).text = getString(R.string.next_prayer_time)
                            }

                            if (step == 0) {
                                // Example: the name changes from Fajr to Dhuhr with highlightRow
                                // true, so only the Dhuhr row is marked upcoming, the list
                                // redraws, and Dhuhr is remembered.
                                if (!prayerNameUpcoming.equals(prayerName, true) && prayerCountDown.highlightRow) {
                                    recyclerViewItems.forEach { it.isUpcoming = it.prayerName.equals(prayerName, true) }
                                    requireView().findViewById<RecyclerView>(R.id.rvPrayerTimes)?.adapter?.notifyDataSetChanged()
                                    prayerNameUpcoming = prayerName
                                } else {
                                    // Fajr without highlightRow clears every upcoming mark.
                                    if (prayerName.equals("Fajr", true) && prayerCountDown.highlightRow == false) {
                                        recyclerViewItems.forEach { it.isUpcoming = false }
                                        requireView().findViewById<RecyclerView>(R.id.rvPrayerTimes)?.adapter?.notifyDataSetChanged()
                                    }
                                    prayerNameUpcoming = ""
                                }
                            }

                            // Only the day of month is compared. When it matches, today is
                            // reloaded, and the observer moves both calendars forward a day so the
                            // next check waits for the following day.
                            if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == nextDayCalendar.get(Calendar.DAY_OF_MONTH)) {
                                getViewModel().getTodaysPrayerTiming().observe(viewLifecycleOwner, Observer {
                                    prayerData = it
                                    populateViews(it)
                                    nextDayCalendar.add(Calendar.DAY_OF_MONTH, 1)
                                    prayerCalendar.add(Calendar.DAY_OF_MONTH, 1)
                                })
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        }, 0, 1000)
    }

    override fun onPause() {
        super.onPause();
        Utils.log("PrayerTimes->onPause", "timer cancelled")
        // Cancelling stops all further ticks, and a cancelled Timer can't be reused; the flag set
        // next tells runTimer to create a new one.
        timer.cancel()
        isCancelled = true
    }

    companion object {
        private const val STEP_UPTO = 3
        private const val STEP_DOWN_TO = -3
        /**
         * Kept in the companion object, so it is shared by every instance of this fragment.
         */
        var isCancelled = false
    }
}
