/*
 * Login state kept in the default preferences: each property reads or writes them on every access,
 * with no copy in memory. isLogin checks only the login flag, not whether a token is stored.
 */
package com.renrarel.youjiang.utils

import com.blankj.utilcode.util.SPUtils

/**
 * 登录信息，保存在SP中
 */
object LocalData {
    var token: String
        get() = SPUtils.getInstance().getString("token")
        set(value) = SPUtils.getInstance().put("token", value)

    var userId: Int
        get() = SPUtils.getInstance().getInt("userId")
        set(value) = SPUtils.getInstance().put("userId", value)

    var login: Boolean
        get() = SPUtils.getInstance().getBoolean("login")
        set(value) = SPUtils.getInstance().put("login", value)

    fun isLogin() = login
}
