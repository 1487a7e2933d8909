/*
 * Robolectric tests of the app's dialogs on a MainActivity. Each dialog is shown with a listener
 * that logs its callbacks into mClicks. The tests then drive its links, buttons, back press and
 * login form, and check the logged calls, opened pages, toasts and stored login state.
 */
package com.renrarel.youjiang.login

import android.text.style.ClickableSpan
import android.widget.TextView
import com.renrarel.youjiang.*
import com.renrarel.youjiang.base.BaseDialogFragment
import com.renrarel.youjiang.module.mine.MineFragment
import com.renrarel.youjiang.module.setting.UserOutTipsDialogFragment
import com.renrarel.youjiang.utils.LocalData
import com.renrarel.youjiang.utils.ext.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val mActivity = startMain()
    /**
     * Callback log in call order: "button" for onButtonClick(), the given type for
     * onButtonClick(type), and "text" for onTextClick.
     */
    private val mClicks = mutableListOf<String>()

    /**
     * The listener is set before show so no click is missed. idle then runs the fragment
     * transaction and moves the clock past singleClick's interval.
     */
    private fun <T : BaseDialogFragment<*>> show(dialog: T) = dialog.also {
        it.mButtonClickListener = object : BaseDialogFragment.OnButtonClickListener {
            override fun onButtonClick() { mClicks += "button" }
            override fun onButtonClick(type: String) { mClicks += type }
            override fun onTextClick() { mClicks += "text" }
        }
        it.show(mActivity.supportFragmentManager, null)
        idle()
    }

    /** Clicks the links, checking the pages they open; gives their styles. */
    private fun links(textView: TextView, userLink: String, privacyLink: String) =
        listOf(userLink to USER_AGREEMENT_URL, privacyLink to USER_PRIVACY_URL).map { (link, url) ->
            spans(textView, link).filterIsInstance<ClickableSpan>().single().onClick(textView)
            // nextStartedActivity removes the intent it returns, so each link is checked only
            // against the page it opened.
            assertEquals(url, shadowOf(mActivity).nextStartedActivity.dataString)
            spans(textView, link).map { if (it is ClickableSpan) "ClickableSpan" else it.toString() }
        }

    @Test
    fun agreementDialogLinksAndButtons() {
        val dialog = show(AgreementDialog())
        for (textView in listOf(dialog.mDialogBinding.dialogContentTv3, dialog.mDialogBinding.dialogContentTv4)) {
            // Each agreement title gets a colour span, a clickable span and an underline, in both
            // content text views.
            val spans = listOf("ForegroundColorSpan{color=#FF008CFF}", "ClickableSpan", "UnderlineSpan{}")
            assertEquals(listOf(spans, spans), links(textView, "《游奖用户服务协议》", "《游奖隐私协议》"))
        }
        // Back press must not close this dialog; the isAdded check at the end confirms it.
        dialog.requireDialog().onBackPressed()
        // Confirm reports onButtonClick() and cancel reports onTextClick(). Each button debounces
        // on its own, so no idle is needed between the two clicks.
        dialog.mDialogBinding.tvConfirm.performClick()
        dialog.mDialogBinding.tvCancel.performClick()
        idle()
        assertEquals(listOf("button", "text"), mClicks)
        assertTrue(dialog.isAdded)
    }

    /**
     * The login dialog refuses until the agreement box is ticked. It then checks the account, and
     * only the right password stores the login and closes the dialog.
     */
    @Test
    fun tempLoginNeedsTheAgreementAndTheTestAccount() {
        LocalData.login = false
        val dialog = show(TempLoginDialogFragment.newInstance())
        val binding = dialog.mDialogBinding
        val spans = listOf("ForegroundColorSpan{color=#FF00CAFF}", "ClickableSpan")
        assertEquals(listOf(spans, spans), links(binding.agreementContentTv, "《游奖平台服务协议》", "《隐私协议》"))
        // Fills the form, submits it and returns the newest toast; idle lets the click pass the
        // debounce and lets the toast show.
        fun login(password: String): String {
            binding.testNameEt.setText("123456")
            binding.testPasswordEt.setText(password)
            binding.actionButton.performClick()
            idle()
            return latestToast()
        }
        // With the box unticked, even the right password only brings up the agreement prompt and
        // stores nothing.
        assertEquals("请先勾选同意用户协议和隐私协议", login("123456"))
        assertFalse(LocalData.isLogin())
        binding.agreementSelectIv.isChecked = true
        // A wrong password gives the error toast and leaves the dialog open.
        assertEquals("用户名或密码错误", login("000000"))
        assertTrue(dialog.isAdded)
        assertEquals("登录成功", login("123456"))
        // Success stores the token, user id and login flag, and closes the dialog.
        assertEquals(listOf("YOUR_TEST_TOKEN", 2001, true, false), listOf(LocalData.token, LocalData.userId, LocalData.isLogin(), dialog.isAdded))
    }

    /**
     * Without an argument the dialog shows the logout wording, and with "1" it shows the deletion
     * wording. Only the right button closes the deletion dialog.
     */
    @Test
    fun userOutTipsDialogWordingAndButtons() {
        val logout = show(UserOutTipsDialogFragment.newInstance())
        assertEquals("退出登录", logout.mDialogBinding.dialogTvTitle.text)
        logout.mDialogBinding.dialogIvClose.performClick()
        val delete = show(UserOutTipsDialogFragment.newInstance("1"))
        assertEquals(listOf("注销提醒", "确认注销"), listOf(delete.mDialogBinding.dialogTvTitle.text, delete.mDialogBinding.dialogLeftBtn.text))
        delete.requireDialog().onBackPressed()
        // The left button reports "1" through onButtonClick(type) and leaves the dialog open.
        delete.mDialogBinding.dialogLeftBtn.performClick()
        idle()
        assertEquals(listOf("1"), mClicks)
        assertEquals(listOf(false, true), listOf(logout.isAdded, delete.isAdded))
        delete.mDialogBinding.dialogRightBtn.performClick()
        idle()
        assertFalse(delete.isAdded)
    }

    @Test
    fun mineEntryOpensTheLoginOnlyWhileLoggedOut() {
        mActivity.mActivityBinding.tabTv3.performClick()
        idle()
        val mine = mActivity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The logged-in click comes first, so no dialog exists yet when the logged-out click is
        // checked; idle between the clicks passes the debounce.
        for (login in listOf(true, false)) {
            LocalData.login = login
            mine.mFragmentBinding.mineLoginTv.performClick()
            idle()
            assertEquals(!login, mine.childFragmentManager.fragments.singleOrNull() is TempLoginDialogFragment)
        }
    }
}
