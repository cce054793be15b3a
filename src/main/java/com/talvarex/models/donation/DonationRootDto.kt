/*
 * Holds a status flag and the list of donation entries.
 */
package com.talvarex.models.donation

data class DonationRootDto(
    val status: Boolean,
    val donations: List<Donations>
)
