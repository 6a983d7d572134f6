/*
 * Lists cart rows, passing each item and the shared cart callback to the row's view holder to
 * bind. Replacing the data refreshes the whole list unless exactly one item is gone; in that case
 * only that row is removed.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixdezo.hbywmapp.bean.HXYBProductCartBean
import com.ixdezo.hbywmapp.databinding.HxybItemCartBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBCartViewHolder
import com.ixdezo.hbywmapp.view.callback.HXYBCartCallback
import com.ixdezo.hbywmapp.view.callback.ItemTouchAdapter

class HXYBCartAdapter(private val onCartClickListener: HXYBCartCallback) :
    HXYBBaseBindingAdapter<HXYBProductCartBean, HXYBCartViewHolder, HxybItemCartBinding>(), ItemTouchAdapter {

    override fun convertPlus(viewHolder: HXYBCartViewHolder, binding: HxybItemCartBinding, item: HXYBProductCartBean) {
        viewHolder.init(item, onCartClickListener)
    }

    /**
     * Accepts every move without reordering anything.
     */
    override fun onItemMove(from: Int, to: Int): Boolean {
        return true
    }

    override fun onRelease() {

    }

  override  fun createViewHolder(
        binding: HxybItemCartBinding,
        viewType: Int,
    ): HXYBCartViewHolder {
        return HXYBCartViewHolder(binding)
    }

   override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): HxybItemCartBinding {
        return HxybItemCartBinding.inflate(inflater, parent, false)
    }

    // 单个元素被删除时只移除该元素，而不是整体刷新
    override fun setNewData(data: MutableList<HXYBProductCartBean>?) {
        // 假如列表数据不为空 && 新数据比原数据少一个 说明是单个元素被删除，移除第一个id不同位置的元素
        if (this.data.isNotEmpty() && data != null) {
            // Take old ids [1,2,3] and new [1,3]: index 1 holds 3 against 2, so position 1 is
            // removed and super is skipped. With new [1,2] nothing differs, so the loop ends and
            // the full refresh below runs.
            if (data.size - this.data.size == -1) {
                data.forEachIndexed { index, it ->
                    if (it.id != this.data[index].id) {
                        this.remove(index)
                        return
                    }
                }
            }
        }
        super.setNewData(data)
    }
}
