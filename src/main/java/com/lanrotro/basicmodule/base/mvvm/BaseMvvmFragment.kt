/*
 * Fragment base that builds its view from a ViewBinding supplied by the subclass and creates its
 * ViewModel from the second generic argument. createView stores the binding behind mBinding.
 * setupPresenterOrViewModel reads the class's generic superclass and asks ViewModelProvider for
 * that type.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.base.BaseFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseMvvmFragment<T : ViewBinding, M : BaseViewModel> : BaseFragment() {
    private lateinit var _binding: T

    /**
     * 当前页面的 viewBinding
     * @return T
     */
    val mBinding get() = _binding

    /** A [ViewModel] created from the second generic type argument */
    lateinit var viewModel: M

    /**
     * 获取 viewBinding
     * */
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        return _binding.root
    }

    override fun setupPresenterOrViewModel() {
        // Only the direct superclass is inspected. For HomeFragment :
        // BaseMvvmFragment<FragmentHomeBinding, HomeViewModel>(), index 1 is HomeViewModel; a
        // non-generic superclass throws IllegalArgumentException.
        val type = (javaClass.genericSuperclass as? ParameterizedType)
            ?: throw IllegalArgumentException("Generic error")

        val modelTypeArgument = type.actualTypeArguments[1] as Class<*>

        createViewModel(type.actualTypeArguments[1])
    }

    private fun createViewModel(type: Type) {
        val c = (type as? Class<*>) ?: BaseViewModel::class.java
        // The ViewModel is scoped to this fragment, so the same instance comes back for as long as
        // the fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(this)[c as Class<BaseViewModel>] as M
    }
}
