/*
 * Binds a list of area names, each row showing its ChildListBean name. The first row's text is
 * coloured red and every later row's text dark grey.
 */
package com.renrarel.youjiang.module.shop.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrarel.youjiang.base.rv.BaseViewBindingRecyclerViewAdapter
import com.renrarel.youjiang.base.rv.BaseViewBindingViewHolder
import com.renrarel.youjiang.bean.resp.ChildListBean
import com.renrarel.youjiang.databinding.ItemAreaListSelectLayoutBinding

class AreaListSelectListAdapter(list: List<ChildListBean>) :
    BaseViewBindingRecyclerViewAdapter<ChildListBean, ItemAreaListSelectLayoutBinding>(list) {

    override fun bindItemData(
        itemData: ChildListBean,
        holder: BaseViewBindingViewHolder<ItemAreaListSelectLayoutBinding>
    ) {
        // The colour depends only on adapterPosition, not on any field of the item, so whichever
        // item sits at index 0 is highlighted. Both branches set a colour, so a recycled row never
        // keeps the red from an earlier bind.
        if (holder.adapterPosition == 0) {
            holder.binding.itemAddress.setTextColor(Color.parseColor("#ff5151"))
        } else {
            holder.binding.itemAddress.setTextColor(Color.parseColor("#222222"))
        }
        holder.binding.itemAddress.text = itemData.name
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemAreaListSelectLayoutBinding.inflate(layoutInflater, parent, false)
}
