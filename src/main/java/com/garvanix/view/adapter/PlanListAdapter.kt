/*
 * Lists plans as rows showing each PlanDataModel's name, price and description, bound by position
 * from a fixed list. The name label's background is tinted by the row's layout position, so the
 * first three rows each get their own colour.
 */
package com.garvanix.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.R
import com.garvanix.databinding.ItemPlanListBinding
import com.garvanix.model.PlanDataModel

class PlanListAdapter(
    val contxt: Context,
    val planList: List<PlanDataModel>
) : RecyclerView.Adapter<PlanListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPlanListBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Text is set for every plan, but tinting covers only positions 0 to 2; for a later
         * position the else branch returns from bind before setTint, leaving the background as it
         * was.
         */
        fun bind(plan: PlanDataModel) {
            with(plan) {
                binding.planNametv.text = name
                binding.planPriceTv.text = price
                binding.planDescriptiontv.text = description
            }

            // Tint background dynamically
            val color = when (layoutPosition) {
                0 -> ContextCompat.getColor(contxt, R.color.pink_lavender)
                1 -> ContextCompat.getColor(contxt, R.color.primary_color)
                2 -> ContextCompat.getColor(contxt, R.color.neon_pink)
                else -> return
            }
            // The tint is applied only when the label has a background drawable; without one, the
            // colour is not used.
            binding.planNametv.background?.setTint(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlanListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = planList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(planList[position])
    }
}
