/*
 * Backs a two-section grid channel editor: position 0 is the "my channels" header, the next
 * positions hold mMyChannelItems, then an "other channels" header, then mOtherChannelItems. In
 * edit mode, tapping an item moves it between the two lists, and a bitmap copy of the tapped view
 * slides to its new slot. Pressing a "my" item and moving after a short hold hands it to the
 * ItemTouchHelper, which reorders it through onItemMove. Every position-to-index conversion
 * subtracts the header counts, so the two lists and the adapter positions must change together,
 * with a matching notify call after each list change.
 */
package kt.gw.com.sdk.ui.tab1_main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.app.sdk.R
import com.base.common.AppContances
import com.base.common.AppMain
import com.base.common.GTConfig
import com.base.libs.DataItemDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kt.gw.com.sdk.ui.tab1_main.ObleTro.ObleTro.DragStateListener as CarTouch_2
import kt.gw.com.sdk.ui.tab1_main.ObleTro.ObleTro.OnItemMoveListener as WoundMale

import moral.CarTouch.ObleTro.ObleTro.ToastUtil

import project.insist.CarTouch.ImageAssetLoader as PopulationGlove

/**
 * The two lists are kept by reference and changed in place with removeAt/add, so the caller's
 * lists follow every move made here.
 */
class ChannelAdapter(
    var context: Context, // 拖动触发器
    private val mItemTouchHelper: ItemTouchHelper, // 我的频道的数据
    var mMyChannelItems: MutableList<DataItemDetail>, // 其他频道的数据
    var mOtherChannelItems: MutableList<DataItemDetail>
) : RecyclerView.Adapter<ViewHolder>(), WoundMale {

    // 是否处于编辑模式
    var isEditMode = false

    // 点击回调监听
    private var mChannelItemClickListener: OnItemClickListener? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Time of the last ACTION_DOWN on a "my" item in edit mode; reset to 0 on UP/CANCEL. Only the
     * touch listener reads it, to decide when a move becomes a drag.
     */
    private var startTime: Long = 0
    /**
     * Example with 3 "my" items: position 0 is the my header, 1..3 are TYPE_MY, 4 is the other
     * header, and 5 and above fall through to TYPE_OTHER.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = TYPE_OTHER
        if (position == 0) {
            viewType = TYPE_MY_CHANNEL_HEADER
        } else if (position == mMyChannelItems.size + COUNT_PRE_MY_HEADER) {
            viewType = TYPE_OTHER_CHANNEL_HEADER
        } else if (position > 0 && position < mMyChannelItems.size + COUNT_PRE_MY_HEADER) {
            viewType = TYPE_MY
        }
        return viewType
    }

    /**
     * Click and touch listeners are attached once per holder here, not in onBindViewHolder. For
     * that reason they read absoluteAdapterPosition at event time instead of capturing a position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            TYPE_MY_CHANNEL_HEADER -> {
                val viewMyChannelHeader = mInflater.inflate(R.layout.item_my_channel_header, parent, false)
                return MyChannelHeaderViewHolder(viewMyChannelHeader)
            }
            TYPE_OTHER_CHANNEL_HEADER -> {
                val viewOtherChannelHeader = mInflater.inflate(R.layout.item_other_channel_header, parent, false)
                // The other-channel header has no bound data, so a bare anonymous holder is
                // enough; onBindViewHolder matches none of its branches for it.
                return object : ViewHolder(viewOtherChannelHeader) {

                }
            }
            TYPE_MY -> {
                val viewMy = mInflater.inflate(R.layout.item_my, parent, false)
                val myViewHolder = MyViewHolder(viewMy)
                //设置自定义的点击监听器
                myViewHolder.rlClick.setOnClickListener { v ->
                    val position = myViewHolder.absoluteAdapterPosition
                    // In edit mode a tap on a "my" item moves it to the end of the other list.
                    // Outside edit mode the tap goes to the click listener.
                    if (isEditMode) {
                        val recyclerView = parent as RecyclerView
                        val layoutManager = recyclerView.layoutManager

                        //获取 其他频道的最后一个View
                        val targetPos = mMyChannelItems.size + COUNT_PRE_OTHER_HEADER + mOtherChannelItems.size - 1
                        // findViewByPosition returns null when the last other item is not laid
                        // out, such as when it is scrolled off screen; the indexOfChild check
                        // below covers that case.
                        val targetChildView = layoutManager!!.findViewByPosition(targetPos)

                        //获取点击View,即即将移动的View
                        val layoutManager1 = recyclerView.layoutManager
                        val currentChildView = layoutManager1!!.findViewByPosition(position)

                        //如果其他频道的最后一个View，存在的话
                        if (recyclerView.indexOfChild(targetChildView) >= 0) {
                            val targetX = targetChildView!!.left
                            var targetY = targetChildView.top
                            val childCount = mOtherChannelItems.size
                            val spanCount = (layoutManager as GridLayoutManager?)!!.spanCount
                            val xDelta: Int
                            // Gives the slot right after the current last other item. If the other
                            // count fills whole rows (for example 8 items, span 4), the moved item
                            // starts a new row at x 0, one item height lower. Otherwise it sits
                            // just right of the last item.
                            if (childCount % spanCount == 0) {
                                xDelta = 0
                                targetY += targetChildView.height
                            } else {
                                xDelta = targetX + targetChildView.width
                            }
                            // After removal, "my" holds size-1 items. If that is a multiple of
                            // spanCount (for example 5 to 4 with span 4), the my section loses a
                            // row and everything below moves up one item height, so the target y
                            // is raised to match.
                            val yDelta = if ((mMyChannelItems.size - 1) % spanCount == 0) targetY - targetChildView.height else targetY

                            //执行动画
                            moveMyToOther(myViewHolder) //更新数据
                            startAnimation(recyclerView, currentChildView!!, xDelta.toFloat(), yDelta.toFloat())
                        } else {                         //如果其他频道的最后一个View，还不存在
                            // With no visible target slot, the data moves without an animation.
                            moveMyToOther(myViewHolder)
                        }
                    } else {
                        //非编辑状态,我的频道列表中的点击事件回调给监听器
                        val dataItemDetail = mMyChannelItems[position - 1]
                        // Position 1 maps to index 0. The listener is dereferenced with !!, so
                        // setOnMyChannelItemClickListener must be called before any tap outside
                        // edit mode.
                        mChannelItemClickListener!!.onItemClick(v, dataItemDetail)
                    }
                }
                //设置myViewHolder 自定义的触摸监听器
                myViewHolder.rlClick.setOnTouchListener { v, event ->
                    if (isEditMode) {   //仅在编辑模式中才响应
                        // The listener returns false in every case, so the press still reaches the
                        // click listener. A quick tap therefore moves the item across, while a
                        // press held past SPACE_TIME and then moved starts a drag.
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> startTime = System.currentTimeMillis()
                            MotionEvent.ACTION_MOVE -> {
                                // startDrag may be called on every ACTION_MOVE after the
                                // threshold; the ItemTouchHelper gets the same holder each time.
                                if (System.currentTimeMillis() - startTime > SPACE_TIME) { //如果手指移动时间 已经大于 触发DRAG拖动的时间
                                    mItemTouchHelper.startDrag(myViewHolder)
                                }
                            }
                            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                                startTime = 0
                            }
                        }
                    }
                    // 不消费触摸事件
                    false
                }
                return myViewHolder
            }
            TYPE_OTHER -> {
                val view = mInflater.inflate(R.layout.item_my_edit, parent, false)
                val otherViewHolder = OtherViewHolder(view)
                // Outside edit mode the tap is passed to the listener. In edit mode the item is
                // added to the end of "my", unless the cap is reached.
                otherViewHolder.rlClick.setOnClickListener { v ->
                    if (!isEditMode) {
                        //非编辑状态,点击事件回调给监听器
                        val dataItemDetail = mOtherChannelItems[otherViewHolder.absoluteAdapterPosition - mMyChannelItems.size - 2]
                        // The other item's data index is its position minus the my items and both
                        // headers; with 3 my items, position 5 is index 0.
                        mChannelItemClickListener!!.onItemClick(v, dataItemDetail)
                    } else {
                        //如果 我的频道列表的数量 >= 7
                        if (mMyChannelItems.size >= 7) {
                            // With 7 or more "my" channels, the add is refused with a toast and
                            // nothing moves.
                            ToastUtil.O00oooOo(context, AppMain.getAppString(R.string.home_more_fun))
                            return@setOnClickListener
                        }
                        val recyclerView = parent as RecyclerView
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager?

                        //获取点击的View，即将移动到我的频道中的View
                        val itemPos = otherViewHolder.absoluteAdapterPosition
                        val currentChildView = layoutManager!!.findViewByPosition(itemPos)
                        // Position of the current last "my" item, which equals
                        // mMyChannelItems.size because of the one header before it.
                        val targetPos = mMyChannelItems.size - 1 + COUNT_PRE_MY_HEADER
                        val targetChildView = layoutManager.findViewByPosition(targetPos)

                        //我的频道的最后一个View，存在的话
                        if (recyclerView.indexOfChild(targetChildView) >= 0) {
                            val targetX = targetChildView!!.left
                            var targetY = targetChildView.top

                            //对应于添加一个频道，即移动到我的频道的最后一个
                            //计算最后一个View的的位置
                            val itemPosInMyChannel = targetPos + 1
                            val spanCount = layoutManager.spanCount
                            // The new item will take position size+1, so its column is size %
                            // spanCount. For example, 4 my items with span 4 give column 0, which
                            // means it opens a new row.
                            val currentColumn = (itemPosInMyChannel - 1) % spanCount
                            val xDelta: Int
                            // Opening a new row: the view now at itemPosInMyChannel (the other
                            // header) marks where the new row begins, so its left/top become the
                            // target. The !! requires that view to be laid out.
                            if (currentColumn == 0) {    //第一个，插入到下一行
                                val itemChildView = layoutManager.findViewByPosition(itemPosInMyChannel)
                                xDelta = itemChildView!!.left
                                targetY = itemChildView.top
                            } else {                            //最后一个不满一行
                                // Same row: the target is just right of the last my item. The y
                                // adjustments below run only when the list end is on screen.
                                xDelta = targetX + targetChildView.width //最后一个X + 宽度
                                val lastPos = layoutManager.findLastVisibleItemPosition()
                                val totalCount = itemCount
                                if (lastPos == totalCount - 1) { //最后一个View是可见的
                                    // This is the count of other items left after this one is
                                    // removed (other.size - 1). When it fills whole rows, the grid
                                    // gets one row shorter at the bottom.
                                    val remaining = itemCount - 1 - mMyChannelItems.size - 2
                                    if (remaining % spanCount == 0) {
                                        val firstPos = layoutManager.findFirstVisibleItemPosition()
                                        if (firstPos == 0) {          //第一个Item是可见的
                                            // If the first item is partly scrolled off, targetY is
                                            // shifted by the hidden part of the first child, less
                                            // the RecyclerView's top padding. If the first item is
                                            // fully off screen, one item height is added instead.
                                            val firstCompletelyVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                                            if (firstCompletelyVisiblePos == 0) { //第一个Item是完全可见的,不调整
                                            } else {                              //第一个Item不是完全可见的
                                                targetY += (-recyclerView.getChildAt(0).top - recyclerView.paddingTop) //这个padding是RecyclerView本身的Padding
                                            }
                                        } else {
                                            //第一个Item不可见，y增加高度
                                            targetY += targetChildView.height
                                        }
                                    }
                                } else {            //最后一个View不可见
                                    // When the list end is not visible, no y adjustment is made;
                                    // the line only writes to standard output.
                                    println("current--No")
                                }
                            }

                            //点击的是最后一个可见View且不在行首，并且我的频道中的新位置不在行首，则延时移动
                            val pos = otherViewHolder.absoluteAdapterPosition
                            // If the tapped item is the last visible one, is not first in its row
                            // within the other section, and the new my slot is not a row start,
                            // the adapter notification waits until the animation has run. The
                            // other two cases notify at once.
                            if (pos == layoutManager.findLastVisibleItemPosition() && (pos - mMyChannelItems.size - 2) % spanCount != 0 && currentColumn != 0) {
                                moveOtherToMyWithDelay(otherViewHolder)
                            } else {
                                moveOtherToMy(otherViewHolder)
                            }
                            // The x and y targets are absolute RecyclerView coordinates;
                            // startAnimation turns them into offsets from the tapped view.
                            startAnimation(recyclerView, currentChildView!!, xDelta.toFloat(), targetY.toFloat())
                        } else {
                            //我的频道的最后一个View，还不存在
                            moveOtherToMy(otherViewHolder)
                        }
                    }
                }
                return otherViewHolder
            }
            else -> {
                // Reached only for a view type outside the four constants; it falls back to the my
                // header layout.
                val viewMyChannelHeader = mInflater.inflate(R.layout.item_my_channel_header, parent, false)
                return MyChannelHeaderViewHolder(viewMyChannelHeader)
            }
        }
    }

    /**
     * Both item holders are bound the same way. Only the icon resource and the index offset
     * differ: position-1 for "my" and position-size-2 for "other".
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (viewHolder is MyViewHolder) {
            viewHolder.imgEdit.setImageResource(R.mipmap.ic_channel_edit)
            // The "demoTrade" entry ignores its own title. Account type 2 shows the real-trade
            // title, and any other type shows one of two demo titles depending on the stored flag.
            // All three branches use the same icon.
            if (mMyChannelItems[position - 1].getString("key") == "demoTrade") {
                if (GTConfig.instance().accountType == 2) {
                    viewHolder.textView.text = AppMain.getAppString(R.string.main_trade_real_title)
                    viewHolder.ivImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_HOME_MORE_REAL))
                } else {
                    // The flag defaults to true when unset, which selects main_trade_demo_title.
                    val hasDemo = GTConfig.instance().getBooleanByPhoneValue("get_has_demo_stauts", true)
                    if (!hasDemo) {
                        viewHolder.textView.text = AppMain.getAppString(R.string.main_trade_demo_title_1)
                        viewHolder.ivImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_HOME_MORE_REAL))
                    } else {
                        viewHolder.textView.text = AppMain.getAppString(R.string.main_trade_demo_title)
                        viewHolder.ivImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_HOME_MORE_REAL))
                    }
                }
            } else {
                viewHolder.textView.text = mMyChannelItems[position - 1].getString("title")
                val resName = mMyChannelItems[position - 1].getString("iconID")
                viewHolder.ivImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, resName))
            }
            // INVISIBLE rather than GONE, so the edit icon keeps its space and the cells do not
            // change size when edit mode is toggled.
            if (isEditMode) {
                viewHolder.imgEdit.visibility = View.VISIBLE
            } else {
                viewHolder.imgEdit.visibility = View.INVISIBLE
            }
            // Badges: "xueyuan" and "hotActive" show only outside edit mode. "demoTrade" shows its
            // badge whenever the demo flag is false, in either mode. All other keys hide the
            // badge.
            val key = mMyChannelItems[position - 1].getString("key")
            if (key == "xueyuan" && !isEditMode) {
                viewHolder.hotImg.visibility = View.VISIBLE
                viewHolder.hotImg.setImageResource(R.mipmap.a_icon_hot)
            } else if (key == "hotActive" && !isEditMode) {
                viewHolder.hotImg.visibility = View.VISIBLE
                viewHolder.hotImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_ICON_INTEGRAL))
            } else if (key == "demoTrade") {
                val hasDemo = GTConfig.instance().getBooleanByPhoneValue("get_has_demo_stauts", true)
                if (!hasDemo) {
                    viewHolder.hotImg.visibility = View.VISIBLE
                    viewHolder.hotImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_ICON_HOME_DEMO))
                } else {
                    viewHolder.hotImg.visibility = View.GONE
                }
            } else {
                viewHolder.hotImg.visibility = View.GONE
            }
        } else if (viewHolder is OtherViewHolder) {
            // Same binding as the "my" holder, with the add icon in place of the edit icon.
            viewHolder.imgEdit.setImageResource(R.mipmap.ic_channel_add)

            // With 3 my items, position 5 gives index 5-3-2 = 0, the first other item.
            if (mOtherChannelItems[position - mMyChannelItems.size - 2].getString("key") == "demoTrade") {
                if (GTConfig.instance().accountType == 2) {
                    viewHolder.textView.text = AppMain.getAppString(R.string.main_trade_real_title)
                    viewHolder.ivImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_HOME_MORE_REAL))
                } else {
                    val hasDemo = GTConfig.instance().getBooleanByPhoneValue("get_has_demo_stauts", true)
                    if (!hasDemo) {
                        viewHolder.textView.text = AppMain.getAppString(R.string.main_trade_demo_title_1)
                        viewHolder.ivImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_HOME_MORE_REAL))
                    } else {
                        viewHolder.textView.text = AppMain.getAppString(R.string.main_trade_demo_title)
                        viewHolder.ivImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_HOME_MORE_REAL))
                    }
                }
            } else {
                viewHolder.textView.text = mOtherChannelItems[position - mMyChannelItems.size - 2].getString("title")
                val resName = mOtherChannelItems[position - mMyChannelItems.size - 2].getString("iconID")
                viewHolder.ivImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, resName))
            }
            if (isEditMode) {
                viewHolder.imgEdit.visibility = View.VISIBLE
            } else {
                viewHolder.imgEdit.visibility = View.INVISIBLE
            }
            val key = mOtherChannelItems[position - mMyChannelItems.size - 2].getString("key")
            if (key == "xueyuan" && !isEditMode) {
                viewHolder.hotImg.visibility = View.VISIBLE
                viewHolder.hotImg.setImageResource(R.mipmap.a_icon_hot)
            } else if (key == "hotActive" && !isEditMode) {
                viewHolder.hotImg.visibility = View.VISIBLE
                viewHolder.hotImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_ICON_INTEGRAL))
            } else if (key == "demoTrade") {
                val hasDemo = GTConfig.instance().getBooleanByPhoneValue("get_has_demo_stauts", true)
                if (!hasDemo) {
                    viewHolder.hotImg.visibility = View.VISIBLE
                    viewHolder.hotImg.setImageBitmap(PopulationGlove.OO0o0oO(AppMain.getApp() as Context, AppContances.A_ICON_HOME_DEMO))
                } else {
                    viewHolder.hotImg.visibility = View.GONE
                }
            } else {
                viewHolder.hotImg.visibility = View.GONE
            }
        } else if (viewHolder is MyChannelHeaderViewHolder) {
            // The header hint is visible only in edit mode; enableEditMode rebinds everything, so
            // it follows each toggle.
            if (isEditMode) {
                viewHolder.tvHint.visibility = View.VISIBLE
            } else {
                viewHolder.tvHint.visibility = View.GONE
            }
        }
    }

    /**
     * The two lists plus two header rows. With both lists empty this is 2, which gives just the
     * two headers.
     */
    override fun getItemCount(): Int {
        return mMyChannelItems.size + mOtherChannelItems.size + COUNT_PRE_OTHER_HEADER
    }

    //开始动画
    private fun startAnimation(recyclerView: RecyclerView, currentView: View, xDelta: Float, yDelta: Float) {
        // The mirror is added to the RecyclerView's parent so it can be drawn over the grid
        // without being a list child.
        val animationLayout = recyclerView.parent as ViewGroup
        val animView = addMirrorView(animationLayout, recyclerView, currentView)
        // The targets are absolute; subtracting the tapped view's left/top gives the distance to
        // travel.
        val animation: Animation = getTranslateAnimator(xDelta - currentView.left, yDelta - currentView.top)
        // The real view is hidden while its copy moves, so the item is not shown twice.
        currentView.visibility = View.INVISIBLE      //动画结束后再显示，暂隐藏
        animView.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // The mirror is removed and the hidden view is shown again once the slide finishes.
            override fun onAnimationEnd(animation: Animation) {
                animationLayout.removeView(animView)   //移除镜像View
                if (currentView.visibility == View.INVISIBLE) {
                    currentView.visibility = View.VISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 移动我的频道到其他频道的最后一项
     */
    private fun moveMyToOther(holder: MyViewHolder) {
        // Position 1 is index 0. A position beyond the my list returns without changing anything.
        val position = holder.absoluteAdapterPosition
        // ****** 1是TYPE_HEADER_MY的 *******
        // ****** 2是TYPE_HEADER_OTHER的 *******
        val dataIndex = position - 1
        if (dataIndex > mMyChannelItems.size - 1) {
            return
        }
        val dataItemDetail = mMyChannelItems[dataIndex]
        mMyChannelItems.removeAt(dataIndex)
        mOtherChannelItems.add(mOtherChannelItems.size, dataItemDetail)
        // The total count is unchanged by the move, so itemCount-1 is the last position, where the
        // appended item now sits.
        notifyItemMoved(position, dataItemNum - 1)
    }

    /**
     * 移动其他频道到我的频道的最后一项
     */
    private fun moveOtherToMy(holder: OtherViewHolder) {
        // processItemRemoveAdd has already changed the lists; a result of -1 means no change and
        // no notify.
        val pos = processItemRemoveAdd(holder)
        if (pos == -1) {
            return
        }
        // After the add, the new item's position is my.size, the last slot of the my section.
        notifyItemMoved(pos, mMyChannelItems.size - 1 + COUNT_PRE_MY_HEADER)
    }

    /**
     * 移动其他频道到我的频道的最后一项，延时版本
     */
    private fun moveOtherToMyWithDelay(holder: OtherViewHolder) {
        val pos = processItemRemoveAdd(holder)
        if (pos == -1) {
            return
        }
        //延迟到动画结束后再通知移动
        CoroutineScope(Dispatchers.Main).launch {
            // The delay runs on the main thread, so notifyItemMoved is called on the UI thread
            // ANIM_TIME ms later, after the list data has already changed.
            withContext(Dispatchers.Main) {
                delay(ANIM_TIME)
                notifyItemMoved(pos, mMyChannelItems.size - 1 + COUNT_PRE_MY_HEADER)
            }
        }
    }

    /**
     * 移除其他频道中的元素添加到我的频道中
     *
     * @return 原位置，索引超出其他频道时返回-1
     */
    private fun processItemRemoveAdd(holder: OtherViewHolder): Int {
        // Reads the position at call time, before any list change, so the index math uses the old
        // my size.
        val pos = holder.absoluteAdapterPosition
        val dataIndex = pos - mMyChannelItems.size - 2
        // The index is taken from the old layout; an index past the other list returns -1. A
        // negative index is not caught here.
        if (dataIndex > mOtherChannelItems.size - 1) {
            //超出其他频道的数据范围，不处理
            return -1
        }
        val dataItemDetail = mOtherChannelItems[dataIndex]
        mOtherChannelItems.removeAt(dataIndex)
        // Appends to the end of "my", matching the target slot used for the animation and the
        // notify.
        mMyChannelItems.add(dataItemDetail)
        return pos
    }

    /**
     * 添加镜像View到父布局
     */
    private fun addMirrorView(view: ViewGroup, rv: RecyclerView, animatedView: View): ImageView {
        // Draws the live view into a bitmap of the same size and places it as an ImageView over
        // the grid, so the animation does not move the recycled item view itself.
        val mirrorView = ImageView(rv.context)
        val bitmap = Bitmap.createBitmap(animatedView.width, animatedView.height, Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        animatedView.draw(canvas)
        mirrorView.setImageBitmap(bitmap)
        val locations = IntArray(2)
        animatedView.getLocationOnScreen(locations)
        val parenLocations = IntArray(2)
        rv.getLocationOnScreen(parenLocations)
        val lp = FrameLayout.LayoutParams(bitmap.width, bitmap.height)
        // The left margin is the view's x on screen; the top margin is its y on screen relative to
        // the RecyclerView's top, placing the copy over the original inside a FrameLayout-style
        // parent.
        lp.setMargins(locations[0], locations[1] - parenLocations[1], 0, 0)
        view.addView(mirrorView, lp)
        return mirrorView
    }

    /**
     * Called during a drag. Both positions are turned into my-list indices by subtracting the
     * header, so they must lie in 1..my.size; for example moving 1 to 3 moves index 0 to index 2.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val dataItemDetail = mMyChannelItems[fromPosition - 1]
        mMyChannelItems.removeAt(fromPosition - 1)
        mMyChannelItems.add(toPosition - 1, dataItemDetail)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * A full rebind is used because edit icons, badges and the header hint all depend on
     * isEditMode.
     */
    fun enableEditMode(enable: Boolean) {
        isEditMode = enable
        notifyDataSetChanged()
    }

    // 平移动画，x/y为绝对偏移量
    private fun getTranslateAnimator(targetX: Float, targetY: Float): TranslateAnimation {
        // Starts at the view's own position (0 relative to self) and ends at the absolute pixel
        // offsets given.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, targetX,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, targetY
        )
        translateAnimation.duration = ANIM_TIME
        // fillAfter keeps the mirror at its end point until onAnimationEnd removes it, so there is
        // no jump back.
        translateAnimation.fillAfter = true
        return translateAnimation
    }

    /**
     * Receives taps outside edit mode, with the tapped view and that item's data.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, item: DataItemDetail?)
    }

    //我的频道的ViewHolder
    inner class MyViewHolder(itemView: View) : ViewHolder(itemView), CarTouch_2 {
        val rlClick: RelativeLayout
        val textView: TextView
        val ivImg: ImageView
        val imgEdit: ImageView
        val hotImg: ImageView
        /**
         * Drag callbacks: the pressed background is set while the item is selected and the normal
         * one is set back when it is released.
         */
        override fun onItemSelected() {
            textView.setBackgroundResource(R.drawable.bg_channel_p)
        }

        override fun onItemFinish() {
            textView.setBackgroundResource(R.drawable.bg_channel)
        }

        /**
         * Both item layouts must contain these ids; the lookups run once per holder.
         */
        init {
            rlClick = itemView.findViewById(R.id.rl_click)
            textView = itemView.findViewById(R.id.tv)
            ivImg = itemView.findViewById(R.id.iv_img)
            imgEdit = itemView.findViewById(R.id.img_edit)
            hotImg = itemView.findViewById(R.id.item_hot)
        }
    }

    //要添加到我的频道的ViewHolder --->#### Others
    inner class OtherViewHolder(itemView: View) : ViewHolder(itemView) {
        val rlClick: RelativeLayout
        val textView: TextView
        val imgEdit: ImageView
        val ivImg: ImageView
        val hotImg: ImageView

        init {
            rlClick = itemView.findViewById(R.id.rl_click)
            textView = itemView.findViewById(R.id.tv)
            imgEdit = itemView.findViewById(R.id.img_edit)
            ivImg = itemView.findViewById(R.id.iv_img)
            hotImg = itemView.findViewById(R.id.item_hot)
        }
    }

    /**
     * Holds only the hint text, which the bind step shows or hides by edit mode.
     */
    inner class MyChannelHeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        val tvHint: TextView

        init {
            tvHint = itemView.findViewById(R.id.tv_hint)
        }
    }

    /**
     * Must be called before the first tap outside edit mode, because the click handlers
     * dereference the listener with !!.
     */
    fun setOnMyChannelItemClickListener(listener: OnItemClickListener) {
        mChannelItemClickListener = listener
    }

    // 数据项的数量
    private val dataItemNum: Int
        /**
         * Same as itemCount; moveMyToOther uses it to find the last position.
         */
        private get() = itemCount

    companion object {
        // 我的频道的Header
        const val TYPE_MY_CHANNEL_HEADER = 0

        // 类型是我的频道
        const val TYPE_MY = 1

        // 其他频道的Header
        const val TYPE_OTHER_CHANNEL_HEADER = 2

        // 要添加到我的频道中的Others频道
        const val TYPE_OTHER = 3
        /**
         * Header rows before each section: one before the my items and two (both headers) before
         * the other items.
         */
        private const val COUNT_PRE_MY_HEADER = 1
        private const val COUNT_PRE_OTHER_HEADER = 2

        // 移动频道的动画执行的耗时
        private const val ANIM_TIME: Long = 360
        /**
         * Minimum time in ms between a press and a move before the touch becomes a drag; ANIM_TIME
         * sets both the slide length and the delay before the notify call.
         */
        private const val SPACE_TIME: Long = 100
    }
}
