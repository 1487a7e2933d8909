/*
 * Holds an item's view binding; the holder's itemView is that binding's root.
 */
package com.renrarel.youjiang.base.rv

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseViewBindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
