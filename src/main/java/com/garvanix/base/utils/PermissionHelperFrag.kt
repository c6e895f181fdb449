/*
 * Fragment counterpart of the activity permission helper, with the same three launchers and the
 * same order of checks. Grant and rationale checks go through requireActivity(), so they throw
 * IllegalStateException if the fragment is not attached. The nested PermissionListener is a
 * separate type from the one in PermissionHelper, so listeners written for one helper do not fit
 * the other. askForPermissions must store permissionsStr before its launch, since the result
 * callback indexes into it.
 */
package com.garvanix.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

//permissions
class PermissionHelperFrag(
    private val context: Fragment,
    private val permissionListener: PermissionListener,
    private val mandatoryNotification: Boolean = false
) {

    /**
     * Must be built while the fragment can still register for results, meaning before it reaches
     * STARTED. A denied permission produces no callback here.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        context.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                permissionListener.isPermissionGranted(true)
            }
        }


    /**
     * True only when every entry is granted.
     */
    private val requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        context.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            var allAreGranted = result.isNotEmpty()
            // A result map with no entries keeps allAreGranted false, and one refusal among many
            // also yields false.
            for (b in result.entries) {
                if (!b.value) allAreGranted = false
            }
            permissionListener.isPermissionGranted(allAreGranted)
        }


    /**
     * The array most recently passed to askForPermissions. The permissionsLauncher callback reads
     * its entries by position.
     */
    private var permissionsStr: Array<String> = arrayOf()
    private var permissionsList: ArrayList<String> = arrayListOf()
    private var permissionsCount: Int = 0


    /**
     * Ignores the granted flags in the map and asks the activity again for each permission's
     * current state. The number of map values only limits how many entries of permissionsStr are
     * examined.
     */
    private val permissionsLauncher =
        context.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGrantedMap ->

            val results = ArrayList<Boolean>(isGrantedMap.values)
            permissionsList = ArrayList<String>()
            val notGrantedList = arrayListOf<String>()
            permissionsCount = 0

            // Permissions with a rationale are collected for another request. Permissions that are
            // missing without a rationale are counted and remembered. Granted permissions pass
            // through untouched.
            for (i in results.indices) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        context.requireActivity(),
                        permissionsStr[i]
                    )
                ) {
                    permissionsList.add(permissionsStr[i])
                } else if (!hasPermission(context.requireActivity(), permissionsStr[i])) {
                    printLog("permission  ${permissionsStr[i]}")
                    permissionsCount++
                    notGrantedList.add(permissionsStr[i])
                }
            }

            // The branches are exclusive. As long as anything can be asked again, the blocked
            // permissions in the same round are not reported.
            if (permissionsList.size > 0) {
                //Some permissions are denied and can be asked again.
                askForPermissions(permissionsList.toTypedArray())
            } else if (permissionsCount > 0) {
                // True only when the lone blocked permission is POST_NOTIFICATIONS and
                // notifications are optional. In that case the listener receives nothing, neither
                // true nor rationale info.
                val showNotificationDialog = notGrantedList.size == 1
                        && (notGrantedList[0] == Manifest.permission.POST_NOTIFICATIONS)
                        && !mandatoryNotification
                //Show alert dialog
                if (!showNotificationDialog)
                    permissionListener.shouldShowRationaleInfo()

            } else {
                //All permissions granted.
                permissionListener.isPermissionGranted(true)

            }
        }


    /**
     * Also re-entered from permissionsLauncher's callback, so repeated rounds continue while the
     * system keeps offering a rationale. An empty array means nothing to request, so the listener
     * is asked to explain instead.
     */
    fun askForPermissions(permissionsList: Array<String>) {
        Log.d("tag", "check here is permissionnn value : ${permissionsList.size}")
        permissionsStr = permissionsList
        if (permissionsList.isNotEmpty()) {
            Log.d("tag", "check here is permissionnn value not empty   : ${permissionsList.size}")
            // Launches the system permission request
            permissionsLauncher.launch(permissionsList)
        } else {
            Log.d("tag", "check here is permissionnn value : show dialog")
            permissionListener.shouldShowRationaleInfo()

        }
    }

    /**
     * The permissions are checked in order. Each granted entry reports true right away, and a
     * single entry needing a rationale sends false plus shouldShowRationaleInfo once the loop
     * ends.
     */
    fun checkForMultiplePermissions(manifestPermissions: Array<String>) {
        var showRationaleInfo = false
        for (manifestPermission in manifestPermissions) {
            if (ContextCompat.checkSelfPermission(
                    context.requireActivity(),
                    manifestPermission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                permissionListener.isPermissionGranted(true)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context.requireActivity(),
                    manifestPermission
                )
            ) {
                showRationaleInfo = true
            } else {
                // Requests the full array again each time an entry is missing without a rationale.
                requestMultiplePermissionsLauncher.launch(manifestPermissions)

            }
        }

        // At least one permission needs a rationale
        if (showRationaleInfo) {
            permissionListener.isPermissionGranted(false)
            permissionListener.shouldShowRationaleInfo()

        }
    }

    /**
     * Opens the batch request directly, and the all-or-nothing outcome comes from
     * requestMultiplePermissionsLauncher.
     */
    fun launchPermissionDialogForMultiplePermissions(manifestPermissions: Array<String>) {
        requestMultiplePermissionsLauncher.launch(manifestPermissions)
    }

    private fun hasPermission(
        context: Context,
        permissionStr: String
    ): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permissionStr
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun launchPermissionDialog(manifestPermission: String) {

        requestPermissionLauncher.launch(manifestPermission)
    }

    /**
     * Callbacks for the fragment helper. isPermissionGranted(false) is sent only from the check
     * methods or after a batch request.
     */
    interface PermissionListener {
        fun isPermissionGranted(isGranted: Boolean)
        fun shouldShowRationaleInfo()

    }
}
