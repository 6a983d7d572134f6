/*
 * Builds a confirmation dialog from a custom layout inside a DialogFragment, with a message,
 * optional extra text, and Cancel and Confirm buttons. Confirm runs the onConfirm callback and
 * then closes; Cancel only closes.
 */
package com.ixdezo.hbywmapp.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixdezo.hbywmapp.R

/**
 * 一个可复用的确认对话框
 *
 * @param message 确认对话框中显示的消息
 * @param content 附加内容，为空时隐藏
 * @param onConfirm 当用户点击确认时执行的回调
 */
class HXYBConfirmationDialog(
    private val message: String = "确定移除该计划么？",
    private val content: String = "",
    private val onConfirm: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 使用自定义布局
        val view = LayoutInflater.from(context).inflate(R.layout.hxyb_dialog_confirmation, null)

        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)

        tvMessage.text = message

        // An empty content string hides the view with GONE, so it takes no space in the layout.
        if (content.isNotEmpty()) {
            tvContent.visibility = View.VISIBLE
            tvContent.text = content
        } else {
            tvContent.visibility = View.GONE
        }

        // 取消按钮点击事件
        tvCancel.setOnClickListener {
            dismiss()
        }

        // 确认按钮点击事件
        tvConfirm.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            onConfirm.invoke()
            dismiss()
        }

        // 构建对话框
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()

        // 显示时调整对话框宽度
        dialog.setOnShowListener {
            // Applied in the show listener, once the window is on screen; on a 1080-pixel-wide
            // display the dialog becomes 864 pixels wide, with a height that wraps its content.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt() // 设置宽度为80%
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // 设置对话框背景
        dialog.window?.setBackgroundDrawableResource(R.drawable.hxyb_dialog_background)

        return dialog
    }

}
