/*
 * Wraps a list of PayBean payment options; items defaults to null.
 */
package com.lanrotro.basicmodule.bean

data class PayConfigBean(var items: List<PayBean>? = null)
