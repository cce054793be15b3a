/*
 * Builds UI lists and parsed JSON data from app resources reached through MyApp.context. The two
 * menu builders pair a string array with a shared colour array and with the icon and fragment
 * lists in DashboardConstants, matching them by index. Both menu builders write into one shared
 * companion field, and each call replaces it with a fresh list. The tab builder copies a string
 * array into a list. The two loaders read a raw resource into a string and pass it to Gson for the
 * matching root type.
 */
package com.talvarex.repositories.assets

import com.google.gson.Gson
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.models.allahnames.AllahNamesRootDto
import com.talvarex.models.dashboard.DashboardConstants
import com.talvarex.models.dashboard.DashboardDto
import com.talvarex.models.duas.DuasRootDto

class AssetRepository {

    companion object {
        /**
         * Holds the list from whichever of prepareDashboardList or prepareDrawerList ran last;
         * earlier returned lists are left untouched.
         */
        private lateinit var dashboardDtoList: ArrayList<DashboardDto>
        private lateinit var tabsTitles: ArrayList<String>

        fun prepareDashboardList(): ArrayList<DashboardDto> {
            val dashboardTitles = MyApp.context
                .resources.getStringArray(R.array.dashboard_titles)
            val dashboardColors = MyApp.context
                .resources.getIntArray(R.array.dashboard_item_bg_colors)
            dashboardDtoList = ArrayList()
            // The titles set the count: with 6 titles, indices 0 to 5 must exist in iconsList, the
            // colour array and fragmentsList, or indexing throws.
            for (i in dashboardTitles.indices)
                dashboardDtoList.add(
                    DashboardDto(
                        dashboardTitles[i], DashboardConstants.iconsList[i], dashboardColors[i],
                        DashboardConstants.fragmentsList[i]
                    )
                )
            return dashboardDtoList
        }

        fun prepareDrawerList(): ArrayList<DashboardDto> {
            val drawerTitles = MyApp.context
                .resources.getStringArray(R.array.drawer_items)
            // The drawer reuses the dashboard colour array, so that array needs at least as many
            // entries as drawer_items.
            val dashboardColors = MyApp.context
                .resources.getIntArray(R.array.dashboard_item_bg_colors)
            dashboardDtoList = ArrayList()
            for (i in drawerTitles.indices)
                dashboardDtoList.add(
                    DashboardDto(
                        drawerTitles[i], DashboardConstants.iconsDrawerList[i], dashboardColors[i],
                        DashboardConstants.fragmentsDrawerList[i]
                    )
                )
            return dashboardDtoList
        }

        fun prepareLiveStreamTabs(): ArrayList<String> {
            val tabOptions = MyApp.context
                .resources.getStringArray(R.array.tab_options)
            tabsTitles = ArrayList()
            for (i in tabOptions.indices)
                tabsTitles.add(tabOptions[i])
            return tabsTitles
        }

        fun getDuasDto(): DuasRootDto? {
            val inputStream = MyApp.context.resources
                .openRawResource(R.raw.daily_duas)
            var result = ""
            // If reading throws, the trace is printed and result stays empty; finally closes the
            // stream on both paths.
            try {
                // The buffer is sized from available() and filled by one read; String(buffer)
                // decodes the bytes with the default charset.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                result = String(buffer)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                inputStream.close()
            }
            return Gson().fromJson(result,DuasRootDto::class.java)
        }

        fun getAllahNames(): AllahNamesRootDto? {
            val inputStream = MyApp.context.resources
                .openRawResource(R.raw.asma_ul_husna_file)
            var result = ""
            // Reads the stream the same way as getDuasDto.
            try {
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                result = String(buffer)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                inputStream.close()
            }
            return Gson().fromJson(result, AllahNamesRootDto::class.java)
        }
    }

}
