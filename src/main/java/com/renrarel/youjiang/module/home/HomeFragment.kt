/*
 * Shows a web page in the home tab. initView first queues a success call on the main thread, then
 * hands the binding's rootLayout to AgentWeb, which builds the web view with its default progress
 * bar and loads a fixed URL.
 */
package com.renrarel.youjiang.module.home

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import com.renrarel.youjiang.base.BaseFragment
import com.renrarel.youjiang.databinding.FragmentHomeLayoutBinding
import com.just.agentweb.AgentWeb

class HomeFragment : BaseFragment<FragmentHomeLayoutBinding>(FragmentHomeLayoutBinding::inflate) {

    /**
     * Assigned only in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWebView: AgentWeb

    override fun initView() {
        // Posting defers showSuccess until after initView returns, and the safe call skips it when
        // mLoadSir is null.
        Handler(Looper.getMainLooper()).post {
            mLoadSir?.showSuccess()
        }
        // Fills rootLayout with match-parent width and height and starts
        // loading the page right away.
        mWebView = AgentWeb.with(this)
            .setAgentWebParent(mFragmentBinding.rootLayout, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            .useDefaultIndicator()// 使用默认进度条
            .createAgentWeb()
            .ready()
            .go("https://home.example/")

        if(mWebView.back()){
            mWebView.back()
        }
    }

    override fun initListener() {

    }

    override fun initLiveDataObserver() {

    }
}
