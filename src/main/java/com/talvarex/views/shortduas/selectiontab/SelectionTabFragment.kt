/*
 * Shows the daily dua list in an expandable RecyclerView and opens the detail screen when a child
 * is tapped. The view is inflated first, and the list is set up in onActivityCreated. That step
 * builds a SelectionTabAdapter over the view model's expandable list items and wraps it in a
 * RecyclerViewExpandableItemManager. It then puts the wrapped adapter on the RecyclerView,
 * attaches the manager and adds a divider.
 */
package com.talvarex.views.shortduas.selectiontab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.SimpleItemAnimator

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.talvarex.R
import com.talvarex.views.shortduas.DailyDuaFragmentDirections
import com.talvarex.views.shortduas.DailyDuaViewModel

import kotlinx.android.synthetic.main.fragment_selection_tab.view.*

class SelectionTabFragment : Fragment() {

    private lateinit var viewModel: DailyDuaViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_selection_tab, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Passing the fragment scopes the view model to this fragment, not to its activity.
        viewModel= ViewModelProviders.of(this).get(DailyDuaViewModel::class.java)

        // No saved state is passed, so the manager starts in its default expansion state each
        // time.
        val mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(null)

        // The listener navigates with the tapped child's group DuasRootDto and its index within
        // that group.
        val adapter = SelectionTabAdapter(viewModel.getExpandableListItems()) { dua, position ->
            val action =
                    DailyDuaFragmentDirections.actionDuaFragmentToDuaDetailFragment(dua, position)
            findNavController().navigate(action)
        }

        // The RecyclerView gets the wrapped adapter, which maps flat positions to group and child
        // positions.
        val wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter)

        requireView().rvSelectionTab.adapter = wrappedAdapter

        // disable change animations
        (requireView().rvSelectionTab.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false


        // The manager is attached after the wrapped adapter has been set on the same RecyclerView.
        mRecyclerViewExpandableItemManager.attachRecyclerView(requireView().rvSelectionTab)

        val dividerItemDecoration = DividerItemDecoration(
                requireView().rvSelectionTab.context,
                DividerItemDecoration.VERTICAL
        )

        // This throws if the fragment has no activity or the drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.item_decor
                )!!
        )

        requireView().rvSelectionTab.addItemDecoration(dividerItemDecoration)

    }
}
