/*
 * Hosts the main navigation graph inside a drawer layout and wires the toolbar to the graph's
 * NavController. On launch it sends any incoming Firebase dynamic link to the prize draw screen,
 * locks the drawer on every screen but home, and asks Repository to set alerts. Up and Back share
 * one guard. On the prize draw screen, while Constants.prizeDrawItems is above zero, a confirm
 * dialog must be accepted first, and accepting resets the count to zero. Screen titles are read
 * from and written to a toolbarTitle TextView, because the action bar's own title is hidden.
 */
package com.talvarex.views

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.onNavDestinationSelected

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.talvarex.R
import com.talvarex.repositories.Repository
import com.talvarex.utils.Constants
import com.talvarex.utils.Utils
import com.talvarex.utils.display.dialogs.DialogUtil
import com.talvarex.views.architecture.BaseActivity

class DashboardActivity : BaseActivity() {

    /**
     * Built in onCreate from the top-level destination set and the drawer layout.
     */
    private var appBarConfiguration: AppBarConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dashboard)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The built-in title is turned off because setToolBarTitle writes into the toolbarTitle
        // TextView instead.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Destinations the app bar configuration treats as top level rather than as screens with
        // an up arrow.
        val topLevelDestinations = setOf(
            R.id.homeFragment,
            R.id.prayerTimesFragment,
            R.id.allahNamesFragment,
            R.id.qiblaFragment,
            R.id.makkahMadinaActivity,
            R.id.makkahMadinaActivity,
            R.id.prizeDrawFragment,
            R.id.duaFragment,
            R.id.zakatFragment,
            R.id.mosqueFinderFragment)

        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations).setDrawerLayout(findViewById<DrawerLayout>(R.id.drawer_layout)).build()

        val navHost : NavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // Because the drawer layout is passed, the toolbar shows the drawer toggle on the graph's
        // start destination and an up arrow on other destinations.
        NavigationUI.setupActionBarWithNavController(this, navHost.navController, findViewById<DrawerLayout>(R.id.drawer_layout))

        // The pending link is read from the intent that launched this activity. The listeners are
        // bound to the activity, so they are removed when it stops.
        val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        pendingDynamicLinkData.addOnSuccessListener(this, OnSuccessListener<PendingDynamicLinkData?> { pendingDynamicLinkData ->
            // Get deep link from result (may be null if no link is found)
            var deepLink: Uri? = null
            if (pendingDynamicLinkData != null) {
                deepLink = pendingDynamicLinkData.link
            }
            // The link's URI is never inspected, so any dynamic link at all opens the prize draw
            // screen.
            if (deepLink != null) {
                    findNavController(R.id.nav_host).navigate(R.id.prizeDrawFragment)
            } else{
                Log.d("DashBoardActivity", "getDynamicLink: no link found")
            }
        })
            .addOnFailureListener(this) { e -> Log.w("DashBoardActivity", "getDynamicLink:onFailure", e) }

        // Log screen density
        val displayMetrics = resources.displayMetrics
        val density = displayMetrics.density
        Utils.log("screen Density", density.toString())

        // On home the drawer keeps its default lock mode. Every other destination locks it closed,
        // so users cannot swipe it open there.
        navHost.navController.addOnDestinationChangedListener { controller, destination, arguments ->
            if(destination.id == R.id.homeFragment){
                findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
            }
            else{
                findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
        //Get Alarms and reschedule
        var repository = Repository()
        repository.setAlerts()

    }


    override fun onSupportNavigateUp(): Boolean {

        // Both this lookup and currentDestination are non-null asserted, so nav_host must exist
        // and the graph must have a current destination.
        val navController = NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.nav_host)!!)

        when(navController.currentDestination!!.id){
            R.id.prizeDrawFragment -> {
                // Example: with 3 codes entered, pressing up shows the dialog. Yes sets the count
                // to 0 and navigates up; No leaves the user on the prize draw screen.
                if (Constants.prizeDrawItems > 0 ) {
                    var returnValue = true
                    DialogUtil.alertDialog(this, getString(R.string.prize_draw_codes_lost_error)).apply{
                        setPositiveButton("Yes") { dialog, which ->
                            Constants.prizeDrawItems = 0
                            dialog.dismiss()
                            hideKeyboard()
                            // navigateUp with the drawer passed opens the drawer at a top-level
                            // destination and pops back anywhere else.
                            returnValue = NavigationUI.navigateUp(Navigation.findNavController(this@DashboardActivity, R.id.nav_host), this@DashboardActivity.findViewById<DrawerLayout>(R.id.drawer_layout))
                        }

                        setNeutralButton("No") { dialog, which ->
                            dialog.dismiss()
                        }
                    }.show()
                    return returnValue
                }
                else {
                    hideKeyboard()
                    return NavigationUI.navigateUp(Navigation.findNavController(this@DashboardActivity, R.id.nav_host), findViewById<DrawerLayout>(R.id.drawer_layout))
                }
            }

            else -> {
                hideKeyboard()
                return NavigationUI.navigateUp(Navigation.findNavController(this@DashboardActivity, R.id.nav_host), findViewById<DrawerLayout>(R.id.drawer_layout))
            }
        }
    }

    /**
     * Back closes an open drawer before it leaves the screen. On the prize draw screen with
     * pending codes, the dialog decides instead.
     */
    override fun onBackPressed() {
        val navController = NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.nav_host)!!)

        when(navController.currentDestination!!.id){
            R.id.prizeDrawFragment -> {
                if (Constants.prizeDrawItems > 0 ) {
                    DialogUtil.alertDialog(this, getString(R.string.prize_draw_codes_lost_error)).apply{
                        setPositiveButton("Yes") { dialog, which ->
                            Constants.prizeDrawItems = 0
                            dialog.dismiss()
                            if(this@DashboardActivity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
                                this@DashboardActivity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                            }
                            else {
                                // Calls the activity's default back handling directly, so this
                                // override's checks and the dialog do not run again.
                                super.onBackPressed()
                            }
                        }

                        setNeutralButton("No") { dialog, which ->
                            dialog.dismiss()
                        }
                    }.show()
                }
                else {
                    if(findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
                        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                    }
                    else {
                        super.onBackPressed()
                    }
                }
            }

            else -> {
                if(findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                }
                else {
                    super.onBackPressed()
                }
            }
        }



    }

    /**
     * A menu item whose id matches a destination navigates there; any other item falls through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val navController = findNavController(R.id.nav_host)
        return  item!!.onNavDestinationSelected(navController) ||
                super.onOptionsItemSelected(item)
    }


    override fun setToolBarTitle(value: String) {
       // findViewById can return null, so the layout must contain toolbarTitle or this line
       // throws.
       val textView = findViewById<TextView>(R.id.toolbarTitle)!!
        textView.text = value
    }

    override fun getToolBarTitle(): String {
        val textView = findViewById<TextView>(R.id.toolbarTitle)!!
        return textView.text.toString()

    }
}
