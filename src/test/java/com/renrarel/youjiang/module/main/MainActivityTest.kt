package com.renrarel.youjiang.module.main

import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun clickingATabSelectsItAndItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.mActivityBinding
        val tabs = listOf(binding.tabTv1, binding.tabTv2, binding.tabTv3)
        assertFalse(binding.vp2.isUserInputEnabled)
        for (clicked in listOf(2, 1, 0)) {
            tabs[clicked].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(clicked, binding.vp2.currentItem)
            tabs.forEachIndexed { index, tab ->
                assertEquals(if (index == clicked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT, tab.typeface)
                assertEquals(Color.parseColor(if (index == clicked) "#000000" else "#999999"), tab.currentTextColor)
            }
        }
    }
}
