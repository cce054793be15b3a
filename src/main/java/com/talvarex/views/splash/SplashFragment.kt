/*
 * Holds the splash screen for 1500 ms and then routes on a stored flag. If a location is saved, it
 * finishes this activity and opens DashboardActivity; otherwise it moves to the location screen.
 * The delayed runnable is posted in onResume and removed in onPause, so leaving early cancels the
 * routing and coming back starts the full wait again.
 */
package com.talvarex.views.splash

import android.content.Intent
import android.os.Handler
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.talvarex.R
import com.talvarex.databinding.FragmentSplashBinding
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.views.DashboardActivity
import com.talvarex.views.architecture.BaseFragment

class SplashFragment : BaseFragment<SplashViewModel, FragmentSplashBinding>() {
    private lateinit var runnable: Runnable
    private lateinit var handler: Handler

    override fun getViewModel(): SplashViewModel {
        return ViewModelProviders.of(this).get(SplashViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_splash
    }

    override fun receiveArguments() {
    }

    override fun initUI(viewModel: SplashViewModel, binding: FragmentSplashBinding) {

    }

    override fun onResume() {
        super.onResume()
        runnable = Runnable {
            if (SharedPrefRepository().isLocationSaved()) {
                activity!!.finish()
                activity!!.startActivity(
                    Intent(
                        activity,
                        DashboardActivity::class.java
                    )
                )
            } else {
                // Splash leaves the back stack first, so pressing back on the location screen does
                // not return here.
                findNavController().popBackStack()
                findNavController().navigate(R.id.locationFragment)
            }
        }
        handler = Handler()
        handler.postDelayed(runnable, 1500)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(runnable)
    }
}
