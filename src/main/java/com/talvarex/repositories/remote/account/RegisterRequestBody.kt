/*
 * Registration form fields, sent unchanged; the password confirmation is passed along and not
 * compared here.
 */
package com.talvarex.repositories.remote.account

data class RegisterRequestBody(var email: String,
                               var password: String,
                               var confirmPassword: String,
                               var phone: String)
