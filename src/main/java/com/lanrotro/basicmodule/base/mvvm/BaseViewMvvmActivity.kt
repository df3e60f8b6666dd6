/*
 * Activity base that sets the content view from a subclass ViewBinding and resolves its ViewModel
 * from the second generic argument. It also turns the ViewModel's showLoading and showMsg into
 * loading UI and toasts. onCreate makes the status bar transparent after the base setup. Because
 * viewModel is lateinit, setupPresenterOrViewModel must run before initResponseListener.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.utils.statusbar.StatusNavigationBar
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 接入ViewModel的Activity基类
 */
abstract class BaseViewMvvmActivity<T : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    private lateinit var _binding: T

    /**
     * 当前页面的 viewBinding
     * @return T
     */
    val mBinding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusNavigationBar.setStatusBarTransparency(window)
    }

    /**
     * 获取 viewBinding
     * */
    protected abstract fun getViewBinding(): T

    override fun setViewBinding() {
        // mBinding can be used only after this call; reading it earlier throws
        // UninitializedPropertyAccessException.
        _binding = getViewBinding()
        setContentView(_binding.root)
    }

    /** A [ViewModel] created from the second generic type argument */
    lateinit var viewModel: VM

    override fun setupPresenterOrViewModel() {
        // Index 1 of the direct superclass's type arguments is the ViewModel class; a superclass
        // without type arguments throws IllegalArgumentException.
        val type = (javaClass.genericSuperclass as? ParameterizedType)
            ?: throw IllegalArgumentException("Generic error")

        val modelTypeArgument = type.actualTypeArguments[1] as Class<*>

        createViewModel(type.actualTypeArguments[1])
    }

    private fun createViewModel(type: Type) {
        val c = (type as? Class<*>) ?: BaseViewModel::class.java
        viewModel = ViewModelProvider(this)[c as Class<BaseViewModel>] as VM
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initResponseListener() {
        // 生命周期跟随器，在某些生命周期才会自动执行里面的代码块
        viewModel.showLoading.observe(this) { bool ->
            if (bool) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Each posted message becomes a toast while the activity is at least started.
        viewModel.showMsg.observe(this) {
            showToast(it)
        }
    }
}
