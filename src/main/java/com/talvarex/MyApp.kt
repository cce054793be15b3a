package com.talvarex

import android.app.Application
import android.content.Context
import io.realm.Realm

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        Realm.init(this)
    }

    companion object {
        /**
         * The application context, set before any other part of the app runs.
         */
        lateinit var context: Context
    }
}
