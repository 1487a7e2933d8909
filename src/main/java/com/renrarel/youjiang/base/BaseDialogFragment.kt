/*
 * Base for view-bound dialogs. onCreateView inflates the binding without attaching it, since the
 * dialog adds the returned root itself, and onViewCreated then calls initView and initListener. A
 * caller sets mButtonClickListener before showing, so the dialog's buttons can report back.
 */
package com.renrarel.youjiang.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    DialogFragment() {

    lateinit var mDialogBinding: VB
    var mButtonClickListener: OnButtonClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDialogBinding = inflate(inflater, container, false)
        return mDialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    /**
     * 返回键和点击弹窗外部都不再关闭弹窗
     */
    fun cantCloseDialog() {
        isCancelable = false
    }

    abstract fun initView()

    abstract fun initListener()

    /**
     * All three callbacks default to doing nothing, so a listener overrides only those its dialog
     * calls.
     */
    interface OnButtonClickListener {
        fun onButtonClick() {}

        fun onButtonClick(type: String) {}

        fun onTextClick() {}
    }
}
