package com.garvanix.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.reformatDate
import com.garvanix.databinding.ItemEventChatBinding
import com.garvanix.model.EventsItem

/**
 * Rows of events whose chats open inside the row; onCallBack receives the event, the click type,
 * its position and the row's own chat list, which the caller fills.
 */
class EventChatAdapter(
    var context: Context,
    var list: ArrayList<EventsItem>,
    var onCallBack: (data: EventsItem, click: Int, position: Int, chatRV: RecyclerView) -> Unit
) : RecyclerView.Adapter<EventChatAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemEventChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This is set once per row at creation: a LayoutManager can be attached to only one
        // RecyclerView, so each inner chat list needs its own.
        itemBinding.chatRV.layoutManager = LinearLayoutManager(parent.context)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only the row click is reported; the inner list stays empty until the caller sets an adapter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        holder.binding.root.setOnClickListener {
            // This passes this holder's chatRV so the caller fills the chat list inside the tapped
            // row.
            onCallBack.invoke(list[position], AppConstants.ADAPTER_CLICK.ROOT_CLICK.value, position, holder.binding.chatRV)
        }
    }

    inner class ViewHolder(var binding: ItemEventChatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: EventsItem) {
            binding.titleTV.text = data.title
            // A missing start date leaves the date empty.
            binding.dateTV.text = data.eventStartDateTime?.let { reformatDate(it, true) } ?: ""
            binding.tvCity.text = data.city
            // A row is bound afresh, so a chat list opened for another event is not shown here.
            binding.chatRV.adapter = null
            Glide.with(context).load(data.image)
                .placeholder(R.drawable.progress).error(R.drawable.contact_kaleb)
                .into(binding.imageIV)
        }
    }
}
