/*
 * Shows each entry of the root DTO's names list as one RecyclerView row filled through data
 * binding, and passes a tapped row's data to the listener. The list is read from the DTO on every
 * count and bind call, so the adapter keeps no copy of it.
 */
package com.talvarex.views.allahnames

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.databinding.ItemAllahNamesBinding
import com.talvarex.models.allahnames.AllahNamesRootDto
import com.talvarex.models.allahnames.NamesData

class AllahNamesAdapter(val listItems: AllahNamesRootDto?, val listener: (NamesData?) -> Unit) :
    RecyclerView.Adapter<AllahNamesAdapter.ViewHolder>() {

    /**
     * Holds only the most recently bound holder.
     */
    private var viewHolder: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_allah_names, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Throws if the DTO or its names list is null. Binding is reached only after this count
        // succeeds.
        return listItems!!.namesData!!.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        this.viewHolder = viewHolder
        val data = listItems?.namesData?.get(position)

        viewHolder.bind(data, listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemAllahNamesBinding>(itemView)
        fun bind(allahNamesData: NamesData?, listener: (NamesData?) -> Unit) {

            binding!!.item = allahNamesData

            itemView.setOnClickListener { listener(allahNamesData) }
        }

    }
}
