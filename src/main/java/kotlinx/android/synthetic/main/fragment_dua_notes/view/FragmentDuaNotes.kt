/*
 * A View extension that finds the dua notes text field inside that view by id.
 */
package kotlinx.android.synthetic.main.fragment_dua_notes.view

val android.view.View.etDuaNotes: android.widget.EditText get() = findViewById(com.talvarex.R.id.etDuaNotes)
