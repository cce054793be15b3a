/*
 * Shows place results in a RecyclerView: each row inflates item_mosque_finder, binds a
 * PlaceDetailDto through data binding and gets click handlers from MosqueVH.bind, after which
 * onBindViewHolder writes the distance label. The row and its route button both report to one
 * listener, told apart by the boolean flag.
 */
package com.talvarex.views.mosquefinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.databinding.ItemMosqueFinderBinding
import com.talvarex.models.nearbyplaces.PlaceDetailDto
import java.util.Locale

/**
 * listener receives the item, its adapter position at click time and true only when the route
 * button was tapped.
 */
class MosqueAdapter(val placesDetailList: ArrayList<PlaceDetailDto>,
                    val currentLatLng: LatLng,
                    val listener: (PlaceDetailDto, position: Int, isRouteBtnClick: Boolean) -> Unit) :
    RecyclerView.Adapter<MosqueAdapter.MosqueVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MosqueVH {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mosque_finder, parent, false)
        return MosqueVH(itemView)
    }

    override fun getItemCount(): Int {
        return placesDetailList.size
    }

    override fun onBindViewHolder(holder: MosqueVH, position: Int) {
        val itemData = placesDetailList[position]
        holder.bind(itemData, listener)
        // The pattern joins the localized approximately text, a two-decimal number and the km
        // text, so a distance of 1.2345 shows as 1.23 between them; the default locale picks the
        // decimal separator.
        holder.binding!!.tvDistance.text = String.format(
            Locale.getDefault(),
            MyApp.context.resources.getString(R.string.approximately) +
                    "%.2f" + MyApp.context.resources.getString(R.string.km),
            placesDetailList[position].distance
        )
    }

    class MosqueVH(view: View) : RecyclerView.ViewHolder(view) {

        var binding: ItemMosqueFinderBinding? = null

        init {
            // bind and onBindViewHolder use this binding with !!, so the view must come from a
            // layout with data binding.
            binding = DataBindingUtil.bind(view)
        }

        fun bind(
            placeDetailDto: PlaceDetailDto,
            listener: (PlaceDetailDto, position: Int, isRouteBtnClick: Boolean) -> Unit
        ) {
            binding!!.item = placeDetailDto
            // adapterPosition is read when the click happens, not at bind time, so the position
            // stays current if the row moves.
            binding!!.clMosqueItem.setOnClickListener { listener(placeDetailDto, adapterPosition, false) }
            binding!!.btnRoute.setOnClickListener { listener(placeDetailDto, adapterPosition, true) }
        }
    }
}
