/*
 * Relays a privacy-granted event to one registered listener through a lazily created shared
 * instance; calls made before setCountListener are dropped, and registering again replaces the
 * earlier listener.
 */
package com.ixdezo.hbywmapp.utils

import android.app.Activity

class HXYBActionUtil {
    private var countListener: ActionListener? = null

    fun setCountListener(listener: ActionListener) {
        this.countListener = listener
    }

    fun onPrivateGranted(activity: Activity){
        countListener?.onPrivateGranted(activity)
    }

    interface ActionListener {
        fun onPrivateGranted(activity: Activity)
    }

    companion object {
        private val lazyInstance by lazy { HXYBActionUtil() }

        /** The callers ask for the single instance as getInstance(). */
        fun getInstance() = lazyInstance
    }
}
