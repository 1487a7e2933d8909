/*
 * Shows a notice dialog whose texts depend on a type string passed in through the fragment
 * arguments. newInstance stores the type, initView reads it back into mType and, for "1", replaces
 * the layout's title, message and left-button label. initListener reports mType to
 * mButtonClickListener from the left button, and closes the dialog from the right button and the
 * close icon.
 */
package com.renrarel.youjiang.module.setting

import android.os.Bundle
import com.renrarel.youjiang.base.BaseDialogFragment
import com.renrarel.youjiang.databinding.DialogUserOutTipsLayoutBinding
import com.renrarel.youjiang.utils.singleClick

/**
 * 描述　: 用户状态变更提示弹窗
 */
class UserOutTipsDialogFragment :
    BaseDialogFragment<DialogUserOutTipsLayoutBinding>(DialogUserOutTipsLayoutBinding::inflate) {

    companion object {
        /**
         * The default "0" keeps the layout's own texts. The type goes into arguments rather than a
         * field, so it is still there when the fragment is re-created.
         */
        fun newInstance(type: String = "0"): UserOutTipsDialogFragment {
            val fragment = UserOutTipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mType = "0" // 1：注销

    override fun initView() {
        cantCloseDialog()

        arguments?.apply {
            // Falls back to "0" when no "type" key was stored, so the texts from the layout stay
            // in place.
            mType = getString("type", "0")
            if (mType == "1") {
                mDialogBinding.dialogTvTitle.text = "注销提醒"
                mDialogBinding.dialogTvDesc.text = "账户注销后，将会删除账户的全部数据\n无法找回，请谨慎操作！！！"
                mDialogBinding.dialogLeftBtn.text = "确认注销"
            }
        }
    }

    override fun initListener() {
        mDialogBinding.dialogLeftBtn.singleClick {
            // Hands back mType so the caller can tell which case was confirmed. This handler does
            // not dismiss the dialog, so closing it after the confirm tap is left to the listener.
            mButtonClickListener?.onButtonClick(mType)
        }

        mDialogBinding.dialogRightBtn.singleClick {
            dismissAllowingStateLoss()
        }

        mDialogBinding.dialogIvClose.singleClick {
            dismissAllowingStateLoss()
        }
    }
}
