/*
 * Shows a list of dashboard entries in a RecyclerView, inflating each row from item_dashboard and
 * binding it through data binding. The view holder sets each row's icon according to the entry's
 * target fragment and reports row clicks to the listener with the entry and its position.
 */
package com.talvarex.views.home.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.databinding.ItemDashboardBinding
import com.talvarex.models.dashboard.DashboardDto

/**
 * The list is read directly by getItemCount and onBindViewHolder, so changes to it appear only
 * after a notify call.
 */
class DashboardAdapter(val dashboardDtoList: ArrayList<DashboardDto>, val listener: (DashboardDto, Int) -> Unit): RecyclerView.Adapter<DashboardAdapter.DashboardVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardVH {
        return DashboardVH(LayoutInflater.from(parent.context).inflate(
            R.layout.item_dashboard,parent, false))
    }

    override fun getItemCount(): Int {
        return dashboardDtoList.size
    }

    override fun onBindViewHolder(holder: DashboardVH, position: Int) {
        holder.bind(dashboardDtoList[position], listener)
    }

    inner class DashboardVH(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemDashboardBinding? = DataBindingUtil.bind(view)
        fun bind(dashBoardDto: DashboardDto, listener: (DashboardDto, Int) -> Unit) = with(itemView){
            binding!!.dashboardDto = dashBoardDto
            // A recycled row may still carry another item's tint
            binding!!.ivDashboardItemIcon.clearColorFilter()
            // Prize draw entries get their own drawable with no tint, while every other entry
            // keeps the bound icon tinted white with SRC_IN.
            when(dashBoardDto.fragmentToLaunch){
                R.id.prizeDrawFragment->{
                    //Show the prize draw icon without tinting it
                    binding!!.ivDashboardItemIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.prize_draw_mobile))
                }
                else ->{
                    //Change the icon color
                    binding!!.ivDashboardItemIcon.setColorFilter(ContextCompat.getColor(itemView.context,
                        R.color.white), PorterDuff.Mode.SRC_IN)
                }
            }
            // adapterPosition is read when the click happens, not when the row is bound, so it can
            // be -1 while the row is being removed.
            setOnClickListener{
                listener(dashBoardDto, adapterPosition)
            }
        }
    }
}
