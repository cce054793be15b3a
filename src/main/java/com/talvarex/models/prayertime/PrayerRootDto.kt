/*
 * Top level of the parsed response: code, status text and the month-keyed data, all nullable.
 */
package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

open class PrayerRootDto {
    @SerializedName("code")
    var code: Int? = null;

    @SerializedName("status")
    var status: String? = null;

    @SerializedName("data")
    var data: PrayerDataDto? = null;
}
