package com.ixdezo.hbywmapp.view.callback

/** What a binding adapter says about itself: whether one removed row is animated. */
interface HXYBBaseBindingAdapterCallback {
    fun onRemoveAnimation(): Boolean
}
