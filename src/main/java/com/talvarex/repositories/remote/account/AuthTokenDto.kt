/*
 * Response payload of both token endpoints: the token and its validTo string.
 */
package com.talvarex.repositories.remote.account

data class AuthTokenDto(val token: String, val validTo: String)
