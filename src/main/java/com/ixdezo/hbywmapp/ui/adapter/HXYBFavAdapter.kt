/*
 * Lists favourite items, letting each row's view holder fill itself from the item and wiring its
 * add-to-cart and delete buttons to the shared cart callback. Both buttons pass only the item's
 * id, never its position.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.databinding.HxybItemMyFavBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBFavViewHolder
import com.ixdezo.hbywmapp.view.callback.HXYBCartCallback
import com.ixdezo.hbywmapp.view.callback.ItemTouchAdapter

class HXYBFavAdapter(private val onCartClickListener: HXYBCartCallback) :
    HXYBBaseBindingAdapter<HXYBItemBean, HXYBFavViewHolder, HxybItemMyFavBinding>(), ItemTouchAdapter {

    override fun convertPlus(viewHolder: HXYBFavViewHolder, binding: HxybItemMyFavBinding, item: HXYBItemBean) {
       viewHolder.initOrder(item)
        // Listeners are set again on every bind and replace those from the row's previous item, so
        // a reused row reports the id it now shows.
        binding.btnAddToCart.setOnClickListener{
            onCartClickListener.onFavClickListener(item.id)
        }
        binding.btnDelete.setOnClickListener{
            onCartClickListener.onRemoveClickListener(item.id)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): HxybItemMyFavBinding {
        return HxybItemMyFavBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemMyFavBinding,
        viewType: Int,
    ): HXYBFavViewHolder {
       return HXYBFavViewHolder(binding)
    }

    /**
     * Accepts every move without changing the list.
     */
    override fun onItemMove(from: Int, to: Int): Boolean {
        return true
    }

    override fun onRelease() {
    }
}
