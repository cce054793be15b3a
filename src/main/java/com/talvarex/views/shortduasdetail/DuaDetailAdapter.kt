/*
 * Shows the sub-entries of one dua as a list, inflating item_dua_detail for each row and handing
 * the Subdua at that position to the row's data binding.
 */
package com.talvarex.views.shortduasdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.databinding.ItemDuaDetailBinding
import com.talvarex.models.duas.Subdua
import io.realm.RealmList

class DuaDetailAdapter(private val subDuas: RealmList<Subdua>?) : RecyclerView.Adapter<DuaDetailAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is null when the inflated layout has no data binding, and bind() would then fail on
         * the !!.
         */
        val binding: ItemDuaDetailBinding? = DataBindingUtil.bind(itemView)

        fun bind(subdua: Subdua?) {
            binding!!.subdua = subdua
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dua_detail, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list throws here instead of showing an empty list. The fragment passes whatever
        // subdua the shown dua holds.
        return subDuas!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(subDuas!!.get(position))
    }

}
