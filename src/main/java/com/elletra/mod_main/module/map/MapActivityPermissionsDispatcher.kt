/*
 * Asks for ACCESS_FINE_LOCATION on behalf of MapActivity and sends the outcome back to it.
 * initWithPermissionCheck calls init at once when the permission is already granted; otherwise it
 * asks the system using REQUEST_INIT. The activity's override then passes the result here.
 */
@file:JvmName("MapActivityPermissionsDispatcher")

package com.elletra.mod_main.module.map

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_INIT = 1

private val PERMISSION_INIT = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION)

fun MapActivity.initWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INIT)) {
        init()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_INIT, REQUEST_INIT)
    }
}

fun MapActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INIT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                init()
            } else {
                // Once a denial is in place, a false rationale flag means the user picked never
                // ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INIT)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
