/*
 * Request body carrying the email address for a forgot-password call.
 */
package com.talvarex.repositories.remote.account

data class ForgotPasswordRequestBody(var email: String)
