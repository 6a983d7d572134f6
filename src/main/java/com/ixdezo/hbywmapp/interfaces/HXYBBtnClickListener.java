package com.ixdezo.hbywmapp.interfaces;

public interface HXYBBtnClickListener {
    /**
     * index identifies which button was clicked; its range is up to the caller.
     */
    void onBtnClick(int index);
}
