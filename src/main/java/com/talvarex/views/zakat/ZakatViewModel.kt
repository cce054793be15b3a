/*
 * Zakat screen ViewModel, adding no state or behavior beyond BaseViewModel.
 */
package com.talvarex.views.zakat

import com.talvarex.views.architecture.BaseViewModel

class ZakatViewModel : BaseViewModel()
