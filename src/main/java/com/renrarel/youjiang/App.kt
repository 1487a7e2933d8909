/*
 * Initializes the utility library at startup, before any screen uses toasts or preferences.
 */
package com.renrarel.youjiang

import android.app.Application
import com.blankj.utilcode.util.Utils

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // ToastUtils and LocalData's preferences
        Utils.init(this)
    }
}
