/*
 * VIP center screen: it loads the user's profile and the price list, shows one tappable row per
 * price, and opens a pay-way dialog for the tapped price. The chosen method triggers an order
 * request, and its result opens WebPayActivity with the order's url and title. When an AlipayEvent
 * arrives later, the screen asks the view model for the status of the remembered price, and it
 * refreshes the profile if the status is paid.
 */
package com.elletra.mod_vip.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.databinding.ActivityVipCenterBinding
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.elletra.mod_vip.ui.dialog.PayWayDialog
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipCenterActivity : BaseViewMvvmActivity<ActivityVipCenterBinding, VipCenterViewModel>() {

    //所选的价格，支付页关闭后按它查询订单状态
    private var selectPrice: VipPriceBean? = null

    override fun getViewBinding(): ActivityVipCenterBinding {
        return ActivityVipCenterBinding.inflate(layoutInflater)
    }

    /**
     * Opting into EventBus is what lets onAlipayEvent receive events.
     */
    override fun useEventBus(): Boolean = true

    override fun initSuperData() {}

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initListener() {}

    override fun initData() {
        viewModel.getPersonalInfo()
        viewModel.getVipPrice()
    }

    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.personalInfoBean.observe(this) { info ->
            info ?: return@observe
            mBinding.tvNickName.text = info.nickname
            // Only is_vip == 1 counts as VIP and shows the expiry. Any other value shows the
            // normal state.
            mBinding.tvVipState.text = if (info.is_vip == 1) {
                getString(R.string.vip_state_vip, info.vip_expire)
            } else {
                getString(R.string.vip_state_normal)
            }
        }

        viewModel.vipPriceBean.observe(this) { showPriceList(it) }

        viewModel.clPayPathResult.observe(this) { order ->
            order ?: return@observe
            // cleared so a re-attached observer does not open the same order again
            viewModel.clPayPathResult.value = null
            // The null written just above calls this observer again, and the early return discards
            // it before a second launch.
            startActivity(
                Intent(this, WebPayActivity::class.java)
                    .putExtra("url", order.url)
                    .putExtra("title", order.title)
            )
        }

        viewModel.queryOrderStatusResult.observe(this) { result ->
            when (result) {
                is Result.Success -> if (result.data?.status == 1) {
                    // Status 1 means paid, and refreshing personal info then updates the VIP state
                    // text. Any other status, including null data, counts as unpaid.
                    showToast(R.string.vip_pay_success)
                    viewModel.getPersonalInfo()
                } else {
                    showToast(R.string.vip_pay_unpaid)
                }
                is Result.Error -> showToast(result.error.errMsg)
            }
        }
    }

    private fun showPriceList(list: List<VipPriceBean>?) {
        // Clearing first makes each new emission replace the rows instead of appending to them. A
        // null list leaves the container empty.
        mBinding.llPrice.removeAllViews()
        list?.forEach { bean ->
            val row = layoutInflater.inflate(R.layout.item_vip_price, mBinding.llPrice, false) as TextView
            // The item layout's root is cast to TextView, so it must be one. Its text formats the
            // title and price into vip_price_item.
            row.text = getString(R.string.vip_price_item, bean.title, bean.price)
            row.setOnClickListener { showPayWayDialog(bean) }
            mBinding.llPrice.addView(row)
        }
    }

    private fun showPayWayDialog(bean: VipPriceBean) {
        // Stored before the dialog opens, so a later AlipayEvent queries this price's id. The
        // nickname falls back to an empty string if the profile has not loaded yet.
        selectPrice = bean
        val dialog = PayWayDialog(bean, viewModel.personalInfoBean.value?.nickname ?: "")
        dialog.onPayWayClick = { viewModel.getPayOrder(it.method, it.paytype) }
        DialogHelper.show(dialog, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(event: AlipayEvent) {
        // Runs on the main thread. If no price was selected, nothing is queried.
        selectPrice?.let { viewModel.queryOrderStatus(it.id) }
    }
}
