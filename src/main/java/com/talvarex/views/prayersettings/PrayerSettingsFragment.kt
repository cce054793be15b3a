/*
 * Shows the preference screen for a single prayer, picked by the prayerType navigation argument,
 * and titles the toolbar to match. onCreatePreferences reads the argument, loads the matching
 * preferences XML and only then attaches listeners, because setUpListeners and getTitle both
 * branch on prayerType. A change to the alert time is passed to the view model and then every
 * alert is reset.
 */
package com.talvarex.views.prayersettings

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.talvarex.R
import com.talvarex.utils.alertmanager.AlertManager
import com.talvarex.views.architecture.BaseToolBarPreferenceFragment

class PrayerSettingsFragment : BaseToolBarPreferenceFragment<PrayerSettingsViewModel>() {

    // 1 = Fajr, 2 = Dhuhr, 3 = Asr, 4 = Maghrib, 5 = Isha, 6 = Sunrise
    private var prayerType: Int = 0

    /**
     * ViewModelProviders hands back the same fragment-scoped instance on each call, so the
     * listeners that call getViewModel() repeatedly share one view model.
     */
    override fun getViewModel(): PrayerSettingsViewModel =
        ViewModelProviders.of(this).get(PrayerSettingsViewModel::class.java)

    /**
     * Any value outside 1 to 6, including the default 0, yields an empty title.
     */
    override fun getTitle(): String = when (prayerType) {
        1 -> getString(R.string.fajr_settings)
        2 -> getString(R.string.dhuhr_settings)
        3 -> getString(R.string.asr_settings)
        4 -> getString(R.string.maghrib_settings)
        5 -> getString(R.string.isha_settings)
        6 -> getString(R.string.sunrise_settings)
        else -> ""
    }


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        // prayerType has to be assigned here, before the preferences load and setUpListeners,
        // since both branch on it.
        val args = PrayerSettingsFragmentArgs.fromBundle(arguments)
        prayerType = args.prayerType

        // A value outside 1 to 6 loads no preference XML, and setUpListeners then attaches no
        // listener.
        when (prayerType) {
            1 -> setPreferencesFromResource(R.xml.preferences_fajr, rootKey)
            2 -> setPreferencesFromResource(R.xml.preferences_dhuhr, rootKey)
            3 -> setPreferencesFromResource(R.xml.preferences_asr, rootKey)
            4 -> setPreferencesFromResource(R.xml.preferences_maghrib, rootKey)
            5 -> setPreferencesFromResource(R.xml.preferences_isha, rootKey)
            6 -> setPreferencesFromResource(R.xml.preferences_sunrise, rootKey)
        }

        setUpListeners()
    }

    /**
     * Each branch finds the alert time preference by the key from the XML loaded for the same
     * prayerType and registers a change handler on it.
     */
    private fun setUpListeners() {
        when (prayerType) {
            1 -> {
                // newValue is passed on as received; the view model stores it only when it is a
                // String.
                findPreference(getString(R.string.pref_fajr_alert_time))
                    .setOnPreferenceChangeListener { _, newValue ->
                        getViewModel().updatePrefAlertTime(
                            R.string.pref_fajr_alert_time, newValue
                        )
                        // resetAllAlerts runs after updatePrefAlertTime on every change, whatever
                        // type the value has.
                        AlertManager().resetAllAlerts()
                        // Returning true lets the preference persist the new value itself; false
                        // would reject the change.
                        true
                    }
            }
            2 -> {
                findPreference(getString(R.string.pref_dhuhr_alert_time))
                    .setOnPreferenceChangeListener { _, newValue ->
                        getViewModel().updatePrefAlertTime(
                            R.string.pref_dhuhr_alert_time,
                            newValue
                        )
                        AlertManager().resetAllAlerts()
                        true
                    }
            }
            3 -> {
                findPreference(getString(R.string.pref_asr_alert_time))
                    .setOnPreferenceChangeListener { _, newValue ->
                        getViewModel().updatePrefAlertTime(
                            R.string.pref_asr_alert_time,
                            newValue
                        )
                        AlertManager().resetAllAlerts()
                        true
                    }
            }
            4 -> {
                findPreference(getString(R.string.pref_maghrib_alert_time))
                    .setOnPreferenceChangeListener { _, newValue ->
                        getViewModel().updatePrefAlertTime(
                            R.string.pref_maghrib_alert_time,
                            newValue
                        )
                        AlertManager().resetAllAlerts()
                        true
                    }
            }
            5 -> {
                findPreference(getString(R.string.pref_isha_alert_time))
                    .setOnPreferenceChangeListener { _, newValue ->
                        getViewModel().updatePrefAlertTime(
                            R.string.pref_isha_alert_time,
                            newValue
                        )
                        AlertManager().resetAllAlerts()
                        true
                    }
            }
            // Sunrise uses the same handler as the five prayers, keyed by its own alert time
            // preference.
            6 -> {
                findPreference(getString(R.string.pref_sunrise_alert_time))
                    .setOnPreferenceChangeListener { _, newValue ->
                        getViewModel().updatePrefAlertTime(
                            R.string.pref_sunrise_alert_time,
                            newValue
                        )
                        AlertManager().resetAllAlerts()
                        true
                    }
            }
        }
    }


}
