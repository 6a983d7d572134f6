/*
 * Shows HXYBMemoItem entries in a RecyclerView, one inflated item binding per row, with each
 * item's content as the row title. A tap on a row's icon goes to an optional callback along with
 * that row's item. updateData replaces the whole list and redraws every row.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import com.ixdezo.hbywmapp.databinding.HxybItemMemoItem4Binding

class HXYBMemoAdapter4(
    private val context: Context,
    private var items: List<HXYBMemoItem>,
    private var onDateClickListener: ((HXYBMemoItem) -> Unit)? = null
) : RecyclerView.Adapter<HXYBMemoAdapter4.MemoViewHolder>() {

    inner class MemoViewHolder(private val binding: HxybItemMemoItem4Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HXYBMemoItem) {
            binding.tvTitle.text = item.content
            // The callback is read when the tap happens, so it is null-safe: with no callback the
            // tap does nothing.
            binding.ivIcon.setOnClickListener { onDateClickListener?.invoke(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoViewHolder {
        val binding = HxybItemMemoItem4Binding.inflate(LayoutInflater.from(context), parent, false)
        return MemoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemoViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the given list reference as it is, and notifyDataSetChanged rebinds every visible row,
     * so callers pass the full new set.
     */
    fun updateData(newItems: List<HXYBMemoItem>) {
        items = newItems
        notifyDataSetChanged()
    }
}
