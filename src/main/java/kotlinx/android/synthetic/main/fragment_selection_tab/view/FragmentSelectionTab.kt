/*
 * A View extension that finds the selection tab's RecyclerView inside that view by id.
 */
package kotlinx.android.synthetic.main.fragment_selection_tab.view

val android.view.View.rvSelectionTab: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.talvarex.R.id.rvSelectionTab)
