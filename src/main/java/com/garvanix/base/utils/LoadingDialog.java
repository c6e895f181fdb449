/*
 * Keeps one shared progress dialog for the app. getLoader hands out a single lazily created
 * instance. showLoader builds and shows a borderless, centred dialog from the custom_progress
 * layout only when none is already held. dismissLoader cancels that dialog and clears the field,
 * so the next showLoader builds a fresh dialog for whatever context it is given.
 */
package com.garvanix.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.garvanix.R;

public class LoadingDialog {

    static LoadingDialog mInstance;
    Dialog mProgress;

    /**
     * Synchronized, so two threads cannot both see null here and each create an instance.
     */
    public static synchronized LoadingDialog getLoader() {
        if (mInstance == null) {
            mInstance = new LoadingDialog();
        }
        return mInstance;
    }

    public void showLoader(Context context) {
        // While a dialog is held, later calls do nothing, even with a different context, so each
        // show needs a matching dismissLoader.
        if (mProgress == null) {
            mProgress = new Dialog(context);
            mProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);

            mProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgress.getWindow().getAttributes().gravity = Gravity.CENTER;
            mProgress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The back key cannot close the dialog; only dismissLoader removes it.
            mProgress.setCancelable(false);
            mProgress.setContentView(R.layout.custom_progress);
            mProgress.show();

            if (context != null) {
                mProgress.show();
            }
        }
    }

    public void dismissLoader() {
        try {
            if (mProgress != null) {
                mProgress.cancel();
                // Clearing the field is what lets showLoader create a new dialog next time.
                mProgress = null;
            }
        } catch (Exception ignored) {
        }
    }
}
