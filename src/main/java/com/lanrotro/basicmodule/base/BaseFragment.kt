/*
 * Base fragment that spreads setup across the view lifecycle. The view model or presenter is
 * prepared just before the subclass builds its view, initialization runs once the view exists, and
 * EventBus registration follows the view, not the fragment.
 */
package com.lanrotro.basicmodule.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanrotro.basicmodule.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Fragment 基类：onCreateView 执行 setupPresenterOrViewModel、createView，onViewCreated 依次执行 initView、
 * initListener、initResponseListener、initData；useEventBus() 为 true 时注册 EventBus。
 */
abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so it must cope with being called again when the view is
        // rebuilt.
        setupPresenterOrViewModel()
        return createView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
        // Registration is tied to the view: a fragment whose view is destroyed and recreated
        // unregisters in onDestroyView and registers again here, so the two stay balanced.
        if (useEventBus()) EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    open fun useEventBus(): Boolean = false

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    protected abstract fun setupPresenterOrViewModel()
    protected abstract fun initView(savedInstanceState: Bundle?)
    protected abstract fun initListener()
    protected abstract fun initResponseListener()
    protected abstract fun initData()

    fun showToast(msg: String?) = ToastUtil.showToast(msg)
}
