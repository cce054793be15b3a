/*
 * Shows a two-level expandable list built from a list of DailyDuaViewModel.ExpandableListModel
 * groups. Each group row binds its whole model through data binding, and that group's children are
 * the entries of its duaRootDto.dua list. The expandable item adapter base class calls the count,
 * id, create and bind methods. Tapping a child row or its note passes the group's DuasRootDto and
 * the child's index to the listener.
 */
package com.talvarex.views.shortduas.selectiontab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.talvarex.R
import com.talvarex.databinding.ItemExpandableChildBinding
import com.talvarex.databinding.ItemExpandableParentBinding
import com.talvarex.models.duas.DuasRootDto
import com.talvarex.views.shortduas.DailyDuaViewModel

import java.util.Locale

class SelectionTabAdapter(
    private val expandableListModel: ArrayList<DailyDuaViewModel.ExpandableListModel>,
    val listener: (dua: DuasRootDto, position: Int) -> Unit
) : AbstractExpandableItemAdapter<SelectionTabAdapter.ParentViewHolder, SelectionTabAdapter.ChildViewHolder>() {

    init {
        // Stable ids come from getGroupId and getChildId below.
        setHasStableIds(true)
    }

    override fun getChildCount(groupPosition: Int): Int {

        // A group whose dua list is null makes this throw a NullPointerException. An empty list
        // gives a group with no children.
        return expandableListModel[groupPosition].duaRootDto.dua?.size!!

    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): ParentViewHolder {
        // The holder binds this view itself with DataBindingUtil, so the layout has to be a
        // data-binding layout.
        return ParentViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_expandable_parent, parent, false)
        )
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ChildViewHolder {
        return ChildViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_expandable_child, parent, false)
        )
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Group ids are the model's own id, so two groups that share an id would clash as stable
        // ids.
        return expandableListModel[groupPosition].id
    }

    override fun onBindChildViewHolder(
        holder: ChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        // The whole DuasRootDto is passed, not a single entry, so the listener receives the group
        // plus the child's index within it.
        holder.bind(
            groupPosition,
            expandableListModel[groupPosition].duaRootDto,
            childPosition,
            listener
        )
    }

    override fun getGroupCount(): Int {
        return expandableListModel.size
    }

    override fun onBindGroupViewHolder(holder: ParentViewHolder, groupPosition: Int, viewType: Int) {
        val items = expandableListModel[groupPosition]
        holder.bind(items)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are just the index, so every group reuses 0, 1, 2 and so on. They are unique
        // only within a group.
        return childPosition.toLong()
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: ParentViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Every tap on a group row may expand or collapse it, wherever it lands, because x, y and
        // expand are ignored.
        return true
    }

    class ParentViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {

        val binding: ItemExpandableParentBinding? = DataBindingUtil.bind(itemView)

        fun bind(expandableListModel: DailyDuaViewModel.ExpandableListModel) {
            binding!!.listItem = expandableListModel
        }

    }

    class ChildViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {

        val binding: ItemExpandableChildBinding? = DataBindingUtil.bind(itemView)

        fun bind(
            parentPosition: Int,
            duaRootDto: DuasRootDto,
            position: Int,
            listener: ((dua: DuasRootDto, position: Int) -> Unit)
        ) {

            // The index selects this child's entry in the group's dua list.
            binding!!.lisItem = duaRootDto.dua!![position]

            // Notes appear only in the group at index 2, and only for entries flagged isNoteAdded.
            // Every other row sets the note view to GONE, which also hides a note left over in a
            // recycled holder.
            if (parentPosition == 2 && duaRootDto.dua!![position].isNoteAdded) {
                binding.tvExpChildNote.visibility = View.VISIBLE
                // When isNoteAdded is true, note must not be null, or this throws.
                duaRootDto.dua!![position].note!!.let {
                    if (it.isNotEmpty()) {
                        // A note longer than 12 characters keeps its first 11 plus "...". A
                        // 20-character note shows as 14 characters, and a 12-character note shows
                        // whole. An empty note clears the text a recycled holder may still show.
                        if (it.length > 12) {
                            binding.tvExpChildNote.text =
                                    String.format(Locale.getDefault(), "%s...", it.substring(0, 11))
                        } else {
                            binding.tvExpChildNote.text = it
                        }
                    } else {
                        binding.tvExpChildNote.text = it
                    }
                }
            } else {
                binding.tvExpChildNote.visibility = View.GONE
            }

            binding.llChildContainer.setOnClickListener {
                // The row and the note both report the same group and index, so tapping the note
                // acts like tapping the row.
                listener(duaRootDto, position)
            }

            binding.tvExpChildNote.setOnClickListener {
                listener(duaRootDto, position)
            }

        }


    }

}
