/*
 * Holds the accepted prize-draw codes and publishes the same list on each change. Code checks go
 * to Repository, which is given the shared compositeDisposable.
 */
package com.talvarex.views.prizedraw

import androidx.lifecycle.MutableLiveData

import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class PrizeDrawVM : BaseViewModel() {
    private val items = arrayListOf<String>()
    val listItems = MutableLiveData<ArrayList<String>>()
    fun validatePrizeDrawCode(code: String) =
        Repository().validatePrizeDrawCode(code, compositeDisposable)

    fun addItemToList(text: String) {
        items.add(text)
        // The same ArrayList instance is published each time, so observers receive the live list.
        listItems.value = items
    }

    fun removeItemFromList(position: Int) {
        items.removeAt(position)
        listItems.value = items
    }

    fun isListNotEmpty(): Boolean = items.size > 0

    fun isItemAlreadyPresent(code: String): Boolean {
        items.forEach {
            if (it.equals(code, true))
                return true
        }
        return false
    }
}
