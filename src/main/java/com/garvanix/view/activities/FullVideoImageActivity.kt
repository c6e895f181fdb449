/*
 * Shows media full screen in one of two modes, chosen from the intent in onCreate. A media_url
 * extra is loaded by Glide into a zoomable image view and the list is hidden. Otherwise a JSON
 * list of MediaItem is parsed and shown in a horizontal RecyclerView that snaps one page at a
 * time, starting at the given position. MediaPageAdapter renders each page as a video or a
 * zoomable image according to the item's type.
 */
package com.garvanix.view.activities

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.databinding.ItemImageListViewBinding
import com.garvanix.model.MediaItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jsibbold.zoomage.ZoomageView

/**
 * Full-screen media viewer. A single image comes as media_url; a store's media comes as
 * Image_list (JSON of MediaItem) with imageListPosition, the item to open on.
 */
class FullVideoImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_video_image)
        ActivityCompat.requireViewById<View>(this, R.id.backIcon).setOnClickListener { finish() }

        val mediaUrl = intent.getStringExtra(AppConstants.BUNDLE_INTENT_CONSTANT.MEDIA_URL.value)
        val rvImageList = ActivityCompat.requireViewById<RecyclerView>(this, R.id.rvImageList)
        // A media_url extra takes precedence: any Image_list sent with it is ignored.
        if (mediaUrl != null) {
            rvImageList.visibility = View.GONE
            val photoView = ActivityCompat.requireViewById<ZoomageView>(this, R.id.photoView)
            photoView.visibility = View.VISIBLE
            Glide.with(this).load(mediaUrl).placeholder(R.drawable.no_image_available).into(photoView)
        } else {
            // A missing list becomes "[]" and a null parse result becomes empty, so the pager then
            // shows no pages.
            val json = intent.getStringExtra("Image_list") ?: "[]"
            val list: List<MediaItem> =
                Gson().fromJson(json, object : TypeToken<List<MediaItem>>() {}.type) ?: emptyList()
            rvImageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // PagerSnapHelper stops each fling on a single item, which together with the full-size
            // pages below gives one media item per swipe.
            PagerSnapHelper().attachToRecyclerView(rvImageList)
            rvImageList.adapter = MediaPageAdapter(list)
            // Without imageListPosition the viewer opens on the first item.
            rvImageList.scrollToPosition(intent.getIntExtra("imageListPosition", 0))
        }
    }

    private inner class MediaPageAdapter(val list: List<MediaItem>) :
        RecyclerView.Adapter<MediaPageAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemImageListViewBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemImageListViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            /**
             * Full-size layout params make every page fill the RecyclerView, so snapping lands on
             * whole pages.
             */
            binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.binding.apply {
                progressBar.visibility = View.GONE
                // Only VIDEO items play; a null type or any other type is drawn as an image.
                if (item.type == AppConstants.MediaType.VIDEO) {
                    zoomageView.visibility = View.GONE
                    videoView.visibility = View.VISIBLE
                    videoView.setVideoURI(Uri.parse(item.uri))
                    // Playback starts by itself once the video is prepared.
                    videoView.setOnPreparedListener { it.start() }
                } else {
                    videoView.visibility = View.GONE
                    zoomageView.visibility = View.VISIBLE
                    Glide.with(this@FullVideoImageActivity).load(item.uri)
                        .placeholder(R.drawable.no_image_available).into(zoomageView)
                }
            }
        }

        override fun getItemCount(): Int = list.size
    }
}
