/*
 * Mall tab: initView starts the main page request, and initLiveDataObserver, called right after it
 * by BaseFragment, binds the result to the banner and shows errors through the LoadService.
 */
package com.renrarel.youjiang.module.shop.view

import androidx.lifecycle.ViewModelProvider
import com.renrarel.youjiang.base.BaseFragment
import com.renrarel.youjiang.databinding.FragmentMainShopLayoutBinding
import com.renrarel.youjiang.module.shop.adapter.CommodityImgListAdapter
import com.renrarel.youjiang.module.shop.vm.MallShopViewModel

class MainShopFragment : BaseFragment<FragmentMainShopLayoutBinding>(FragmentMainShopLayoutBinding::inflate) {

    /**
     * ViewModelProvider(this) scopes the ViewModel to this fragment.
     */
    private val mViewModel by lazy { ViewModelProvider(this)[MallShopViewModel::class.java] }

    override fun initView() {
        mViewModel.requestMallMainData()
    }

    override fun initListener() {

    }

    override fun initLiveDataObserver() {
        // viewLifecycleOwner drops these observers when the view is destroyed; each result gets a
        // new adapter over its banner list.
        mViewModel.mallMainData.observe(viewLifecycleOwner) {
            mFragmentBinding.shopBannerVp2.adapter = CommodityImgListAdapter(it.banner)
        }
        mViewModel.loadSirError.observe(viewLifecycleOwner) {
            mLoadSir?.showError(it.message)
        }
    }
}
