/*
 * Shows the duas of a DuasRootDto in a RecyclerView and narrows them by a title search.
 * performFiltering builds a new DuasRootDto holding the matching duas, or returns the original
 * list for an empty query. publishResults swaps that result into filteredListItems, tells the
 * FilterResultCallback whether any rows remain, and redraws the list. Rows bind from the filtered
 * list, but a click reports the dua's index in the full list, which each ViewHolder keeps for that
 * lookup.
 */
package com.talvarex.views.shortduas.duatab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.databinding.ItemDuaBinding
import com.talvarex.models.duas.DuasRootDto
import io.realm.RealmList

class DuaTabAdapter(
    val listItems: DuasRootDto,
    val resultsCallBackInterface: FilterResultCallback,
    val listener: (Int) -> Unit
) : RecyclerView.Adapter<DuaTabAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the full list and is replaced by each filter result; both the row count and row
     * binding read it.
     */
    private var filteredListItems = listItems
    private var resultsListener: FilterResultCallback? = resultsCallBackInterface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dua, parent, false)
        // The holder gets the full list, not the filtered one, so a clicked row can be mapped back
        // to its original index.
        return ViewHolder(view, listItems)
    }

    override fun getItemCount() = filteredListItems.dua!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredListItems, listener)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()

                // An empty query restores the full list. This runs on a worker thread, so the
                // result goes to a local; publishResults hands it to the list the rows read.
                val filteredListItems = if (charString.isEmpty()) {
                    listItems
                } else {
                    val filteredList = DuasRootDto()
                    filteredList.dua = RealmList()
                    // A dua matches if its title contains the query, ignoring case or as typed
                    listItems.dua!!.forEach {
                        // Example: the query "FOOD" is lowercased to "food" and matches the title
                        // "Before Food".
                        if (it.title!!.lowercase().contains(charString.lowercase()) ||
                            it.title!!.contains(charSequence!!)
                        ) {
                            filteredList.dua!!.add(it)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = filteredListItems
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // A null result value falls back to the full list.
                filteredListItems = if (filterResults!!.values != null) {
                    filterResults.values as DuasRootDto
                } else listItems
                // An empty result reports false and anything else reports true, before the rows
                // are redrawn.
                if (filteredListItems.dua!!.size == 0) {
                    resultsListener?.resultsFound(false)
                } else {
                    resultsListener?.resultsFound(true)
                }
                notifyDataSetChanged()
            }

        }
    }

    class ViewHolder(
        itemView: View,
        val listItems: DuasRootDto
    ) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemDuaBinding? = DataBindingUtil.bind(itemView)

        fun bind(
            listItem: DuasRootDto?,
            listener: (Int) -> Unit
        ) {
            // adapterPosition indexes the filtered list passed in here, which is the same list
            // getItemCount counted.
            binding!!.listItem = listItem!!.dua!![adapterPosition]!!
            // Report the position of the clicked dua within the unfiltered list
            itemView.setOnClickListener {
                // If the filtered rows show full-list items 3 and 7, tapping the second row
                // reports 7; indexOf compares by equality, so two equal duas both report the first
                // index.
                listener(
                    listItems.dua!!.indexOf(
                        listItem.dua!![adapterPosition]!!
                    )
                )
            }
        }
    }
}
