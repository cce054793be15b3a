/*
 * Credentials body posted to the token endpoint to log in.
 */
package com.talvarex.repositories.remote.account

data class TokenRequestBody(var email: String, var password: String)
