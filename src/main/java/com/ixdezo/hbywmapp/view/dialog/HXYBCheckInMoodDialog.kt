/*
 * Shows a bottom sheet for recording a mood on one day: the date taken from the given calendar and
 * the stored mood code are displayed, the emoji can be swapped through
 * HXYBCheckInMoodSelectDialog, and Done saves the choice. selectedMood holds the current code as a
 * string from "1" to "20", and the picker callback, the Done handler and updateMoodBehavior all
 * share it. Picking a mood hides this sheet and shows the picker, and the picker's callback
 * reopens this sheet with the new emoji. On Done the code is written back through
 * HXYBUtils.setMoodBehavior and passed with selectedDay to the listener as an HXYBMoodBean.
 */
package com.ixdezo.hbywmapp.view.dialog

import android.content.Context
import com.base.common.AppMain
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean
import com.ixdezo.hbywmapp.databinding.HxybDialogCheckInMoodBinding
import com.ixdezo.hbywmapp.utils.HXYBDateUtil
import com.ixdezo.hbywmapp.utils.HXYBUtils
import java.util.Calendar

class HXYBCheckInMoodDialog(
    context: Context,
    private val calendar: Calendar
) : HXYBBaseBottomSheetDialog<HxybDialogCheckInMoodBinding>(context) {

    /**
     * Single receiver of the saved mood; while it is null, Done still saves the code and closes
     * the sheet without notifying anyone.
     */
    private var onClickListener: ((HXYBMoodBean) -> Unit)? = null

    override fun getViewBinding(): HxybDialogCheckInMoodBinding {
        return HxybDialogCheckInMoodBinding.inflate(layoutInflater)
    }

    override fun initial() {
        with(binding) {
            tvDate.text = selectedDay
            // Reads the stored code again rather than selectedMood, so the sheet opens on the last
            // saved mood.
            updateMoodBehavior(HXYBUtils.getMoodBehavior(AppMain.getApp()))
        }

        initClickListener()
    }

    /**
     * Current mood code, seeded from the stored value and replaced by each pick; it is persisted
     * only when Done is tapped, so closing the sheet with the close button discards a new pick.
     */
    private var selectedMood: String = HXYBUtils.getMoodBehavior(AppMain.getApp())

    /**
     * Formatted once when the dialog is built, so later changes to the calendar do not reach it;
     * the same string is shown and sent in the bean.
     */
    private var selectedDay: String = HXYBDateUtil.getTime(calendar.timeInMillis, "yyyy年MM月dd日")

    private fun initClickListener() {
        with(binding) {
            ivClose.setOnClickListener {
                dismiss()
            }
            ivChangeEmoji.setOnClickListener {
                val dialog = HXYBCheckInMoodSelectDialog(context, selectedMood)
                dialog.setOnClickListener {
                    // Picker positions are zero-based while mood codes start at 1: position 0
                    // becomes "1" and position 19 becomes "20".
                    selectedMood = (it + 1).toString()
                    updateMoodBehavior(selectedMood)
                    // Reopens this sheet, which was dismissed before the picker appeared.
                    show()
                }
                // This sheet is hidden first so only the picker is on screen until its callback
                // brings this one back.
                dismiss()
                dialog.show()
            }
            btnDone.setOnClickListener {
                // Persisting before notifying means the listener, and any sheet opened later, see
                // the new code.
                HXYBUtils.setMoodBehavior(AppMain.getApp(), selectedMood)
                val moodBean = HXYBMoodBean(selectedDay, selectedMood)
                onClickListener?.invoke(moodBean)
                dismiss()
            }
        }
    }

    /**
     * Maps a code from "1" to "20" to its emoji image and label; any other string, including an
     * empty one, shows emoji 1. Called when the sheet opens and after each pick.
     */
    internal fun updateMoodBehavior(moodBehavior: String) {
        when (moodBehavior) {
            "1" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_1)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_1)
            }

            "2" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_2)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_2)
            }

            "3" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_3)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_3)
            }

            "4" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_4)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_4)
            }

            "5" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_5)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_5)
            }

            "6" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_6)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_6)
            }

            "7" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_7)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_7)
            }

            "8" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_8)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_8)
            }

            "9" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_9)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_9)
            }

            "10" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_10)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_10)
            }

            "11" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_11)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_11)
            }

            "12" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_12)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_12)
            }

            "13" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_13)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_13)
            }

            "14" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_14)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_14)
            }

            "15" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_15)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_15)
            }

            "16" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_16)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_16)
            }

            "17" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_17)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_17)
            }

            "18" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_18)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_18)
            }

            "19" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_19)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_19)
            }

            "20" -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_20)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_20)
            }

            else -> {
                binding.ivEmoji.setImageResource(R.mipmap.hxyb_emoji_1)
                binding.tvEmoji.text = context.getString(R.string.hxyb_emoji_1)
            }
        }
    }

    /**
     * Replaces any earlier listener; only the latest one receives the bean.
     */
    fun setOnClickListener(listener: (HXYBMoodBean) -> Unit) {
        onClickListener = listener
    }

}
