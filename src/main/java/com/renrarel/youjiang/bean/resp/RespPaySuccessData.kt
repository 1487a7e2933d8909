/*
 * Order number, goods title and price shown after a successful payment.
 */
package com.renrarel.youjiang.bean.resp

data class RespPaySuccessData(val orderNo: String, val title: String, val price: Int)
