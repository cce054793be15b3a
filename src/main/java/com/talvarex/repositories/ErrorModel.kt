package com.talvarex.repositories

/**
 * A failed remote call: the HTTP status (0 when no response came), an ErrorCode name or the
 * server's code, and the server's message when it sent one.
 */
data class ErrorModel(val httpStatus: Int, val code: String, val message: String = "")
