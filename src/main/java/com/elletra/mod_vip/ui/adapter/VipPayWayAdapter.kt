/*
 * RecyclerView adapter for payment methods. setList copies the given PayBean list, each bound row
 * shows the method name plus a check mark only at selectIndex, and row clicks reach the listener
 * with the adapter position. The adapter never changes selectIndex on its own, so the listener
 * must update it and notify the affected rows.
 */
package com.elletra.mod_vip.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elletra.mod_vip.R
import com.lanrotro.basicmodule.bean.PayBean

/** 支付方式列表：selectIndex 处的条目显示为选中 */
class VipPayWayAdapter : RecyclerView.Adapter<VipPayWayAdapter.ViewHolder>() {

    /**
     * Returns the internal list itself, so it reflects later setList calls.
     */
    val data: List<PayBean> get() = items

    private val items = ArrayList<PayBean>()

    var selectIndex = 0

    private var onItemClickListener: ((VipPayWayAdapter, View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (VipPayWayAdapter, View, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setList(list: List<PayBean>?) {
        items.clear()
        list?.let { items.addAll(it) }
        // An index past the new end resets to 0. For example, selectIndex 3 with a two-item list
        // becomes 0, and an empty list also leaves 0.
        if (selectIndex >= items.size) selectIndex = 0
        notifyDataSetChanged()
    }

    fun getItem(position: Int): PayBean = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pay_way, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selected = position == selectIndex
        holder.tvName.text = getItem(position).name
        // INVISIBLE keeps the check mark's space in the layout, and isSelected drives any
        // selected-state drawables.
        holder.tvCheck.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.isSelected = selected
        holder.itemView.setOnClickListener {
            // The position is read at click time, not captured at bind time, so a row that has
            // moved reports its current position. NO_POSITION during a removal is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(this, it, pos)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_pay_way_name)
        val tvCheck: TextView = view.findViewById(R.id.tv_pay_way_check)
    }
}
