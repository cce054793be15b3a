/*
 * Configures the Firebase Remote Config singleton, starts a fetch and returns a LiveData that
 * receives one FireBaseValues snapshot when the fetch finishes. fetchValuesFromFirebase must run
 * first because it initializes the lateinit remoteConfig that the private helpers read. Each call
 * creates a new LiveData, and the snapshot is emitted whether or not the fetch succeeds.
 */
package com.talvarex.repositories.remote.firebase

import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.talvarex.R

class FireBaseRepository {
    private lateinit var remoteConfig: FirebaseRemoteConfig

    fun fetchValuesFromFirebase(): MutableLiveData<FireBaseValues> {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false)
            .build()
        remoteConfig.setConfigSettings(configSettings)
        remoteConfig.setDefaults(R.xml.remote_config_defaults)
        return fetchValues()
    }

    private fun fetchValues(): MutableLiveData<FireBaseValues> {
        val fireBaseValuesLiveData = MutableLiveData<FireBaseValues>()
        // cache fetched values for an hour, unless developer mode asks for fetching right away
        var cacheExpiration: Long = 3600
        if (remoteConfig.info.configSettings.isDeveloperModeEnabled) {
            cacheExpiration = 0
        }

        // The completion listener, registered without an executor, runs on the main thread, which
        // is why setting value directly works.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener {
            if (it.isSuccessful) {
                // Fetched values are activated only on success. After a failure, reads return the
                // previously activated config or the XML defaults.
                remoteConfig.activateFetched()
            }
            // The value is set even on failure, so observers always receive a snapshot.
            fireBaseValuesLiveData.value = getFireBaseValues()
        }
        return fireBaseValuesLiveData
    }

    private fun getFireBaseValues(): FireBaseValues {
        val baseUrl = remoteConfig.getString(BASE_URL)
        val clientID = remoteConfig.getString(CLIENT_ID)
        val clientSecret = remoteConfig.getString(CLIENT_SECRET)
        val showBanner = remoteConfig.getBoolean(SHOW_BANNER)

        return FireBaseValues(baseUrl, clientID,clientSecret,showBanner)
    }

    data class FireBaseValues(
        val baseUrl: String,
        val clientID: String,
        val clientSecret: String,
        val showBanner: Boolean
    )

    /**
     * These keys must match the Remote Config parameter names and the entries in
     * remote_config_defaults.
     */
    companion object {
        private const val BASE_URL: String = "base_url"
        private const val CLIENT_ID: String = "client_id"
        private const val CLIENT_SECRET: String = "client_secret"
        private const val SHOW_BANNER: String = "show_banner"
    }
}
