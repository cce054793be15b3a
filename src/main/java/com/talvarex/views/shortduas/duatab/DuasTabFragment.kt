/*
 * Shows the dua list tab: it takes duas from DailyDuaViewModel, wraps them in a DuaTabAdapter and
 * passes each search keystroke to the adapter's filter. The adapter answers through resultsFound,
 * which swaps the list for a no-results text. Scroll state gates searching, since dragging or
 * settling disables the search field and sets isScrolling, and going idle re-enables it. Tapping a
 * row navigates to the detail screen with the full data and the dua's index. All setup runs in
 * onActivityCreated, after the view exists, because every step goes through requireView().
 */
package com.talvarex.views.shortduas.duatab

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.models.duas.DuasRootDto
import com.talvarex.views.shortduas.DailyDuaFragmentDirections
import com.talvarex.views.shortduas.DailyDuaViewModel

class DuasTabFragment : Fragment(), FilterResultCallback {

    /**
     * Stays null until populateRecyclerView receives non-null data.
     */
    private var adapter: DuaTabAdapter? = null
    /**
     * Written by the scroll listener and read by the text watcher; it is true from the start of a
     * drag or settle until the list goes idle.
     */
    private var isScrolling = false
    private lateinit var viewModel: DailyDuaViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.duas_tab_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment, so it lasts as long as this fragment does.
        viewModel = ViewModelProviders.of(this).get(DailyDuaViewModel::class.java)
        // Adds a vertical divider between rows, drawn with the item_decor drawable.
        val itemDecoration = DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(activity!!, R.drawable.item_decor)!!
        )
        requireView().findViewById<RecyclerView>(R.id.rvDuaTabFragment).addItemDecoration(itemDecoration)
        // When viewModel.getDuas() is null, no adapter is created and search input never filters.
        populateRecyclerView(viewModel.getDuas())
        requireView().findViewById<EditText>(R.id.etSearch).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Only this callback acts, so every change to the text refilters the list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Searching is ignored while the list is being scrolled
                if (adapter != null && !isScrolling) {
                    // Filter runs performFiltering on a worker thread and publishResults on the
                    // main thread, where resultsFound is then called.
                    adapter?.filter?.filter(s)
                }
            }

        })
        requireView().findViewById<RecyclerView>(R.id.rvDuaTabFragment).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only logs the scroll direction; a positive dy means the list scrolled down.
                if (dy > 0) {
                    println("Scrolled Downwards")
                } else if (dy < 0) {
                    println("Scrolled Upwards")
                } else {
                    println("No Vertical Scrolled")
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each of the three scroll states sets both the field's enabled state and the
                // flag, keeping them in step.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        requireView().findViewById<EditText>(R.id.etSearch).isEnabled = true
                        isScrolling = false
                        println("The RecyclerView is not scrolling")
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        requireView().findViewById<EditText>(R.id.etSearch).isEnabled = false
                        isScrolling = true
                        println("Scrolling now")
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        requireView().findViewById<EditText>(R.id.etSearch).isEnabled = false
                        isScrolling = true
                        println("Scroll Settling")
                    }
                }
            }
        })
    }

    private fun populateRecyclerView(duaData: DuasRootDto?) {
        if (duaData != null) {
            // The lambda gets the dua's index in the full list, so passing duaData with it lets
            // the detail screen look up the same dua.
            adapter = DuaTabAdapter(duaData, this) {
                val action =
                    DailyDuaFragmentDirections.actionDuaFragmentToDuaDetailFragment(
                        duaData, it
                    )
                findNavController().navigate(action)
            }
            requireView().findViewById<RecyclerView>(R.id.rvDuaTabFragment).adapter = adapter
        }
    }

    /**
     * INVISIBLE hides a view but keeps its layout space, unlike GONE.
     */
    override fun resultsFound(isFound: Boolean) {
        if (isFound) {
            requireView().findViewById<AppCompatTextView>(R.id.tvNoDuaFound).visibility =
                View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvDuaTabFragment).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvNoDuaFound).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvDuaTabFragment).visibility =
                View.INVISIBLE
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = DuasTabFragment()
    }
}
