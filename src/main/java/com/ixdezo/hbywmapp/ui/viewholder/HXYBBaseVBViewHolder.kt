package com.ixdezo.hbywmapp.ui.viewholder

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

/** A list row held by its view binding. */
open class HXYBBaseVBViewHolder(val binding: ViewBinding) : BaseViewHolder(binding.root)
