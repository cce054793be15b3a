/*
 * Callback through which PermissionUtils hands the actual permission request to its host.
 */
package com.talvarex.utils.permissions

interface  IHandlePermissions {
    fun askPermission(permissions: Array<String>, requestCode: Int)
}
