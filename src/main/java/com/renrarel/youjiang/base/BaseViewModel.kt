package com.renrarel.youjiang.base

import androidx.lifecycle.ViewModel
import com.renrarel.youjiang.utils.UnPeekLiveData

open class BaseViewModel : ViewModel() {
    // A screen observes this to show its LoadSir error page.
    val loadSirError by lazy { UnPeekLiveData<ErrorDataBean>() }
}

data class ErrorDataBean(val code: Int, val message: String)

// Carries requestAndExtendData's extendData (e.g. the page) along.
open class BaseExtendDataBean {
    var extendData: Array<out Any>? = null
}
