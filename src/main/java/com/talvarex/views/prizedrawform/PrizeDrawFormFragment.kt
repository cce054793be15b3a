/*
 * Collects a prize draw entrant's name, phone, email and address, checks them, and submits them
 * with the codes passed in through the navigation arguments. Pressing submit runs the field
 * checks, then the email format check, then a connectivity check, and only then asks the view
 * model to enter the draw. The LiveData it returns is read as either a PrizeDrawDto or an
 * ErrorModel. On success the shared Constants.prizeDrawItems is reset and a success dialog is
 * shown, and that dialog reports back through onReturnPressed.
 */
package com.talvarex.views.prizedrawform

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.talvarex.R
import com.talvarex.databinding.FragmentPrizeDrawFormBinding
import com.talvarex.models.prizedraw.PrizeDrawDto
import com.talvarex.repositories.ErrorModel
import com.talvarex.utils.Constants
import com.talvarex.utils.connectivity.InternetUtil
import com.talvarex.utils.display.dialogs.DialogUtil
import com.talvarex.utils.display.dialogs.PrizeDrawReturnListener
import com.talvarex.utils.stringcolor.StringUtil
import com.talvarex.views.architecture.BaseToolbarFragment
import com.valdesekamdem.library.mdtoast.MDToast
import kotlinx.android.synthetic.main.fragment_prize_draw_form.*

class PrizeDrawFormFragment: BaseToolbarFragment<PrizeDrawFormVM, FragmentPrizeDrawFormBinding>(),
    PrizeDrawReturnListener {
    // Set in receiveArguments; being lateinit, reading it in the submit handler before then throws
    // UninitializedPropertyAccessException.
    private lateinit var codes: String
    override fun getTitle(): String {
        return getString(R.string.title_lucky_draw)
    }

    override fun getViewModel(): PrizeDrawFormVM {
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        return ViewModelProviders.of(this).get(PrizeDrawFormVM::class.java)
    }

    override fun receiveArguments() {
        val args = PrizeDrawFormFragmentArgs.fromBundle(arguments)
        codes = args.codes

    }

    override fun initUI(viewModel: PrizeDrawFormVM, binding: FragmentPrizeDrawFormBinding) {

        btnSubmit.setOnClickListener {
            // Emptiness is checked before format and format before connectivity, so at most one
            // kind of error shows per press.
            if(validateFields()) {
                if(StringUtil.isEmailValid(etEmailAddress.text.toString())) {
                    etEmailAddress.error = null
                    if(InternetUtil.isInternetAvailable()) {
                        // The button stays in progress state until the observer below receives its
                        // first value, whatever its type.
                        startProgress(btnSubmit, pbBtnSubmit)
                        // Each press observes a new LiveData tied to viewLifecycleOwner. Argument
                        // order must match enterPrizeDraw's parameters; etAddress supplies
                        // houseNo.
                        viewModel.enterPrizeDraw(
                            codes,
                            etFullName.text.toString(),
                            etPhoneNumber.text.toString(),
                            etEmailAddress.text.toString(),
                            etAddress.text.toString(),
                            etStreet.text.toString(),
                            etPostalCode.text.toString(),
                            etCity.text.toString()
                        ).observe(viewLifecycleOwner, Observer {
                            stopProgress(btnSubmit, pbBtnSubmit)
                            if(it is PrizeDrawDto) {
                                // Only an error of 0 counts as success; any other value shows the
                                // server's message as an error toast.
                                if(it.error == 0) {
                                    Constants.prizeDrawItems = 0
                                    // This fragment is passed as the PrizeDrawReturnListener, so
                                    // the dialog's return action reaches onReturnPressed.
                                    DialogUtil.showSuccessDialog(this@PrizeDrawFormFragment.activity!!, this@PrizeDrawFormFragment)
                                } else {
                                    MDToast.makeText(this@PrizeDrawFormFragment.activity!!, it.message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                                        .show()
                                }
                            }
                            if(it is ErrorModel) {
                                showError(it)
                            }
                        })
                        // Runs as soon as the request is sent, before any result arrives.
                        hideKeyboard()
                    } else {
                        MDToast.makeText(
                            this@PrizeDrawFormFragment.activity!!,
                            getString(R.string.msg_enable_internet_connection),
                            MDToast.LENGTH_SHORT,
                            MDToast.TYPE_ERROR
                        ).show()
                    }
                } else {
                    etEmailAddress.error = getString(R.string.invalid_email_address)
                }
            }
        }
    }

    // Checks fields in a fixed order and stops at the first empty one, marking and focusing it.
    // Fields after it keep whatever error they had. Example: with the name filled and the street
    // empty, the name and address errors are cleared, the street gets its error, and city, postal
    // code, phone and email are not touched.
    fun validateFields(): Boolean {
        if(StringUtil.isEmpty(etFullName.text.toString())) {
            etFullName.error = getString(R.string.full_name_is_empty)
            etFullName.requestFocus()
            return false
        } else {
            etFullName.error = null
        }

        if(StringUtil.isEmpty(etAddress.text.toString())) {
            // This field is sent as the house number.
            etAddress.error = getString(R.string.house_number_is_empty)
            etAddress.requestFocus()
            return false
        } else {
            etAddress.error = null
        }

        if(StringUtil.isEmpty(etStreet.text.toString())) {
            etStreet.error = getString(R.string.street_is_empty)
            etStreet.requestFocus()
            return false
        } else {
            etStreet.error = null
        }

        if(StringUtil.isEmpty(etCity.text.toString())) {
            etCity.error = getString(R.string.city_is_empty)
            etCity.requestFocus()
            return false
        } else {
            etCity.error = null
        }

        if(StringUtil.isEmpty(etPostalCode.text.toString())) {
            etPostalCode.error = getString(R.string.empty_postal_code)
            etPostalCode.requestFocus()
            return false
        } else {
            etPostalCode.error = null
        }
        if(StringUtil.isEmpty(etPhoneNumber.text.toString())) {
            etPhoneNumber.error = getString(R.string.emty_phone_number)
            etPhoneNumber.requestFocus()
            return false
        } else {
            etPhoneNumber.error = null
        }
        if(StringUtil.isEmpty(etEmailAddress.text.toString())) {
            etEmailAddress.error = getString(R.string.empty_email_address)
            etEmailAddress.requestFocus()
            return false
        } else {
            etEmailAddress.error = null
        }

        return true
    }

    // Pops this form off the back stack first, then opens the home screen.
    override fun onReturnPressed() {
        findNavController().popBackStack()
        findNavController().navigate(R.id.homeFragment)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_prize_draw_form
    }
}
