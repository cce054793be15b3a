/*
 * Holds the three password strings unchecked; nothing here compares the new and confirmation
 * values.
 */
package com.talvarex.repositories.remote.manage

data class ChangePasswordRequestBody(
    var currentPassword: String,
    var newPassword: String,
    var confirmNewPassword: String
)
