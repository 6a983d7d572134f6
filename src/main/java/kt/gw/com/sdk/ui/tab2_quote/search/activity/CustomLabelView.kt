/*
 * Shows a wrapping flow of clickable text labels, one per item of a DataItemResult, each using
 * that item's "SymbolNameGB" string. setSonContent and addSonContent change the content list and
 * request a layout. onMeasure then rebuilds the TextViews, styles them with the attributes read
 * once in initAttrs, and works out the height from the number of lines. onLayout places those same
 * views left to right and wraps when a label no longer fits. Clicking a label marks it selected
 * and passes its index and text to the OnItemClickListener.
 */
package kt.gw.com.sdk.ui.tab2_quote.search.activity

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.base.libs.DataItemDetail
import com.base.libs.DataItemResult

class CustomLabelView : ViewGroup {
    // 控件间上下边距
    private var customInterval = 10

    // 控件间左右边距
    private var customWidthInterval = 16

    // x方向对lable的内边距
    private var customSonPaddingLeft = 20

    // x方向对lable的内边距
    private var customSonPaddingRight = 20

    // y方向对lable的内边距
    private var customSonPaddingTop = 10

    // y方向对lable的内边距
    private var customSonPaddingBottom = 10

    // lable的背景
    private var customSonBackground: Drawable? = null

    // lable的文字大小
    private var customSonTextSize = 0f

    // lable的文字颜色
    private var customSonTextColor: ColorStateList? = ColorStateList.valueOf(Color.BLACK)

    // lable的选中方式
    private var customSelectMode = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors end here, so the attributes are read before any measure pass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        initAttrs(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = customWidthInterval
        var y = customInterval
        val lineWidth = measuredWidth
        // Children are detached and re-added on every layout, so the view holds only the labels
        // built by the latest measure pass.
        removeAllViews()
        for (i in mSonTextViews.indices) {
            val child = mSonTextViews[i]
            addView(child)
            val childHeight = child.measuredHeight
            val childWidth = child.measuredWidth
            // A label stays on the current line only if the space left covers its width plus two
            // gaps. Example: width 300, gap 16, labels 100 wide: the first goes at x=16, the
            // second at x=132, and the third finds 52 < 132 and wraps to the left edge.
            if (lineWidth - x >= customWidthInterval * 2 + childWidth) {
                child.layout(x, y, x + childWidth, y + childHeight)
                x += childWidth + customWidthInterval
            } else {
                // y moves down by the gap plus this label's height, so the line spacing comes from
                // the label that wraps.
                y += customInterval + childHeight
                child.layout(customWidthInterval, y, customWidthInterval + childWidth, y + childHeight)
                x = customWidthInterval + (childWidth + customWidthInterval)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var sonWidth = customWidthInterval
        val lineWidth = widthSize
        var sonHeight = 0
        var lineNumber = 1
        // Every measure pass discards the label views and creates new ones, so selection set by
        // clicks does not survive a new measure.
        mSonTextViews.clear()
        for (i in 0 until mSonTextContents.dataCount) {
            val sonContent = mSonTextContents.getItem(i).getString("SymbolNameGB")
            val sonText = getSonView(i, sonContent)
            // Measured with unspecified specs so each label takes its natural size.
            sonText!!.measure(0, 0)
            val itemWidth = sonText.measuredWidth + customWidthInterval
            // Only the last label's height is kept, and every line is counted as that tall.
            sonHeight = sonText.measuredHeight + customInterval
            mSonTextViews.add(sonText)

            // 单个lable宽度大于整个view的宽度时
            if (lineWidth < itemWidth) {
                // If any single label is wider than the whole view, nothing is shown: the list is
                // emptied and the view reports 0 by 0.
                mSonTextViews.clear()
                setMeasuredDimension(0, 0)
                return
            }
            // Example: width 300, gap 16, labels 100 wide give itemWidth 116; the running width
            // goes 16, 132, 248, then 300-248=52 < 116 starts line two, which ends at 16+116=132.
            if (lineWidth - sonWidth < itemWidth) {  // 需要换行
                lineNumber++ // 行数加1
                sonWidth = customWidthInterval // 换行后从左边距重新累计
            }
            sonWidth += itemWidth
        }
        // Height is the top gap plus one label-plus-gap per line: labels 40 tall with a gap of 10
        // over two lines give 10 + 50*2 = 110.
        setMeasuredDimension(widthSize, customInterval + sonHeight * lineNumber)
    }

    fun setSonContent(sonContent: DataItemResult?) {
        // A null argument is ignored and the current labels stay; otherwise the whole content is
        // replaced.
        if (sonContent != null) {
            mSonTextContents.clear()
            mSonTextContents.appendItems(sonContent)
            requestLayout()
        }
    }

    /***
     * 添加一个子控件（插入到最前面）
     * @param sonContent
     */
    fun addSonContent(sonContent: DataItemDetail?) {
        if (sonContent != null) {
            // The new label goes first, so after the rebuild every older label reports an index
            // one higher.
            mSonTextContents.addItem(0, sonContent)
            requestLayout()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, content: String?)
    }

    private var mOnItemClickListener: OnItemClickListener? = null
    private val mSonTextContents = DataItemResult()
    private val mSonTextViews = ArrayList<TextView>()
    private var mContext: Context = context


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    private fun getSonView(pos: Int, sonContent: String): TextView? {
        val sonView: TextView
        if (mContext != null) {
            sonView = TextView(mContext)
            sonView.setTextColor(customSonTextColor)
            sonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, customSonTextSize)
            // Each label gets its own drawable made from the shared constant state, so one label's
            // selected state does not change another's background.
            sonView.setBackground(customSonBackground!!.constantState!!.newDrawable())
            sonView.text = sonContent
            // 设置内边距（相对于lable而言）
            sonView.setPadding(customSonPaddingLeft, customSonPaddingTop, customSonPaddingRight, customSonPaddingBottom)
            sonView.setIncludeFontPadding(false)
        } else {
            return null
        }
        // The handler keeps pos and sonContent from build time. In any mode other than 102 it
        // first clears every label's selection, so only one label stays selected; in mode 102
        // earlier selections remain.
        sonView.setOnClickListener(View.OnClickListener { v ->
            if (customSelectMode != 102) {
                for (j in mSonTextViews.indices) {
                    mSonTextViews[j].setSelected(false)
                }
                v.isSelected = true
            } else {
                v.isSelected = true
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(v, pos, sonContent)
            }
        })
        return sonView
    }

    /***
     * 初始化配置AttributeSet
     * @param context
     * @param attrs
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // getDimension returns pixel values, which are cut to Int, and it falls back to the field
        // defaults above when an attribute is absent.
        val ta = context.obtainStyledAttributes(attrs, com.app.sdk.R.styleable.CustomLabelView)
        customSonBackground =
            ta.getDrawable(com.app.sdk.R.styleable.CustomLabelView_customSonBackground)
        customInterval = ta.getDimension(
            com.app.sdk.R.styleable.CustomLabelView_customInterval, customInterval.toFloat()
        ).toInt()
        customWidthInterval = ta.getDimension(
            com.app.sdk.R.styleable.CustomLabelView_customWidthInterval, customWidthInterval.toFloat()
        ).toInt()
        customSonPaddingLeft = ta.getDimension(
            com.app.sdk.R.styleable.CustomLabelView_customSonPaddingLeft, customSonPaddingLeft.toFloat()
        ).toInt()
        customSonPaddingRight = ta.getDimension(
            com.app.sdk.R.styleable.CustomLabelView_customSonPaddingRight, customSonPaddingRight.toFloat()
        ).toInt()
        customSonPaddingTop = ta.getDimension(
            com.app.sdk.R.styleable.CustomLabelView_customSonPaddingTop, customSonPaddingTop.toFloat()
        ).toInt()
        customSonPaddingBottom = ta.getDimension(
            com.app.sdk.R.styleable.CustomLabelView_customSonPaddingBottom, customSonPaddingBottom.toFloat()
        ).toInt()
        // Text size is cut to whole pixels; 0 means unset, and below it becomes 14sp converted for
        // the display density.
        customSonTextSize = ta.getDimension(com.app.sdk.R.styleable.CustomLabelView_customSonTextSize, 0f)
            .toInt()
            .toFloat()
        customSonTextColor = ta.getColorStateList(com.app.sdk.R.styleable.CustomLabelView_customSonTextColor)
        // Defaults to 101, which takes the single-selection branch of the click handler.
        customSelectMode = ta.getInt(com.app.sdk.R.styleable.CustomLabelView_customSelectMode, 101)
        if (customSonTextSize == 0f) {
            customSonTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics
            )
        }
        ta.recycle()
    }

    companion object {
        private const val TAG = "CustomLabelView"
    }
}
