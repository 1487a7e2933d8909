/*
 * Feeds a list of image URL strings to rows, and each row loads its string into a single image
 * view through loadUrl.
 */
package com.renrarel.youjiang.module.shop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrarel.youjiang.base.rv.BaseViewBindingRecyclerViewAdapter
import com.renrarel.youjiang.base.rv.BaseViewBindingViewHolder
import com.renrarel.youjiang.databinding.ItemCommodityImgListLayoutBinding
import com.renrarel.youjiang.utils.loadUrl

class CommodityImgListAdapter(list: List<String>) :
    BaseViewBindingRecyclerViewAdapter<String, ItemCommodityImgListLayoutBinding>(list, true) {

    override fun bindItemData(
        itemData: String,
        holder: BaseViewBindingViewHolder<ItemCommodityImgListLayoutBinding>
    ) {
        // The string is handed to loadUrl unchanged, with no empty or format check here. Every
        // entry in the list must therefore be something loadUrl can load.
        holder.binding.itemImg.loadUrl(itemData)
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemCommodityImgListLayoutBinding.inflate(layoutInflater, parent, false)
}
