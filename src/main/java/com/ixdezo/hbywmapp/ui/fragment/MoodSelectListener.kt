/*
 * Passes a picked mood straight to the view model to be saved.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean

class MoodSelectListener(private val fragment: HXYBHomeFragment) : (HXYBMoodBean) -> Unit {
    override fun invoke(item: HXYBMoodBean) {
        fragment.memoViewModel.saveMoodData(item)
    }

}
