/*
 * Displays a list of fixed-value deposit options and keeps track of one selected option by its
 * fixedAmount string. The selection lives only in selectedAmount, and four paths write it:
 * setNewData, drawFirstSelect, setSelectedAmount and a tap on a row. Each write is followed by a
 * redraw. convert binds every row in a fixed order: size, selected or unselected styling,
 * thumbnail and tag, then the click handler. getSelectedData maps the stored string back to an
 * item.
 */
package kt.gw.com.sdk.ui.tab5_depo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UpdateAppearance
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.sdk.R
import com.base.common.AppMain

import congressional.heart.rifle.between.SomeGrand

import com.chad.library.adapter.base.BaseQuickAdapter

import project.insist.CarTouch.CommonViewHolder as ExpensivePipe

import stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO
import stake.owe.ObleTro.ObleTro.ChartUtils.init

import wonder.into.criticize.pretend.AccidentGiant

class AmountAdapter(private val context: Context, data: List<AccidentGiant.Data.FixedValueDeposit>) :
    BaseQuickAdapter<AccidentGiant.Data.FixedValueDeposit, ExpensivePipe>(R.layout.item_amount_list, data) {

    /**
     * An empty string means nothing is selected. Rows are matched by string equality, so if two
     * items share an amount, both render as selected.
     */
    private var selectedAmount: String = ""
    /**
     * Set to the full system screen width minus Oo0O0OO(16f), not the parent's width. It is
     * recomputed every time a holder is created, and setViewParameters reads it.
     */
    private var recyclerViewWidth: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpensivePipe {
        val metrics = Resources.getSystem().displayMetrics
        val screenWidthPixels = metrics.widthPixels
        init(mContext)
        recyclerViewWidth = screenWidthPixels - Oo0O0OO(16f).toInt()
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * setSelectedOptions runs after setViewParameters and rewrites tv_value's text through
     * setTextStyles, so the plain text set earlier is replaced within the same pass.
     */
    override fun convert(holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit) {
        setViewParameters(holder, item)
        setSelectedOptions(holder, item)
        setThumbOptions(holder, item) // 设置缩略图和文本位置
        setCommandTextAndVisibility(holder, item)
        setAmountClickListener(holder, item)
    }

    /**
     * Returning early skips a full redraw when the amount is unchanged.
     */
    fun setSelectedAmount(amount: String) {
        if (selectedAmount == amount) {
            return
        }
        selectedAmount = amount
        notifyDataSetChanged()
    }

    // 获取选中数据
    fun getSelectedData(): AccidentGiant.Data.FixedValueDeposit? {
        // When several items share the selected amount, the first one in list order is returned.
        return if (selectedAmount.isNotEmpty()) {
            data.firstOrNull { it.fixedAmount == selectedAmount }
        } else {
            null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setNewData(newData: MutableList<AccidentGiant.Data.FixedValueDeposit>?) {
        // Resetting first means that if no new item has defaultValue "1", nothing stays selected
        // from the previous list.
        selectedAmount = ""
        newData?.also {
            var index = 0
            for (item in it) {
                if (item.defaultValue == "1") {
                    // The loop does not break, so if several items are flagged as default, the
                    // last one becomes selected and the listener fires once for each of them.
                    selectedAmount = it[index].fixedAmount

                    if (onItemClickListener != null) {
                        // The listener gets a null view and an index into newData.
                        // super.setNewData has not run yet, so the adapter's data is still the
                        // previous list at this point.
                        onItemClickListener!!.onItemClick(this, null, index)
                        // 通知数据发生改变的方法
                        notifyItemChanged(index)
                    }

                }
                index++
            }
        }

        // Installs the list and redraws, using the selectedAmount computed above.
        super.setNewData(newData)
    }

    fun drawFirstSelect(recyclerView: RecyclerView) {   //默认第一次选中
        // Runs 150 ms later and stops at the first flagged item, whereas setNewData keeps the last
        // one. A null fixedAmount on that item throws because of the non-null assertion.
        recyclerView.postDelayed({
            for ((i, fixedValueDeposit) in getData().withIndex()) {
                if (fixedValueDeposit?.defaultValue == "1") {
                    selectedAmount = (getData()[i]?.fixedAmount)!!
                    notifyDataSetChanged()
                    break
                }
            }
        }, 150)
    }

    // 金额文字加粗放大并绘制渐变
    private fun drawGradientAndBigger(string: String, color: Int = 0, gradient: Shader?): SpannableStringBuilder {
        //设置颜色、大小和渐变效果
        val colorSpan = ForegroundColorSpan(color) // 需要的颜色
        // A custom span that puts the shader on the paint, so the amount's glyphs are filled with
        // the gradient instead of a flat color.
        val gradientSpan = object : CharacterStyle(), UpdateAppearance {
            override fun updateDrawState(tp: TextPaint) {
                tp.shader = gradient
            }
        }

        // 创建SpannableStringBuilder来拼接不同颜色和效果的字符串
        val spannableBuilder = SpannableStringBuilder()
        val str1 = SpannableString(AppMain.getAppString(R.string.deposit_amount_title_1))
        str1.setSpan(colorSpan, 0, str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.append(str1)
        spannableBuilder.append(" ")

        val str2 = SpannableString(string)
        // The true flag makes 22 a dp size rather than pixels.
        str2.setSpan(AbsoluteSizeSpan(22, true), 0, str2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str2.setSpan(gradientSpan, 0, str2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str2.setSpan(StyleSpan(Typeface.BOLD), 0, str2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.append(str2)
        spannableBuilder.append(" ")

        val str3 = SpannableString(AppMain.getAppString(R.string.deposit_amount_title_2))
        spannableBuilder.setSpan(colorSpan, 0, str3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.append(str3)

        return spannableBuilder
    }

    private fun setViewParameters(holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit) {
        // With exactly five items, each cell is a third of recyclerViewWidth; for example, on a
        // 1080 px screen where Oo0O0OO(16f) returned 48, the width is 1032 / 3 = 344 px. Any other
        // count keeps the width and sets a fixed height instead.
        if (data.size == 5) {
            holder.o0o00Oo0<ConstraintLayout>(R.id.clAmount).apply {
                layoutParams.width = recyclerViewWidth / 3
            }
            val mValue = holder.o0o00Oo0<SomeGrand>(R.id.tv_value)
            mValue.text = item.fixedAmount
        } else {
            holder.o0o00Oo0<ConstraintLayout>(R.id.clAmount).apply {
                layoutParams.height = Oo0O0OO(75f).toInt()
            }
        }
    }

    private fun setSelectedOptions(holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit) {
        holder.o0o00Oo0<LinearLayout>(R.id.ll_amount).apply {
            setBackgroundResource(
                if (item.fixedAmount == selectedAmount) R.drawable.bg_amount_selected else R.drawable.bg_amount_unselect
            )
        }
        val mTvDescription = holder.o0o00Oo0<SomeGrand>(R.id.tv_description)
        // A null grantAmount hides the description; otherwise the bonus tip is formatted with the
        // amount.
        mTvDescription.visibility = if (item.grantAmount == null) View.GONE else View.VISIBLE
        mTvDescription.text = if (item.grantAmount == null) "" else String.format(
            AppMain.getAppString(R.string.deposit_amount_bonus_tip), item.grantAmount!!
        )
        if (item.fixedAmount == selectedAmount) {
            showSelectedItem(holder, item)
        } else {
            hideSelectedItem(holder, item)
        }
    }

    private fun showSelectedItem(holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit) {
        holder.o0o00Oo0<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
        // The second color is both the gradient's top color and the description color, and the
        // first is the gradient's bottom and the plain text color.
        setTextStylesForSelectedItem(holder, item, R.color.color_k, R.color.color_FFAC02)
    }

    private fun hideSelectedItem(holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit) {
        holder.o0o00Oo0<ImageView>(R.id.ivSelected).visibility = View.GONE
        setTextStylesForUnselectedItem(holder, item, R.color.color_i, R.color.color_999999)
    }

    /**
     * This and the unselected variant have identical bodies; only the colors passed by their
     * callers differ.
     */
    private fun setTextStylesForSelectedItem(
        holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit, textColorRes: Int, bgColorRes: Int
    ) {
        val gradient = getGradient(holder, bgColorRes, textColorRes)
        val textColor = ContextCompat.getColor(context, textColorRes)
        val bgColor = ContextCompat.getColor(context, bgColorRes)
        setTextStyles(holder, item, textColor, gradient, bgColor)
    }

    private fun setTextStylesForUnselectedItem(
        holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit, textColorRes: Int, bgColorRes: Int
    ) {
        val gradient = getGradient(holder, bgColorRes, textColorRes)
        val textColor = ContextCompat.getColor(context, textColorRes)
        val bgColor = ContextCompat.getColor(context, bgColorRes)
        setTextStyles(holder, item, textColor, gradient, bgColor)
    }

    private fun setTextStyles(
        holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit, textColor: Int, gradient: LinearGradient, bgColor: Int
    ) {
        val mValue = holder.o0o00Oo0<SomeGrand>(R.id.tv_value)
        mValue.setTextColor(textColor)
        mValue.text = drawGradientAndBigger(item.fixedAmount, textColor, gradient)

        val mDescription = holder.o0o00Oo0<SomeGrand>(R.id.tv_description)
        mDescription.setTextColor(bgColor)
    }

    /**
     * The gradient is vertical, from y = 0 to tv_value's height at bind time. That height is 0
     * before the view has been laid out.
     */
    private fun getGradient(holder: ExpensivePipe, startColor: Int, endColor: Int): LinearGradient {
        return LinearGradient(
            0f, 0f, 0f,
            holder.o0o00Oo0<SomeGrand>(R.id.tv_value).height.toFloat(),
            intArrayOf(ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor)),
            null, Shader.TileMode.CLAMP
        )
    }

    private fun setThumbOptions(holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit) {
        val ivThumb = holder.o0o00Oo0<ImageView>(R.id.ivThumb)
        // When jX() is true, the thumbnail appears and the tag's start padding grows from
        // Oo0O0OO(8f) to Oo0O0OO(28f) so the tag text is not drawn under it.
        ivThumb.visibility = if (item.jX()) View.VISIBLE else View.GONE
        val startPadding = Oo0O0OO(if (item.jX()) 28f else 8f).toInt()
        holder.o0o00Oo0<SomeGrand>(R.id.tvCommand)
            .setPaddingRelative(startPadding, 0, Oo0O0OO(8f).toInt(), 0)
    }

    private fun setCommandTextAndVisibility(holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit) {
        val mCommand = holder.o0o00Oo0<SomeGrand>(R.id.tvCommand)
        mCommand.text = item.tag ?: ""
        // A null tag becomes empty text. The tag view is still shown if jX() is true, so it can
        // appear with only the thumbnail.
        mCommand.visibility = if (item.jX() || mCommand.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun setAmountClickListener(holder: ExpensivePipe, item: AccidentGiant.Data.FixedValueDeposit) {
        holder.o0o00Oo0<LinearLayout>(R.id.ll_amount).setOnClickListener { v ->
            selectedAmount = item.fixedAmount
            notifyDataSetChanged()
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(this, v, holder.layoutPosition)
            }
        }
    }

}
