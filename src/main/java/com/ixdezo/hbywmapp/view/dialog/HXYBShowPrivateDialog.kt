/*
 * Shows a consent dialog that cannot be cancelled. Its body is a string resource with bolded
 * phrases and two clickable ranges that open web pages through HXYBIntentUtil. init wires the
 * buttons, builds the styled text and then sets the content view. Agreeing stores a true flag in
 * GTConfig under "userfirstPrivate" before dismissing; declining only dismisses. initCheckBox
 * holds the checkbox handler that ties the agree button to the checkbox.
 */
package com.ixdezo.hbywmapp.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.base.common.GTConfig
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybDialogShowServiseProtocolBinding
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil

/**
 * Neither the back key nor an outside tap closes it; only the two buttons dismiss it.
 */
class HXYBShowPrivateDialog(context: Context) :
    Dialog(context, R.style.hxyb_dialog_loading_bar_no_frame) {

    private val binding: HxybDialogShowServiseProtocolBinding

    init {
        binding = HxybDialogShowServiseProtocolBinding.inflate(layoutInflater)
        // The binding is inflated first because onClick and initLayout use its views;
        // setContentView then attaches the fully prepared root.
        onClick()
        initLayout()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
    }

    /**
     * Checked enables btAgree in hxyb_color_basic; unchecked disables it in hxyb_color_7A7A7A.
     */
    private fun initCheckBox() {
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btAgree.setTextColor(ContextCompat.getColor(context, R.color.hxyb_color_basic))
            } else {
                binding.btAgree.setTextColor(ContextCompat.getColor(context, R.color.hxyb_color_7A7A7A))
            }
            binding.btAgree.isEnabled = isChecked
        }
    }

    private fun initLayout() {
        // hint is both the text searched for phrases and the text of spannableString, so an index
        // found in one is valid in the other.
        val hint = context.resources.getString(R.string.hxyb_private_servise_hint)
        val spannableString = SpannableString(hint)
        // Each call bolds every occurrence of its phrase; a phrase missing from the resource adds
        // no span.
        changeSpannableString(hint, spannableString, "1、读取电话状态权限：")
        changeSpannableString(hint, spannableString, "拨打电话及管理通话")
        changeSpannableString(hint, spannableString, "2、读写外部存储权限：")
        changeSpannableString(hint, spannableString, "访问您设备上的照片、媒体内容和文件")
        changeSpannableString(hint, spannableString, "3、相册权限：")
        changeSpannableString(hint, spannableString, "拍摄照片和录制视频")
        // Link ranges are fixed offsets into the hint text
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                HXYBIntentUtil.intentWebActivity(context, "572915", "隐私政策")
            }

            // Overrides the default link look: hxyb_color_main_2 text with no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.hxyb_color_main_2)
                ds.isUnderlineText = false
            }
        }, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Each fixed range must lie within the hint's length, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                HXYBIntentUtil.intentWebActivity(context, "578386", "服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.hxyb_color_main_2)
                ds.isUnderlineText = false
            }
        }, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would not respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun onClick() {
        binding.btNoAgree.setOnClickListener {
            dismiss()
        }
        binding.btAgree.setOnClickListener {
            // The flag is written only on agree; declining leaves any stored value unchanged.
            GTConfig.instance()
                .setBooleanValue("userfirstPrivate", true)
            dismiss()
        }
    }


    /**
     * 改变SpannableString的某一段字体加粗
     */
    private fun changeSpannableString(origin: String, spannableString: SpannableString, colorStr: String?) {
        // Scans origin from start and adds a BOLD StyleSpan over [index, index+length) for each
        // match, then continues after the match. For example, origin "abab" with colorStr "ab"
        // gives spans 0..2 and 2..4, and the loop ends when indexOf returns -1.
        var start = 0
        // Skipping null or empty input also prevents an endless loop, because indexOf("") would
        // keep returning start.
        if (!TextUtils.isEmpty(colorStr)) {
            val length = colorStr!!.length
            while (true) {
                val index = origin.indexOf(colorStr, start)
                if (index == -1) {
                    break
                }
                // Moving start past the match ensures progress and stops overlapping matches from
                // being counted.
                start = index + length
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), index, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

}
