/*
 * Holds the short-video row type, with its current episode and free flag.
 */
package com.renrarel.youjiang.bean.resp

class RespShortVideoBean {

    data class Data(
        val cover: String,
        val title: String,
        val viewNum: String,
        val currentPlayletNum: Int,
        val timeLimitFree: Boolean
    )
}
