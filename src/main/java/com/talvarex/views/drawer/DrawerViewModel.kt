/*
 * Returns the drawer entries, building a new list through a new Repository each time it is called.
 */
package com.talvarex.views.drawer

import com.talvarex.models.dashboard.DashboardDto
import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class DrawerViewModel : BaseViewModel() {
    fun getDrawerItems(): ArrayList<DashboardDto> {
        return Repository().prepareDrawerList()
    }
}
