package com.renrarel.youjiang.net

/**
 * 接口统一返回格式
 */
data class BaseResponse<T>(val code: Int, val message: String, val data: T?) {
    companion object {
        const val SUCCESS_CODE = 200
        const val NETWORK_ERROR_CODE = -1
    }
}
