/*
 * Generic RecyclerView adapter over a fixed list: subclasses create a binding for each view type
 * and fill it for one item, and each holder keeps its binding for reuse.
 */
package com.renrarel.youjiang.base.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// With isLoop the list repeats without end (a banner).
abstract class BaseViewBindingRecyclerViewAdapter<T, VB : ViewBinding>(
    private val mList: List<T>,
    private val isLoop: Boolean = false
) : RecyclerView.Adapter<BaseViewBindingViewHolder<VB>>() {

    abstract fun bindItemData(itemData: T, holder: BaseViewBindingViewHolder<VB>)

    abstract fun createViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewBindingViewHolder(createViewBinding(LayoutInflater.from(parent.context), parent, viewType))

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder<VB>, position: Int) {
        // The modulo maps loop positions onto the list, e.g. position 4 with three items binds
        // item 1. It never runs on an empty list, because the count is then zero.
        bindItemData(mList[position % mList.size], holder)
    }

    override fun getItemCount() = if (isLoop && mList.isNotEmpty()) Int.MAX_VALUE else mList.size
}
