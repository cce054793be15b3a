/*
 * Request body carrying the email that should receive the confirmation message.
 */
package com.talvarex.repositories.remote.account

data class ResendConfirmEmailRequestBody(var email: String)
