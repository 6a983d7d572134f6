/*
 * Adapts a list of strings to a Spinner, inflating a new item layout on every call and never
 * reusing convertView. The closed view shows the selected text bold at 12sp with wrap-content
 * size. Drop-down rows use 14sp normal text, black for currentPos and grey for the rest, with the
 * arrow hidden and a fixed row height.
 */
package kt.gw.com.sdk.ui.tab3_sub_report.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.sdk.ui.databinding.CustomSpinnerItemBinding as ExpensivePipe
import com.app.sdk.R

class SpinnerAdapter(
    private val context: Context,
    private val items: List<String>
) : BaseAdapter() {

    /**
     * Index drawn in black in the drop-down; nothing here updates it, so the caller must set it
     * when the selection changes.
     */
    var currentPos = 0

    override fun getCount(): Int = items.size

    /**
     * Indexes the list directly, so an out-of-range position throws.
     */
    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ExpensivePipe.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        binding.tvTitle.run {
            text = items[position]
            textSize = 12f
            setTypeface(null, Typeface.BOLD)
            binding.llItem.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }


        return binding.getRootLayout()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ExpensivePipe.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        binding.tvTitle.run {
            text = items[position]
            textSize = 14f
            setTypeface(null, Typeface.NORMAL)
            if (currentPos == position) {
                setTextColor(ContextCompat.getColor(context, android.R.color.black))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.color_A1A1A1))
            }
        }

        binding.ivArrow.visibility = View.GONE

        // Width wraps content; the height is the helper's result for 50f with the item's context,
        // giving every drop-down row the same height.
        binding.llItem.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            project.insist.assault.StatisticsParticipant_2.OO0OOOo(binding.llItem.context, 50f)
        )
        return binding.getRootLayout()
    }
}
