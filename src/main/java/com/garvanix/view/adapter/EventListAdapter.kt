/*
 * Binds one card layout in two modes, chosen by which list is set: categories from eventList, or
 * events from hotelList. onBindViewHolder and getItemCount both prefer eventList, and because the
 * lists are vals the mode is fixed for the adapter's life. Category cards hide every event control
 * and report only row taps through the optional clickListener. Event cards show the type, city,
 * date and logo, and switch between edit/delete and chat. They report taps through the optional
 * onClick, passing the item itself.
 */
package com.garvanix.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.capitalizeFirstLetter
import com.garvanix.base.utils.loadImageWithProgressBar
import com.garvanix.base.utils.reformatDate
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ItemCardListBinding
import com.garvanix.model.CategoryItem
import com.garvanix.model.EventsItem
import com.garvanix.model.FeaturedVendorsItem

/**
 * Cards for categories (eventList, reported through clickListener) or events (hotelList, reported
 * through onClick with the item). Planners (isDisable false) get edit and delete on their events;
 * vendors (isDisable or isFromVendor) get chat instead.
 */
class EventListAdapter(
    val context: Context,
    val isDisable: Boolean = false,
    val eventList: ArrayList<CategoryItem>? = null,
    val hotelList: ArrayList<EventsItem>? = null,
    val isNav: Boolean = false,
    val featVenList: ArrayList<FeaturedVendorsItem>? = null,
    val chatList: ArrayList<EventsItem>? = null,
    val clickListener: ((type: Int, position: Int) -> Unit)? = null,
    val isFixedHeight: Boolean = false,
    val onClick: ((item: EventsItem, type: Int, position: Int) -> Unit)? = null,
    val isFromVendor: Boolean = false
) : RecyclerView.Adapter<EventListAdapter.ViewHolder>() {

    /** The planner's own events. */
    constructor(
        context: Context,
        eventList: ArrayList<EventsItem>,
        action: (item: EventsItem, type: Int, position: Int) -> Unit
    ) : this(context, hotelList = eventList, onClick = action)

    /** A vendor's bookings, listener in the sixth place. */
    constructor(
        context: Context,
        isDisable: Boolean,
        eventList: ArrayList<CategoryItem>?,
        hotelList: ArrayList<EventsItem>?,
        isNav: Boolean,
        onClick: ((item: EventsItem, type: Int, position: Int) -> Unit)?,
        featVenList: ArrayList<FeaturedVendorsItem>?,
        chatList: ArrayList<EventsItem>?,
        isFromVendor: Boolean
    ) : this(context, isDisable, eventList, hotelList, isNav, featVenList, chatList, null, false, onClick, isFromVendor)

    /** A vendor's quotes. */
    constructor(
        context: Context,
        isDisable: Boolean,
        eventList: ArrayList<EventsItem>,
        onClick: (item: EventsItem, type: Int, position: Int) -> Unit,
        isFromVendor: Boolean
    ) : this(context, isDisable, hotelList = eventList, onClick = onClick, isFromVendor = isFromVendor)

    inner class ViewHolder(val binding: ItemCardListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindCategory(position: Int) {
            // The !! holds because onBindViewHolder calls this only when eventList is non-null.
            val item = eventList!![position]
            binding.apply {
                titleTV.text = item.title?.capitalizeFirstLetter() ?: ""
                // In this mode tvTitle shows the vendor count, 0 when it is missing. For example,
                // a vendorCount of 12 shows "12".
                tvTitle.text = (item.vendorCount ?: 0).toString()
                // Every event control is hidden, so the row tap is the only action on a category
                // card.
                listOf(editIV, deleteIV, ivChat, ivWishlist, ivDeletelist, clLocation, tvDate, dateTV, ivCalender, btApply)
                    .forEach { it.visibilityGone() }
                loadImageWithProgressBar(context, item.image, ImageViewpager, progressBarImage)
                root.setOnClickListener {
                    // Without a clickListener the tap does nothing.
                    clickListener?.invoke(AppConstants.ADAPTER_CLICK.ROOT_CLICK.value, position)
                }
            }
        }

        fun bindEvent(position: Int) {
            // This runs only when eventList is null, and with a count above zero hotelList is then
            // non-null.
            val item = hotelList!![position]
            binding.apply {
                titleTV.text = item.title?.capitalizeFirstLetter() ?: ""
                tvTitle.text = item.eventType ?: ""
                // The city comes from the address object first and falls back to the item's own
                // city field.
                tvCity.text = item.addresses?.city ?: item.city ?: ""
                // A missing start time leaves the date blank and reformatDate is not called.
                dateTV.text = item.eventStartDateTime?.let { reformatDate(it, true) } ?: ""
                listOf(ivWishlist, ivDeletelist).forEach { it.visibilityGone() }
                // Either flag on its own switches the card to the chat-only controls.
                if (isDisable || isFromVendor) {
                    editIV.visibilityGone()
                    deleteIV.visibilityGone()
                    ivChat.visibilityVisible()
                } else {
                    editIV.visibilityVisible()
                    deleteIV.visibilityVisible()
                    ivChat.visibilityGone()
                }
                // The image is the first store's logo, falling back to the event image when there
                // is no store or the store has no logo. digital_store itself is read without a
                // null check.
                loadImageWithProgressBar(
                    context, item.digital_store.firstOrNull()?.logoImage ?: item.image,
                    ImageViewpager, progressBarImage
                )
                // Each click passes the item captured at bind time, not a fresh lookup, so it
                // reports the item this row was bound to.
                editIV.setOnClickListener {
                    onClick?.invoke(item, AppConstants.ADAPTER_CLICK.EDIT.value, position)
                }
                deleteIV.setOnClickListener {
                    onClick?.invoke(item, AppConstants.ADAPTER_CLICK.DELETE.value, position)
                }
                ivChat.setOnClickListener {
                    onClick?.invoke(item, AppConstants.ADAPTER_CLICK.CHAT.value, position)
                }
                // A btApply tap is reported the same way as a row tap.
                btApply.setOnClickListener {
                    onClick?.invoke(item, AppConstants.ADAPTER_CLICK.ROOT_CLICK.value, position)
                }
                root.setOnClickListener {
                    onClick?.invoke(item, AppConstants.ADAPTER_CLICK.ROOT_CLICK.value, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A non-null eventList selects category mode even when hotelList is also set.
        if (eventList != null) holder.bindCategory(position) else holder.bindEvent(position)
    }

    override fun getItemCount(): Int {
        // eventList's size is used whenever that list is non-null, even when it is empty. With
        // neither list the adapter has no rows.
        return eventList?.size ?: hotelList?.size ?: 0
    }
}
