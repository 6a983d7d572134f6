/*
 * Shows the moods in a five-column grid inside a bottom sheet and reports the tapped position to
 * one listener. The adapter is built with the current mood code, and a tap dismisses the sheet
 * before the zero-based position is passed on.
 */
package com.ixdezo.hbywmapp.view.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.hbywmapp.databinding.HxybDialogCheckInMoodSelectBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBMoodAdapter

class HXYBCheckInMoodSelectDialog(
    context: Context,
    selectedMood: String
) : HXYBBaseBottomSheetDialog<HxybDialogCheckInMoodSelectBinding>(context) {

    private val moodAdapter = HXYBMoodAdapter(selectedMood, object : HXYBMoodAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // Dismissing before the callback lets the caller show its own dialog again without
            // this one still open.
            dismiss()
            onClickListener?.invoke(position)
        }
    })

    override fun getViewBinding(): HxybDialogCheckInMoodSelectBinding {
        return HxybDialogCheckInMoodSelectBinding.inflate(layoutInflater)
    }

    override fun initial() {
        with(binding) {
            val gridLayoutManager = GridLayoutManager(rvMood.context, 5, RecyclerView.VERTICAL, false)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 每个项占一列
                    return 1
                }
            }
            rvMood.layoutManager = gridLayoutManager
            rvMood.adapter = moodAdapter
        }
    }

    /**
     * Read only when an item is tapped, so it may be set after construction; if it is null, a tap
     * just closes the sheet.
     */
    private var onClickListener: ((Int) -> Unit)? = null

    fun setOnClickListener(listener: (Int) -> Unit) {
        onClickListener = listener
    }

}
