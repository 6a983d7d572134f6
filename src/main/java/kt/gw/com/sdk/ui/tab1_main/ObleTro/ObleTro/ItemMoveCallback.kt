/*
 * Drives manual drag reordering in a RecyclerView. Long-press and swipe are both off, so a drag
 * has to be started by calling startDrag on the ItemTouchHelper. Grid and staggered-grid layouts
 * allow movement in four directions, and any other layout allows only up and down. Each accepted
 * move is passed to an adapter that implements OnItemMoveListener, and holders implementing
 * DragStateListener are told when a drag starts and when it is cleared.
 */
package kt.gw.com.sdk.ui.tab1_main.ObleTro.ObleTro

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ItemMoveCallback : ItemTouchHelper.Callback() {
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags: Int
        val layoutManager = recyclerView.layoutManager
        dragFlags = if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Rows of different view types are never swapped; returning false leaves the dragged row
        // where it is.
        if (source.itemViewType != target.itemViewType) {
            return false
        }
        val adapter = recyclerView.adapter
        if (adapter is OnItemMoveListener) {
            adapter.onItemMove(source.absoluteAdapterPosition, target.absoluteAdapterPosition)
        }
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The idle call, where the holder may be null, is skipped, so only a real drag start
        // notifies the holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is DragStateListener) {
            viewHolder.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is DragStateListener) {
            viewHolder.onItemFinish()
        }
        super.clearView(recyclerView, viewHolder)
    }
}
