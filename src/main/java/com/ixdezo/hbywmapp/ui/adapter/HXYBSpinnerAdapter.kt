/*
 * Supplies string rows to a spinner, using one item layout for both the closed spinner and its
 * dropdown list.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.ixdezo.hbywmapp.databinding.HxybCustomSpinnerItemBinding

class HXYBSpinnerAdapter(private val context: Context, private val items: List<String>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call inflates a fresh row. The position must lie within
        // items, or the list access throws.
        val binding = HxybCustomSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tvTitle.text = items[position]
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = HxybCustomSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tvTitle.text = items[position]
        // INVISIBLE rather than GONE keeps the arrow's space, so dropdown rows keep the same text
        // alignment as the closed spinner view.
        binding.ivArrow.visibility = View.INVISIBLE
        return binding.root
    }
}
