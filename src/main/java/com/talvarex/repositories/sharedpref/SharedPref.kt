/*
 * Wraps the app's default SharedPreferences as a typed key-value store that can encrypt keys and
 * values through CipherUtil. Every typed get and set converts its value to a string and goes
 * through the String overloads, which pass keys and values through encrypt and decrypt. The
 * isSecure flag, fixed at construction, decides whether those steps apply. The prayer-toggle
 * methods skip that path and store native booleans under raw keys.
 */
package com.talvarex.repositories.sharedpref

import android.preference.PreferenceManager

import com.talvarex.MyApp
import com.talvarex.utils.encryption.CipherUtil

class SharedPref constructor(private val isSecure: Boolean = false){

    private val prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.context)
    private val cipherUtil = CipherUtil()

    fun get(key: String, defaultValue: String) : String {
        // The lookup only matches if encrypt returns the same text for the same key every time,
        // because stored keys are compared by equality.
        val encryptedKey = encrypt(key)
        if(prefs.contains(encryptedKey)) {
            val encryptedValue = prefs.getString(encryptedKey, "")
            return decrypt(encryptedValue!!)
        }
        return defaultValue
    }

    fun set(key: String, value: String) {
        prefs.edit().putString(encrypt(key), encrypt(value)).apply()
    }

    /**
     * Parses the stored string. For example, set(k, 5) stores "5" and get(k, 0) returns 5, while a
     * missing key yields "0" and so 0.
     */
    fun get(key: String, defaultValue: Int) : Int = get(key, defaultValue.toString()).toInt()

    fun set(key: String, value: Int) {
        set(key, value.toString())
    }

    fun get(key: String, defaultValue: Boolean) : Boolean = get(key, defaultValue.toString()).toBoolean()

    fun set(key: String, value: Boolean) {
        set(key, value.toString())
    }

    fun get(key: String, defaultValue: Long) : Long = get(key, defaultValue.toString()).toLong()

    fun set(key: String, value: Long) {
        set(key, value.toString())
    }

    fun get(key: String, defaultValue: Float) : Float = get(key, defaultValue.toString()).toFloat()

    fun set(key: String, value: Float) {
        set(key, value.toString())
    }

    /**
     * Wipes the whole default preferences file, secure and plain entries alike.
     */
    fun clear(){
        prefs.edit().clear().apply()
    }

    // In secure mode both keys and values are stored encrypted
    private fun encrypt(value: String): String {
        if(!isSecure) {
            return value
        }
        return cipherUtil.encrypt(value)
    }

    private fun decrypt(securedEncodedValue: String): String {
        if(!isSecure) {
            return securedEncodedValue
        }
        return cipherUtil.decrypt(securedEncodedValue)
    }

    /**
     * Uses the raw key and a native boolean, so such keys must not also be written through set,
     * which stores strings.
     */
    fun getPrayerToggleBoolean(key: String, defaultValue: Boolean) =
        prefs.getBoolean(key, defaultValue)

    fun updatePrayerToggleBoolean(key: String, value: Boolean){
        prefs.edit().putBoolean(key, value).apply()
    }

}
