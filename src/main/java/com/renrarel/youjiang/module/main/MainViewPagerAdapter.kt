/*
 * Supplies the main ViewPager2 with three pages. Position 0 is the shop fragment, position 1 is
 * the home web fragment, and any other position is the mine fragment.
 */
package com.renrarel.youjiang.module.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renrarel.youjiang.module.home.HomeFragment
import com.renrarel.youjiang.module.mine.MineFragment
import com.renrarel.youjiang.module.shop.view.MainShopFragment

class MainViewPagerAdapter(activity: FragmentActivity):FragmentStateAdapter(activity) {

    /**
     * A new instance is built on each call, so a page's fragment state exists only while that
     * fragment is alive.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MainShopFragment()
            1 -> HomeFragment()
            else -> MineFragment()
        }
    }

    override fun getItemCount(): Int {
        // Must stay equal to the number of tab labels in MainActivity.
        return 3
    }

}
