/*
 * Loads the shop's main page, a paged goods list and payment success details through the request
 * helpers, which post results into UnPeekLiveData holders exposed as read-only getters. The goods
 * list picks its endpoint by login state and sends mPage, which nothing here changes, so callers
 * set it before each request.
 */
package com.renrarel.youjiang.module.shop.vm

import com.renrarel.youjiang.base.BaseViewModel
import com.renrarel.youjiang.base.ErrorDataBean
import com.renrarel.youjiang.bean.req.ReqGoodsListBean
import com.renrarel.youjiang.bean.resp.RespGoodsListBean
import com.renrarel.youjiang.bean.resp.RespMallMainDataBean
import com.renrarel.youjiang.bean.resp.RespPaySuccessData
import com.renrarel.youjiang.net.netutils.getApiService
import com.renrarel.youjiang.utils.LocalData
import com.renrarel.youjiang.utils.UnPeekLiveData
import com.renrarel.youjiang.utils.ext.request
import com.renrarel.youjiang.utils.ext.requestAndExtendData

class MallShopViewModel : BaseViewModel() {
    /**
     * Each holder is lazy, so it is created on first access through its getter or a request.
     */
    private val mMallMainData by lazy { UnPeekLiveData<RespMallMainDataBean>() }

    private val mGoodsListData by lazy { UnPeekLiveData<RespGoodsListBean>() }
    private val mGoodsListError by lazy { UnPeekLiveData<ErrorDataBean>() }
    private val mPaySuccessData by lazy { UnPeekLiveData<RespPaySuccessData>() }

    /**
     * Starts at 1, and the list request sends it both in the request body and as extendData
     * alongside the result.
     */
    var mPage = 1
    val paySuccessData: UnPeekLiveData<RespPaySuccessData>
        get() = mPaySuccessData
    val mallMainData: UnPeekLiveData<RespMallMainDataBean>
        get() = mMallMainData
    val goodListData: UnPeekLiveData<RespGoodsListBean>
        get() = mGoodsListData
    val goodListError: UnPeekLiveData<ErrorDataBean>
        get() = mGoodsListError


    fun requestGoodList(categoryId: Int, isRefresh: Boolean = true) {
        // A failed list request shows the error loader view and also posts to goodListError, so
        // the screen can react to the failed page.
        requestAndExtendData(
            block = {
                // Logged-in users and guests use different goods list endpoints
                if (LocalData.isLogin())
                    getApiService().mallGoodsList(ReqGoodsListBean(categoryId, mPage))
                else
                    getApiService().guestGoodsList(ReqGoodsListBean(categoryId, mPage))
            },
            liveData = mGoodsListData,
            extendData = arrayOf(mPage),
            isShowErrorLoaderSir = true,
            fail = { mGoodsListError.postValue(it) },
        )
    }

    fun requestMallMainData() {
        request(
            block = { getApiService().mallMainPage() },
            success = mMallMainData::postValue
        )
    }
    fun requestPaySuccessData(orderNo: String) {
        // The payment success endpoint takes the order number as the orderNo field of a map.
        val params = mutableMapOf("orderNo" to orderNo)
            request(
                block =  { getApiService().paySuccessPage(params) },
                success = mPaySuccessData::postValue
            )
        }



}
