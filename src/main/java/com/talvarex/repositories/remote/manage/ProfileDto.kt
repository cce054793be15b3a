/*
 * Holds a user's profile as the profile request returns it, including email and phone confirmation
 * flags.
 */
package com.talvarex.repositories.remote.manage

data class ProfileDto(
    var firstName: String?,
    var lastName: String?,
    var userId: String,
    var email: String?,
    var isEmailConfirmed: Boolean,
    var phone: String?,
    var isPhoneNumberConfirmed: Boolean
)
