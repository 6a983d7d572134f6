/*
 * Lets subclasses bind rows through a ViewBinding instead of looking up views on a raw
 * BaseViewHolder. onCreateDefViewHolder asks the subclass for a binding and then a holder wrapping
 * it. convert casts the holder back and hands its binding and item to convertPlus. Layout id 0
 * goes to the base class because views come from createViewBinding instead of a layout id.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder
import com.ixdezo.hbywmapp.view.callback.HXYBBaseBindingAdapterCallback

/***
 * 通用BaseQuickAdapter封装,填充数据时不用再填充BaseViewHolder而是填充BINDING
 */
abstract class HXYBBaseBindingAdapter<T, VH : HXYBBaseVBViewHolder, VB : ViewBinding>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data), HXYBBaseBindingAdapterCallback {

    override fun convert(helper: BaseViewHolder, item: T) {
        // The cast holds because the holders this adapter creates come from onCreateDefViewHolder,
        // which returns VH.
        convert(helper as VH, item)
    }

    protected open fun convert(holder: VH, item: T) {
        convertPlus(holder, holder.binding as VB, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(createViewBinding(inflater, parent, viewType), viewType)
    }

    abstract fun convertPlus(holder: VH, binding: VB, item: T)

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB

    abstract fun createViewHolder(binding: VB, viewType: Int): VH

    protected fun getBaseViewHolder(binding: VB): HXYBBaseVBViewHolder {
        return HXYBBaseVBViewHolder(binding)
    }

    override fun onRemoveAnimation(): Boolean {
        return false
    }

    /**
     * When a subclass returns true from onRemoveAnimation, a new list exactly one item shorter is
     * handled as a single remove at the first mismatched index. For example, old [a, b, c] and new
     * [a, c] differ at index 1, so remove(1) runs and the list is not replaced. With new [a, b] no
     * index mismatches, so the loop ends and super.setNewData replaces the data.
     */
    override fun setNewData(data: MutableList<T>?) {
        if (onRemoveAnimation()) {
            if (this.data.isNotEmpty() && data != null) {
                if (data.size - this.data.size == -1) {
                    for ((index, item) in data.withIndex()) {
                        if (item != this.data[index]) {
                            remove(index)
                            return
                        }
                    }
                }
            }
        }
        super.setNewData(data)
    }
}
