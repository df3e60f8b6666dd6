/*
 * A notice list with its total; defaults are empty and zero.
 */
package com.elletra.mod_main.bean

data class NoticeListBean(var list: List<NoticeBean> = emptyList(), var total: Int = 0)
