/*
 * Shows a DialogFragment by adding it in a fragment transaction, using either an activity's
 * support manager or a fragment's parent manager.
 */
package com.lanrotro.basicmodule.widgets.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

object DialogHelper {

    /**
     * 在androidX中使用增加防重复逻辑
     * */
    @JvmStatic
    fun show(dialog: DialogFragment?, activity: FragmentActivity){
        dialog ?: return
        // Skips a dialog that is already added, so repeated calls do not add it twice. A null
        // dialog is ignored in the same way.
        if(dialog.isAdded)return
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(dialog, "")
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun show(dialog: DialogFragment?, fragment: Fragment){
        dialog ?: return
        if(dialog.isAdded)return
        val transaction: FragmentTransaction = fragment.parentFragmentManager.beginTransaction()
        transaction.add(dialog, "")
        transaction.commitAllowingStateLoss()
    }
}
