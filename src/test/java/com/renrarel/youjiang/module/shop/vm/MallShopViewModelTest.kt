/*
 * Robolectric tests of MallShopViewModel against the mall backend: goods pages as guest and logged
 * in, and errors on its LiveData.
 */
package com.renrarel.youjiang.module.shop.vm

import com.renrarel.youjiang.*
import com.renrarel.youjiang.base.ErrorDataBean
import com.renrarel.youjiang.utils.LocalData
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MallShopViewModelTest {
    private val mBackend = startMallBackend()
    private val mViewModel = MallShopViewModel()

    @After
    fun stopBackend() = mBackend.stop()

    /**
     * Sets mPage, requests the list, then waits for a value whose extendData is that page, so an
     * older page's value isn't taken.
     */
    private fun goodsPage(categoryId: Int, page: Int): List<String> {
        mViewModel.mPage = page
        mViewModel.requestGoodList(categoryId)
        return awaitMain { mViewModel.goodListData.value?.takeIf { it.extendData!!.single() == page } }.list.map { it.title }
    }

    @Test
    fun goodsListComesPageByPageAsGuestAndLoggedIn() {
        LocalData.login = false
        assertEquals(listOf("蓝牙耳机", "充电宝"), goodsPage(1, 1))
        assertEquals(listOf("数据线"), goodsPage(1, 2))
        LocalData.token = "token"
        LocalData.login = true
        assertEquals(listOf("保温杯", "雨伞"), goodsPage(2, 1))
        // A page past the end still posts an empty list.
        assertEquals(listOf<String>(), goodsPage(2, 2))
    }

    @Test
    fun failuresShowTheErrorAndPostNoData() {
        // A login flag without a token is refused with 401, which is posted to both goodListError
        // and loadSirError.
        LocalData.token = ""
        LocalData.login = true
        mViewModel.requestGoodList(1)
        assertEquals(ErrorDataBean(401, "请先登录"), awaitMain { mViewModel.goodListError.value })
        assertEquals(mViewModel.goodListError.value, mViewModel.loadSirError.value)
        mViewModel.requestPaySuccessData("NO_SUCH_ORDER")
        // The pause lets the failing call finish before the test checks that nothing was posted.
        Thread.sleep(300)
        idle()
        assertNull(mViewModel.goodListData.value ?: mViewModel.paySuccessData.value)
        mViewModel.requestPaySuccessData("NO202612010002")
        assertEquals("保温杯", awaitMain { mViewModel.paySuccessData.value }.title)
    }
}
