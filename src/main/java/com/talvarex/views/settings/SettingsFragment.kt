/*
 * Builds the settings screen from the preferences XML, shows the saved place name and the app
 * version, and wires click and change listeners to navigation and view-model calls. When the saved
 * place name equals the invalid-place placeholder and the internet is reachable, it starts
 * FetchAddressIntentService with a ResultReceiver and the saved coordinates. The receiver writes
 * the returned address into the location summary and saves it through the view model, so later
 * visits show it without another lookup. Changing the calculation or juristic method clears the
 * sync year.
 */
package com.talvarex.views.settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import com.google.android.gms.maps.model.LatLng
import com.talvarex.BuildConfig
import com.talvarex.R
import com.talvarex.utils.Constants
import com.talvarex.utils.connectivity.InternetUtil
import com.talvarex.utils.service.FetchAddressIntentService
import com.talvarex.views.architecture.BaseToolBarPreferenceFragment
import com.talvarex.views.location.UserLocationDto

class SettingsFragment : BaseToolBarPreferenceFragment<SettingsViewModel>() {
    /**
     * Set only in startIntentService, which makes a new receiver on each call.
     */
    private lateinit var resultReceiver: AddressResultReceiver

    override fun getTitle() = getString(R.string.settings)

    override fun getViewModel(): SettingsViewModel {
        // Scoped to this fragment, so repeated calls return the same view model while the fragment
        // lives.
        return ViewModelProviders.of(this).get(SettingsViewModel::class.java)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before setupUi, because setupUi finds preferences by key and throws on a
        // missing one through the !! operator.
        setPreferencesFromResource(R.xml.preferences, rootKey)
        setupUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //User's location
        preferenceScreen.findPreference(getString(R.string.pref_users_location))!!
            .setOnPreferenceClickListener {
                // Sets isLaunchedFromSettings to true on the generated directions before
                // navigating.
                val actionSettingsFragmentToLocationFragment =
                    SettingsFragmentDirections.actionSettingsFragmentToLocationFragment2()
                        .setIsLaunchedFromSettings(true)
                findNavController().navigate(actionSettingsFragmentToLocationFragment)
                // Returning true marks the click as handled.
                true
            }

        // The six prayer entries differ only in the prayerType passed: fajr 1, dhuhr 2, asr 3,
        // maghrib 4, isha 5, sunrise 6.
        findPreference(getString(R.string.pref_fajr_settings))!!.setOnPreferenceClickListener {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToPrayerSettings().setPrayerType(
                    1
                )
            findNavController().navigate(action)
            true
        }

        findPreference(getString(R.string.pref_dhuhr_settings))!!.setOnPreferenceClickListener {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToPrayerSettings().setPrayerType(
                    2
                )
            findNavController().navigate(action)
            true
        }

        findPreference(getString(R.string.pref_asr_settings))!!.setOnPreferenceClickListener {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToPrayerSettings().setPrayerType(
                    3
                )
            findNavController().navigate(action)
            true
        }

        findPreference(getString(R.string.pref_maghrib_settings))!!.setOnPreferenceClickListener {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToPrayerSettings().setPrayerType(
                    4
                )
            findNavController().navigate(action)
            true
        }

        findPreference(getString(R.string.pref_isha_settings))!!.setOnPreferenceClickListener {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToPrayerSettings().setPrayerType(
                    5
                )
            findNavController().navigate(action)
            true
        }

        findPreference(getString(R.string.pref_sunrise_settings))!!.setOnPreferenceClickListener {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToPrayerSettings().setPrayerType(
                    6
                )
            findNavController().navigate(action)
            true
        }

        // The change listener runs before the new value is stored; returning true lets it be
        // stored.
        findPreference(getString(R.string.pref_calculation_method))!!.setOnPreferenceChangeListener { _, _ ->
            getViewModel().clearSyncYear()
            true
        }

        findPreference(getString(R.string.pref_juristic_method))!!.setOnPreferenceChangeListener { _, _ ->
            getViewModel().clearSyncYear()
            true
        }
    }

    private fun setupUi() {
        val location = getViewModel().getUsersLocation()
        val placeName = location.locationName
        // The match ignores case; if it matches while offline, the summary keeps its XML default
        // and no lookup starts.
        if (placeName.equals(getString(R.string.invalid_place_name), true)) {
            if (InternetUtil.isInternetAvailable()) {
                startIntentService(location)
            }
        } else {
            findPreference(getString(R.string.pref_users_location))!!.summary =
                placeName
        }
        // Set on every setupUi call, regardless of the location branch.
        findPreference(getString(R.string.pref_app_version))!!.summary =
            BuildConfig.VERSION_NAME
    }

    private fun startIntentService(userLocationObj: UserLocationDto) {
        // A Handler with no arguments uses the current thread's looper, here the main thread, so
        // onReceiveResult runs there and may change preferences.
        val handler = Handler()
        resultReceiver = AddressResultReceiver(handler)
        val intent = Intent(activity!!, FetchAddressIntentService::class.java)
        // ResultReceiver is Parcelable, so the service can send its result back through this
        // extra.
        intent.putExtra(Constants.RECEIVER, resultReceiver)
        intent.putExtra(
            Constants.LOCATION_DATA_EXTRA,
            LatLng(userLocationObj.latitude, userLocationObj.longitude)
        )
        activity!!.startService(intent)
    }

    inner class AddressResultReceiver(handler: Handler) :
        ResultReceiver(handler) {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            //onFetchAddressCompleted
            val addressOutput = resultData?.getString(Constants.RESULT_DATA_KEY) ?: ""

            // Result codes other than success and failure leave the summary and the saved name
            // unchanged.
            if (resultCode == Constants.SUCCESS_RESULT) {
                findPreference(getString(R.string.pref_users_location))!!.summary =
                    addressOutput
                getViewModel().updateUsersLocation(addressOutput)
            }

            if (resultCode == Constants.FAILURE_RESULT) {
                findPreference(getString(R.string.pref_users_location))!!.summary =
                    getString(R.string.invalid_place_name)
                // Saving the placeholder means the next setupUi tries the lookup again when the
                // internet is reachable.
                getViewModel().updateUsersLocation(getString(R.string.invalid_place_name))
            }
        }
    }
}
