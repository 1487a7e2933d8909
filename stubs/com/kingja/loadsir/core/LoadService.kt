/*
 * Stand-in for the LoadSir library, which no registry serves: only what the base classes and screens
 * call. A LoadService wraps a screen's content in a layout that shows it (success) or an error page.
 */
package com.kingja.loadsir.core

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView

class LoadService(private val mTarget: View) {
    val loadLayout = FrameLayout(mTarget.context)
    private val mErrorView = TextView(mTarget.context).apply { gravity = Gravity.CENTER }

    init {
        loadLayout.addView(mTarget, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        loadLayout.addView(mErrorView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        showSuccess()
    }

    fun showSuccess() {
        mTarget.visibility = View.VISIBLE
        mErrorView.visibility = View.GONE
    }

    fun showError(message: String) {
        mErrorView.text = message
        mErrorView.visibility = View.VISIBLE
        mTarget.visibility = View.GONE
    }
}
