/*
 * Robolectric test that starts the mall backend and MainActivity and clicks the tabs. For each
 * state it checks the pager page and the tabs' weight and colour, and prints a text description of
 * the page; it then checks the looping banner.
 */
package com.renrarel.youjiang.module.main

import android.graphics.Color
import android.graphics.Typeface
import android.view.*
import android.webkit.WebView
import android.widget.*
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.renrarel.youjiang.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The backend starts first so that its address is in the system property before the activity's
     * first request.
     */
    private val mBackend = startMallBackend()
    private val mActivity = startMain()
    private val mBinding = mActivity.mActivityBinding

    @After
    fun stopBackend() = mBackend.stop()

    /**
     * Describes visible views only: their text, a WebView's last address, or an ImageView's Glide
     * model cut between the first "=" and the next ","; groups join their children's descriptions.
     */
    private fun describe(view: View): String = when {
        !view.isShown -> ""
        view is WebView -> "网页 ${shadowOf(view).lastLoadedUrl}"
        view is ImageView -> "图片 " + glideModel(view).substringAfter("=").substringBefore(",")
        view is TextView -> view.text.toString()
        view is ViewGroup -> view.children.map(::describe).filter { it.isNotEmpty() }.joinToString(" | ")
        else -> ""
    }

    /** Also the README's start command: prints what the screen shows, at the start and after each tab click. */
    @Test
    fun clickingATabSelectsItAndItsPage() {
        val tabs = listOf(mBinding.tabTv1, mBinding.tabTv2, mBinding.tabTv3)
        val banner = awaitMain { mActivity.findViewById<ViewPager2>(R.id.shop_banner_vp2).takeIf { it.adapter != null } }
        assertFalse(mBinding.vp2.isUserInputEnabled)
        // null stands for the launch state with no click, which selects the first tab.
        for (clicked in listOf(null, 1, 2, 0)) {
            clicked?.let { tabs[it].performClick() }
            idle()
            // ViewPager2 tags each page fragment "f" plus its item id, which by default is its
            // position.
            val page = mActivity.supportFragmentManager.findFragmentByTag("f${mBinding.vp2.currentItem}")!!.requireView()
            println("${clicked?.let { "点击 ${tabs[it].text}" } ?: "启动"}: 标签 ${tabs.joinToString(" ") { it.text }}, "
                + "选中 ${tabs.single { it.typeface == Typeface.DEFAULT_BOLD }.text}, 页面 ${describe(page)}")
            val selected = clicked ?: 0
            assertEquals(selected, mBinding.vp2.currentItem)
            assertEquals(tabs.indices.map { it == selected }, tabs.map { it.typeface == Typeface.DEFAULT_BOLD })
            assertEquals(tabs.indices.map { Color.parseColor(if (it == selected) "#000000" else "#999999") }, tabs.map { it.currentTextColor })
            // the home page is a WebView in its rootLayout, loading the home address
            if (selected == 1) assertEquals("网页 https://home.example/", describe(page))
        }
        // the mall page's banner loops over the main page's images
        assertEquals(Int.MAX_VALUE, banner.adapter!!.itemCount)
        // Position 4 binds banner item 4 modulo the list size; false jumps there without
        // animation.
        banner.setCurrentItem(4, false)
        idle()
        assertEquals("图片 ${mBackend.baseUrl}img/goods2.png", describe(banner))
    }
}
