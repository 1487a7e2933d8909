/*
 * Robolectric tests that lay out list adapters in one RecyclerView on a MainActivity and check
 * each row's binding: texts with their colours, visibility, drawables and spans.
 */
package com.renrarel.youjiang.module.shop.adapter

import android.view.View.*
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renrarel.youjiang.*
import com.renrarel.youjiang.base.rv.BaseViewBindingViewHolder
import com.renrarel.youjiang.bean.resp.*
import com.renrarel.youjiang.module.mine.MineShortVideoListAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private val mActivity = startMain()
    private val mRecyclerView = RecyclerView(mActivity).apply { layoutManager = LinearLayoutManager(mActivity) }

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> rows(adapter: RecyclerView.Adapter<BaseViewBindingViewHolder<VB>>): List<VB> {
        // The first call makes the list the activity's content; later calls find an adapter
        // already set and reuse the list.
        mRecyclerView.adapter ?: mActivity.setContentView(mRecyclerView)
        // The same adapter is kept, so after refreshData the rows are rebound by its own
        // notification.
        if (mRecyclerView.adapter != adapter) mRecyclerView.adapter = adapter
        idle()
        // Only laid-out rows are children, and they come in screen order.
        return mRecyclerView.children.map { (mRecyclerView.getChildViewHolder(it) as BaseViewBindingViewHolder<VB>).binding }.toList()
    }

    /**
     * Each text with its colour as hex ARGB, e.g. black gives "ff000000".
     */
    private fun texts(vararg views: TextView) = views.map { "${it.text} ${Integer.toHexString(it.currentTextColor)}" }

    @Test
    fun shortVideoRowsShowTheEpisodeAndTheFreeTag() {
        val adapter = MineShortVideoListAdapter(mActivity, mutableListOf(
            RespShortVideoBean.Data("http://localhost/1.png", "短剧一", "1.2万", 3, true),
            RespShortVideoBean.Data("http://localhost/2.png", "短剧二", "800", 12, false)
        ))
        // The first row is a free episode 3, the second a non-free episode 12.
        val (free, other) = rows(adapter)
        assertTrue(glideModel(free.mineShortVideoPoster).contains("[model=http://localhost/1.png"))
        assertEquals(listOf("短剧一", "1.2万", "第3集"), listOf(free.mineShortVideoName, free.mineShortVideoPlayCount, free.mineShortVideoCurrentNo).map { it.text.toString() })
        // The free tag is shown only for timeLimitFree.
        assertEquals(listOf(VISIBLE, GONE), listOf(free.itemFreeLimitedTag.visibility, other.itemFreeLimitedTag.visibility))
        val colour = "ForegroundColorSpan{color=#FF00AAFF}"
        assertEquals("[$colour]", spans(free.mineShortVideoCurrentNo, "第3集").toString())
        // refreshData(1) switches the second row to the watched-up-to wording, with its episode
        // coloured and sized from sp_11 in pixels, not dip.
        adapter.refreshData(1)
        val watched = rows(adapter)[1].mineShortVideoCurrentNo
        val size = mActivity.resources.getDimensionPixelSize(R.dimen.sp_11)
        assertEquals("观看到第12集 [$colour, AbsoluteSizeSpan{size=$size, isDip=false}]", "${watched.text} ${spans(watched, "第12集")}")
    }

    @Test
    fun addressRowsPromptForTheNextLevel() {
        // One filled level and two empty ones, which show prompts for the next levels.
        val rows = rows(AddressSelectedListAdapter(listOf(AddressSelectBean("广东省", true), AddressSelectBean("", false), AddressSelectBean("", false))))
        // The top line is gone on the first row; the bottom line is invisible on the last row, so
        // it keeps its space.
        assertEquals(listOf(GONE, VISIBLE, VISIBLE), rows.map { it.itemViewTop.visibility })
        assertEquals(listOf(VISIBLE, VISIBLE, INVISIBLE), rows.map { it.itemViewBottom.visibility })
        assertEquals(listOf("广东省 ff222222", "请选择城市 ffff5151", "请选择区/县 ffff5151"), texts(*rows.map { it.itemAddress }.toTypedArray()))
        // The filled level gets a solid dot, the pending ones a bordered dot.
        assertEquals(listOf(R.drawable.rec_ff5151_oval, R.drawable.rec_border_ff5151_oval, R.drawable.rec_border_ff5151_oval),
            rows.map { shadowOf(it.itemOval.background).createdFromResId })
    }

    @Test
    fun areaRowsHighlightTheFirst() {
        // Only the first area gets the highlight colour.
        val (first, second) = rows(AreaListSelectListAdapter(listOf(ChildListBean("广州市"), ChildListBean("深圳市"))))
        assertEquals(listOf("广州市 ffff5151", "深圳市 ff222222"), texts(first.itemAddress, second.itemAddress))
    }

    @Test
    fun buyCoinRowsTellGainsFromSpends() {
        // changeType 1 reads as a gain, with "+" and the selected arrow shown; 2 reads as a spend,
        // with "-" and the arrow hidden.
        val (gain, spend) = rows(BuyCoinListAdapter(listOf(
            RespBuyCoinListBean.MallCoin(1, 50, "NO1", "充值", "2026-12-01"),
            RespBuyCoinListBean.MallCoin(2, 30, "", "兑换", "2026-12-02")
        )))
        assertEquals(listOf("+50 ffff5151", "-30 ff999999", "充值 8a000000", "2026-12-01 8a000000"),
            texts(gain.itemBuyCoinCount, spend.itemBuyCoinCount, gain.itemBuyCoinTitle, gain.itemBuyCoinDate))
        assertEquals(listOf(R.drawable.ic_triangle_select to VISIBLE, R.drawable.ic_triangle_no_select to INVISIBLE),
            listOf(gain, spend).map { shadowOf(it.itemBuyCoinArrow.drawable).createdFromResId to it.itemBuyCoinArrow.visibility })
    }
}
