/*
 * Stand-in for the AgentWeb library, which no registry serves: only the chain that HomeFragment
 * calls. It adds a WebView to the given parent and loads the address in it.
 */
package com.just.agentweb

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

class AgentWeb private constructor(val webView: WebView) {

    /**
     * Goes back in the WebView when it can, and says whether it did.
     */
    fun back() = webView.canGoBack().also { if (it) webView.goBack() }

    class Builder internal constructor(private val mFragment: Fragment) {
        private lateinit var mWebView: WebView

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            mWebView = WebView(mFragment.requireContext()).apply { webViewClient = WebViewClient() }
            parent.addView(mWebView, layoutParams)
        }

        fun useDefaultIndicator() = this

        fun createAgentWeb() = this

        fun ready() = this

        fun go(url: String) = AgentWeb(mWebView).apply { webView.loadUrl(url) }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment)
    }
}
