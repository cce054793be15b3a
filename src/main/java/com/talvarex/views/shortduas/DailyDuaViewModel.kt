/*
 * Builds three groups of duas for an expandable list: remembered, favourite and noted. Each group
 * is filtered by one flag on every Dua the repository returns. Each private getter calls getDuas,
 * which creates a new Repository and fetches the data again, so building the list fetches it three
 * times.
 */
package com.talvarex.views.shortduas

import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.models.duas.Dua
import com.talvarex.models.duas.DuasRootDto
import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel
import io.realm.RealmList

class DailyDuaViewModel: BaseViewModel() {

    fun getDuas(): DuasRootDto? {
        return Repository().getDuas()
    }

    private fun getFavDuas(): List<Dua>? {
        return getDuas()?.dua?.filter { it.isFav }

    }

    private fun getRememeberedDuas(): List<Dua>? {
        return getDuas()?.dua?.filter { it.isRemembered }
    }

    private fun getNotedDuas(): List<Dua>? {
        return getDuas()?.dua?.filter { it.isNoteAdded }
    }

    /**
     * The groups always come in the same order with ids 0, 1 and 2. A dua with several flags set
     * appears in each matching group.
     */
    fun getExpandableListItems(): ArrayList<ExpandableListModel> {
        val expandableList = ArrayList<ExpandableListModel>()

        // Each group wraps its filtered duas in a new DuasRootDto so it can be passed around like
        // the full root.
        val rememberingDuas = DuasRootDto().apply {
            dua = RealmList()
            // This expects the repository to return a root with a non-null dua list. An empty list
            // just gives an empty group.
            dua!!.addAll(getRememeberedDuas()!!)
        }
        val favoriteDuas = DuasRootDto().apply {
            dua = RealmList()
            dua!!.addAll(getFavDuas()!!)
        }
        val notedDuas = DuasRootDto().apply {
            dua = RealmList()
            dua!!.addAll(getNotedDuas()!!)
        }
        // count is the group's size, so four remembered duas give this entry a count of 4.
        expandableList.add(ExpandableListModel(0,R.drawable.ic_icons_remembered,
                MyApp.context.getString(R.string.rememebered),
                rememberingDuas,
                rememberingDuas.dua!!.size))
        expandableList.add(ExpandableListModel(1,R.drawable.ic_icons_favourite,
                MyApp.context.getString(R.string.favorites),
                favoriteDuas,
                favoriteDuas.dua!!.size))
        expandableList.add(ExpandableListModel(2,R.drawable.ic_icons_notes,
                MyApp.context.getString(R.string.notes), notedDuas, notedDuas.dua!!.size))
        return expandableList
    }

    data class ExpandableListModel(val id: Long, val drawableRes:Int, val title:String, val duaRootDto: DuasRootDto, val count:Int)

}
