/*
 * Binds a list of notification items into inflated notification rows and reports every tap back
 * through one callback. That callback gets the item, an action string, a display name and the
 * adapter position, so the caller branches on the action string. The list is read with
 * list[position] during binding and again inside click handlers, so the item at an index must
 * still match the shown row when a tap arrives. Row look, chat-line text and which listener fires
 * depend on the item's read flag and type string.
 */
package com.garvanix.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvanix.R
import com.garvanix.base.utils.getColorCompat
import com.garvanix.base.utils.visibilityGone
import com.garvanix.databinding.ItemNotificationBinding
import com.garvanix.model.notification_model.DataX
import com.garvanix.utils.Constant
import java.util.ArrayList
import unnamed.MyUtils

/**
 * The list is a var that is indexed directly. Replacing or changing it needs a matching notify
 * call, because nothing here observes it. onCallBack is the only outlet for user actions in a row.
 */
class NotificationAdapter(
    val context: Context,
    var list: ArrayList<DataX>,
    var onCallBack: (DataX, String, String, Int) -> Unit
) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is
        // passed so that the row layout's layout params are resolved.
        val binding = ItemNotificationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All binding work happens in the holder, which reads the item from the adapter's list by
        // index.
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Each position gets its own view type, so holders are never shared between rows.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the row's views and installs click listeners on each call, replacing listeners from
         * an earlier bind. The listeners read list[position] at tap time instead of keeping the
         * item. tvChatWith and btnAccept are only touched for certain types, so for other types
         * they keep whatever they already hold.
         */
        fun bind(position: Int) {
            binding.tvNotification.text = list[position].body
            // Both branches set the same three properties, so a rebound row never keeps the other
            // state's background or text colours.
            if (!list[position].read) {
                binding.clMain.background = context.getDrawable(R.drawable.read_noti_background)
                binding.tvNotification.setTextColor(Color.WHITE)
                binding.tvNotificationDate.setTextColor(Color.WHITE)
            } else
            {
                binding.clMain.background = context.getDrawable(R.drawable.fav_four_side_round)
                binding.tvNotification.setTextColor(context.getColorCompat(R.color.pink_lavender))
                binding.tvNotificationDate.setTextColor(context.getColorCompat(R.color.pink_lavender))
            }
            // This root listener acts only for type "chat_request" and passes
            // notification_data.sender_name. For every other type, a tap on the row body does
            // nothing unless the block below replaces this listener. sender_name must be non-null,
            // or the tap throws a NullPointerException.
            binding.root.setOnClickListener {
                when {
                    list[position].type == "chat_request" -> {
                        onCallBack.invoke(
                            list[position],
                            "chat_request",
                            list[position].notification_data.sender_name!!,
                            position
                        )
                    }
                }
            }
            // created_at is formatted only when present. A null created_at sets the date text to
            // null.
            binding.tvNotificationDate.text =
                list[position].created_at?.let { MyUtils.parseDateToddMMyyyyFormat(it) }
            // Loads sender.image into the avatar, showing the progress drawable while loading and
            // contact_kaleb if the load fails.
            Glide.with(context).load(list[position].sender?.image)
                .placeholder(R.drawable.progress).error(R.drawable.contact_kaleb)
                .into(binding.imgProfile)

            // For these two types the root listener set above is replaced. The action string is
            // the type itself, for example "EVENT_REQUEST", and the name is
            // notification_data.name. Both values are asserted non-null at tap time.
            if (list[position].type == "EVENT_REQUEST" || list[position].type == "REQUEST_ACCEPTED_MSG") {
                binding.root.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        list[position].type!!,
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == "JOB_APPLIED") {
                // The chat line is the chat_with string, a space, then notification_data.name; a
                // null name shows as the text "null". Tapping it sends "chat_request" with the
                // same name, which must then be non-null or the tap throws.
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == "JOB_CREATED") {
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == "PAYMENT_TRANSFER") {
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == "JOB_ACCEPTED") {
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == "JOB_STARTED") {
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == "JOB_COMPLETE") {
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == "chat_request") {
                // Only this type hides the accept button. It is also the only chat branch that
                // uses notification_data.sender_name instead of name, matching the root listener
                // above.
                binding.btnAccept.visibilityGone()
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.sender_name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].notification_data.sender_name!!,
                        position
                    )
                }
            } else if (list[position].type == "JOB_OFFER_REQUEST") {
                // Unlike the other job types, tapping the chat line here reports the action
                // "JOB_OFFER_REQUEST" instead of "chat_request".
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "JOB_OFFER_REQUEST",
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == "JOB_OFFER_ACCEPT_REJECT") {
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == "JOB_COMPLETE") {
                binding.tvChatWith.text =
                    "${context.getString(R.string.chat_with)} ${list[position].notification_data.name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].notification_data.name!!,
                        position
                    )
                }
            } else if (list[position].type == Constant.profile_comment) {
                // For profile comments the accept button shows the view_rating text, and the chat
                // line uses sender.full_name. A null sender puts "null" into the text and makes
                // the tap throw.
                binding.btnAccept.text = context.getString(R.string.view_rating)
                binding.tvChatWith.text = "${context.getString(R.string.chat_with)} ${list[position].sender?.full_name}"
                binding.tvChatWith.setOnClickListener {
                    onCallBack.invoke(
                        list[position],
                        "chat_request",
                        list[position].sender?.full_name!!,
                        position
                    )
                }
            }
            // Checked in order at tap time. Profile comments send Constant.profile_comment with
            // the sender's full name. Otherwise, an item carrying job_detail sends "OPEN_DETAIL"
            // with notification_data.name. An item with neither only shows the no_job_detail
            // toast. For "chat_request" rows the listener is set, but the button is gone.
            binding.btnAccept.setOnClickListener {
                if (list[position].type == Constant.profile_comment) {
                    onCallBack.invoke(
                        list[position],
                        Constant.profile_comment,
                        list[position].sender?.full_name!!,
                        position
                    )
                }
                else if (list[position].job_detail != null) {
                    onCallBack.invoke(
                        list[position],
                        "OPEN_DETAIL",
                        list[position].notification_data.name!!,
                        position
                    )
                }  else  Toast.makeText(context, context.getString(R.string.no_job_detail), Toast.LENGTH_SHORT).show()
            }
            // Delete is wired for every type and sends an empty name. The adapter itself does not
            // remove the item from list or notify anything.
            binding.deleteNotification.setOnClickListener {
                onCallBack.invoke(list[position], "DELETE_NOTIFICATION", "", position)
            }
        }
    }
}
