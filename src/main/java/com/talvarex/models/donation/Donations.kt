/*
 * Plain value holder for one donation entry; all four fields are non-null strings.
 */
package com.talvarex.models.donation

data class Donations(
    val imageUrl: String,
    val donationUrl: String,
    val title: String,
    val modifiedOn: String
)
