/*
 * Profile tab whose login text opens the login dialog on the fragment's child manager; singleClick
 * debounces its clicks.
 */
package com.renrarel.youjiang.module.mine

import com.renrarel.youjiang.base.BaseFragment
import com.renrarel.youjiang.databinding.FragmentMineLayoutBinding
import com.renrarel.youjiang.login.TempLoginDialogFragment
import com.renrarel.youjiang.utils.LocalData
import com.renrarel.youjiang.utils.singleClick

class MineFragment : BaseFragment<FragmentMineLayoutBinding>(FragmentMineLayoutBinding::inflate) {

    override fun initView() {

    }

    override fun initListener() {
        mFragmentBinding.mineLoginTv.singleClick {
            // A logged-in user's click does nothing. The flag is read from preferences on each
            // click, so it reflects the latest login.
            if (!LocalData.isLogin()) {
                TempLoginDialogFragment.newInstance().show(childFragmentManager, "TempLoginDialogFragment")
            }
        }
    }

    override fun initLiveDataObserver() {

    }
}
