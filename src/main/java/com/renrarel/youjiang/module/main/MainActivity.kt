/*
 * Hosts three pages in a ViewPager2, one per bottom tab label. Swiping is turned off, so the pager
 * changes page only through selectTab, which each label's click handler calls. selectTab keeps the
 * labels and the pager in step by styling the chosen label and setting currentItem to the same
 * index.
 */
package com.renrarel.youjiang.module.main

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import com.renrarel.youjiang.base.BaseActivity
import com.renrarel.youjiang.databinding.ActivityMainBinding
import com.renrarel.youjiang.utils.singleClick

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    override fun initView() {
        Handler(mainLooper).post {
            mLoadSir?.showSuccess()
        }
        // Styles the labels for index 0, which matches the first page the adapter supplies.
        selectTab(0)
        mActivityBinding.apply {
            vp2.apply {
                adapter = MainViewPagerAdapter(this@MainActivity)
                // Blocks swipes so a page change can only come from selectTab and the label
                // styling never falls out of step.
                isUserInputEnabled = false
            }
        }
    }

    override fun initListener() {
        mActivityBinding.apply {

            // Indices match MainViewPagerAdapter: 0 is MainShopFragment, 1 is HomeFragment and 2
            // is MineFragment.
            tabTv1.singleClick {
                selectTab(0)
            }
            tabTv2.singleClick {
                selectTab(1)
            }
            tabTv3.singleClick {
                selectTab(2)
            }
        }
    }

    /***
     * 0 商城
     * 1 首页
     * 2 我的
     */
    fun selectTab(type: Int){
        // Each label is checked on its own. For example, type 1 makes tabTv2 bold and black
        // (#000000), leaves the other two plain and grey (#999999), and moves the pager to page 1.
        mActivityBinding.tabTv1.typeface = if(type == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mActivityBinding.tabTv2.typeface = if(type == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mActivityBinding.tabTv3.typeface = if(type == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mActivityBinding.apply {
            tabTv1.setTextColor(if(type == 0)Color.parseColor("#000000") else Color.parseColor("#999999"))
            tabTv2.setTextColor(if(type == 1)Color.parseColor("#000000") else Color.parseColor("#999999"))
            tabTv3.setTextColor(if(type == 2)Color.parseColor("#000000") else Color.parseColor("#999999"))
            vp2.currentItem = type
        }
    }

    override fun initLiveDataObserver() {

    }
}
