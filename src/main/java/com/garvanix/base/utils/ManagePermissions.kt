package com.garvanix.base.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class ManagePermissions(val activity: Activity, val list: List<String>, val code: Int) {

    // Check permissions at runtime
    fun checkPermissions(): Boolean {
        val result: Int =
            isPermissionsGranted()
        // PERMISSION_DENIED is negative and PERMISSION_GRANTED is zero, so any denied entry makes
        // the sum nonzero.
        return if (result != PackageManager.PERMISSION_GRANTED) {
            showAlert()
            false
        } else true
    }

    // Sum of the check results; zero means every permission is granted
    private fun isPermissionsGranted(): Int {
        var counter = 0
        list.forEach {
            counter += ContextCompat.checkSelfPermission(activity, it)
        }
        return counter
    }

    // Find the first denied permission
    private fun deniedPermission(): String {
        list.forEach {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    it
                ) == PackageManager.PERMISSION_DENIED
            ) return it
        }
        // Returned when nothing is denied, which only happens if permissions change between the
        // check and the OK tap.
        return ""
    }

    // Show alert dialog to request permissions
    private fun showAlert() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle("Need permission(s)")
        builder.setMessage("Some permissions are required to do the task.")
        builder.setPositiveButton("OK") { _, _->requestPermissions() }
        builder.setNeutralButton("Cancel", null)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    // Request the permissions at run time
    private fun requestPermissions() {
        val permission: String = deniedPermission()
        // Only the first denied permission decides whether to show rationale; the request is
        // made either way.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Show an explanation
            Toast.makeText(activity, "Should show an explanation.", Toast.LENGTH_SHORT).show()
        }
        // All listed permissions are requested, including those already granted.
        ActivityCompat.requestPermissions(activity, list.toTypedArray(), code)
    }

    // Process permissions result
    fun processPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        var result = 0
        // An empty result array, as from a cancelled request, counts as not granted;
        // requestCode and permissions are not checked.
        if (grantResults.isNotEmpty()) {
            grantResults.forEach {
                result += it
            }
        }
        return grantResults.isNotEmpty() && result == PackageManager.PERMISSION_GRANTED
    }
}
