package com.ixdezo.hbywmapp.bean.entity

/**
 * Plain holder pairing a date string with a mood string.
 */
data class HXYBMoodBean(
    val date: String,
    val mood: String
)
