/*
 * Lists memo entries in the third memo row layout. Each memo's content goes to the title, and a
 * tap on the icon hands that memo to the optional callback. When the callback is null, taps do
 * nothing.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import com.ixdezo.hbywmapp.databinding.HxybItemMemoItem3Binding

class HXYBMemoAdapter3(
    private val context: Context,
    private var items: List<HXYBMemoItem>,
    private var onDateClickListener:((HXYBMemoItem) -> Unit)? = null
) : RecyclerView.Adapter<HXYBMemoAdapter3.MemoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoViewHolder {
        // Inflates with the stored context rather than the parent's. attachToRoot is false because
        // the RecyclerView attaches the row.
        val binding = HxybItemMemoItem3Binding.inflate(LayoutInflater.from(context), parent, false)
        return MemoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemoViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    fun updateData(newItems: List<HXYBMemoItem>) {
        // Stores the given list reference and rebinds all rows through notifyDataSetChanged.
        items = newItems
        notifyDataSetChanged()
    }

    inner class MemoViewHolder(private val binding: HxybItemMemoItem3Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HXYBMemoItem) {
            binding.tvTitle.text = item.content

            // 日期点击监听
            binding.ivIcon.setOnClickListener {
                onDateClickListener?.invoke(item)
            }
        }
    }
}
