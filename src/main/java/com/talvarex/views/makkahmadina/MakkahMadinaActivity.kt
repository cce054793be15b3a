/*
 * Hosts two tabbed fragments and takes an optional Int "streamType" extra as the starting tab
 * position. onCreate inflates the binding, reads the extra, builds one tab per view-model item,
 * preselects the requested tab and adds its fragment, and only then attaches the tab listener.
 * onTabSelected swaps fragments through FragmentUtils and tracks the one shown in
 * previousSelectedTab. Tab positions, item-list indices and fragmentsList indices must line up,
 * because one Int indexes all three. Landscape hides the app bar and the tabs.
 */
package com.talvarex.views.makkahmadina

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.talvarex.R
import com.talvarex.databinding.ActivityMakkahMadinaBinding
import com.talvarex.utils.fragment.FragmentUtils
import com.talvarex.views.architecture.BaseActivity

class MakkahMadinaActivity : BaseActivity(),  TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    private var binding: ActivityMakkahMadinaBinding? = null
    private lateinit var fragmentUtil: FragmentUtils
    /**
     * Index 0 and 1 are the fragments for tab positions 0 and 1; a position beyond this list
     * throws.
     */
    private var fragmentsList: List<Fragment?> = listOf(
        MakkahFragment(), MadinaFragment()
    )

    /**
     * -1 means no stream was requested, so initUi neither titles nor selects a tab nor adds a fragment.
     */
    private var streamType:Int=-1
    /**
     * Position of the fragment currently added, or -1 before any; onTabSelected uses it to know
     * which fragment to remove.
     */
    var previousSelectedTab: Int = -1
    override fun getToolBarTitle(): String {
        TODO("not implemented")
    }

    override fun setToolBarTitle(value: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityMakkahMadinaBinding>(this, R.layout.activity_makkah_madina)
        setSupportActionBar(binding!!.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        fragmentUtil =
            FragmentUtils(
                this
            )
        // Must run before initUi, which reads streamType.
        getArguments()
        initUi()
        // The listener is attached after initUi, so the tab preselection there doesn't reach
        // onTabSelected and add the same fragment a second time.
        initListeners()
    }
    private fun getArguments() {
        if (intent.extras != null) {
            // The extra must be an Int tab position; the cast fails on any other type. Absent, it stays -1.
            streamType = intent.extras!!.get("streamType") as Int? ?: -1
        }
    }


    private fun initUi() {
        if (streamType != -1) binding!!.toolbarTitle.text = getToolbarTitle(streamType)

        // Tabs are added in list order, so each tab's position equals its item index.
        viewModel.getLiveStreamItems().forEachIndexed {index, item ->
            binding!!.tlLiveStreamOptions.newTab().run {
                text = viewModel.getLiveStreamItems()[index]
                binding!!.tlLiveStreamOptions.addTab(this)
            }
        }
        // Preselect the tab and fragment for the requested stream
        if(streamType != -1) {
            previousSelectedTab = streamType
            binding!!.tlLiveStreamOptions.getTabAt(streamType)!!.select()
            // With streamType 1, tab 1 is selected and the second fragment added;
            // previousSelectedTab is 1, so a later tap on tab 0 removes it.
            fragmentUtil.addFragment(fragmentsList[streamType]!!)
        }
    }

    private fun getToolbarTitle(type: Int): String {
      return viewModel.getLiveStreamItems()[type]
    }

    private fun initListeners() {
        binding!!.tlLiveStreamOptions.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // On a real change, the old fragment (if any: none after -1) is paused and removed before
        // the new one is added.
        if(previousSelectedTab != tab!!.position) {
            if (previousSelectedTab != -1) {
                fragmentsList[previousSelectedTab]!!.onPause()
                fragmentUtil.removeFragment(fragmentsList[previousSelectedTab]!!)
            }
            previousSelectedTab = tab.position
        }
        // Example: previousSelectedTab 0 and a tap on tab 1 pauses and removes fragment 0, sets
        // previousSelectedTab to 1, titles the toolbar with item 1 and adds fragment 1.
        binding!!.toolbarTitle.text = getToolbarTitle(tab.position)

        fragmentUtil.addFragment(fragmentsList[tab.position]!!)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Each access goes through ViewModelProviders, which returns the same activity-scoped instance
     * rather than a new one.
     */
    private val viewModel: MakkahMadinaViewModel
        get() =
        ViewModelProviders.of(this)[MakkahMadinaViewModel::class.java]

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Other orientation values leave the views as they are.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                showHideViews(false)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                showHideViews(true)
            }
        }
    }

     /**
      * true hides the app bar and tab strip for full screen; false shows them again.
      */
     fun showHideViews(isFullScreenEnabled: Boolean) {
        if (isFullScreenEnabled) {
            binding!!.ablMakkahhMadinaLive.visibility = View.GONE
            binding!!.tlLiveStreamOptions.visibility = View.GONE
        } else {
            binding!!.ablMakkahhMadinaLive.visibility = View.VISIBLE
            binding!!.tlLiveStreamOptions.visibility = View.VISIBLE
        }
    }

    fun getCurrentTabPosition(): Int {
        // TabLayout reports -1 when no tab is selected.
        return binding!!.tlLiveStreamOptions.selectedTabPosition
    }
}
