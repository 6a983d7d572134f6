/*
 * Shows a confirmation dialog with a title, optional content text, an optional icon and two
 * buttons, whose text and visibility the caller sets through the setDialogText overloads. Button
 * actions are attached separately: setOnOkClickListener and setOnCancelClickListener run the
 * caller's listener, if one is given, and then dismiss. The ok listener is also kept in a field,
 * so onTouchEvent can call it when a touch lands outside the dialog while the cancel button is
 * hidden. That outside path depends on the window flags set in init.
 */
package com.ixdezo.hbywmapp.view.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybDialogLogoutBinding

/**
 * The back key cancels the dialog, but an outside tap does not close it until hideCancel turns
 * that on.
 */
class HXYBShowLogOutDialog(context: Context) :
    Dialog(context, R.style.hxyb_dialog_loading_bar_no_frame) {

    private val binding: HxybDialogLogoutBinding
    /**
     * Holds the last non-null listener passed to setOnOkClickListener; onTouchEvent reads it.
     */
    private var onOkClickListener: View.OnClickListener? = null

    init {
        binding = HxybDialogLogoutBinding.inflate(layoutInflater)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        // Not touch-modal, and receive touches outside the dialog
        window?.setFlags(32, 32)
        window?.setFlags(262144, 262144)
    }

    /**
     * Sets only the title and content; the button labels keep whatever the layout or an earlier
     * call gave them.
     */
    fun setDialogText(title: String, content: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvContent.visibility = View.VISIBLE
    }

    /**
     * Of all the overloads, only the two-argument one sets tvContent back to VISIBLE after this
     * hides it.
     */
    fun setDialogText(title: String, noAgree: String, agree: String) {
        binding.tvTitle.text = title
        binding.btnNoAgree.text = noAgree
        binding.btnAgree.text = agree
        binding.tvContent.visibility = View.GONE
    }

    fun setDialogText(title: String, content: String, noAgree: String, agree: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnNoAgree.text = noAgree
        binding.btnAgree.text = agree
    }

    fun setDialogText(title: String, content: SpannableString, noAgree: String, agree: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnNoAgree.text = noAgree
        binding.btnAgree.text = agree
        // LinkMovementMethod lets ClickableSpans inside the content receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Variant with one button and an icon: a null agree keeps the current label, and Glide loads
     * imageRes into ivIcon.
     */
    fun setDialogText(title: String, content: String, agree: String?, imageRes: Int) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.ivIcon.visibility = View.VISIBLE
        binding.btnNoAgree.visibility = View.GONE
        if (agree != null) {
            binding.btnAgree.text = agree
        }
        Glide.with(context)
            .load(imageRes)
            .into(binding.ivIcon)
    }

    /**
     * With null, the button only dismisses. Otherwise the listener runs first and dismiss follows,
     * so the listener sees the dialog still showing.
     */
    fun setOnOkClickListener(onOkClickListener: View.OnClickListener?) {
        if ((onOkClickListener == null)) {
            binding.btnAgree.setOnClickListener {
                dismiss()
            }
        } else {
            this.onOkClickListener = onOkClickListener
            binding.btnAgree.setOnClickListener { view ->
                onOkClickListener.onClick(view)
                dismiss()
            }
        }
    }

    /**
     * This listener is not stored, so outside touches never trigger cancel.
     */
    fun setOnCancelClickListener(onCancelClickListener: View.OnClickListener?) {
        if ((onCancelClickListener == null)) {
            binding.btnNoAgree.setOnClickListener {
                dismiss()
            }
        } else {
            binding.btnNoAgree.setOnClickListener { view ->
                onCancelClickListener.onClick(view)
                dismiss()
            }
        }
    }

    /**
     * Makes outside taps dismiss, and leaves btnNoAgree GONE, which is the state onTouchEvent
     * checks for.
     */
    fun hideCancel() {
        binding.btnNoAgree.visibility = View.GONE
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch outside counts as confirming when there is no cancel button
        if (MotionEvent.ACTION_OUTSIDE == event.action) {
            // Both conditions are needed: a stored ok listener, and btnNoAgree GONE, as after
            // hideCancel or the icon overload.
            if (onOkClickListener != null && binding.btnNoAgree.visibility == View.GONE) {
                onOkClickListener?.onClick(binding.btnAgree)
            }
        }
        // super still handles the touch, including cancel on outside touch where that is enabled.
        return super.onTouchEvent(event)
    }
}
