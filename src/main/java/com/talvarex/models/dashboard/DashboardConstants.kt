/*
 * Holds static resource-id tables for the dashboard and the drawer as parallel collections, where
 * a destination id and an icon id at the same index belong together. Each table has eight entries
 * in the same order, and the drawer tables repeat the dashboard tables entry for entry.
 */
package com.talvarex.models.dashboard

import com.talvarex.R

class DashboardConstants {

    companion object {
        /**
         * Navigation destination ids, matched by index to iconsList, so index 3 pairs
         * prizeDrawFragment with prize_draw_mobile.
         */
        val fragmentsList: List<Int> = listOf(
            R.id.prayerTimesFragment,
            R.id.allahNamesFragment,
            R.id.qiblaFragment,
            R.id.prizeDrawFragment,
            R.id.duaFragment,
            R.id.makkahMadinaActivity,
            R.id.mosqueFinderFragment,
            R.id.zakatFragment
        )

        /**
         * Same eight ids in the same order as fragmentsList, matched by index to iconsDrawerList.
         */
        val fragmentsDrawerList: List<Int> = listOf(
            R.id.prayerTimesFragment,
            R.id.allahNamesFragment,
            R.id.qiblaFragment,
            R.id.prizeDrawFragment,
            R.id.duaFragment,
            R.id.makkahMadinaActivity,
            R.id.mosqueFinderFragment,
            R.id.zakatFragment
        )


        /**
         * Drawable ids in the same order as fragmentsList; reordering one list without the other
         * pairs icons with the wrong screens.
         */
        val iconsList: Array<Int> = arrayOf(
            R.drawable.ic_icons_prayer_time,
            R.drawable.ic_icons_99_names,
            R.drawable.ic_icons_qibla_finder,
            R.drawable.prize_draw_mobile,
            R.drawable.ic_icons_dua,
            R.drawable.ic_icons_makkah_live,
            R.drawable.ic_icons_mosque_finder,
            R.drawable.ic_icons_zakat_calculator
        )

        /**
         * Same drawables as iconsList, paired by index with fragmentsDrawerList.
         */
        val iconsDrawerList: Array<Int> = arrayOf(
            R.drawable.ic_icons_prayer_time,
            R.drawable.ic_icons_99_names,
            R.drawable.ic_icons_qibla_finder,
            R.drawable.prize_draw_mobile,
            R.drawable.ic_icons_dua,
            R.drawable.ic_icons_makkah_live,
            R.drawable.ic_icons_mosque_finder,
            R.drawable.ic_icons_zakat_calculator
        )
    }
}
