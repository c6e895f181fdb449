/*
 * Shows vendor offers as rows, each filled from a FeaturedVendorsItem with a name, an address, a
 * logo image and a favourite heart. Every tap goes back to the caller through onClick as an
 * AppConstants.ADAPTER_CLICK value plus the row position. The isNav and isFav flags change how a
 * row is filled: both hide the book button, and isNav also switches where the name and address
 * come from. A null list gives zero rows.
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
import com.garvanix.databinding.ItemOfferViewBinding
import com.garvanix.model.FeaturedVendorsItem

/**
 * featuredVendorsList is the caller's own list, and favourite taps change its items in place, so
 * the caller sees the new isFavorite value.
 */
class OfferListAdapter(
    val context: Context,
    val isNav :Boolean = false,
    val featuredVendorsList: ArrayList<FeaturedVendorsItem>?= null,
    val status:String ?= null,
    val onClick: (type: Int, position: Int) -> Unit,
    val isFav :Boolean =false

) : RecyclerView.Adapter<OfferListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemOfferViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The !! holds because getItemCount reports zero rows when the list is null, so bind
            // is reached only when a list exists.
            val item = featuredVendorsList!![position]

            binding.apply {

                ivFav.setImageResource(if (item.isFavorite == 1) R.drawable.heart else R.drawable.ic_fav)

                ivFav.setOnClickListener {
                    // Flips the flag locally so the heart changes at once without a rebind: 1
                    // becomes 0, and any other value, such as 0, becomes 1.
                    item.isFavorite = if (item.isFavorite != 1) 1 else 0
                    binding.ivFav.setImageResource(if (item.isFavorite == 1) R.drawable.heart else R.drawable.ic_fav)

                    // The caller gets the position captured when the row was bound, and the item
                    // already holds the flipped value.
                    onClick(AppConstants.ADAPTER_CLICK.FAV_CLICK.value, position)

                }

                root.setOnClickListener {
                    onClick(AppConstants.ADAPTER_CLICK.ROOT_CLICK.value, position)
                }

                ivWishlist.setOnClickListener {
                    onClick(AppConstants.ADAPTER_CLICK.CHAT.value, position)
                }

                btAccept.setOnClickListener {
                    onClick(AppConstants.ADAPTER_CLICK.BOOK.value, position)
                }


                if (isNav || isFav) {
                    btAccept.visibilityGone()  // Hide btAccept for navigation and favourites
                } else {


                    // Book is shown for every booking status except CURRENT_BOOKING.
                    if(item.event_booking_status != AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value){

                        btAccept.visibilityVisible()  // Show btAccept unless it is a current booking
                        underlineText(
                            btAccept,
                            context.getString(R.string.book)
                        )  // Show underline text

                    }else{
                        btAccept.visibilityGone()
                    }


                }

                val vendorName = if (isNav) {
                    item.business_name  // Use businessName if isNav is true
                } else {
                    item.fullName  // Use fullName if isNav is false
                }

                // When the chosen name is null, fullName is used instead, so in nav mode a missing
                // business_name falls back to fullName.
                tvUserCity.text = vendorName?.capitalizeFirstLetter() ?: item.fullName.toString().capitalizeFirstLetter()

                if (isNav) {

                    val address = item.userDetails?.firstOrNull()?.userAddress?.addressWithCityState
                    // Here an empty address also gets the placeholder, while the non-nav branch
                    // below replaces only null.
                    tvAddress.text = address?.takeIf { it.isNotEmpty() } ?: "Address not available"

                } else {

                    tvAddress.text = item.addresses?.addressWithCityState ?: "Address not available"
                }



                // Both branches take the first digital_store logo; a null or empty store list
                // passes a null URL to the loader.
                val imageUrl = if (isNav && item.digital_store?.isNotEmpty() == true) {
                    item.digital_store?.firstOrNull()?.logoImage
                } else {
                    item.digital_store?.firstOrNull()?.logoImage
                }


                loadImageWithProgressBar(
                    context,
                    imageUrl,
                    ImageViewpager,
                    progressBarImage
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The false flag inflates against parent for layout params without attaching, since
        // RecyclerView adds the row itself.
        val binding = ItemOfferViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
       return featuredVendorsList?.size ?:0
    }
}
