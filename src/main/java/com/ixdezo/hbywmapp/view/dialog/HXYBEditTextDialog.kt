/*
 * Collects one line of text in a bottom sheet and hands it to the save listener. Save passes on
 * any non-empty text and closes the sheet; empty input shows a toast and leaves the sheet open.
 */
package com.ixdezo.hbywmapp.view.dialog

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.ixdezo.hbywmapp.databinding.HxybBottomSheetInputBinding

class HXYBEditTextDialog(context: Context) : HXYBBaseBottomSheetDialog<HxybBottomSheetInputBinding>(context) {

    override fun getViewBinding(): HxybBottomSheetInputBinding {
        return HxybBottomSheetInputBinding.inflate(layoutInflater)
    }

    override fun initial() {
        binding.btnSave.setOnClickListener {
            val editContent = binding.etInput.text.toString()
            // Only an empty string is rejected; text made of spaces alone still counts as content.
            if (editContent.isNotEmpty()) {
                onSaveClickListener?.invoke(editContent)
                dismiss()
            } else {
                Toast.makeText(context, "請輸入內容", Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Runs 200 ms after initial, then focuses the field and asks for the soft keyboard.
        binding.etInput.postDelayed({
            binding.etInput.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etInput, InputMethodManager.SHOW_IMPLICIT)
        }, 200)

        // 设置输入框的回车键行为
        binding.etInput.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.etInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    // 定义监听器
    private var onSaveClickListener: ((String) -> Unit)? = null

    // 设置监听器的方法
    fun setOnSaveClickListener(listener: (String) -> Unit) {
        // Replaces any earlier listener; if none is set, Save still closes the sheet on non-empty
        // text.
        onSaveClickListener = listener
    }

}
