/*
 * Feeds a chat RecyclerView from a list of ChatUserDetailModel, showing each position as one of
 * three rows: a message from the current user, a message from someone else, or a date header.
 * getItemViewType picks the type from the list order and the user id stored in SharedPref.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts to the holder for
 * that type and fills it. Both message holders load media through setupImage. Because rows are
 * recycled, each bind sets visibility itself for the media types it handles.
 */
package com.garvanix.view.activities.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.ChatViewType
import com.garvanix.base.utils.MessageType
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.base.utils.isToday
import com.garvanix.base.utils.ktx.setImageFromUrl
import com.garvanix.databinding.ItemChatBinding
import com.garvanix.databinding.ItemChatDateBinding
import com.garvanix.databinding.ItemChatOtherBinding
import com.garvanix.model.ChatUserDetailModel
import unnamed.MyUtils

/**
 * data is read by position in getItemViewType and in onBindViewHolder, so it must not change
 * between those calls unless the adapter is notified.
 */
class ChatMessageAdapter(
    val context: Context,
    private val data: MutableList<ChatUserDetailModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any view type other than MINE or OTHER, DATE included, falls to the date layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ChatViewType.MINE.value) {
            val binding = ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MineViewHolder(binding)
        } else if (viewType == ChatViewType.OTHER.value) {
            val binding = ItemChatOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OtherViewHolder(binding)
        } else {
            val binding = ItemChatDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DateViewHolder(binding)
        }
    }

    /**
     * The type comes from the holder, not from recomputing it, so each cast matches the holder
     * that onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val value = holder.itemViewType
        if (value == ChatViewType.MINE.value) {
            (holder as MineViewHolder).bind(data[position])
        } else if (value == ChatViewType.OTHER.value) {
            (holder as OtherViewHolder).bind(data[position])
        } else {
            (holder as DateViewHolder).bind(data[position])
        }
    }

    override fun getItemCount() = data.size

    /**
     * The date checks run before the sender checks, so a message whose date differs from the
     * previous one becomes a date header even when the current user sent it. For example, dates X,
     * X, Y give DATE, then the second row by sender, then DATE for the third.
     */
    override fun getItemViewType(position: Int): Int {
        val value = if (position == 0) {
            // First message always gets a date header
            ChatViewType.DATE.value
        } else if (isNewDate(data[position], data[position - 1])) {
            // New date detected - show date header
            ChatViewType.DATE.value
        } else if (data[position].user?.id.toString() == SharedPref.getInstance()?.getString(
                AppConstants.PrefConstants.USER_ID.value
            ).toString()) {
            // Message from current user
            ChatViewType.MINE.value
        } else if (data[position].dateView) {
            // Explicitly marked as date view
            ChatViewType.DATE.value
        } else {
            // Check if this message is from the current user via sender_detail as fallback
            if (data[position].sender_detail?.id.toString() == SharedPref.getInstance()?.getString(
                    AppConstants.PrefConstants.USER_ID.value
                )) {
                // This check compares with the stored id without toString, so a missing stored id
                // never equals the "null" text and the row falls to OTHER.
                ChatViewType.MINE.value
            } else {
                // Message from other user
                ChatViewType.OTHER.value
            }
        }
        return value

    }

    /**
     * The date fields are compared as plain values. getItemViewType only calls this from position
     * 1 on, always passing the item before it.
     */
    private fun isNewDate(currentMessage: ChatUserDetailModel, previousMessage: ChatUserDetailModel?): Boolean {
        // True if there is no previous message or the date differs from it
        return previousMessage == null || currentMessage.date != previousMessage.date
    }
    
    private fun isNewId(currentMessage: ChatUserDetailModel, previousMessage: ChatUserDetailModel?): Boolean {
        // True if there is no previous message or the id differs from it
        return previousMessage == null || currentMessage.id != previousMessage.id
    }
    inner class MineViewHolder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ChatUserDetailModel) {

            binding.tvOnlyTime.text =
                MyUtils.parseDateToTime(model.created_at)

            // Only TEXT, IMAGE and VIDEO are handled. Any other media_type leaves the recycled
            // views as they were.
            when (model.media_type) {
                MessageType.TEXT.value -> {
                    // A text row hides both the image card and the caption, undoing any earlier
                    // media bind.
                    binding.tvSendMessage.text = model.message
                    binding.tvSendMessage.visibility = View.VISIBLE
                    binding.cdImg.visibility = View.GONE
                    binding.tvMessageWithImg.visibility = View.GONE
                }

                // IMAGE and VIDEO take the same path: message becomes an optional caption and
                // media_url is loaded into the card.
                MessageType.IMAGE.value -> {
                    senderMedia(model.message ?: "")
                    setupImage(
                        binding.ivImg,
                        model.media_url.toString()
                    )
                }

                MessageType.VIDEO.value -> {
                    senderMedia(model.message ?: "")
                    setupImage(
                        binding.ivImg,
                        model.media_url.toString()
                    )
                }
            }

        }

        /**
         * An empty message or the literal text "null" hides the caption. In either case the image
         * card is shown and the plain text bubble is hidden.
         */
        private fun senderMedia(msg: String) {
            if (msg.isEmpty() || msg.equals("null")) {
                binding.tvMessageWithImg.visibility = View.GONE
            } else {
                binding.tvMessageWithImg.visibility = View.VISIBLE
                binding.tvMessageWithImg.text = msg
            }
            binding.ivImg.visibility = View.VISIBLE
            binding.cdImg.visibility = View.VISIBLE
            binding.tvSendMessage.visibility = View.GONE
        }
    }

    inner class OtherViewHolder(val binding: ItemChatOtherBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ChatUserDetailModel) {
            binding.tvReceiveTime.text = MyUtils.parseDateToTime(model.created_at)
           
            // The avatar field depends on the user type stored in prefs: logo_image for a PLANNER,
            // image for anyone else.
            if (SharedPref.getInstance()
                    ?.getString(AppConstants.PrefConstants.USER_TYPE.value) == AppConstants.USER_TYPE.PLANNER.value
            ) {
                // The same drawable serves as both the placeholder and the error image, so the
                // avatar slot is filled while loading and on failure.
                Glide.with(context).load(model.sender_detail?.logo_image)
                    .placeholder(R.drawable.contact_kaleb)
                    .error(R.drawable.contact_kaleb)
                    .into(binding.imgProfile)
            } else {
                Glide.with(context).load(model.sender_detail?.image)
                    .placeholder(R.drawable.contact_kaleb)
                    .error(R.drawable.contact_kaleb)
                    .into(binding.imgProfile)
            }

            // llReceive is made visible for all three types. TEXT hides the media card, and the
            // two media types hide the text instead.
            when (model.media_type) {
                MessageType.TEXT.value -> {
                    binding.tvReceivedMessage.text = model.message
                    binding.tvReceivedMessage.visibility = View.VISIBLE
                    binding.llReceive.visibility = View.VISIBLE
                    binding.cdReceive.visibility = View.GONE
                }

                MessageType.VIDEO.value -> {
                    binding.tvReceivedMessage.visibility = View.GONE
                    binding.llReceive.visibility = View.VISIBLE
                    binding.cdReceive.visibility = View.VISIBLE
                    setupImage(
                        binding.ivReceive,
                        model.media_url.toString()
                    )
                }

                MessageType.IMAGE.value -> {
                    binding.tvReceivedMessage.visibility = View.GONE
                    binding.llReceive.visibility = View.VISIBLE
                    binding.cdReceive.visibility = View.VISIBLE
                    setupImage(
                        binding.ivReceive,
                        model.media_url.toString()
                    )
                }
            }

        }
    }

    /**
     * An empty string skips the load, so the ImageView keeps whatever a previous bind put there.
     * The other arguments are passed unchanged to setImageFromUrl.
     */
    private fun setupImage(ivImg: ImageView, attachments: String) {
        if (attachments.isNotEmpty()) {
            ivImg.setImageFromUrl(
                attachments,
                0,
                R.drawable.progress_bar,
                null,
                null
            )
        }
    }


    inner class DateViewHolder(val binding: ItemChatDateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A date row shows only the date of its item, not the message text.
         */
        fun bind(model: ChatUserDetailModel) {
            binding.tvChatTime.visibilityVisible()
            // If isToday, given the "MMM dd, yyyy" pattern, reports model.date as today, the
            // localized today string is shown. Otherwise the raw date string is shown as is.
            binding.tvChatTime.text = if (model.date.isToday("MMM dd, yyyy")) {
                binding.root.context.getString(R.string.today)
            } else {
                model.date
            }
        }
    }
}
