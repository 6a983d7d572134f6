/*
 * Gives every grid item a span of one, so each takes one cell.
 */
package com.ixdezo.hbywmapp.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager

class SingleSpanSizeLookup11 : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }

}
