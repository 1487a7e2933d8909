/*
 * One level of a picked address; a level not yet picked has an empty address.
 */
package com.renrarel.youjiang.bean.resp

data class AddressSelectBean(val address: String, val isSelected: Boolean)
