/*
 * Guards startLocationService behind the fine-location permission. If the permission is already
 * granted, the service starts at once; otherwise the system is asked with request code 0. The
 * result handler is an extension, so it runs only when MainActivity passes its permission results
 * to it, and it then starts the service or reports a denial.
 */
package com.elletra.mod_main.module.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_STARTLOCATIONSERVICE = 0

private val PERMISSION_STARTLOCATIONSERVICE =
    arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun MainActivity.startLocationServiceWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTLOCATIONSERVICE)) {
        startLocationService()
    } else {
        ActivityCompat.requestPermissions(this,
            PERMISSION_STARTLOCATIONSERVICE,
            REQUEST_STARTLOCATIONSERVICE)
    }
}

fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTLOCATIONSERVICE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startLocationService()
            } else {
                // After a denial, no rationale to show means the user chose not to be asked again.
                if (!PermissionUtils
                        .shouldShowRequestPermissionRationale(this, *PERMISSION_STARTLOCATIONSERVICE)
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
