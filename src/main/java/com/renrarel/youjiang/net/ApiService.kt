/*
 * Retrofit interface for the mall backend: every call is a suspending POST whose JSON reply is
 * wrapped in BaseResponse, which request unwraps. Goods lists have a mall endpoint and a guest
 * endpoint that take the same body.
 */
package com.renrarel.youjiang.net

import com.renrarel.youjiang.bean.req.ReqGoodsListBean
import com.renrarel.youjiang.bean.resp.RespGoodsListBean
import com.renrarel.youjiang.bean.resp.RespMallMainDataBean
import com.renrarel.youjiang.bean.resp.RespPaySuccessData
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    @POST("mall/goods/list")
    suspend fun mallGoodsList(@Body req: ReqGoodsListBean): BaseResponse<RespGoodsListBean>

    @POST("guest/goods/list")
    suspend fun guestGoodsList(@Body req: ReqGoodsListBean): BaseResponse<RespGoodsListBean>

    @POST("mall/main")
    suspend fun mallMainPage(): BaseResponse<RespMallMainDataBean>

    @POST("mall/pay/success")
    suspend fun paySuccessPage(@Body params: Map<String, String>): BaseResponse<RespPaySuccessData>
}
