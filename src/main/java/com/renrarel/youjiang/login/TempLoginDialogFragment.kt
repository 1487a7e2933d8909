/*
 * Shows a login dialog that compares the entered name and password with a fixed value inside the
 * dialog, but only after the agreement checkbox is ticked. initView builds the agreement line with
 * both titles tinted and linked to the user agreement and privacy pages. initListener validates
 * the input and, on a match, stores session values in LocalData and then closes.
 */
package com.renrarel.youjiang.login

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.renrarel.youjiang.base.BaseDialogFragment
import com.renrarel.youjiang.databinding.DialogTempLoginBinding
import com.renrarel.youjiang.utils.LocalData
import com.renrarel.youjiang.utils.highLight
import com.renrarel.youjiang.utils.singleClick
import com.renrarel.youjiang.utils.transformSpecialChar
import com.renrarel.youjiang.utils.ext.openUserAgreement
import com.renrarel.youjiang.utils.ext.openUserPrivacy
import java.util.regex.Pattern

class TempLoginDialogFragment: BaseDialogFragment<DialogTempLoginBinding>(DialogTempLoginBinding::inflate) {

    override fun initView() {

        // 让协议文本中的链接可以点击
        mDialogBinding.agreementContentTv.movementMethod = LinkMovementMethod.getInstance()
        // This text is 22 characters long. 《游奖平台服务协议》 sits at 6 to 16 and 《隐私协议》 at 16 to 22, end
        // exclusive.
        val spannableString = "已阅读并同意《游奖平台服务协议》《隐私协议》".highLight(
            Color.parseColor("#00CAFF"),
            "《游奖平台服务协议》",
            "《隐私协议》"
        )

        // With the text above, each loop finds one match, so the two clickable ranges touch at
        // index 16 without overlapping.
        Pattern.compile("《游奖平台服务协议》".transformSpecialChar())
            .matcher(spannableString)
            .apply {
                while (find()){
                    spannableString.setSpan(
                        object : ClickableSpan(){
                            override fun onClick(widget: View) {
                                requireContext().openUserAgreement()
                            }
                            // Not calling super keeps the tint from highLight and leaves the
                            // titles without an underline.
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

        Pattern.compile("《隐私协议》".transformSpecialChar())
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

        // Unlike AgreementDialog, no underline step follows, so the titles stay tinted but not
        // underlined.
        mDialogBinding.agreementContentTv.text = spannableString
    }

    override fun initListener() {



        mDialogBinding.actionButton.singleClick {

            // The checkbox is tested first, so the fields are never compared while it is unticked.
            if(mDialogBinding.agreementSelectIv.isChecked){
                val phone = mDialogBinding.testNameEt.text.toString()
                val password = mDialogBinding.testPasswordEt.text.toString()


                // Both fields must equal the same fixed string exactly. Any extra space or other
                // value falls to the error toast.
                if(phone == "123456" && password == "123456"){
                    // The token, user id and login flag are all written before the dialog is
                    // dismissed, so they are stored by the time it closes.
                    LocalData.token = "YOUR_TEST_TOKEN"
                    LocalData.userId = 2001
                    LocalData.login = true
                    ToastUtils.showShort("登录成功")
                    // dismissAllowingStateLoss closes the dialog even after the host has saved its
                    // state, where plain dismiss would throw.
                    dismissAllowingStateLoss()
                }else{
                    ToastUtils.showShort("用户名或密码错误")
                }
            }else{
                ToastUtils.showShort("请先勾选同意用户协议和隐私协议")
            }
        }
    }


    companion object {
        fun newInstance(): TempLoginDialogFragment {
            return TempLoginDialogFragment()
        }
    }
}
