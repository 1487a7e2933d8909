/*
 * Shows a consent dialog with two text views. In each view, the two bracketed agreement titles are
 * tinted blue, made clickable and underlined. The service title opens the user agreement and the
 * privacy title opens the privacy policy. initView builds each view's text in a fixed order:
 * highlight, then click spans found by regex, then underline, then write back. initListener only
 * forwards the confirm and cancel taps to mButtonClickListener, so whoever sets that listener
 * decides what agreeing or refusing does.
 */
package com.renrarel.youjiang.login

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.renrarel.youjiang.base.BaseDialogFragment
import com.renrarel.youjiang.databinding.DialogAgreementBinding
import com.renrarel.youjiang.utils.highLight
import com.renrarel.youjiang.utils.singleClick
import com.renrarel.youjiang.utils.transformSpecialChar
import com.renrarel.youjiang.utils.underline
import com.renrarel.youjiang.utils.ext.openUserAgreement
import com.renrarel.youjiang.utils.ext.openUserPrivacy
import java.util.regex.Pattern

class  AgreementDialog : BaseDialogFragment<DialogAgreementBinding>(DialogAgreementBinding::inflate){


    override fun initView() {
        cantCloseDialog()

        //设置用户协议和隐私政策
        mDialogBinding.dialogContentTv3.movementMethod = LinkMovementMethod.getInstance()
        // The view's current text is read as a plain String, so any spans it already had are
        // dropped. The spannable returned by the chained highLight calls is the object every later
        // setSpan and underline call works on.
        val spannableString = mDialogBinding.dialogContentTv3.text.toString().let {
            it.highLight(
                highlightString = "《游奖用户服务协议》",
                highlighColor = Color.parseColor("#008CFF"),

            ).highLight(
                highlightString = "《游奖隐私协议》",
                highlighColor = Color.parseColor("#008CFF"),

            )
        }

        // Each match of the service title gets its own ClickableSpan over start() to end(), with
        // end exclusive. For example, a 10-character title found at index 10 covers 10 to 20. If
        // the title is absent, find() fails at once and no click span is added.
        Pattern.compile("《游奖用户服务协议》".transformSpecialChar())
            .matcher(spannableString)
            .apply {
                while (find()){
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is later
                    // inserted at either edge of the title.
                    spannableString.setSpan(
                        object : ClickableSpan(){
                            override fun onClick(widget: View) {
                                requireContext().openUserAgreement()
                            }
                            // Overriding without calling super skips ClickableSpan's default link
                            // colour and underline, so the blue from highLight stays visible.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }

                        },
                        start(),
                        end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

        // Same matching loop for the privacy title. Its spans open the privacy page instead of the
        // user agreement.
        Pattern.compile("《游奖隐私协议》".transformSpecialChar())
            .matcher(spannableString)
            .apply {
                while (find()){
                    spannableString.setSpan(
                        object : ClickableSpan(){
                            override fun onClick(widget: View) {
                                requireContext().openUserPrivacy()
                            }
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }

                        },
                        start(),
                        end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

        // Underline is applied last, after the click spans, and the result replaces the view's
        // text. The LinkMovementMethod set above is what lets taps reach the ClickableSpan onClick
        // handlers.
        mDialogBinding.dialogContentTv3.text = spannableString.underline("《游奖用户服务协议》").underline("《游奖隐私协议》")




        //设置用户协议和隐私政策
        mDialogBinding.dialogContentTv4.movementMethod = LinkMovementMethod.getInstance()
        // dialogContentTv4 repeats every step with its own spannable, so spans set on one view
        // never affect the other.
        val spannableString2 = mDialogBinding.dialogContentTv4.text.toString().let {
            it.highLight(
                highlightString = "《游奖用户服务协议》",
                highlighColor = Color.parseColor("#008CFF"),

            ).highLight(
                highlightString = "《游奖隐私协议》",
                highlighColor = Color.parseColor("#008CFF"),

            )
        }

        Pattern.compile("《游奖用户服务协议》".transformSpecialChar())
            .matcher(spannableString2)
            .apply {
                while (find()){
                    spannableString2.setSpan(
                        object : ClickableSpan(){
                            override fun onClick(widget: View) {
                                requireContext().openUserAgreement()
                            }
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }

                        },
                        start(),
                        end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

        Pattern.compile("《游奖隐私协议》".transformSpecialChar())
            .matcher(spannableString2)
            .apply {
                while (find()){
                    spannableString2.setSpan(
                        object : ClickableSpan(){
                            override fun onClick(widget: View) {
                                requireContext().openUserPrivacy()
                            }
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }

                        },
                        start(),
                        end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

        mDialogBinding.dialogContentTv4.text = spannableString2.underline("《游奖用户服务协议》").underline("《游奖隐私协议》")



    }

    override fun initListener() {

        // Both handlers call through ?., so taps are ignored while no listener is assigned.
        // Neither handler closes the dialog here.
        mDialogBinding.tvConfirm.singleClick{
            mButtonClickListener?.onButtonClick()
        }

        mDialogBinding.tvCancel.singleClick{
            mButtonClickListener?.onTextClick()
        }
    }
}
