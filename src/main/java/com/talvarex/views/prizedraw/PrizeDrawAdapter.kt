/*
 * Binds each prize draw code string to a row inflated from item_prize_draw, with data binding
 * attached to the view inside the holder. The list is read directly, so callers must notify the
 * adapter after they change it.
 */
package com.talvarex.views.prizedraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.databinding.ItemPrizeDrawBinding

/**
 * Lists the added prize draw codes; the listener gets the position of the row whose delete icon
 * was tapped.
 */
class PrizeDrawAdapter(val listItems: ArrayList<String>, val listener: (Int) -> Unit) :
    RecyclerView.Adapter<PrizeDrawAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_prize_draw, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = listItems.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(listItems[position], listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is null when the inflated layout has no binding, and bind then fails on the !!.
         */
        val binding: ItemPrizeDrawBinding? = DataBindingUtil.bind(itemView)

        fun bind(code: String, listener: (Int) -> Unit) {
            binding!!.item = code
            // The position is read when the icon is tapped, not when the row is bound, so a row
            // that has moved reports its current place. It can be NO_POSITION while the layout is
            // changing.
            binding.ivDeleteCode.setOnClickListener { listener(adapterPosition) }
        }
    }
}
