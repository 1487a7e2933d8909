/*
 * Base for view-bound fragments. onCreateView inflates the binding unattached, wraps its root in a
 * LoadService and returns that wrapper as the fragment's view, so the view given to onViewCreated
 * is the wrapper rather than mFragmentBinding.root. onViewCreated then calls initView,
 * initListener and initLiveDataObserver in order.
 */
package com.renrarel.youjiang.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.core.LoadService

abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {

    lateinit var mFragmentBinding: VB
    var mLoadSir: LoadService? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mFragmentBinding = inflate(inflater, container, false)
        mLoadSir = LoadService(mFragmentBinding.root)
        return mLoadSir!!.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initLiveDataObserver()
    }

    abstract fun initView()

    abstract fun initListener()

    abstract fun initLiveDataObserver()
}
