/*
 * Shows a popup list of selectable strings, with one radio-style row per entry of mStringArray and
 * the row at index mSelectedType marked as selected. The constructor passes the layout and the
 * callback to initPopWindow. createPopWindow sets up a vertical RecyclerView with a divider and a
 * TradeTypeAdapter. show and showAtLocation place the popup relative to an anchor's on-screen
 * position. Tapping a row hides the popup, drops its focus, moves the selection to that row and
 * reports the index through the callback. mSelectedType is the state that the popup and the
 * adapter share.
 */
package kt.gw.com.sdk.ui.tab5_sub_transfer.view

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.sdk.R

import lib.adapter.click.util.ClickUtil as OhioConfig
import base.event.pop.callback.PopClickCallback
import ui.popup.base.window.BasePopWindow
import androidx.recyclerview.widget.DividerItemDecoration as DividerDecoration

import view.custom.select.radio.SelectRadioView

class GuideTypePopWindow(
    private val activity:Activity,
    anchorView: View,
    private var mSelectedType: Int,
    private val mStringArray: Array<String?>?,
    callBack: PopClickCallback?)
    : BasePopWindow(){

    init {
        initPopWindow(activity,anchorView, R.layout.layout_guide_type_pop_window,callBack,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun createPopWindow(viewGroup: View) {
        popListView = viewGroup.findViewById(R.id.rv_list)
        val manager = LinearLayoutManager(activity)
        popListView.layoutManager = manager
        // show and showAtLocation check this adapter's itemCount, and row clicks cast it back to
        // TradeTypeAdapter to move the selection.
        modeListAdapter = TradeTypeAdapter(activity)
        val decoration = DividerDecoration(activity,
            RecyclerView.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.custom_divider_1)!!)
        popListView.addItemDecoration(decoration)
        //2.设置适配器
        popListView.adapter = modeListAdapter
    }


    /**
     * 弹出,位置
     * @param anchorView 目标view
     */
    fun show(anchorView: View?) {
        // Nothing is shown when the popup is already showing, when the list is empty (mStringArray
        // is null or has no entries), when the activity is finishing or when the anchor is null.
        if (hasShowing() || modeListAdapter.itemCount < 1 || activity.isFinishing || anchorView == null) return
        //计算坐标
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // With END gravity xOff counts from the right screen edge. For example, on a screen 1080
        // wide with the anchor at x=700 and width 200, xOff is 1080-700-200-60 = 120. The popup's
        // right edge then sits at 960, which is 60 px right of the anchor's right edge at 900.
        val x: Int = dm.widthPixels - loc[0] - anchorView.width - 60
        val xOff = x
        // The popup top lands 4 px below the anchor's bottom; an anchor at y=300 with height 80
        // gives 384.
        val yOff = loc[1] + anchorView.height + 4 //显示在以下位置
        popWindow.showAtLocation(anchorView, Gravity.TOP or Gravity.END, xOff, yOff)
    }

    /**
     * 底部弹窗 显示
     * @param anchorView
     * @param calculate    指示箭头的偏移量(x,y)
     * @param gravity    BOTTOM弹窗底部, CENTER在中心
     */
    fun showAtLocation(anchorView: View, calculate: (Int, Int) -> IntArray, gravity: Int = Gravity.TOP) {
        // These are the same guards as in show, except that the anchor cannot be null by its type.
        if (hasShowing() || modeListAdapter.itemCount < 1 || activity.isFinishing) return

        //计算坐标
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)
        val wm: WindowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val offset = calculate(loc[0], loc[1])
        val x: Int = dm.widthPixels - loc[0] - anchorView.width
        // This uses integer math, so a width of 205 gives 205*9/10 = 184.
        val xOff = anchorView.width * 9 / 10
        // Unlike show, there is no 4 px gap, and the offset is the anchor's bottom edge on screen.
        val yOff = loc[1] + anchorView.height //显示在以下位置
        popWindow.showAtLocation(anchorView, gravity, xOff, yOff)
    }


    //适配器
    inner class TradeTypeAdapter(activity: Activity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {



        private val mInflater: LayoutInflater = LayoutInflater.from(activity)

        /**
         * Updates the shared mSelectedType and rebinds every row, so only the new index is
         * highlighted.
         */
        fun refreshData(index: Int) {
            mSelectedType = index
            notifyDataSetChanged()
        }

        /**
         * Positions out of range return null. The !! assumes mStringArray is non-null, which holds
         * whenever getItemCount is above zero.
         */
        fun getItem(position: Int): String? {
            return if (position >= 0  && position < mStringArray!!.size)
                mStringArray!![position]
            else null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                RecyclerView.ViewHolder {
            val layoutView = mInflater.inflate(R.layout.list_item_select_2,
                parent, false)
            return ItemView(layoutView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, posiion: Int) {
            val vh = holder as ItemView
            if (vh.radio != null) {
                val item: String? = getItem(posiion)
                vh.radio!!.setText(item)
                // ItemView.onClick reads this position tag back as the chosen index, so it must
                // stay an Int.
                vh.radio!!.setTag(posiion)
                // Every bind sets the selection explicitly, so a recycled row never keeps the
                // selected state of its previous position.
                if (mSelectedType == posiion) vh.radio!!.setSelected(true) else vh.radio!!.setSelected(
                    false
                )
            }
        }

        override fun getItemCount(): Int {
            return if (mStringArray == null) 0 else mStringArray!!.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class ItemView(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
            var radio: SelectRadioView? = null

            init {
                radio = itemView.findViewById(R.id.item_select_type)
                // A row without item_select_type gets no listener and cannot be picked.
                if (radio != null) radio!!.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                if (OhioConfig.isFastClick()) return
                // With no callback the tap is ignored entirely, and the popup stays open with the
                // selection unchanged.
                if (callback != null) {
                    val index: Int = v.tag as Int
                    hidden()
                    // The popup is hidden before its focus is dropped and updated. The selection
                    // is rebound next, and only then is the index reported, with null as the
                    // second argument.
                    popWindow.setFocusable(false)
                    popWindow.update()
                    (modeListAdapter as TradeTypeAdapter).refreshData(index)
                    callback!!.onClick(index, null)
                }
            }
        }
    }

}
