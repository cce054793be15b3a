/*
 * Lets the user build a list of prize-draw codes, check each one, and pass the list to the
 * prize-draw form screen. A typed code is checked locally for length, pattern and duplicates, then
 * checked online through PrizeDrawVM. Only accepted codes are added to the view model's list. Each
 * time that list changes, the observer rebuilds the RecyclerView, toggles the proceed button and
 * updates Constants.prizeDrawItems. Proceeding sends the codes as one comma-joined string and is
 * only allowed while the input field is empty.
 */
package com.talvarex.views.prizedraw

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.talvarex.R
import com.talvarex.databinding.FragmentPrizeDrawBinding
import com.talvarex.models.prizedraw.PrizeDrawDto
import com.talvarex.repositories.ErrorModel
import com.talvarex.utils.Constants
import com.talvarex.utils.connectivity.InternetUtil
import com.talvarex.utils.display.ScreenUtil
import com.talvarex.utils.display.dialogs.DialogUtil
import com.talvarex.utils.stringcolor.StringUtil
import com.talvarex.views.architecture.BaseToolbarFragment
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.valdesekamdem.library.mdtoast.MDToast
import kotlinx.android.synthetic.main.fragment_prize_draw.*

class PrizeDrawFragment : BaseToolbarFragment<PrizeDrawVM, FragmentPrizeDrawBinding>() {

    // Assigned in populateRecyclerView, so it exists only after the list LiveData has emitted at
    // least once.
    private lateinit var listAdapter: PrizeDrawAdapter

    override fun getTitle(): String = getString(R.string.title_lucky_draw)

    override fun getLayoutId(): Int = R.layout.fragment_prize_draw

    override fun getViewModel(): PrizeDrawVM = ViewModelProviders.of(this).get(PrizeDrawVM::class.java)

    override fun initUI(viewModel: PrizeDrawVM, binding: FragmentPrizeDrawBinding) {
        val slots = ArrayList<String>()
        // The mask is 2 + 4 + 2 = 8 character slots plus two hyphens, so a filled code such as
        // "AB-1234-CD" is exactly 10 characters, which matches the minimum length in
        // addItemToList.
        slots.add("[__]-[____]-[__]")
        // The primary format is empty, so the single affine format supplies the mask.
        MaskedTextChangedListener.installOn(
            etVerificationCode,
            "",// primaryFormat
            slots,// affineFormats
            AffinityCalculationStrategy.WHOLE_STRING,// affinity calculation strategy
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedText: String
                ) {
                }
            }
        )
        // Every add or remove in the view model emits here and replaces the whole adapter, not
        // just the changed row.
        viewModel.listItems.observe(viewLifecycleOwner, Observer {
            if (it.size > 0)
                btnProceed.visibility = View.VISIBLE
            else
                btnProceed.visibility = View.GONE
            populateRecyclerView(it)
            // The stored value is the current code count, and 0 when the list is empty.
            Constants.prizeDrawItems = if (it.size > 0) it.size else 0
        })
        // Search, Done and a hardware Enter key-down all submit the code the same way the add
        // button does.
        etVerificationCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                addItemToList(etVerificationCode.text.toString())
            }
            // Returning true consumes every editor action, including the ones not matched above.
            true
        }

        btnAddCode.setOnClickListener {
            addItemToList(etVerificationCode.text.toString())
        }

        btnProceed.setOnClickListener {
            // Leftover text would be a code that was never checked or added, so it blocks
            // navigation with an error and a shake.
            if (etVerificationCode.text == null || etVerificationCode.text!!.isEmpty()) {
                etVerificationCode.error = null
                val codes = listAdapter.listItems
                val action =
                    PrizeDrawFragmentDirections.actionPrizeDrawFragmentToPrizeDrawFormFragment(
                        TextUtils.join(",", codes)
                    )
                findNavController().navigate(action)
            } else {
                etVerificationCode.error = getString(R.string.process_code)
                ScreenUtil().makeMeShake(etVerificationCode, 50, 25)
            }

        }
    }

    private fun populateRecyclerView(
        it: java.util.ArrayList<String>
    ) {
        // The click callback gives the row position; the delete only happens after the user
        // confirms in the dialog.
        listAdapter = PrizeDrawAdapter(it) { position ->
            val builder = DialogUtil.alertDialog(activity!!, getString(R.string.delete_code))
            builder.setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                dialog.dismiss()
                // Removing from the view model re-emits listItems, and the observer then rebuilds
                // this adapter.
                getViewModel().removeItemFromList(position)
            }
            builder.setNeutralButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()

        }
        rvPrizeDrawCodes.adapter = listAdapter

        // Adding divider view in recycler view
        val decoration =
            DividerItemDecoration(rvPrizeDrawCodes.context, RecyclerView.VERTICAL)
        val drawable =
            ContextCompat.getDrawable(activity!!, R.drawable.item_decor)
        decoration.setDrawable(drawable!!)
        // This method runs on every list emission, so the check stops a new divider being stacked
        // each time.
        if (rvPrizeDrawCodes.itemDecorationCount == 0) {
            rvPrizeDrawCodes.addItemDecoration(decoration)
        }
    }

    // Shows progress on the add button, asks the repository about the code, and adds it to the
    // list only if the answer is accepted.
    private fun validateCodeFromRemote() {
        if (InternetUtil.isInternetAvailable()) {
            startProgress(btnAddCode, pbVerifyCode)
            getViewModel().validatePrizeDrawCode(etVerificationCode.text.toString())
                .observe(viewLifecycleOwner, Observer {
                    stopProgress(btnAddCode, pbVerifyCode)
                    // The result is either a PrizeDrawDto, where error 0 means the code is
                    // accepted, or an ErrorModel for a failed request.
                    if (it is PrizeDrawDto) {
                        if (it.error == 0) {
                            etVerificationCode.error = null
                            // The code is re-read from the field at the time the reply arrives,
                            // then the field is cleared for the next entry.
                            getViewModel().addItemToList(etVerificationCode.text.toString())
                            etVerificationCode.setText("")
                        } else {
                            MDToast.makeText(
                                activity!!,
                                getString(R.string.code_is_invalid),
                                MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR
                            ).show()
                        }
                    }
                    if (it is ErrorModel) {
                        showError(it)
                    }
                })
        } else {
            // With no connection, nothing is sent and the list stays unchanged.
            MDToast.makeText(
                activity!!, getString(R.string.msg_enable_internet_connection),
                MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR
            ).show()
        }

    }

    // Runs the local checks first; only a well-formed code that is not already listed reaches the
    // network call.
    private fun addItemToList(code: String) {
        hideKeyboard()
        if (code.isNotEmpty() && code.length >= 10 && StringUtil.validPrizeCodePattern(code)) {
            // The duplicate check ignores case, so "ab-1234-cd" counts as a repeat of
            // "AB-1234-CD".
            if (getViewModel().isItemAlreadyPresent(etVerificationCode.text.toString())) {
                etVerificationCode.error = getString(R.string.code_duplicate)
                ScreenUtil().makeMeShake(etVerificationCode, 50, 25)
            } else {
                validateCodeFromRemote()
            }
        } else {
            etVerificationCode.error = getString(R.string.enter_valid_code)
            ScreenUtil().makeMeShake(etVerificationCode, 50, 25)
        }
    }

    override fun receiveArguments() {
    }

}
