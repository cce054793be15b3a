package com.talvarex.views.prayertimes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.databinding.ItemPrayerTimesBinding
import com.talvarex.models.prayertime.TimingsToReturn

/**
 * Shows one row per prayer and reports a tap on a row's alert toggle. The list is read live, so
 * changes to it need a notify call.
 */
class PrayerTimesAdapter(
    val listItems: ArrayList<TimingsToReturn>,
    val listener: (TimingsToReturn) -> Unit
) : RecyclerView.Adapter<PrayerTimesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPrayerTimesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = listItems.size

    // Each prayer type appears once in the list, so it serves as the stable id.
    override fun getItemId(position: Int) = listItems[position].prayerType.toLong()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItems[position]
        holder.binding.item = item
        holder.binding.tbAlert.setOnClickListener { listener(item) }
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemPrayerTimesBinding) : RecyclerView.ViewHolder(binding.root)
}
