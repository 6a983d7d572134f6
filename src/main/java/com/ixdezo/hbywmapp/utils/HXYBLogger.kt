/*
 * Gates Android Log calls behind a mutable level. Each method logs only when LOG_LEVEL is greater
 * than its own constant. The tagless overloads forward with the fixed TAG.
 */
package com.ixdezo.hbywmapp.utils

import android.util.Log

object HXYBLogger {

    /**
     * Starts at 6, above VERBOS (5), so every level prints until disableLogger sets it to 0, which
     * is not above any constant.
     */
    private var LOG_LEVEL = 6
    private const val TAG = "gw.com.android"
    private const val ERROR = 1
    private const val WARN = 2
    private const val INFO = 3
    private const val DEBUG = 4
    private const val VERBOS = 5

    
    fun e(tag:String?,msg:String) {
        if (LOG_LEVEL > ERROR)
            Log.e(tag, msg)
    }

    
    /**
     * The tag is not used; the throwable's stack trace goes to standard error instead of Log.
     */
    fun e(tag:String,e:Throwable?) {
        if (e != null && LOG_LEVEL > ERROR)
            e.printStackTrace()
    }

    
    fun w(tag: String, msg: String) {
        if (LOG_LEVEL > WARN)
            Log.w(tag, msg)
    }

    
    fun i(tag: String, msg: String) {
        if (LOG_LEVEL > INFO)
            Log.i(tag, msg)
    }

    
    fun d(tag: String, msg: String) {
        if (LOG_LEVEL > DEBUG)
            Log.d(tag, msg)
    }

    fun v(tag: String, msg: String) {
        if (LOG_LEVEL > VERBOS)
            Log.v(tag, msg)
    }

    fun disableLogger() {
        LOG_LEVEL = 0
    }

    
    fun e(e: Throwable?) {
        HXYBLogger.e(TAG, e)
    }

    
    fun e(msg: String) {
        HXYBLogger.e(TAG, msg)
    }

    
    fun w(msg: String) {
        HXYBLogger.w(TAG, msg)
    }

    
    fun i(msg: String) {
        HXYBLogger.i(TAG, msg)
    }

    
    fun d(msg: String) {
        HXYBLogger.d(TAG, msg)
    }

    fun v(msg: String) {
        HXYBLogger.v(TAG, msg)
    }

}
