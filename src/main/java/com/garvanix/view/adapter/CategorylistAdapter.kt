/*
 * Binds vendor cards from one of two lists, vendorsList when it is set and currentBookings
 * otherwise, and getItemCount follows the same order. ViewHolder.bind reads the item at the
 * position, then fills the name, address, logo and favourite heart. It then decides whether the
 * Book button shows and wires four clicks to listener. A heart tap flips the favourite flag on the
 * caller's own item object before the row is redrawn. With both lists null the adapter has no
 * rows.
 */
package com.garvanix.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.capitalizeFirstLetter
import com.garvanix.base.utils.loadImageWithProgressBar
import com.garvanix.base.utils.underlineText
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.AdapterCategoryBinding
import com.garvanix.model.EventsItem
import com.garvanix.model.FeaturedVendorsItem

/**
 * Vendor cards: an event's current bookings (currentBookings) or featured vendors (vendorsList).
 * Clicks are reported as (ADAPTER_CLICK value, position). Book shows only outside navigation mode
 * for a vendor that is not yet a current booking.
 */
class CategorylistAdapter(
    val context: Context,
    val isNav: Boolean,
    val currentBookings: ArrayList<EventsItem>? = null,
    val vendorsList: ArrayList<FeaturedVendorsItem>? = null,
    val listener: (type: Int, position: Int) -> Unit
) : RecyclerView.Adapter<CategorylistAdapter.ViewHolder>() {

    /**
     * This form passes a null vendorsList, so every bind takes the currentBookings branch.
     */
    constructor(
        context: Context,
        isNav: Boolean,
        currentBookings: ArrayList<EventsItem>,
        clickListener: (type: Int, position: Int) -> Unit
    ) : this(context, isNav, currentBookings, null, clickListener)

    inner class ViewHolder(val binding: AdapterCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.apply {
                // The cross and the rating are hidden on every card.
                cross.visibilityGone()
                val isFavorite: Boolean
                val bookingStatus: Int
                // This check uses the same order as getItemCount. The currentBookings!! below
                // holds because when vendorsList is null a count above zero means currentBookings
                // is set.
                if (vendorsList != null) {
                    val item = vendorsList[position]
                    // The name falls back from business name to full name, and then to an empty
                    // string.
                    tvUserCity.text = (item.business_name ?: item.fullName)?.capitalizeFirstLetter() ?: ""
                    // The address falls back from the item's own address to the first user
                    // detail's address, and then to a fixed text.
                    tvAddress.text = item.addresses?.addressWithCityState
                        ?: item.userDetails?.firstOrNull()?.userAddress?.addressWithCityState
                        ?: "Address not available"
                    isFavorite = item.isFavorite == 1
                    // A missing booking status is read as 0 for the Book check below.
                    bookingStatus = item.event_booking_status ?: 0
                    loadImageWithProgressBar(
                        context, item.digital_store?.firstOrNull()?.logoImage, ImageViewpager, progressBarImage
                    )
                } else {
                    val item = currentBookings!![position]
                    tvUserCity.text = item.userDetails?.firstOrNull()?.business_name?.capitalizeFirstLetter()
                        ?: item.title?.capitalizeFirstLetter() ?: ""
                    tvAddress.text = item.fullAddress ?: "Address not available"
                    isFavorite = item.isFav == 1
                    // Every booking item counts as a current booking, so Book never shows in this
                    // branch.
                    bookingStatus = AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value
                    loadImageWithProgressBar(
                        context, item.digital_store.firstOrNull()?.logoImage, ImageViewpager, progressBarImage
                    )
                }
                ivfav.setImageResource(if (isFavorite) R.drawable.heart else R.drawable.ic_fav)
                ratingTV.visibilityGone()

                // Either navigation mode or a current booking is enough to hide Book.
                if (isNav || bookingStatus == AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value) {
                    btAccept.visibilityGone()
                } else {
                    btAccept.visibilityVisible()
                    underlineText(btAccept, context.getString(R.string.book))
                }

                ivfav.setOnClickListener {
                    // The item's own flag is flipped so a rebind shows the heart just set.
                    if (vendorsList != null) {
                        // Any value other than 1, including null, becomes 1, and 1 becomes 0.
                        vendorsList[position].isFavorite = if (vendorsList[position].isFavorite != 1) 1 else 0
                    } else {
                        currentBookings!![position].isFav = if (currentBookings[position].isFav != 1) 1 else 0
                    }
                    // The row is redrawn from the flipped flag before listener runs, so the
                    // listener sees the new value if it reads the item.
                    notifyItemChanged(position)
                    listener(AppConstants.ADAPTER_CLICK.FAV_CLICK.value, position)
                }
                ivWishlist.setOnClickListener {
                    listener(AppConstants.ADAPTER_CLICK.CHAT.value, position)
                }
                btAccept.setOnClickListener {
                    listener(AppConstants.ADAPTER_CLICK.BOOK.value, position)
                }
                root.setOnClickListener {
                    listener(AppConstants.ADAPTER_CLICK.ROOT_CLICK.value, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // vendorsList's size is used whenever that list is non-null, even when it is empty.
        // currentBookings counts only when vendorsList is null.
        return vendorsList?.size ?: currentBookings?.size ?: 0
    }
}
