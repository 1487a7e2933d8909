/*
 * Holds the coin-record row type; changeType tells a gain from a spend.
 */
package com.renrarel.youjiang.bean.resp

class RespBuyCoinListBean {

    data class MallCoin(val changeType: Int, val coinNum: Int, val orderNo: String, val title: String, val date: String)
}
