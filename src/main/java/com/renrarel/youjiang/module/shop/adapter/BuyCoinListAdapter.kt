/*
 * Binds rows of coin records. An entry's changeType picks one of two styles. With changeType 1 the
 * row gets the selected triangle, red text and a "+" before coinNum. Any other value gives the
 * unselected triangle, grey text and a "-". The arrow's visibility follows whether orderNo is
 * empty, and title and date are copied straight from the item.
 */
package com.renrarel.youjiang.module.shop.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrarel.youjiang.R
import com.renrarel.youjiang.base.rv.BaseViewBindingRecyclerViewAdapter
import com.renrarel.youjiang.base.rv.BaseViewBindingViewHolder
import com.renrarel.youjiang.bean.resp.RespBuyCoinListBean
import com.renrarel.youjiang.databinding.ItemBuyCoinListLayoutBinding
import com.renrarel.youjiang.utils.ext.visibleOrInvisible

class BuyCoinListAdapter(list: List<RespBuyCoinListBean.MallCoin>) :
    BaseViewBindingRecyclerViewAdapter<RespBuyCoinListBean.MallCoin, ItemBuyCoinListLayoutBinding>(
        list
    ) {

    override fun bindItemData(
        itemData: RespBuyCoinListBean.MallCoin,
        holder: BaseViewBindingViewHolder<ItemBuyCoinListLayoutBinding>
    ) {
        // Every changeType other than 1, including 0 or unknown codes, takes the minus branch. For
        // example, coinNum 50 with changeType 2 shows "-50" in grey, while changeType 1 shows
        // "+50" in red.
        if (itemData.changeType != 1) {
            holder.binding.itemBuyCoinArrow.setImageResource(R.drawable.ic_triangle_no_select)
            holder.binding.itemBuyCoinCount.setTextColor(Color.parseColor("#999999"))
            holder.binding.itemBuyCoinCount.text = "-${itemData.coinNum}"
        } else {
            holder.binding.itemBuyCoinArrow.setImageResource(R.drawable.ic_triangle_select)
            holder.binding.itemBuyCoinCount.setTextColor(Color.parseColor("#ff5151"))
            holder.binding.itemBuyCoinCount.text = "+${itemData.coinNum}"
        }

        // The test is against "" only, so an orderNo made of spaces still counts as present and
        // the arrow receives true.
        holder.binding.itemBuyCoinArrow.visibleOrInvisible(itemData.orderNo != "")

        holder.binding.itemBuyCoinTitle.text = itemData.title
        holder.binding.itemBuyCoinDate.text = itemData.date
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemBuyCoinListLayoutBinding.inflate(layoutInflater, parent, false)
}
