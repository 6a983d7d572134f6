/*
 * Renders a list of integer percentages as selectable chips, drawing the chosen one with the
 * selected colour and background. Selection is held in one position field and updated either
 * through setSelectPosition or by a chip click, which then forwards the click to the adapter's
 * item-click listener. The nested decoration spaces a grid evenly, with or without outer margins.
 */
package kt.gw.com.sdk.ui.tab5_sub_transfer.ui_adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.sdk.R

import com.chad.library.adapter.base.BaseQuickAdapter as QuickListAdapter
import com.chad.library.adapter.base.BaseViewHolder as QuickViewHolder

class TransferAmountAdapter(private val context: Context, data: List<Int>?) :
    QuickListAdapter<Int, QuickViewHolder>(R.layout.item_transfer_amount_list, data) {

    /**
     * -1 means no chip is selected, since no layout position equals it.
     */
    private var selectedPosition = -1

    fun setSelectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun setNewData(data: List<Int>?) {
        super.setNewData(data)
    }

    override fun convert(helper: QuickViewHolder, item: Int?) {
        item?.apply {
            // 加入异常捕获
            try {
                val binding: ConstraintLayout = helper.getView(R.id.cl_amount) as ConstraintLayout
                val binding2: TextView = helper.getView(R.id.tv_value) as TextView
                // An item of 5 is shown as "5%".
                binding2.text = "$item" + "%"
                if (helper.layoutPosition == selectedPosition) {
                    binding2.setTextColor(ContextCompat.getColor(context, R.color.color_k))
                    binding.setBackgroundResource(R.drawable.price_corner_bg_select)
                } else {
                    binding2.setTextColor(ContextCompat.getColor(context, R.color.color_h))
                    binding.setBackgroundResource(R.drawable.price_corner_bg)
                }
                // Redraws every row, records this row as selected, then notifies the listener with
                // the clicked view and position.
                binding.setOnClickListener {
                    notifyDataSetChanged()
                    selectedPosition = helper.layoutPosition
                    onItemClickListener?.onItemClick(
                        this@TransferAmountAdapter,
                        it,
                        helper.layoutPosition
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Splits the spacing so that every column gets the same total horizontal inset, using integer
     * division.
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column
            if (includeEdge) {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 30/10,
                // 20/20 and 10/30, so outer edges and gaps between items are all 30.
                outRect.left =
                    spacing - column * spacing / spanCount
                outRect.right =
                    (column + 1) * spacing / spanCount
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // Without edges, the same numbers give 0/20, 10/10 and 20/0: no outer margin and a
                // 30 gap between items, with top spacing only from the second row on.
                outRect.left =
                    column * spacing / spanCount
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount

                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }
}
