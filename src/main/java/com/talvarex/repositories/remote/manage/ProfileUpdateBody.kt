/*
 * Request body carrying the edited name and phone for a profile update.
 */
package com.talvarex.repositories.remote.manage

data class ProfileUpdateBody(
    var firstName: String,
    var lastName: String,
    var phoneNumber: String
)
