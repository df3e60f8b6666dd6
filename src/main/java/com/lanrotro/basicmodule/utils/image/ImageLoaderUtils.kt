/*
 * Clips an ImageView to its outline and sets a drawable resource. The url only decides whether the
 * placeholder or the error drawable is used.
 */
package com.lanrotro.basicmodule.utils.image

import android.widget.ImageView
import androidx.annotation.DrawableRes

object ImageLoaderUtils {
    /** 圆形图片：没有地址时显示 error，其余先显示 placeholder（不下载网络图片） */
    @JvmStatic
    fun loadRoundImage(view: ImageView, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0) {
        view.clipToOutline = true
        view.setImageResource(if (url.isNullOrEmpty()) error else placeholder)
    }
}
