/*
 * Mall main page data: banner image addresses and goods categories, both empty by default.
 */
package com.renrarel.youjiang.bean.resp

data class RespMallMainDataBean(val banner: List<String> = emptyList(), val categories: List<Category> = emptyList()) {

    data class Category(val id: Int, val name: String)
}
