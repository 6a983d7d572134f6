/*
 * Builds a notice dialog with a title, content text, an optional icon and one agree button.
 * Callers fill it with one of several setDialogText variants. No method here reads or changes a
 * cancel button. Clicking agree runs the optional listener and then dismisses the dialog. The
 * window flags match the sibling dialog, so outside touches arrive as ACTION_OUTSIDE events.
 * onTouchEvent leaves every event to the base class, so hideCancel decides whether an outside
 * touch closes the dialog.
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
import com.ixdezo.hbywmapp.databinding.HxybDialogShowCheckNewBinding

class HXYBShowCheckNewDialog(context: Context) : Dialog(context, R.style.hxyb_dialog_loading_bar_no_frame) {

    private var onOkClickListener: View.OnClickListener? = null
    private val binding = HxybDialogShowCheckNewBinding.inflate(layoutInflater)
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
        binding.btnAgree.text = agree
        // Hiding the content leaves only the title and the agree button.
        binding.tvContent.visibility = View.GONE
    }
    fun setDialogText(title:String, content:String, noAgree: String, agree: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnAgree.text = agree
    }
    fun setDialogText(title:String, content:SpannableString, noAgree: String, agree: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnAgree.text = agree
        // LinkMovementMethod makes clickable spans in the content respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }
    fun setDialogText(title:String, content:String, agree: String?, imageRes: Int) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.ivIcon.visibility = View.VISIBLE
        // A null agree keeps the button's current text. imageRes is a resource id that Glide loads
        // into the icon.
        agree?.let {
            binding.btnAgree.text = it
        }

        run {
            // 图片直接通过 Glide 加载
            Glide.with(context)
                .load(imageRes)
                .into(binding.ivIcon)
        }
    }
    fun setDialogText(content:String, agree: String?, imageRes: Int) {
        binding.tvTitle.visibility = View.GONE
        binding.tvContent.text = content
        // The icon is hidden while Glide still loads imageRes into it. The image shows only if a
        // later call makes ivIcon visible.
        binding.ivIcon.visibility = View.GONE
        agree?.let {
            binding.btnAgree.text = it
        }

        run {
            // 图片直接通过 Glide 加载
            Glide.with(context)
                .load(imageRes)
                .into(binding.ivIcon)
        }
    }
    fun setDialogTextWithImage(content:String, agree: String?, imageRes: Int) {
        // Like the variant above, but the icon is shown and the title stays hidden.
        binding.tvTitle.visibility = View.GONE
        binding.tvContent.text = content
        binding.ivIcon.visibility = View.VISIBLE
        agree?.let {
            binding.btnAgree.text = it
        }

        Glide.with(context)
            .load(imageRes)
            .into(binding.ivIcon)
    }
    fun setDialogTextWithImageTitle(title:String,content:String, agree: String?, imageRes: Int) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // Shows the title, content and icon together.
        binding.ivIcon.visibility = View.VISIBLE
        agree?.let {
            binding.btnAgree.text = it
        }

        Glide.with(context)
            .load(imageRes)
            .into(binding.ivIcon)
    }
    fun setDialogTextWithNoImageTitle(title:String,content:String, agree: String?, imageRes: Int) {
        binding.tvTitle.text = title

        // Empty content hides the text view rather than leaving a blank line. For example, ""
        // gives GONE, while "Done" gives VISIBLE with that text.
        if (content.isNotEmpty()) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = content
        }else{
            binding.tvContent.visibility = View.GONE
        }
        // The icon stays hidden even though Glide below still loads imageRes into it.
        binding.ivIcon.visibility = View.GONE
        agree?.let {
            binding.btnAgree.text = it
        }

        Glide.with(context)
            .load(imageRes)
            .into(binding.ivIcon)
    }

    /**
     * 未特殊处理的话，点击确定会关闭当前窗口
     */
    fun setOnOkClickListener(onOkClickListener: View.OnClickListener?) {
        if (onOkClickListener == null) {
            // Null installs a plain dismiss. If this method is never called, the button gets no
            // listener from this class.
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

    fun hideCancel(){
        // Nothing is hidden here. The method only lets the back key and outside touches cancel the
        // dialog.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // Outside touches arrive here because of the window flags. Only the base class acts on
            // them, so the dialog closes only when cancel on outside touch is on, as after
            // hideCancel.
            MotionEvent.ACTION_OUTSIDE -> {
                // 这里不处理
                super.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }
    }
}
