/*
 * Does the same for MapFragment: init runs when fine location is granted, otherwise the fragment
 * requests it with code 2. The results arrive at the fragment and must be passed to the handler
 * below, which calls init or one of the two denial callbacks.
 */
package com.elletra.mod_main.module.main

import permissions.dispatcher.PermissionUtils

private const val REQUEST_INIT = 2

private val PERMISSION_INIT =
    arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun MapFragment.initWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_INIT)) {
        init()
    } else {
        requestPermissions(PERMISSION_INIT, REQUEST_INIT)
    }
}

fun MapFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INIT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                init()
            } else {
                if (!PermissionUtils
                        .shouldShowRequestPermissionRationale(this, *PERMISSION_INIT)
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
