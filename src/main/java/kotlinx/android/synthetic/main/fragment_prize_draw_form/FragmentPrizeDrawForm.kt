/*
 * Fragment extension properties for the prize draw entry form: its address and contact fields, the
 * submit button and its progress bar. Each read calls findViewById on the fragment's view, with no
 * caching. The view!! throws before the view is created and after it is destroyed. A wrong id or
 * view type shows up only when the property is read.
 */
package kotlinx.android.synthetic.main.fragment_prize_draw_form

val androidx.fragment.app.Fragment.btnSubmit: android.widget.Button get() = view!!.findViewById(com.talvarex.R.id.btnSubmit)
val androidx.fragment.app.Fragment.etAddress: android.widget.EditText get() = view!!.findViewById(com.talvarex.R.id.etAddress)
val androidx.fragment.app.Fragment.etCity: android.widget.EditText get() = view!!.findViewById(com.talvarex.R.id.etCity)
val androidx.fragment.app.Fragment.etEmailAddress: android.widget.EditText get() = view!!.findViewById(com.talvarex.R.id.etEmailAddress)
val androidx.fragment.app.Fragment.etFullName: android.widget.EditText get() = view!!.findViewById(com.talvarex.R.id.etFullName)
val androidx.fragment.app.Fragment.etPhoneNumber: android.widget.EditText get() = view!!.findViewById(com.talvarex.R.id.etPhoneNumber)
val androidx.fragment.app.Fragment.etPostalCode: android.widget.EditText get() = view!!.findViewById(com.talvarex.R.id.etPostalCode)
val androidx.fragment.app.Fragment.etStreet: android.widget.EditText get() = view!!.findViewById(com.talvarex.R.id.etStreet)
val androidx.fragment.app.Fragment.pbBtnSubmit: android.widget.ProgressBar get() = view!!.findViewById(com.talvarex.R.id.pbBtnSubmit)
