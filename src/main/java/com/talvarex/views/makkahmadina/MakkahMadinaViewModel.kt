/*
 * Supplies the tab labels and builds live-video query maps for two channels. Each query map goes
 * to a fresh Repository together with the inherited compositeDisposable, and the result comes back
 * as LiveData.
 */
package com.talvarex.views.makkahmadina

import androidx.lifecycle.LiveData
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class MakkahMadinaViewModel : BaseViewModel() {

    /**
     * A new Repository is created on each call; the list order fixes the tab positions the
     * activity uses.
     */
    fun getLiveStreamItems() : ArrayList<String> = Repository().prepareLiveStreamTabs()

    fun getMakkahLiveVideoId(): LiveData<Any> {
        val queryParameter: MutableMap<String, String> = HashMap()
        queryParameter["part"] = "snippet"
        queryParameter["channelId"] = "UClIIopOeuwL8KEK0wnFcodw"
        queryParameter["eventType"] = "live"
        queryParameter["type"] = "video"
        // The key comes from a string resource through the application context, not from the
        // caller.
        queryParameter["key"] = MyApp.context.getString(R.string.googel_api_key_client)

        return Repository().getRequestedLiveVideo(queryParameter, compositeDisposable)
    }

    fun getMadinaLiveVideoId(): LiveData<Any> {
        val queryParameter: MutableMap<String, String> = HashMap()
        queryParameter["part"] = "snippet"
        queryParameter["channelId"] = "UCraPI8sg-eiNzUrurxhKeEQ"
        queryParameter["eventType"] = "live"
        queryParameter["type"] = "video"
        queryParameter["key"] = MyApp.context.getString(R.string.googel_api_key_client)

        return Repository().getRequestedLiveVideo(queryParameter, compositeDisposable)
    }
}
