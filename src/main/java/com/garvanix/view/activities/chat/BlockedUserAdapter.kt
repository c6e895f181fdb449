package com.garvanix.view.activities.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.databinding.ItemBlockListBinding
import com.garvanix.model.block_report.Data

/**
 * Rows for blocked users; onCallBack receives the tapped row's Data and its position, and may be
 * null, in which case the block button does nothing.
 */
class BlockedUserAdapter(
    var context: Context,
    var list: ArrayList<Data>,
    var onCallBack: ((model: Data, int: Int) -> Unit?)?

) : RecyclerView.Adapter<BlockedUserAdapter.ViewHolder>() {
    // onCreateViewHolder() : It is called whenever the RecyclerView needs a new ViewHolder to represent an item.
    // LayoutInflater: public class to inflate the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedUserAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val itemBinding = ItemBlockListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    // onbindviewholder() , which is used to bind the data from the list to views or widgets that are defined in this specific row layout.
    override fun onBindViewHolder(holder: BlockedUserAdapter.ViewHolder, position: Int) {
        holder.bind(position,list[position],context)
        holder.binding.btnBlock.setOnClickListener {
            // Uses the position captured at bind time, so if items are removed without rebinding
            // the remaining rows, a later tap can pass the wrong item or index past the end.
            onCallBack?.invoke(list[position], position)
        }
    }

    class ViewHolder(var binding: ItemBlockListBinding) : RecyclerView.ViewHolder(binding.root) {
         fun bind(
            position: Int,
            data: Data,
            context: Context

        ) {
         binding.tvName.text=data.user?.business_name ?: data.user?.full_name

            // Planners show the logo image, other user types the profile image
            if (SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value) == AppConstants.USER_TYPE.PLANNER.value){
                Glide.with(context)
                    .load(data.user?.logo_image)
                    .placeholder(R.drawable.progress)
                    .error(R.drawable.contact_kaleb)
                    .into(binding.imgProfile)

            }else{
                Glide.with(context)
                    .load(data.user?.image)
                    .placeholder(R.drawable.progress)
                    .error(R.drawable.contact_kaleb)
                    .into(binding.imgProfile)
            }
        }
    }
}
