/*
 * Binds the rows of an address-picking progress list, one row per address level. A connector is
 * drawn above every row except the first and below every row except the last. A row that is not
 * yet selected gets the outlined oval and red text, with a prompt for city or district/county
 * depending on its position. A selected row gets the filled oval, dark text and the chosen
 * address.
 */
package com.renrarel.youjiang.module.shop.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrarel.youjiang.R
import com.renrarel.youjiang.base.rv.BaseViewBindingRecyclerViewAdapter
import com.renrarel.youjiang.base.rv.BaseViewBindingViewHolder
import com.renrarel.youjiang.bean.resp.AddressSelectBean
import com.renrarel.youjiang.databinding.ItemAddressSelectedListLayoutBinding
import com.renrarel.youjiang.utils.ext.visibleOrGone
import com.renrarel.youjiang.utils.ext.visibleOrInvisible

/**
 * The list is kept as a property so that bindItemData can compare each row's position with the
 * list's size.
 */
class AddressSelectedListAdapter(private val list: List<AddressSelectBean>) :
    BaseViewBindingRecyclerViewAdapter<AddressSelectBean, ItemAddressSelectedListLayoutBinding>(list) {

    override fun bindItemData(
        itemData: AddressSelectBean,
        holder: BaseViewBindingViewHolder<ItemAddressSelectedListLayoutBinding>
    ) {
        // The top view receives false only at position 0, and the bottom view only at list.size -
        // 1. For example, with three items, row 0 drops its top line and row 2 drops its bottom
        // line.
        holder.binding.itemViewTop.visibleOrGone(holder.adapterPosition != 0)
        holder.binding.itemViewBottom.visibleOrInvisible(holder.adapterPosition != list.size - 1)
        if (!itemData.isSelected) {
            holder.binding.itemOval.setBackgroundResource(R.drawable.rec_border_ff5151_oval)
            holder.binding.itemAddress.setTextColor(Color.parseColor("#FF5151"))
            // The prompt is chosen purely by position: row 1 stands for the city level and row 2
            // for the district/county level.
            if (holder.adapterPosition == 1) {
                holder.binding.itemAddress.text = "请选择城市"
            } else if (holder.adapterPosition == 2) {
                holder.binding.itemAddress.text = "请选择区/县"
            }
        } else {
            holder.binding.itemOval.setBackgroundResource(R.drawable.rec_ff5151_oval)
            holder.binding.itemAddress.setTextColor(Color.parseColor("#222222"))
            holder.binding.itemAddress.text = itemData.address
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemAddressSelectedListLayoutBinding.inflate(layoutInflater, parent, false)
}
