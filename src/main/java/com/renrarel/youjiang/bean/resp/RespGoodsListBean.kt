/*
 * One page of goods. extendData lies outside the constructor, so it is left out of equals and
 * toString.
 */
package com.renrarel.youjiang.bean.resp

import com.renrarel.youjiang.base.BaseExtendDataBean

data class RespGoodsListBean(val list: List<Goods> = emptyList()) : BaseExtendDataBean() {

    data class Goods(val id: Int, val categoryId: Int, val title: String, val cover: String, val price: Int)
}
