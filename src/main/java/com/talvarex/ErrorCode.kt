/*
 * Names the failure kinds the app distinguishes, as enum constants.
 */
package com.talvarex

enum class ErrorCode {

    NoInternet,
    UnknownError,
    UnableToProcessRequest,
    ServerError,
    UnknownHostException,
    SocketTimeoutException
}
