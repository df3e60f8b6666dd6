/*
 * Dialog listing track points: setData stores the list, and onViewCreated inflates one row per
 * point showing its address and create_time. The data must be set before the view is created,
 * since rows are built only once there.
 */
package com.elletra.mod_main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.LocationInfo

/**
 * 轨迹点列表弹框：每行显示地址和时间
 */
class MapLocationListDialog : DialogFragment() {

    /**
     * Starts empty, so a dialog shown without setData lists no rows and only offers close.
     */
    private var list: List<LocationInfo> = emptyList()

    fun setData(list: List<LocationInfo>) {
        this.list = list
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_map_location_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llList = view.findViewById<LinearLayout>(R.id.ll_list)
        list.forEach {
            // llList is passed so the row gets LinearLayout params, but attachment is left to
            // addView below.
            val item = layoutInflater.inflate(R.layout.item_map_location, llList, false)
            item.findViewById<TextView>(R.id.tv_address).text = it.address
            item.findViewById<TextView>(R.id.tv_time).text = it.create_time
            llList.addView(item)
        }
        view.findViewById<TextView>(R.id.tv_close).setOnClickListener { dismissAllowingStateLoss() }
    }
}
