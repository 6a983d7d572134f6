package com.ixdezo.hbywmapp.viewmodel

/**
 * Wraps a one-shot value so a re-delivered LiveData update is not handled twice.
 */
class HXYBEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first caller receives the content; every later call returns null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

}
