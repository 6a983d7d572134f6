/*
 * Adapter side of a drag: moves one item between two positions.
 */
package kt.gw.com.sdk.ui.tab1_main.ObleTro.ObleTro

interface OnItemMoveListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
