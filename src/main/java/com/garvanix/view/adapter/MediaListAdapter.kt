/*
 * Shows MediaItem thumbnails loaded from each item's uri. bind sets the cross and play overlays
 * from the edit flag and the media type, then reports taps using the position captured at bind
 * time. After items are removed, rows must be rebound for later positions to shift.
 */
package com.garvanix.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ItemMediaListBinding
import com.garvanix.model.MediaItem

/**
 * Store photos and videos. A tap reports FULL_VIEW; with isEdit the cross reports DELETE. Clicks
 * are reported as (position, ADAPTER_CLICK value).
 */
class MediaListAdapter(
    val context: Context,
    val isEdit: Boolean = false,
    val list: List<MediaItem>,
    val onClick: (position: Int, type: Int) -> Unit
) : RecyclerView.Adapter<MediaListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMediaListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = list[position]
            binding.apply {
                // The cross shows only in edit mode, so DELETE clicks can come only from an
                // editable list.
                if (isEdit) ivCross.visibilityVisible() else ivCross.visibilityGone()
                // Only VIDEO items get the play overlay.
                if (item.type == AppConstants.MediaType.VIDEO) playImage.visibilityVisible() else playImage.visibilityGone()
                // The same no-image drawable shows while the image loads and when the load fails.
                Glide.with(context).load(item.uri)
                    .placeholder(R.drawable.no_image_available)
                    .error(R.drawable.no_image_available)
                    .into(ivImage)
                ivCross.setOnClickListener {
                    onClick(position, AppConstants.ADAPTER_CLICK.DELETE.value)
                }
                root.setOnClickListener {
                    onClick(position, AppConstants.ADAPTER_CLICK.FULL_VIEW.value)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMediaListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The list is read as given and not copied, so its size is the row count.
        return list.size
    }
}
