package com.ixdezo.hbywmapp.ui.viewholder

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

/** A list row held by its view binding. */
open class HXYBBaseVBViewHolder(val binding: ViewBinding) : BaseViewHolder(binding.root) {
    /** A string of the row's context. */
    fun getString(resId: Int): String = itemView.context.getString(resId)
}
