/*
 * Gives one access point to the API managers; each getter returns the shared singleton instead of
 * storing it.
 */
package com.ixdezo.hbywmapp.api

class HXYBMainApiManager {

    val calendarApi: HXYBCalendarApiManager
        get() = HXYBCalendarApiManager.instance

    val accountApi: HXYBAccountApiManager
        get() = HXYBAccountApiManager.getInstance()



}
