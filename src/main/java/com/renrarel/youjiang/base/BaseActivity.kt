/*
 * Base for view-bound activities. onCreate inflates the binding through the given function, wraps
 * its root in a LoadService and sets that wrapper as the content view. It then calls initView,
 * initListener and initLiveDataObserver in that order, so each hook already has mActivityBinding.
 */
package com.renrarel.youjiang.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.core.LoadService

abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    FragmentActivity() {

    lateinit var mActivityBinding: VB
    var mLoadSir: LoadService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityBinding = inflate(layoutInflater)
        mLoadSir = LoadService(mActivityBinding.root)
        setContentView(mLoadSir!!.loadLayout)
        initView()
        initListener()
        initLiveDataObserver()
    }

    abstract fun initView()

    abstract fun initListener()

    abstract fun initLiveDataObserver()
}
