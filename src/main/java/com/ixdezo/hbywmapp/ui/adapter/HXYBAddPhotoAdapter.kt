/*
 * Shows picked photos as tiles followed by one add tile, using Uri.EMPTY as the placeholder item
 * for that tile. The init block registers the click listener and seeds the placeholder.
 * addDataFirst inserts each new photo at index 0, so the placeholder stays at the end. convertPlus
 * switches each tile between a photo look with a cancel icon and a dashed-frame add look.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybItemAddPhotoBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder

class HXYBAddPhotoAdapter(onItemClickListener: BaseQuickAdapter.OnItemClickListener) :
    HXYBBaseBindingAdapter<Uri, HXYBBaseVBViewHolder, HxybItemAddPhotoBinding>() {

    /**
     * After n calls to addDataFirst the data holds n + 1 items, with the placeholder at index n.
     */
    init {
        setOnItemClickListener(onItemClickListener)
        addData(Uri.EMPTY)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): HxybItemAddPhotoBinding {
        return HxybItemAddPhotoBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(holder: HXYBBaseVBViewHolder, binding: HxybItemAddPhotoBinding, item: Uri) {
        if (item != Uri.EMPTY) {
            binding.clAddImage.background = null
            Glide.with(binding.root.context).load(item).into(binding.ivImage)
            binding.tvAdd.visibility = View.GONE
            binding.ivImage.visibility = View.VISIBLE
            binding.ivCancel.visibility = View.VISIBLE
            // The cancel icon reports through the same item listener and passes the icon view, so
            // the listener must tell a cancel tap from a tile tap by the view it receives. The
            // position is read at tap time, so it reflects any inserts made after binding.
            binding.ivCancel.setOnClickListener {
                onItemClickListener.onItemClick(this, it, holder.adapterPosition)
            }
        } else {
            binding.clAddImage.background = AppCompatResources.getDrawable(
                binding.root.context,
                R.drawable.hxyb_background_dash_frame
            )
            // Clears any photo left over from a recycled holder that last showed a real Uri.
            binding.ivImage.setImageDrawable(null)
            binding.tvAdd.visibility = View.VISIBLE
            binding.ivCancel.visibility = View.GONE
        }
    }

    override fun createViewHolder(binding: HxybItemAddPhotoBinding, viewType: Int): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)
    }

    fun addDataFirst(uri: Uri) {
        addData(0, uri)
    }

}
