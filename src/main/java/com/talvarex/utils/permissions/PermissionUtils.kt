/*
 * Checks and requests fine location permission for a Context, handing the system request to an
 * IHandlePermissions callback. The constructor used decides which lateinit fields are set:
 * requestFineLocationPermission needs the two-argument one, checkFineLocationPermission needs only
 * a context, and the no-argument one sets neither.
 */
package com.talvarex.utils.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi

class PermissionUtils {
    companion object {
        val REQUEST_CODE_FINE_LOCATION_PERMISSIONS = 1
    }

    private lateinit var context: Context
    private lateinit var iHandlePermissions: IHandlePermissions

    constructor()

    constructor(context: Context, iHandlePermissions: IHandlePermissions) {
        this.context = context
        this.iHandlePermissions = iHandlePermissions
    }

    constructor(context: Context) {
        this.context = context
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun checkFineLocationPermission(): Boolean {
        // The SDK branch returns true below Marshmallow, where location permission is granted at
        // install time.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.checkSelfPermission(
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED else true

    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun requestFineLocationPermission() {
        val fineLocationPermission: Int = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val request: MutableList<String> = arrayListOf()

        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            request.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // Nothing is asked when the permission is already granted, so the callback fires only for
        // a missing grant.
        if (request.isNotEmpty())
            iHandlePermissions.askPermission(request.toTypedArray(), REQUEST_CODE_FINE_LOCATION_PERMISSIONS)
    }


}
