/*
 * Binds ChatData items to chat rows, each showing the other participant's name and picture, the
 * last message or a camera icon, the message time and an unread badge. onBindViewHolder fills the
 * row through ViewHolder.bind and then attaches the row and menu listeners. Both listeners read
 * list at click time using the position captured when the row was bound, so the row must be
 * rebound after list changes for a click to report the right item.
 */
package com.garvanix.view.activities.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.MessageType
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ItemChatListBinding
import com.garvanix.model.chatmodel.ChatData
import unnamed.MyUtils

/**
 * Rows of chats; onCallBack receives the row's ChatData, its position and the click type
 * (ROOT_CLICK for the row, CHAT for its menu).
 */
class ChatListAdapter(
    var context: Context,
    var list: ArrayList<ChatData>,
    var onCallBack: (data: ChatData, position: Int, click: Int) -> Unit
) : RecyclerView.Adapter<ChatListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val itemBinding = ItemChatListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        // Listeners are set again on every bind, so a recycled holder drops the listeners of the
        // row it showed before.
        holder.binding.root.setOnClickListener {
            onCallBack.invoke(list[position], position, AppConstants.ADAPTER_CLICK.ROOT_CLICK.value)
        }
        holder.binding.menu.setOnClickListener {
            onCallBack.invoke(list[position], position, AppConstants.ADAPTER_CLICK.CHAT.value)
        }
    }

    inner class ViewHolder(var binding: ItemChatListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ChatData) {
            // The other participant is shown: the sender when the stored user is the receiver,
            // otherwise the receiver's business.
            val isReceiver = SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_ID.value)
                .toString() == data.receiver_detail?.id.toString()
            binding.tvName.text = if (isReceiver) data.sender_detail?.name else data.receiver_detail?.business_name
            // The progress drawable shows while the image loads, and the error drawable shows if
            // the load fails.
            Glide.with(context)
                .load(if (isReceiver) data.sender_detail?.image else data.receiver_detail?.logo_image)
                .placeholder(R.drawable.progress)
                .error(R.drawable.contact_kaleb)
                .into(binding.imgProfile)

            val lastMessage = data.last_message
            // A null last message fails this check and falls to the else branch, where the camera
            // icon stays hidden and the text is blank. Any non-text media type shows the camera
            // icon with no text.
            if (lastMessage?.media_type == MessageType.TEXT.value) {
                binding.cameraImage.visibilityGone()
                binding.tvLastMessage.text = lastMessage.message
            } else {
                if (lastMessage != null) binding.cameraImage.visibilityVisible() else binding.cameraImage.visibilityGone()
                binding.tvLastMessage.text = ""
            }
            binding.tvMsgTime.text = MyUtils.parseDateToTime(lastMessage?.created_at)

            // A null unseen count is treated as 0 and hides the badge. For example, a count of 3
            // shows the badge with "3".
            if ((data.unseen_message ?: 0) > 0) {
                binding.countTV.visibilityVisible()
                binding.countTV.text = data.unseen_message.toString()
            } else {
                binding.countTV.visibilityGone()
            }
        }
    }
}
