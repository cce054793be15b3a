/*
 * Zakat calculator screen on BaseToolbarFragment, giving its toolbar title, layout and
 * fragment-scoped ViewModel; it reads no arguments and adds no setup in initUI.
 */
package com.talvarex.views.zakat

import androidx.lifecycle.ViewModelProviders

import com.talvarex.R
import com.talvarex.databinding.FragmentZakatBinding
import com.talvarex.views.architecture.BaseToolbarFragment

class ZakatFragment : BaseToolbarFragment<ZakatViewModel, FragmentZakatBinding>() {

    override fun getTitle() = getString(R.string.zakat_calculator)

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    override fun getViewModel(): ZakatViewModel = ViewModelProviders.of(this)[ZakatViewModel::class.java]

    override fun getLayoutId() = R.layout.fragment_zakat

    override fun receiveArguments() {
        // Do nothing
    }

    override fun initUI(viewModel: ZakatViewModel, binding: FragmentZakatBinding) {

    }
}
