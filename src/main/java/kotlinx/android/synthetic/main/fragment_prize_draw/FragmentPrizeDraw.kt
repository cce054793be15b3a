/*
 * Fragment extension properties for the prize draw screen's code entry views. Each is looked up by
 * id on every read, so it works only while the fragment has a view; otherwise the view!! throws.
 */
package kotlinx.android.synthetic.main.fragment_prize_draw

val androidx.fragment.app.Fragment.btnAddCode: android.widget.Button get() = view!!.findViewById(com.talvarex.R.id.btnAddCode)
val androidx.fragment.app.Fragment.btnProceed: android.widget.Button get() = view!!.findViewById(com.talvarex.R.id.btnProceed)
val androidx.fragment.app.Fragment.etVerificationCode: android.widget.EditText get() = view!!.findViewById(com.talvarex.R.id.etVerificationCode)
val androidx.fragment.app.Fragment.pbVerifyCode: android.widget.ProgressBar get() = view!!.findViewById(com.talvarex.R.id.pbVerifyCode)
val androidx.fragment.app.Fragment.rvPrizeDrawCodes: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(com.talvarex.R.id.rvPrizeDrawCodes)
