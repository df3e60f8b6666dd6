/*
 * Base activity that fixes the setup order in onCreate and pairs optional EventBus registration
 * with onDestroy. It also offers a loading dialog created on first use and two toast helpers.
 */
package com.lanrotro.basicmodule.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.lanrotro.basicmodule.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Activity 基类：onCreate 依次执行 setupPresenterOrViewModel、setViewBinding、initSuperData、initView、
 * initListener、initResponseListener、initData；useEventBus() 为 true 时注册 EventBus。
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loadingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPresenterOrViewModel()
        setViewBinding()
        initSuperData()
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
        // Registration comes after initData, so events posted while the screen sets itself up are
        // not delivered here. EventBus also rejects a subscriber that has no @Subscribe method.
        if (useEventBus()) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        // Dismissing the dialog before super.onDestroy keeps it from outliving its window.
        hideLoading()
        super.onDestroy()
    }

    open fun useEventBus(): Boolean = false

    protected abstract fun setupPresenterOrViewModel()
    protected abstract fun setViewBinding()
    protected abstract fun initSuperData()
    protected abstract fun initView(savedInstanceState: Bundle?)
    protected abstract fun initListener()
    protected abstract fun initResponseListener()
    protected abstract fun initData()

    fun showLoading() {
        // One dialog is created on first use and reused afterwards. It is not shown while the
        // activity is finishing.
        if (loadingDialog == null) loadingDialog = ProgressDialog(this).apply { setMessage("加载中…") }
        if (!isFinishing) loadingDialog?.show()
    }

    fun hideLoading() {
        // Does nothing if the dialog was never created.
        loadingDialog?.dismiss()
    }

    fun showToast(msg: String?) = ToastUtil.showToast(msg)

    fun showToast(@StringRes resId: Int) = ToastUtil.showToast(getString(resId))
}
