/*
 * Runs when a date is picked on the home screen. It fills the year, month and day header views,
 * rebuilds the mood check-in dialog for that date, resets the fragment's shared refresh state, and
 * then reloads that date's memos.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentHomeBinding
import com.ixdezo.hbywmapp.view.dialog.HXYBCheckInMoodDialog
import java.util.Calendar

class CalendarChangeListener(
    private val binding: HxybFragmentHomeBinding,
    private val fragment: HXYBHomeFragment
) : (Calendar) -> Unit {

    override fun invoke(selectedCal: Calendar) {
        binding.tvYears.text = selectedCal.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January (0) picks the array's first entry.
        binding.tvMonths.text =
            fragment.resources.getStringArray(R.array.calendar_month)[selectedCal.get(Calendar.MONTH)]
        binding.tvDays.text = selectedCal.get(Calendar.DAY_OF_MONTH).toString()
        fragment.checkInMoodDialog = HXYBCheckInMoodDialog(fragment.requireContext(), selectedCal)
        //未完成事項清單換日期
        HXYBHomeFragment.reFlashing = true
        HXYBHomeFragment.completedCount = 0
        fragment.reFlashData(fragment.memoViewModel.changeCalendar(selectedCal))
    }
}
