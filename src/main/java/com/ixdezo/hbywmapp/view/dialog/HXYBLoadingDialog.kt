/*
 * Keeps one shared loading dialog that cannot be cancelled. The companion's showLoading creates
 * the dialog on first use and shows it. hideLoading dismisses it and drops the reference, so the
 * next show builds a new one.
 */
package com.ixdezo.hbywmapp.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybDialogProgressBinding

class HXYBLoadingDialog(context: Context) : Dialog(context, R.style.hxyb_dialog_loading_bar_no_frame) {

    private lateinit var binding: HxybDialogProgressBinding
    init {
        init()
    }

    private fun init() {
        binding = HxybDialogProgressBinding.inflate(layoutInflater)
        setTitle(null) // 不显示标题
        setCancelable(false)// 不可点击取消
        setOnCancelListener(null)// 不设置取消监听函数
        binding.loadingMessage.visibility = View.GONE

        // The message view is hidden before the root is added, so that text never takes space. The
        // height matches the parent and the width wraps the content.
        addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    companion object {
        /**
         * Null means no dialog exists. Only instance sets this field and only hideLoading clears
         * it.
         */
        private var mInstance: HXYBLoadingDialog? = null
        private fun instance(context: Context): HXYBLoadingDialog {
            if (mInstance == null) {
                mInstance = HXYBLoadingDialog(context)
                val lp = mInstance?.window?.attributes
                lp?.apply {
                    dimAmount = 0f   // 去掉这个黑色背景
                }
                mInstance?.window?.attributes = lp
            }
            // This is non-null because the branch above found or created it. While an instance
            // exists, a new context argument is ignored.
            return mInstance!!
        }

        /**
         * 显示加载弹出框
         */
        fun showLoading(context: Context) {
            instance(context).show()
        }

        /**
         * 取消加载弹出框
         */
        fun hideLoading() {
            mInstance?.dismiss()
            // Clearing the field after dismiss makes the next showLoading build a fresh dialog
            // with the caller's current context.
            mInstance = null
        }
    }
}
