package com.talvarex.models.prizedraw

import com.google.gson.annotations.SerializedName

/**
 * The prize draw server's reply: error 0 means accepted, any other value carries the reason in
 * message.
 */
class PrizeDrawDto {
    @SerializedName("error")
    var error: Int? = null

    @SerializedName("message")
    var message: String? = null
}
