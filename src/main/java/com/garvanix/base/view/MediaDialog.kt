/*
 * Shows a cancelable, untitled dialog with a transparent window background and three choices, and
 * hands each tap to the listener given at construction. onCreate sets up the window, makes this
 * dialog the click listener of all three text views and picks the photo label from isDigital;
 * onClick then routes by view id. onClick never dismisses the dialog, so closing it after a choice
 * is left to the listener.
 */
package com.garvanix.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.garvanix.R
import com.garvanix.databinding.DialogMediaBinding

class MediaDialog(
    context: Context,
    private val mediaDialogListener: MediaDialogListener,
    val isDigital: Boolean = false
) :
    Dialog(context), View.OnClickListener {

    /**
     * Set in onCreate; reading it before then throws.
     */
    private lateinit var binding: DialogMediaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContentView, because Android requires window features to be requested
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        setCancelable(true)
        binding = DialogMediaBinding.inflate(layoutInflater)
        binding.apply {
            tvTakePhoto.setOnClickListener(this@MediaDialog)
            tvCancel.setOnClickListener(this@MediaDialog)
            tvChooseFromGallery.setOnClickListener(this@MediaDialog)
        }

        if (isDigital) {
            binding.tvTakePhoto.text = context.getString(R.string.take_photo_and_video)
        } else {
            binding.tvTakePhoto.text = context.getString(R.string.take_photo)
        }
        setContentView(binding.root)
    }
    interface MediaDialogListener {
        fun onTakePhoto()
        fun onChooseFromGallery()
        fun onCancel()
    }

    /**
     * A null view or an id other than the three calls nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tv_take_photo -> {
                mediaDialogListener.onTakePhoto()
            }
            R.id.tv_choose_from_gallery -> {
                mediaDialogListener.onChooseFromGallery()
            }
            R.id.tv_cancel -> {
                mediaDialogListener.onCancel()
            }
        }
    }
}
