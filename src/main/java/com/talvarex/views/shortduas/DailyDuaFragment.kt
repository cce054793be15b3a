/*
 * Shows a tabbed dua screen in which a TabLayout and a ViewPager are kept in step, with the
 * pager's pages supplied by PagerAdapter. Every view lookup goes through requireView(), so initUI
 * must only run once the fragment's view exists.
 */
package com.talvarex.views.shortduas

import com.google.android.material.tabs.TabLayout
import com.talvarex.R
import com.talvarex.databinding.FragmentDuaBinding
import com.talvarex.views.architecture.BaseToolbarFragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

class DailyDuaFragment : BaseToolbarFragment<DailyDuaViewModel, FragmentDuaBinding>() {

    override fun getLayoutId(): Int
        = R.layout.fragment_dua

    override fun getTitle(): String {
        return getString(R.string.short_duas)
    }

    override fun receiveArguments() {

    }

    override fun getViewModel(): DailyDuaViewModel =
            ViewModelProviders.of(this).get(DailyDuaViewModel::class.java)

    override fun initUI(viewModel: DailyDuaViewModel, binding: FragmentDuaBinding) {

        // FILL makes the tabs share the bar's full width rather than being packed at the start.
        requireView().findViewById<TabLayout>(R.id.tabLayout_duas)
                .tabGravity = TabLayout.GRAVITY_FILL
        // The page count is read from the tabs declared in the layout, so adding a tab there also
        // adds a pager page.
        val adapter = PagerAdapter(childFragmentManager,
                requireView().findViewById<TabLayout>(R.id.tabLayout_duas).tabCount)

        requireView().findViewById<ViewPager>(R.id.vp_duas).adapter = adapter
        // When the user swipes the pager, this listener moves the tab selection to match.
        requireView().findViewById<ViewPager>(R.id.vp_duas).addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById<TabLayout>(R.id.tabLayout_duas)))
        // Tapping a tab moves the pager here, which completes the two-way sync together with the
        // page listener above.
        requireView().findViewById<TabLayout>(R.id.tabLayout_duas).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                requireView().findViewById<ViewPager>(R.id.vp_duas).currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

    }

}
