/*
 * View helpers: a click debounce and Glide image loading into an ImageView.
 */
package com.renrarel.youjiang.utils

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 防止重复点击：距上次点击不足interval毫秒的点击被忽略
 */
fun View.singleClick(interval: Long = 500, action: () -> Unit) {
    // Each call keeps its own last click time, and starting at -interval lets the first click
    // pass. E.g. with interval 500, clicks at 1000 and 1300 ms run the action once, and a click at
    // 1500 runs it again.
    var lastClickTime = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            action()
        }
    }
}

fun ImageView.loadUrl(url: String) = loadUrl(context, url)

fun ImageView.loadUrl(context: Context, url: String) {
    Glide.with(context).load(url).into(this)
}
