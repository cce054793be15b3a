/*
 * Offers to open the system location settings in a centered dialog. It fills in the hooks of its
 * base dialog class: the layout id, a view model scoped to this dialog, a width taken from the
 * screen size and the gravity. It then wires both buttons in initGui, and either button closes the
 * dialog.
 */
package com.talvarex.utils.display.dialogs

import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import androidx.lifecycle.ViewModelProviders
import com.talvarex.R
import com.talvarex.databinding.DialogLocationSettingsBinding
import com.talvarex.utils.display.ScreenUtil
import com.talvarex.views.architecture.BaseNonCancelableDialog
import com.talvarex.views.architecture.DisplaySizesModel

class LocationSettingsDialog : BaseNonCancelableDialog<LocationSettingsDialogVM, DialogLocationSettingsBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_location_settings


    /**
     * It runs on each call, but returns the same instance scoped to this dialog.
     */
    override fun getViewModel(): LocationSettingsDialogVM
        =ViewModelProviders.of(this).get(LocationSettingsDialogVM::class.java)

    override fun displaySizesModel(): DisplaySizesModel {
        // Width is 95% of the screen width, truncated toward zero; for example, a 1080 px screen
        // gives 1026 px. The dialog must be attached to an activity here.
        return DisplaySizesModel((ScreenUtil().getScreenWidth(activity!!) * .95).toInt())

    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initGui(binding: DialogLocationSettingsBinding?) {
        binding!!.tvYes.setOnClickListener{
            // Settings are launched before dismiss(), while the activity reference is still
            // reachable.
            activity!!.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            dismiss()
        }
        binding.tvNo.setOnClickListener{
            dismiss()
        }

    }

    override fun isDimmedRemoved(): Boolean {
        return false
    }


}
