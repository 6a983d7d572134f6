package com.ixdezo.hbywmapp.net

/**
 * Outcome of a request as the screens see it: the data, the error, or still loading.
 */
sealed class HXYBResult<out R> {
    data class Success<out T>(val data: T) : HXYBResult<T>()
    data class Error(val exception: Exception) : HXYBResult<Nothing>()
    object Loading : HXYBResult<Nothing>()

    /** True for a success that carries data. */
    val succeeded get() = this is Success && data != null
}
