/*
 * A DialogFragment that shows a message and one confirm button; the caller sets contentStr,
 * confirmStr and onConfirmClick before it shows. The texts are copied into the views once, in
 * onViewCreated. Tapping confirm dismisses the dialog, then runs the callback if one is set.
 */
package com.elletra.mod_main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elletra.mod_main.R

/**
 * 激励视频广告提示弹框，点击确认后关闭并回调 onConfirmClick
 */
class AdRewardDialog : DialogFragment() {

    var contentStr: String = ""

    var confirmStr: String = ""

    var onConfirmClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_ad_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_content).text = contentStr
        view.findViewById<TextView>(R.id.tv_confirm).run {
            text = confirmStr
            setOnClickListener {
                // dismissAllowingStateLoss does not throw if the host state was already saved.
                dismissAllowingStateLoss()
                onConfirmClick?.invoke()
            }
        }
    }
}
