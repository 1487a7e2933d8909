/*
 * Reply envelope; request treats only code 200 with non-null data as success.
 */
package com.renrarel.youjiang.net

data class BaseResponse<T>(val code: Int, val message: String, val data: T?) {
    companion object {
        const val SUCCESS_CODE = 200
    }
}
