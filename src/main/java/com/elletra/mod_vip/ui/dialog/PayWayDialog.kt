/*
 * A bottom-anchored dialog that shows a VIP price and nickname through data binding and lists the
 * pay ways fetched by VipCenterViewModel. The binding is inflated in onCreateView and must exist
 * before onViewCreated fills it, builds the list and requests the config. Tapping a row selects
 * it, and the pay button hands the selected PayBean to onPayWayClick and closes the dialog.
 */
package com.elletra.mod_vip.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.databinding.DialogPayWayBinding
import com.elletra.mod_vip.ui.VipCenterViewModel
import com.elletra.mod_vip.ui.adapter.VipPayWayAdapter
import com.lanrotro.basicmodule.bean.PayBean

class PayWayDialog(
    var vipPriceBean: VipPriceBean = VipPriceBean(),
    var nickName: String = ""
) : DialogFragment() {


    private lateinit var binding: DialogPayWayBinding

    /**
     * Set by the caller before paying; when it is null, pressing pay just closes the dialog.
     */
    var onPayWayClick: ((bean: PayBean) -> Unit)? = null

    private lateinit var viewModel: VipCenterViewModel

    private lateinit var vipPayWayAdapter: VipPayWayAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this dialog, so the view model and its pay config live only as long as this
        // fragment.
        viewModel = ViewModelProvider(this)[VipCenterViewModel::class.java]

        initPayWayList()


        binding.vipPriceBean = vipPriceBean
        binding.nickName = nickName

        initListener()

        vipPayWayAdapter.setOnItemClickListener { adapter, view, position ->
            vipPayWayAdapter.selectIndex = position
            // The whole list is redrawn so the rows can reflect the new selectIndex.
            vipPayWayAdapter.notifyDataSetChanged()
        }

        // only pay ways marked as shown are listed
        viewModel.payConfigResult.observe(this, {
            val list = ArrayList<PayBean>()
            // A null result or item list leaves the list empty, and items with show values 1, 0, 1
            // yield two rows.
            it?.items?.forEach { bean ->
                if (bean.show == 1) list.add(bean) }

            vipPayWayAdapter.setList(list)
        })

        viewModel.getPayConfig()
    }

    private fun initPayWayList() {
        vipPayWayAdapter = VipPayWayAdapter()

        binding.rvPayWay.run {
            adapter = vipPayWayAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }




    private fun initListener() {
        binding.onCloseListener = View.OnClickListener {
            dismiss()
        }
        binding.onPayClick = View.OnClickListener {
            // With an empty list no callback fires, but the dialog still closes.
            if (vipPayWayAdapter.data.size!=0){
                onPayWayClick?.invoke(vipPayWayAdapter.getItem(vipPayWayAdapter.selectIndex))
            }

            // Also dismisses after the host's state was saved, where dismiss() would throw.
            dismissAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // The window does not resize or pan for the soft keyboard.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_pay_way,
            container,
            false
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        // Full width and content height, pinned to the bottom with the DialogBottomAnim animation.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
