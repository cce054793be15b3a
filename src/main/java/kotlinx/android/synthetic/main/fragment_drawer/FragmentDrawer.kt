/*
 * Fragment extension properties that find the drawer views by id on each read. They throw when the
 * fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_drawer

val androidx.fragment.app.Fragment.navigationHeader: android.widget.LinearLayout get() = view!!.findViewById(com.talvarex.R.id.navigationHeader)
val androidx.fragment.app.Fragment.rvDrawer: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(com.talvarex.R.id.rvDrawer)
