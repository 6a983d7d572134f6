/*
 * Gives every grid position a span of one, so each item fills exactly one column.
 */
package com.ixdezo.hbywmapp.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager

class HXYBHomeSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1  // 每個項目占用一個寬度單位
    }
}
