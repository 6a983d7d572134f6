/*
 * Builds a confirm dialog with a title, optional content, an optional icon and agree and cancel
 * buttons. Callers fill the views with one setDialogText variant and then attach click listeners.
 * Each button runs its listener, if any, and then dismisses the dialog. The window is non-modal
 * and watches outside touches, so onTouchEvent receives ACTION_OUTSIDE. When the cancel button is
 * hidden, that touch counts as a press of agree through the stored listener.
 */
package com.ixdezo.hbywmapp.view.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybDialogShowCheckBinding

class HXYBShowCheckDialog(context: Context) : Dialog(context, R.style.hxyb_dialog_loading_bar_no_frame) {

    /**
     * Set only when a non-null OK listener is given, for use by onTouchEvent. Passing null later
     * leaves an earlier listener in place.
     */
    private var onOkClickListener: View.OnClickListener? = null
    private val binding = HxybDialogShowCheckBinding.inflate(layoutInflater)
    init {
        setCancelable(true)
        // The back key cancels but outside touches do not, until hideCancel turns that on.
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        // 接收窗口外的触摸事件
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                         WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        // With the not-touch-modal flag, touches outside still reach the window behind. This flag
        // also sends an ACTION_OUTSIDE event to onTouchEvent.
        window?.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                         WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
    }

    fun setDialogText(title:String,noAgree:String, agree: String) {
        binding.tvTitle.text = title
        binding.btnNoAgree.text = noAgree
        binding.btnAgree.text = agree
        binding.tvContent.visibility = View.GONE
        // The cancel button is hidden here, so this variant shows only the title and the agree
        // button.
        binding.btnNoAgree.visibility = View.GONE
    }
    fun setDialogText(title:String, content:String, noAgree: String, agree: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnNoAgree.text = noAgree
        binding.btnAgree.text = agree
    }
    fun setDialogText(title:String, content:String, noAgree: String, agree: String, visibility: Int) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnNoAgree.text = noAgree
        binding.btnAgree.text = agree
        // Takes a View constant such as View.VISIBLE or View.GONE and applies it only to the icon.
        binding.ivIcon.visibility=visibility
    }
    fun setDialogTextHideContent(title:String, noAgree: String, agree: String, visibility: Int) {
        binding.tvTitle.text = title
        binding.tvContent.visibility=View.GONE
        binding.btnNoAgree.text = noAgree
        binding.btnAgree.text = agree
        binding.ivIcon.visibility=visibility
    }
    fun setDialogText(title:String, content:SpannableString, noAgree: String, agree: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnNoAgree.text = noAgree
        binding.btnAgree.text = agree
        // LinkMovementMethod makes clickable spans in the content respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }
    fun setDialogText(title:String, content:String, agree: String?, imageRes: Int) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.ivIcon.visibility = View.VISIBLE
        binding.btnNoAgree.visibility = View.GONE
        // A null agree keeps the button's current text. imageRes is a resource id that Glide loads
        // into the icon.
        agree?.let {
            binding.btnAgree.text = it
        }

        // 图片直接通过 Glide 加载
        Glide.with(context)
            .load(imageRes)
            .into(binding.ivIcon)
    }

    /**
     * 未特殊处理的话，点击确定会关闭当前窗口
     */
    fun setOnOkClickListener(onOkClickListener: View.OnClickListener?) {
        if (onOkClickListener == null) {
            binding.btnAgree.setOnClickListener { dismiss() }
        } else {
            this.onOkClickListener = onOkClickListener
            // The caller's listener runs first and then the dialog closes, so the listener cannot
            // keep it open.
            binding.btnAgree.setOnClickListener { v: View? ->
                onOkClickListener.onClick(v)
                dismiss()
            }
        }
    }

    /**
     * 未特殊处理的话，点击取消会关闭当前窗口
     *
     * @param onCancelClickListener listener
     */
    fun setOnCancelClickListener(onCancelClickListener: View.OnClickListener?) {
        if (onCancelClickListener == null) {
            // Null installs a plain dismiss. If this method is never called, the button gets no
            // listener from this class.
            binding.btnNoAgree.setOnClickListener { dismiss() }
        } else {
            binding.btnNoAgree.setOnClickListener { v: View? ->
                onCancelClickListener.onClick(v)
                dismiss()
            }
        }
    }

    /**
     * Hiding cancel also enables cancel on outside touch. It also opens the outside-as-OK path in
     * onTouchEvent.
     */
    fun hideCancel(){
        binding.btnNoAgree.visibility = View.GONE
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_OUTSIDE -> {
                // 取消按钮隐藏时，点击窗口外等同于点击确定
                onOkClickListener?.takeIf {
                    // Fires only if an OK listener was stored and the cancel button is GONE. For
                    // example, after hideCancel an outside tap calls the OK listener with btnAgree
                    // as the view. Then super handles the event, which cancels the dialog when
                    // cancel on outside touch is on.
                    binding.btnNoAgree.visibility == View.GONE
                }?.onClick(binding.btnAgree)
                super.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }
    }
}
