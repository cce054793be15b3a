/*
 * Empty view model with no state, which the fragment obtains through ViewModelProviders.
 */
package com.talvarex.views.qibla

import com.talvarex.views.architecture.BaseViewModel

class QiblaViewModel: BaseViewModel() {
}
