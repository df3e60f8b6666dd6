// Stand-in for the push service's client SDK (not the real SDK): registration hands back a device token that is kept
// on this device, and messages handed to deliver() reach the registered handler. No push server is contacted.
package com.umeng.message

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class PushAgent private constructor(private val context: Context) {

    interface RegisterCallback {
        fun onSuccess(deviceToken: String)
        fun onFailure(code: String, message: String)
    }

    private var messageHandler: ((String) -> Unit)? = null

    fun register(callback: RegisterCallback, onMessage: (String) -> Unit) {
        messageHandler = onMessage
        val sp = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE)
        val token = sp.getString("device_token", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { sp.edit().putString("device_token", it).apply() }
        Handler(Looper.getMainLooper()).post { callback.onSuccess(token) }
    }

    fun deliver(message: String) {
        messageHandler?.invoke(message)
    }

    companion object {
        private var instance: PushAgent? = null

        @JvmStatic
        fun getInstance(context: Context): PushAgent =
            instance ?: PushAgent(context.applicationContext ?: context).also { instance = it }
    }
}
