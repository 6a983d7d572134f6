/*
 * A lazily created single instance wraps the app's private "hxyb_sp" preferences. Its writes use
 * apply, so the new value is visible at once and reaches disk in the background. putBoolean
 * returns the instance so calls can be chained.
 */
package com.ixdezo.hbywmapp.manager

import android.content.Context
import android.content.SharedPreferences

import com.ixdezo.hbywmapp.HXYBAppMain
import com.ixdezo.hbywmapp.utils.HXYBDateUtil

class HXYBSPManager {

    private val sp: SharedPreferences

    companion object {
        private val lazyInstance: HXYBSPManager by lazy { HXYBSPManager() }

        /** The callers ask for the single instance as getInstance(). */
        fun getInstance() = lazyInstance
    }

    init {
        sp = HXYBAppMain.getAppMain().getSharedPreferences("hxyb_sp", Context.MODE_PRIVATE)
    }



    fun putBoolean(key: String, isAccess: Boolean): HXYBSPManager {
        sp.edit().putBoolean(key, isAccess).apply()
        return this
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sp.getBoolean(key, defValue)
    }


    fun setPush(isPush: Boolean) {
        sp.edit().putBoolean("push", isPush).apply()
    }

    fun isPush(): Boolean {
        // Push is on until it is explicitly set to false.
        return sp.getBoolean("push", true)
    }

    fun setUpdateTime(value: Long) {
        sp.edit().putLong("update_time", value).apply()
    }

    fun getUpdateTime(): Long {
            // When nothing is stored yet, the value from HXYBDateUtil.get3HourAgo() is used and
            // written back, so the first read fixes the time and later reads return that same
            // value until setUpdateTime changes it.
            var updateTime = sp.getLong("update_time", HXYBDateUtil.get3HourAgo())
        setUpdateTime(updateTime)
        return updateTime
    }

}
