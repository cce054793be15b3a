/*
 * Returns the names root DTO from a new Repository instance on each call.
 */
package com.talvarex.views.allahnames

import com.talvarex.models.allahnames.AllahNamesRootDto
import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class AllahNamesViewModel : BaseViewModel() {

    fun getAllahNames(): AllahNamesRootDto? =  Repository().getAllahNames()
}
