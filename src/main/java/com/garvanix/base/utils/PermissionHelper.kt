/*
 * Wraps Android runtime permission requests for a FragmentActivity and reports each outcome
 * through PermissionListener. Three result launchers are registered when the helper is
 * constructed: one for a single permission, one that reports whether a whole batch was granted,
 * and one behind askForPermissions that asks again for permissions that still allow a rationale
 * and otherwise asks the listener to explain. askForPermissions stores its array in permissionsStr
 * before launching, because the result callback reads permissions back from it by index. The check
 * methods look at the current grant and rationale state first and open a system dialog only when
 * neither applies.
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
import androidx.fragment.app.FragmentActivity

//permissions
class PermissionHelper(
    private val context: FragmentActivity,
    private val permissionListener: PermissionListener,
    private val mandatoryNotification: Boolean = false
) {

    /**
     * Registered during construction, because registerForActivityResult must run before the
     * activity reaches STARTED. A denial produces no callback, so this launcher only ever tells
     * the listener true.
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
     * Reports true only when every requested permission was granted.
     */
    private val requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        context.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            var allAreGranted = result.isNotEmpty()
            // An empty result map, such as a cancelled request, leaves allAreGranted false, and
            // any single false value also forces false.
            for (b in result.entries) {
                if (!b.value) allAreGranted = false
            }
            permissionListener.isPermissionGranted(allAreGranted)
        }


    /**
     * Written by askForPermissions and read by permissionsLauncher's callback, so it must hold the
     * array from the most recent launch.
     */
    private var permissionsStr: Array<String> = arrayOf()
    /**
     * Rebuilt on every permissionsLauncher result to hold the permissions the system would still
     * show a rationale for, which are then requested again.
     */
    private var permissionsList: ArrayList<String> = arrayListOf()
    /**
     * Counts permissions that are still missing and for which no rationale is offered.
     */
    private var permissionsCount: Int = 0


    /**
     * Reads each permission's state again from permissionsStr instead of trusting the map's
     * values, and uses the size of results only to bound the loop.
     */
    private val permissionsLauncher = context.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        val results = ArrayList<Boolean>(map.values)
        permissionsList = ArrayList<String>()
        val notGrantedList = arrayListOf<String>()
        permissionsCount = 0

        // Sorts each permission into one of three groups: rationale available (request it again),
        // missing with no rationale (count it), or granted (ignore it).
        for (i in results.indices) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permissionsStr[i])) {
                permissionsList.add(permissionsStr[i])
            } else if (!hasPermission(context, permissionsStr[i])) {
                printLog("permission  ${permissionsStr[i]}")
                permissionsCount++
                notGrantedList.add(permissionsStr[i])
            }
        }

        // Requests that can be asked again take priority. If one permission can be asked again and
        // another is blocked, only the new request happens now, and rationale info waits for a
        // later round.
        if (permissionsList.size > 0) {
            //Some permissions are denied and can be asked again.
            askForPermissions(permissionsList.toTypedArray())
        } else if (permissionsCount > 0) {
            // Example: asking for [CAMERA, POST_NOTIFICATIONS], camera is granted and
            // notifications are denied with no rationale. With mandatoryNotification false the
            // flag is true and the listener gets no callback at all. With it true, the listener
            // gets shouldShowRationaleInfo.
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
     * If the permission is granted, the listener gets true at once. If a rationale is due, it gets
     * false and then shouldShowRationaleInfo. Otherwise the single-permission dialog opens, and
     * its result is reported only when granted.
     */
    fun checkForPermissions(manifestPermission: String) {
        if (ContextCompat.checkSelfPermission(
                context,
                manifestPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            permissionListener.isPermissionGranted(true)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                context,
                manifestPermission
            )
        ) {
            permissionListener.isPermissionGranted(false)
            permissionListener.shouldShowRationaleInfo()

        } else {
            launchPermissionDialog(manifestPermission)

        }
    }

    /**
     * Public entry to permissionsLauncher, also called from that launcher's callback with the
     * subset to request again, which replaces permissionsStr. An empty array skips the system
     * dialog and goes straight to shouldShowRationaleInfo.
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
     * Each granted permission sends its own isPermissionGranted(true), so the listener can hear
     * true several times. Example: [A granted, B needs rationale] produces true, then false and
     * shouldShowRationaleInfo after the loop.
     */
    fun checkForMultiplePermissions(manifestPermissions: Array<String>) {
        var showRationaleInfo = false
        for (manifestPermission in manifestPermissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    manifestPermission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                permissionListener.isPermissionGranted(true)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context,
                    manifestPermission
                )
            ) {
                showRationaleInfo = true
            } else {
                // Launches the whole array, not just the current permission, and the loop carries
                // on with the remaining entries.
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
     * Skips the grant and rationale checks and leaves the decision to the system. The result
     * arrives through requestMultiplePermissionsLauncher.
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
     * isPermissionGranted may arrive with true more than once in one check. It may also never
     * arrive, for example when the single-permission dialog is denied or when only the optional
     * notification permission is missing.
     */
    interface PermissionListener {
        fun isPermissionGranted(isGranted: Boolean)
        fun shouldShowRationaleInfo()

    }
}
