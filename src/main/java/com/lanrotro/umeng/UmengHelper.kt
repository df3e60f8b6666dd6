/*
 * Registers the device with the push agent and relays the results through two small callback
 * interfaces. Registration success or failure goes to OnRegisterCallBack, and each message string
 * passed to the trailing lambda goes to OnReceiverMessageCallBack.
 */
package com.lanrotro.umeng

import android.content.Context
import com.umeng.message.PushAgent

/** 推送：注册设备取得 device token，并转交收到的消息 */
object UmengHelper {

    interface OnRegisterCallBack {
        fun onSuccess(deviceToken: String)
        fun onFailure(code: String, message: String)
    }

    interface OnReceiverMessageCallBack {
        fun onReceiverMessage(message: String)
    }

    fun init(context: Context, registerCallBack: OnRegisterCallBack, receiverCallBack: OnReceiverMessageCallBack) {
        PushAgent.getInstance(context).register(object : PushAgent.RegisterCallback {
            override fun onSuccess(deviceToken: String) = registerCallBack.onSuccess(deviceToken)
            override fun onFailure(code: String, message: String) = registerCallBack.onFailure(code, message)
        }) { receiverCallBack.onReceiverMessage(it) }
    }
}
