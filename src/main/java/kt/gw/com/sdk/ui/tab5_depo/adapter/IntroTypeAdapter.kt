/*
 * Binds a list of Data items to rows in one of two styles fixed at construction, and highlights
 * the row whose layout position equals the stored selected index. convert sends each row to
 * normalStyle or depositBonusStyle. Both set the row height, color the row as selected or not, and
 * install a click handler that moves the selection, rebinds every row and forwards the click to
 * onItemClickListener. The deposit style also passes the title through parseDepositRules, which
 * picks a regex by where the dollar sign sits and hands it to formSpannable to build a styled
 * two-line title.
 */
package kt.gw.com.sdk.ui.tab5_depo.adapter

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UpdateAppearance
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.app.sdk.R
import com.base.common.AppMain

import kotlin.text.Regex

import mail.numerous.hill.ContentListResponse.Data

import com.chad.library.adapter.base.BaseQuickAdapter

import project.insist.CarTouch.CommonViewHolder as ExpensivePipe

/**
 * displayStyle cannot change after construction, so every row of one adapter follows the same
 * branch in convert.
 */
class IntroTypeAdapter(
    private val context: Context,
    data: List<Data>,
    private val displayStyle: Style = Style.NORMAL
) : BaseQuickAdapter<Data, ExpensivePipe>(
    R.layout.item_intro_type_list,
    data
) {
    /**
     * Index of the selected row. Starting at 0 makes the first row appear selected before any
     * click. Both styles share it, and it changes only inside the click handlers.
     */
    private var position = 0

    override fun convert(pipe: ExpensivePipe, data: Data?) {
        when(displayStyle){
            Style.NORMAL -> {
                normalStyle(pipe, data)
            }
            Style.DEPOSIT_RULE -> {
                depositBonusStyle(pipe, data)
            }
        }
    }

    /** 一般OBv項目 */
    private fun normalStyle(pipe: ExpensivePipe, data: Data?){
        val cl_body = pipe.o0o00Oo0(R.id.clBody) as ConstraintLayout
        val ll_main = pipe.o0o00Oo0(R.id.ll_main) as LinearLayout
        val tv_title = pipe.o0o00Oo0(R.id.tv_title) as TextView

        // ChartUtils.init receives the context before Oo0O0OO is called. The result for 30f,
        // truncated to Int, is written straight into the row's layout height on every bind.
        stake.owe.ObleTro.ObleTro.ChartUtils.init(context)
        cl_body.layoutParams.height = stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(30f).toInt()

        // data must be non-null here; a null item throws at the !! before the title is set.
        tv_title.text = data!!.title
        // The check uses the live layoutPosition, so the highlight follows the row's current place
        // in the list.
        if (pipe.layoutPosition == position) {
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_e))
            ll_main.setBackgroundResource(R.drawable.common_corner2_color_k)
        } else {
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_i))
            ll_main.setBackgroundResource(R.drawable.common_corner2_color_gray)
        }
        // The listener is replaced on each bind and reads layoutPosition at click time, not bind
        // time. Storing the index and calling notifyDataSetChanged rebinds all rows, so the old
        // row loses its highlight and the clicked one gains it. The click is then forwarded to
        // onItemClickListener with this adapter, the row view and its position.
        ll_main.setOnClickListener {
            position = pipe.layoutPosition
            notifyDataSetChanged()

            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(
                    this,
                    ll_main,
                    pipe.layoutPosition
                )
            }
        }
    }

    /** 首存OBV項目 */
    private fun depositBonusStyle(pipe: ExpensivePipe, data: Data?){
        val cl_body = pipe.o0o00Oo0(R.id.clBody) as ConstraintLayout
        val ll_main = pipe.o0o00Oo0(R.id.ll_main) as LinearLayout
        val tv_title = pipe.o0o00Oo0(R.id.tv_title) as TextView
        val ivChecked = pipe.o0o00Oo0(R.id.ivChecked) as ImageView

        stake.owe.ObleTro.ObleTro.ChartUtils.init(context)
        // The sizing steps match the normal style but use 56f, which leaves room for the two-line
        // title that formSpannable builds.
        cl_body.layoutParams.height = stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(56f).toInt()

        if (pipe.layoutPosition == position) {
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_k))
            // The gradient runs top to bottom over tv_title's height as read at bind time, which
            // is 0 before the view's first layout. CLAMP paints anything past the end with the
            // last color.
            tv_title.text = parseDepositRules(
                input = data!!.title,
                prefixColor = ContextCompat.getColor(context, R.color.color_k),
                gradient = LinearGradient(
                    0f, 0f, 0f, tv_title.height.toFloat(),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.color_FFAC02),
                        ContextCompat.getColor(context, R.color.color_k)
                    ),
                    null,
                    Shader.TileMode.CLAMP
                ),
                suffixColor = ContextCompat.getColor(context, R.color.color_k)
            )
            ivChecked.visibility = View.VISIBLE
            ll_main.setBackgroundResource(R.drawable.common_corner2_color_k_corner)
        } else {
            // Unselected rows hide the check mark and use gray tones, with their own suffix color.
            ivChecked.visibility = View.GONE
            tv_title.setTextColor(ContextCompat.getColor(tv_title.context, R.color.color_i))
            tv_title.text = parseDepositRules(
                input = data!!.title,
                prefixColor = ContextCompat.getColor(context, R.color.color_i),
                gradient = LinearGradient(
                    0f, 0f, 0f, tv_title.height.toFloat(),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.color_717171),
                        ContextCompat.getColor(context, R.color.color_i)
                    ),
                    null,
                    Shader.TileMode.CLAMP
                ),
                suffixColor = ContextCompat.getColor(context, R.color.color_777777)
            )
            ll_main.setBackgroundResource(R.drawable.common_corner2_color_gray_corner)
        }
        ll_main.setOnClickListener {
            position = pipe.layoutPosition
            notifyDataSetChanged()

            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(
                    this,
                    ll_main,
                    pipe.layoutPosition
                )
            }
        }
    }

    //==============================================================================================
    /** 將參數字串解析並轉換為具有高亮顯示的 [SpannableStringBuilder]
     *  字串中的 $數字 或者 數字$ 都視作存款金額 */
    private fun parseDepositRules(
        input: String = "",
        prefixColor: Int = 0,
        gradient: Shader,
        suffixColor: Int = 0
    ): SpannableStringBuilder {
        // Any exception falls back to the plain unstyled title, for example a
        // PatternSyntaxException if the deposit_gift string breaks the character class it is
        // inserted into.
        return try {
            val regex1 = Regex("\\$\\d+")
            val regex2 = Regex("\\d+\\$")

            // The $-first form is tested first, so a title containing both $5 and 10$ uses the
            // $-first pattern. Each character of the deposit_gift string becomes an allowed
            // optional first character of group 4. When neither form is present the text is
            // returned unstyled.
            if (regex1.containsMatchIn(input)) {
                formSpannable(input, Regex("(.*?)(\\$\\d+)(.*?)([${AppMain.getAppString(R.string.deposit_gift)}]?.*)"), prefixColor, gradient, suffixColor)
            } else if (regex2.containsMatchIn(input)) {
                formSpannable(input, Regex("(.*?)(\\d+\\$)(.*?)([${AppMain.getAppString(R.string.deposit_gift)}]?.*)"), prefixColor, gradient, suffixColor)
            } else {
                SpannableStringBuilder(input)
            }
        } catch (e: Exception) {
            SpannableStringBuilder(input)
        }
    }

    private fun formSpannable(
        input: String,
        regex: Regex,
        prefixColor: Int = 0,
        gradient: Shader,
        suffixColor: Int = 0
    ): SpannableStringBuilder {
        // find takes the first match. Because . does not cross line breaks, group 4 runs only to
        // the end of the first line.
        val match = regex.find(input)
        val ssb = SpannableStringBuilder()

        val prefixSpan = ForegroundColorSpan(prefixColor)
        // Setting the paint's shader makes the amount's glyphs draw with the gradient instead of a
        // flat color. UpdateAppearance marks this as a span that changes drawing only.
        val gradientSpan = object : CharacterStyle(), UpdateAppearance {
            override fun updateDrawState(tp: TextPaint) {
                tp.shader = gradient
            }
        }
        val suffixSpan = ForegroundColorSpan(suffixColor)

        if (match != null) {
            //=========#1
            ssb.append(SpannableString("${match.groupValues[1]} ").apply {
                setSpan(prefixSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            //=========#2
            if (match.groupValues[2].last() == '$') {
                // For "100$" the dollar is stripped to give "100", which is drawn bold at 1.5
                // times size with the gradient. The deposit_amount_title_2 string is then appended
                // after it in the prefix color.
                ssb.append(SpannableString(match.groupValues[2].replace("$", "")).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(RelativeSizeSpan(1.5f), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(gradientSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                ssb.append(SpannableString(AppMain.getAppString(R.string.deposit_amount_title_2)).apply {
                    setSpan(prefixSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            } else {
                ssb.append(SpannableString(match.groupValues[2]).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(RelativeSizeSpan(1.5f), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(gradientSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            }
            //=========#3
            ssb.append(SpannableString("${match.groupValues[3]}\n").apply {
                setSpan(prefixSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            //=========#4
            ssb.append(SpannableString(match.groupValues[4]).apply {
                setSpan(suffixSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        } else {
            ssb.append(input)
        }
        return ssb
    }
    //==============================================================================================

    enum class Style {
        /**
         * NORMAL rows show a single plain title at height 30f. DEPOSIT_RULE rows use 56f, the
         * check icon and the span-formatted title.
         */
        NORMAL,
        DEPOSIT_RULE
    }
}
