/*
 * Lets the adapter tell its host whether a filter found any duas.
 */
package com.talvarex.views.shortduas.duatab

interface FilterResultCallback {
    fun resultsFound(isFound: Boolean)
}
