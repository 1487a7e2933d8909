/*
 * One choosable area name in the area picker list.
 */
package com.renrarel.youjiang.bean.resp

data class ChildListBean(val name: String)
