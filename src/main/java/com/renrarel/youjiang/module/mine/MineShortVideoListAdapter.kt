/*
 * Binds each short-video entry into an inflated row, showing the poster, title, view count, a
 * label built from currentPlayletNum and a tag that depends on timeLimitFree. The label's form
 * depends on mType, which starts at 0 and changes only through refreshData. That call redraws
 * every row, so a type change also reaches rows already on screen.
 */
package com.renrarel.youjiang.module.mine

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrarel.youjiang.R
import com.renrarel.youjiang.base.rv.BaseViewBindingRecyclerViewAdapter
import com.renrarel.youjiang.base.rv.BaseViewBindingViewHolder
import com.renrarel.youjiang.bean.resp.RespShortVideoBean
import com.renrarel.youjiang.databinding.ItemMineShortVideoBinding
import com.renrarel.youjiang.utils.changeSize
import com.renrarel.youjiang.utils.highLight
import com.renrarel.youjiang.utils.loadUrl
import com.renrarel.youjiang.utils.ext.visibleOrGone

class MineShortVideoListAdapter(
    private val mContext: Context,
    list: MutableList<RespShortVideoBean.Data>
) :
    BaseViewBindingRecyclerViewAdapter<RespShortVideoBean.Data, ItemMineShortVideoBinding>(
        list
    ) {

    /**
     * A value of 1 makes bindItemData build the longer label; any other value gives only the
     * highlighted segment.
     */
    private var mType = 0

    override fun bindItemData(
        itemData: RespShortVideoBean.Data,
        holder: BaseViewBindingViewHolder<ItemMineShortVideoBinding>
    ) {
        holder.binding.apply {

            mineShortVideoPoster.loadUrl(mContext, itemData.cover)
            mineShortVideoName.text = itemData.title
            mineShortVideoPlayCount.text = itemData.viewNum

            if (mType == 1) {
                // The same segment string is passed to both calls, so the colour and the size
                // apply to one span inside the longer text.
                mineShortVideoCurrentNo.text = "观看到第${itemData.currentPlayletNum}集".highLight(
                    "第${itemData.currentPlayletNum}集",
                    Color.parseColor("#00AAFF")
                ).changeSize(
                    "第${itemData.currentPlayletNum}集",
                    R.dimen.sp_11
                )
            } else {
                mineShortVideoCurrentNo.text = "第${itemData.currentPlayletNum}集".highLight(
                    "第${itemData.currentPlayletNum}集",
                    Color.parseColor("#00AAFF")
                )
            }

            itemFreeLimitedTag.visibleOrGone(itemData.timeLimitFree)
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemMineShortVideoBinding {
        // Passing false leaves attaching the row to the RecyclerView.
        return ItemMineShortVideoBinding.inflate(layoutInflater, parent, false)
    }

    fun refreshData(type: Int) {
        mType = type
        // A full rebind is used because mType affects every item, not just one.
        notifyDataSetChanged()
    }

}
