/*
 * Supplies the dua pager's pages. Position 0 gets DuasTabFragment and every other position gets a
 * new SelectionTabFragment, while the page count is whatever the caller passes in.
 */
package com.talvarex.views.shortduas

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.talvarex.views.shortduas.duatab.DuasTabFragment
import com.talvarex.views.shortduas.selectiontab.SelectionTabFragment

class PagerAdapter(fm: FragmentManager, private val noOfTabs: Int) : FragmentStatePagerAdapter(fm) {
    /**
     * As a state adapter, it may destroy pages that are off screen and create them again through
     * this method.
     */
    override fun getItem(position: Int): Fragment {
        return if(position == 0) {
            DuasTabFragment.newInstance()
        }else
            SelectionTabFragment()
    }
    override fun getCount(): Int {
        return this.noOfTabs
    }
}
