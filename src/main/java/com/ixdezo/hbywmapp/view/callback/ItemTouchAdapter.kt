package com.ixdezo.hbywmapp.view.callback

/** An adapter told of a row dragged from one position to another, and of its release. */
interface ItemTouchAdapter {
    fun onItemMove(from: Int, to: Int): Boolean

    fun onRelease()
}
