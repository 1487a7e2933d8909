/*
 * Request body for one page of a category's goods list, sent as JSON.
 */
package com.renrarel.youjiang.bean.req

data class ReqGoodsListBean(val categoryId: Int, val page: Int)
