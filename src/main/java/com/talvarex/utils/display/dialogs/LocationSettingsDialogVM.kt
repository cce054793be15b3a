package com.talvarex.utils.display.dialogs

import com.talvarex.views.architecture.BaseViewModel

/**
 * Empty view model satisfying the location settings dialog's view model type.
 */
class LocationSettingsDialogVM:BaseViewModel()
