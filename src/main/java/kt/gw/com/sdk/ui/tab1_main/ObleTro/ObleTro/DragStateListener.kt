/*
 * Callback a row holder implements to react to drag start and end.
 */
package kt.gw.com.sdk.ui.tab1_main.ObleTro.ObleTro

interface DragStateListener {
    fun onItemSelected()
    fun onItemFinish()
}
