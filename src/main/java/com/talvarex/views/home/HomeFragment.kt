package com.talvarex.views.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.ResultReceiver
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.google.android.gms.maps.model.LatLng
import com.talvarex.ErrorCode
import com.talvarex.R
import com.talvarex.databinding.FragmentHomeBinding
import com.talvarex.models.donation.DonationRootDto
import com.talvarex.models.donation.Donations
import com.talvarex.models.prayertime.PrayerDataRow
import com.talvarex.models.prayertime.PrayerRootDto
import com.talvarex.repositories.ErrorModel
import com.talvarex.utils.Constants
import com.talvarex.utils.Utils
import com.talvarex.utils.connectivity.InternetUtil
import com.talvarex.utils.datetime.DateTimeUtils
import com.talvarex.utils.display.ScreenUtil
import com.talvarex.utils.service.FetchAddressIntentService
import com.talvarex.views.architecture.BaseToolbarMenuFragment
import com.talvarex.views.architecture.GlideApp
import com.talvarex.views.home.adapters.DashboardAdapter
import com.talvarex.views.location.UserLocationDto
import com.talvarex.views.qibla.QiblaCompass
import com.valdesekamdem.library.mdtoast.MDToast
import kotlinx.android.synthetic.main.fragment_home.*

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class HomeFragment : BaseToolbarMenuFragment<HomeViewModel, FragmentHomeBinding>() {
    override fun onMenuItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_settings -> {
            val action = HomeFragmentDirections.actionHomeFragmentToSettingsFragment()
            findNavController().navigate(action)
            true
        }
        else -> false
    }

    override
    fun getTitle(): String
        = getString(R.string.home)

    override
    fun getLayoutId(): Int
        = R.layout.fragment_home

    override
    fun getViewModel(): HomeViewModel
        = ViewModelProviders.of(this).get(HomeViewModel::class.java)

    override
    fun getMenuId(): Int
        = R.menu.menu_home

    override
    fun receiveArguments() {
    }

    lateinit var sliderTimer: CountDownTimer
    var donationIndex = 0

    override
    fun initUI(viewModel: HomeViewModel, binding: FragmentHomeBinding) {
        //Set Users Current Location Name
       val userLocationObj = viewModel.getUsersLocation()
        // A stored name equal to the invalid-place placeholder (case-insensitive) means no address
        // was resolved yet, so reverse geocoding runs again. A failed lookup stores the
        // placeholder again, so every launch retries until one succeeds.
        if (userLocationObj.locationName.equals(getString(R.string.invalid_place_name), true))
            startIntentService(userLocationObj)
        else
            tvLocationName.setText(userLocationObj.locationName)

        //Set Current Date And Time
        tvEngDateTime.setText(DateTimeUtils.getCurrentDateTime(DateTimeUtils.DATE_FORMAT_1))

        //Set Dashboard Adapter
        rcvDashboard.adapter = DashboardAdapter(viewModel.getDashBoardItems()) { dashBoardDto, _ ->
            when {
                (dashBoardDto.fragmentToLaunch == R.id.makkahMadinaActivity) -> {
                    val action = HomeFragmentDirections.actionHomeFragmentToMakkahMadinaActivity()
                        .setStreamType(0)
                    findNavController().navigate(action)
                }
                (dashBoardDto.fragmentToLaunch == R.id.zakatFragment) -> {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse("https://donate.example/zakat")
                    startActivity(i)
                }
                (dashBoardDto.fragmentToLaunch == R.id.prayerTimesFragment) -> {
                    //If Ticker is not yet Downloaded Then Do Not Allow To Launch
                    if (!(llTickerLoader.visibility == View.VISIBLE)) {
                        findNavController().navigate(dashBoardDto.fragmentToLaunch)
                    } else {
                        val screenUtil = ScreenUtil()
                        screenUtil.makeMeShake(
                            llTickerLoader,
                            50, 25
                        )
                    }
                }
                (dashBoardDto.fragmentToLaunch == R.id.qiblaFragment) -> {
                    //If Sensor Is Not Available Then Do Not Open QiblaFragment
                    val sensor = QiblaCompass(activity!!)
                    // initSensors() returning false means the compass cannot work, so the Qibla
                    // screen is not opened and a toast explains why.
                    if (sensor.initSensors()) {
                        findNavController().navigate(dashBoardDto.fragmentToLaunch)
                    } else {
                        MDToast.makeText(
                            activity,
                            getString(R.string.magnetic_sensor_not_found),
                            MDToast.LENGTH_SHORT,
                            MDToast.TYPE_ERROR
                        ).show()
                    }
                }
                else -> {
                    findNavController().navigate(dashBoardDto.fragmentToLaunch)
                }
            }
        }

        //Download Prayer Data
        fetchPrayerData()

        //Give Click Event to Ticker
        layoutTickerBanner.setOnClickListener {
            // Same gate as the dashboard tile: the banner opens prayer times only once the loader
            // is hidden.
            if (!(llTickerLoader.visibility == View.VISIBLE)) {
                findNavController().navigate(R.id.prayerTimesFragment)
            }
        }

        //Fetch Values From FireBase and Save Them
        viewModel.fetchValuesFromFirebase().observe(viewLifecycleOwner, Observer {
            // The remote values are saved before the banner decision, so they are stored even when
            // no banner is shown.
            this.getViewModel().saveFireBaseValues(it)
            //If Should Show Banner Then Fetch the Banner Urls
            if (it.showBanner) {
                // The banner is hidden both on a failed fetch (ErrorModel) and on a response whose
                // status is false.
                viewModel.fetchBannerValues(it.baseUrl).observe(viewLifecycleOwner, Observer { it2 ->
                    if (it2 is DonationRootDto) {
                        if (it2.status) {
                            populateBanner(it2)
                        } else {
                            llDonationBanner.visibility = View.GONE
                        }
                    }

                    if (it2 is ErrorModel) {
                        llDonationBanner.visibility = View.GONE
                    }
                })
            } else {
                llDonationBanner.visibility = View.GONE
            }
        })
    }

    fun populateBanner(donationRootDto: DonationRootDto) {
        if (!donationRootDto.status) {
            llDonationBanner.visibility = View.GONE
        } else {
            // Two or more donations rotate on a timer. Exactly one is loaded once with no timer,
            // so sliderTimer stays uninitialised. None hides the banner.
            if (donationRootDto.donations.size > 1) {
                llDonationBanner.visibility = View.VISIBLE
                slideImages(donationRootDto.donations)
            } else if (donationRootDto.donations.size == 1) {
                llDonationBanner.visibility = View.VISIBLE
                val circularProgressDrawable = CircularProgressDrawable(activity!!)
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.start()
                GlideApp.with(activity!!)
                    .load(donationRootDto.donations[0].imageUrl)
                    .placeholder(circularProgressDrawable)
                    .into(ivBanner)
            } else {
                llDonationBanner.visibility = View.GONE
            }
        }

        //Hadle ButtonClick On Banner
        btnDonateNow.setOnClickListener {
            // Both click handlers open the donation at donationIndex, which the slider keeps in
            // step with the image shown. The isNotEmpty check keeps an empty list from indexing
            // out of range.
            if (donationRootDto.donations.isNotEmpty()) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(donationRootDto.donations[donationIndex].donationUrl)
                startActivity(i)
                Utils.log("donationIndex", donationIndex.toString())
            }
        }

        //Handle ImageClick On Banner
        ivBanner.setOnClickListener {
            if (donationRootDto.donations.isNotEmpty()) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(donationRootDto.donations[donationIndex].donationUrl)
                startActivity(i)
                Utils.log("donationIndex", donationIndex.toString())
            }
        }
    }

    fun slideImages(donations: List<Donations>) {
        // With the tick interval equal to the total time, onTick runs once at start and shows the
        // current image. onFinish then fires after 10 s, advances the index and starts a new
        // timer. With 3 donations, the images show 0, 1, 2, 0, each for 10 s. A rotation left from
        // an earlier view stops, so only one runs.
        if (this::sliderTimer.isInitialized) sliderTimer.cancel()
        sliderTimer = object : CountDownTimer(Constants.BANNER_SLIDER_DURATION.toLong(), Constants.BANNER_SLIDER_DURATION.toLong()) {
            override fun onFinish() {
                if (donationIndex < donations.size - 1) {
                    donationIndex++
                } else {
                    donationIndex = 0
                }
                slideImages(donations)
            }

            override fun onTick(millisUntilFinished: Long) {
                // activity!! throws once the fragment is detached. The exception is caught and
                // printed, so a late tick does not crash the app.
                try {
                    val circularProgressDrawable = CircularProgressDrawable(activity!!)
                    circularProgressDrawable.strokeWidth = 5f
                    circularProgressDrawable.centerRadius = 30f
                    circularProgressDrawable.start()
                    GlideApp.with(activity!!)
                        .load(donations[donationIndex].imageUrl)
                        .placeholder(circularProgressDrawable)
                        .into(ivBanner)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        sliderTimer.start()
    }

    private fun fetchPrayerData() {
        showPrayerLoader(false)
        getViewModel().downloadPrayerData().observe(viewLifecycleOwner, Observer {
            // A missing connection shows only the retry state, with no error message. Other errors
            // also show the error.
            if (it is ErrorModel) {
                //Show NetworkError or Failure Error
                if (it.code == ErrorCode.NoInternet.name) {
                    showPrayerLoader(true)
                } else if (it.message.equals("Already downloaded", true)) {
                    populateViews()
                    hidePrayerLoader()
                } else {
                    showError(it)
                    showPrayerLoader(true)
                }
            }

            if (it is PrayerRootDto) {
                //Insert Info Into Database
                getViewModel().insertIntoDatabase(it).observe(viewLifecycleOwner, Observer {
                    // Alerts are set and the views filled only after a successful insert. On
                    // false, the loader stays on screen.
                    if (it) {
                        //Set Prayer Alerts In Database
                        getViewModel().setAlerts()
                        //Populate Views
                        hidePrayerLoader()
                        populateViews()
                    }
                })
            }
        })
    }

    fun showPrayerLoader(showRetry: Boolean) {
        // tickerDisplaying is true exactly while the loader is shown. hidePrayerLoader() sets it
        // back to false.
        Constants.tickerDisplaying = true
        //fetchingTicker at home Screen
        clTickerContent.visibility = View.INVISIBLE
        llTickerLoader.visibility = View.VISIBLE
        if (!showRetry) {
            tvLoaderMessage.visibility = View.VISIBLE
            progressTicker.visibility = View.VISIBLE
            llRetry.visibility = View.GONE
        } else {
            tvLoaderMessage.visibility = View.GONE
            progressTicker.visibility = View.GONE
            // The retry state means no usable prayer data, so stored alerts are cleared. The retry
            // click listener is attached only in this state.
            llRetry.visibility = View.VISIBLE
            //Clear All Alerts From Database
            getViewModel().clearAllAlerts()

            //Handle Click On Retry Layout
            llRetry.setOnClickListener {
                if (InternetUtil.isInternetAvailable()) {
                    fetchPrayerData()
                } else {
                    MDToast.makeText(
                        activity!!,
                        getString(R.string.no_internet_connection),
                        MDToast.LENGTH_SHORT,
                        MDToast.TYPE_ERROR
                    ).show()
                }
            }
        }
    }

    fun hidePrayerLoader() {
        Constants.tickerDisplaying = false
        clTickerContent.visibility = View.VISIBLE
        llTickerLoader.visibility = View.GONE
    }

    var prayerData: PrayerDataRow? = null
    fun populateViews() {
        // dataAvailable lets runTimer() and onPause() start and stop the countdown only once
        // prayer data has been shown.
        dataAvailable = true
        //Populate Ticker
        getViewModel().getTodaysPrayerTiming().observe(viewLifecycleOwner, Observer {
            prayerData = it
            //Set Hijri Date
            val hijriDate = it?.date?.hijri
            tvHijriDate.text = String.format(Locale.getDefault(), "%s %s %s", hijriDate?.day, hijriDate?.month?.en, hijriDate?.year)
            runTimer()
        })
    }

    override fun onResume() {
        super.onResume()
        runTimer()
        // The banner rotation cancelled in onPause goes on
        if (this::sliderTimer.isInitialized) sliderTimer.start()
    }

    private var timer = Timer()
    private fun runTimer() {
        if (dataAvailable) {
            // A cancelled java.util.Timer cannot schedule new tasks, so a fresh Timer replaces it
            // after onPause() has cancelled the old one.
            if (isCancelled) {
                timer = Timer()
                isCancelled = false
            }
            // The countdown is refreshed every 1000 ms, starting immediately. The work is posted
            // to the UI thread because Timer runs tasks on its own background thread.
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    activity!!.runOnUiThread(object : TimerTask() {
                        override fun run() {
                            // A task already posted to the UI thread can still run after
                            // onPause(). Checking isCancelled here skips the view update in that
                            // case.
                            if (!isCancelled && prayerData != null) {
                                val prayerCountDown = getViewModel().getPrayerCountDown(prayerData!!)
                                tvRemainingTimeCounter.text = prayerCountDown.remainingTime
                                // The prayer name and label are rewritten only when the next
                                // prayer changes, not on every tick. When Sunrise is next, the
                                // label reads that Fajr ends, not that the next prayer begins.
                                if (!tvRemainingTimePrayerName.text.toString().equals(prayerCountDown.prayerName, true)) {
                                    tvRemainingTimePrayerName.text = prayerCountDown.prayerName
                                    if (prayerCountDown.prayerName.equals("Sunrise", true)) {
                                        tvNextPrayerTimeIn.text = getString(R.string.fajr_ends_in)
                                    } else {
                                        tvNextPrayerTimeIn.text = getString(R.string.next_prayer_time)
                                    }
                                }
                            }
                        }
                    })
                }
            }, 0, 1000)
        }
    }

    companion object {
        /**
         * Being in the companion object, these flags are shared by every HomeFragment instance and
         * outlive any single view.
         */
        var isCancelled = false
        var dataAvailable = false
    }

    override fun onPause() {
        super.onPause()
        if (dataAvailable) {
            timer.cancel()
            isCancelled = true
        }
        // sliderTimer is assigned only when two or more donations rotate, so it may never have
        // been initialised.
        if (this::sliderTimer.isInitialized) {
            sliderTimer.cancel()
        }
    }

    /**
     * Starts the service which gives you address against provided Latitude, Longitude
     *
     * @param userLocationObj
     */
    private fun startIntentService(userLocationObj: UserLocationDto) {
        // Receiver for data
        val mResultReceiver =
            AddressResultReceiver(
                Handler()
            )
        // Pass the result receiver as an extra to the service.
        val intent = Intent(activity!!, FetchAddressIntentService::class.java).apply {
            putExtra(Constants.RECEIVER, mResultReceiver)
            putExtra(
                Constants.LOCATION_DATA_EXTRA,
                LatLng(userLocationObj.latitude, userLocationObj.longitude)
            )
        }
        // Start the service. If the service isn't already running, it is instantiated and started
        // (creating a process for it if needed); if it is running then it remains running. The
        // service kills itself automatically once all intents are processed.
        activity!!.startService(intent)
    }


    /**
     * Receiver for data sent from FetchAddressIntentService.
     */
    @SuppressLint("ParcelCreator")
    inner class AddressResultReceiver
    /**
     * Create a new ResultReceiver to receive results.  Your
     * [.onReceiveResult] method will be called from the thread running
     * `handler` if given, or from an arbitrary thread if null.
     */
        (handler: Handler) : ResultReceiver(handler) {
        /**
         * Receives data sent from FetchAddressIntentService and updates the UI.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            //Display formatted address found or error message to user
            val placeName = resultData?.getString(Constants.RESULT_DATA_KEY) ?: ""
            // Handler() is tied to the looper of the thread that created it, here the main thread,
            // so this callback may update views. Once the view is gone (the user left home or the
            // fragment is detached) the answer is dropped: the stored name is still the
            // placeholder, and the next home view looks it up again.
            if (view == null) return
            if (resultCode == Constants.SUCCESS_RESULT) {
                tvLocationName?.apply {
                    text = placeName
                }
                //Update UserLocation
                getViewModel().updateUsersLocation(placeName)
            }

            if (resultCode == Constants.FAILURE_RESULT) {
                tvLocationName?.apply {
                    text = getString(R.string.invalid_place_name)
                }
                //Update UserLocation
                getViewModel().updateUsersLocation(getString(R.string.invalid_place_name))
            }
        }
    }
}
