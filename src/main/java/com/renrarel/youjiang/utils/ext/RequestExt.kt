package com.renrarel.youjiang.utils.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrarel.youjiang.base.BaseExtendDataBean
import com.renrarel.youjiang.base.BaseViewModel
import com.renrarel.youjiang.base.ErrorDataBean
import com.renrarel.youjiang.net.BaseResponse
import kotlinx.coroutines.launch

/**
 * Runs block in viewModelScope: data to success, an error code or a failed call to fail.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    fail: (ErrorDataBean) -> Unit = {}
) {
    viewModelScope.launch {
        runCatching { block() }
            .onSuccess {
                if (it.code == BaseResponse.SUCCESS_CODE && it.data != null) success(it.data)
                else fail(ErrorDataBean(it.code, it.message))
            }
            .onFailure { fail(ErrorDataBean(-1, it.message ?: "网络异常")) }
    }
}

/**
 * Posts the data with extendData on it; with isShowErrorLoaderSir a failure goes to loadSirError too.
 */
fun <T : BaseExtendDataBean> BaseViewModel.requestAndExtendData(
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<T>,
    extendData: Array<out Any>,
    isShowErrorLoaderSir: Boolean = false,
    fail: (ErrorDataBean) -> Unit = {}
) {
    request(
        block = block,
        success = {
            it.extendData = extendData
            liveData.postValue(it)
        },
        fail = {
            if (isShowErrorLoaderSir) loadSirError.postValue(it)
            fail(it)
        }
    )
}
