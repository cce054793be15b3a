/*
 * Shows a list of DashboardDto entries as drawer rows in a RecyclerView. The adapter inflates
 * item_drawer for each row. Each ViewHolder binds one entry through data binding, tints or
 * replaces its icon, and sends taps to the listener with the entry and its adapter position.
 */
package com.talvarex.views.drawer

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.talvarex.R
import com.talvarex.databinding.ItemDrawerBinding
import com.talvarex.models.dashboard.DashboardDto

class DrawerAdapter(
    val listItems: ArrayList<DashboardDto>,
    val listener: (DashboardDto, Int) -> Unit
) :
    RecyclerView.Adapter<DrawerAdapter.ViewHolder>() {


    // Inflate the layout for each list row
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_drawer, parent, false)
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return listItems.size
    }


    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int
    ) {
        // A recycled holder is bound again for each new position, so its click listener is
        // replaced every time and always reports the entry the row now shows.
        viewHolder.bind(listItems[position], listener)
    }


    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns null when the inflated view is not a data-binding layout,
         * which is why bind asserts this non-null.
         */
        val binding: ItemDrawerBinding? = DataBindingUtil.bind(itemView)

        fun bind(
            dashBoardDto: DashboardDto,
            listener: (DashboardDto, Int) -> Unit
        ) {
            binding!!.drawerItemsModel = dashBoardDto

            // Every entry except the prize draw gets its icon tinted white. The prize draw swaps
            // in its own drawable instead. A recycled row's tint is cleared first.
            binding.ivOptionImage.clearColorFilter()
            if (dashBoardDto.fragmentToLaunch != R.id.prizeDrawFragment)
                // Set colour
                binding.ivOptionImage.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
            else
                binding.ivOptionImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.prize_draw_mobile
                    )
                )
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row was bound. It can
                // be NO_POSITION (-1) while the row is being removed.
                listener(dashBoardDto, adapterPosition)

            }
        }
    }

}
