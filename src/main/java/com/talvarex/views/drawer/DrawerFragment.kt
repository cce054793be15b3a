/*
 * Hosts the navigation drawer's entry list and acts on taps. initUI gets the entries from
 * DrawerViewModel and gives them to DrawerAdapter together with a local click handler. The handler
 * drops repeated taps, closes the drawer and returns to homeFragment. It then chooses what to open
 * from the entry's fragmentToLaunch id: an in-app destination, an external link, or a toast when
 * the screen can't be opened.
 */
package com.talvarex.views.drawer

import android.content.Intent
import android.net.Uri
import android.os.SystemClock

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvarex.BuildConfig
import com.talvarex.R
import com.talvarex.databinding.FragmentDrawerBinding
import com.talvarex.models.dashboard.DashboardDto
import com.talvarex.utils.Constants
import com.talvarex.views.architecture.BaseActivity
import com.talvarex.views.architecture.BaseFragment
import com.talvarex.views.home.HomeFragmentDirections
import com.talvarex.views.qibla.QiblaCompass
import com.valdesekamdem.library.mdtoast.MDToast
import kotlinx.android.synthetic.main.fragment_drawer.*

class DrawerFragment : BaseFragment<DrawerViewModel, FragmentDrawerBinding>() {
    // Time of the last accepted tap, taken from SystemClock.elapsedRealtime. It is shared across
    // all drawer taps and is only updated when a tap is accepted.
    private var mLastClickTime: Long = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_drawer
    }

    override fun receiveArguments() {
    }


    override fun getViewModel(): DrawerViewModel {
        return ViewModelProviders.of(this).get(DrawerViewModel::class.java)

    }

    override fun initUI(viewModel: DrawerViewModel, binding: FragmentDrawerBinding) {

        val drawerItems = getViewModel().getDrawerItems()
        fun onItemClick(dashboardDto: DashboardDto, position: Int) {
            /* Handle Click Events*/
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            (activity!! as BaseActivity).closeDrawer()
            // inclusive=false keeps homeFragment on the stack. Every branch below therefore
            // navigates from home, which the home-based Safe Args action for Makkah/Madina needs.
            findNavController().popBackStack(R.id.homeFragment, false)

            when (dashboardDto.fragmentToLaunch) {
                R.id.prayerTimesFragment -> {
                    // While Constants.tickerDisplaying is set, the prayer times screen is not
                    // opened and a warning toast is shown instead.
                    if (Constants.tickerDisplaying) {
                        MDToast.makeText(
                            activity!!,
                            getString(R.string.fetch_prayer_data),
                            MDToast.LENGTH_SHORT,
                            MDToast.TYPE_WARNING
                        ).show()
                    } else
                        findNavController().navigate(dashboardDto.fragmentToLaunch)
                }

                R.id.zakatFragment -> {
                    // Zakat has no in-app destination. An ACTION_VIEW intent opens the
                    // BuildConfig.ZAKAT_CALCULATOR URL in whatever app handles it.
                    val openZakat = Intent(Intent.ACTION_VIEW)
                    openZakat.data = Uri.parse(BuildConfig.ZAKAT_CALCULATOR)
                    startActivity(openZakat)
                }
                R.id.makkahMadinaActivity -> {
                    // Uses the generated action from home and passes stream type 0 as its
                    // argument.
                    val direction = HomeFragmentDirections.actionHomeFragmentToMakkahMadinaActivity()
                    findNavController().navigate(direction.setStreamType(0))
                }
                // As from the home tile: without compass sensors the Qibla screen is not opened.
                R.id.qiblaFragment -> if (QiblaCompass(activity!!).initSensors()) findNavController().navigate(R.id.qiblaFragment) else
                    MDToast.makeText(activity, getString(R.string.magnetic_sensor_not_found), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
                else -> findNavController().navigate(dashboardDto.fragmentToLaunch)
            }


        }


        // ::onItemClick hands the local function to the adapter as its (DashboardDto, Int)
        // listener. The position it receives is not used.
        rvDrawer.adapter = DrawerAdapter(drawerItems, ::onItemClick)
        rvDrawer.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Setting any listener, even a null one, makes the header clickable, so taps on it are
        // consumed and do nothing.
        navigationHeader.setOnClickListener(null)

    }
}
