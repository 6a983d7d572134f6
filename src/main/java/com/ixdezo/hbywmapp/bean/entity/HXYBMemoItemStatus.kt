package com.ixdezo.hbywmapp.bean.entity

/** State of a memo: to do, or done. */
enum class HXYBMemoItemStatus(val id: Int) {
    UNDONE(0), DONE(1)
}
