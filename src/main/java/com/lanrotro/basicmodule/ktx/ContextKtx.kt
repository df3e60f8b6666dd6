/*
 * Shows a short toast with the given text from any Context.
 */
package com.lanrotro.basicmodule.ktx

import android.content.Context
import android.widget.Toast

fun Context.toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
