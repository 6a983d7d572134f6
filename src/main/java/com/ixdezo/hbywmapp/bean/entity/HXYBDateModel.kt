package com.ixdezo.hbywmapp.bean.entity

/**
 * A day of the home tab's date list; messageTime is the day as the memo queries take it ("yyyy-MM-dd").
 */
data class HXYBDateModel(val messageTime: String)
