package com.ixdezo.hbywmapp.interfaces;

import com.base.libs.DataItemDetail;

public interface HXYBRecyclerClickListener {
    /**
     * position is the clicked row; item is the data bound to that row.
     */
    void onClick(int position, DataItemDetail item);
}
