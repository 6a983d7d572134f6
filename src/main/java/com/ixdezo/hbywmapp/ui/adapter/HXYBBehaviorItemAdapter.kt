/*
 * Shows the text content of behavior items as a flat list. It keeps the list it is given and
 * changes it in place. clearItems empties it and addItems appends one item, each followed by a
 * full redraw. The outer adapter refills it by calling clearItems once and then addItems for each
 * matching item.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.hbywmapp.bean.entity.HXYBBehaviorItem
import com.ixdezo.hbywmapp.databinding.HxybItemBehaviorItemBinding

class HXYBBehaviorItemAdapter(
    private val context: Context,
    private var items: MutableList<HXYBBehaviorItem>
) : RecyclerView.Adapter<HXYBBehaviorItemAdapter.BehaviorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BehaviorViewHolder {
        val binding = HxybItemBehaviorItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BehaviorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BehaviorViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends a single item despite the plural name; the list the caller passed in is the object
     * that grows.
     */
    fun addItems(newItems: HXYBBehaviorItem) {
         items.add(newItems)
        notifyDataSetChanged()
    }
    fun clearItems(){
        items.clear()
        notifyDataSetChanged()
    }

    inner class BehaviorViewHolder(private val binding: HxybItemBehaviorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HXYBBehaviorItem) {
            // 设置数据到 UI 组件
            binding.tvTitle.text=item.content
        }
    }
}
