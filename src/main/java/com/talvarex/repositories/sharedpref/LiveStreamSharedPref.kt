/*
 * Read-write string properties holding the Makkah and Madina live video ids.
 */
package com.talvarex.repositories.sharedpref

interface LiveStreamSharedPref {

    var makkahLiveVideoId: String

    var madinaLiveVideoId: String
}
