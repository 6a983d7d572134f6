package com.ixdezo.hbywmapp.net.request

import org.json.JSONObject

/**
 * Query of the economic calendar list (news/calendar/list): the day it is asked for, as the
 * release time in milliseconds.
 */
class HXYBCalendarRequest(val releaseTime: Long) {

    fun getRequest(): JSONObject = JSONObject().put("releaseTime", releaseTime)
}
