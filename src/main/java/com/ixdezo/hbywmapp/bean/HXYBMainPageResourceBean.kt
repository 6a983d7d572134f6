/*
 * Describes one main-page tab: a fragment factory plus title and icon resources.
 */
package com.ixdezo.hbywmapp.bean

import androidx.fragment.app.Fragment

/**
 * 主页面资源
 */
data class HXYBMainPageResourceBean(
    val getFragment: (() -> Fragment)?,
    val titleRes: Int,
    val iconRes: Int,
    val disIconRes: Int
) {
    /**
     * Tabs without icons use this constructor, which sets both icon ids to 0.
     */
    constructor(fragment: () -> Fragment, titleRes: Int) : this(fragment, titleRes, 0, 0)
}
