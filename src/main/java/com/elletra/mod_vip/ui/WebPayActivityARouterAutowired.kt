/*
 * Copies the launching intent's "url" and "title" extras into WebPayActivity's public fields so
 * the activity can read them after injection.
 */
package com.elletra.mod_vip.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebPayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = `object` as WebPayActivity
        // With no extras bundle, or with the key missing, the field keeps its current value,
        // because getString falls back to the given default.
        substitute.mUrl = if (substitute.intent.extras == null) substitute.mUrl else substitute.intent.extras!!.getString("url",substitute.mUrl)
        substitute.mTitle = if (substitute.intent.extras == null) substitute.mTitle else substitute.intent.extras!!.getString("title",substitute.mTitle)
    }
}
