package kt.gw.com.sdk.ui.tab5_sub_transfer.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.ViewModel

/**
 * Input helpers of TransferSettingActivity: range checks on the percentage fields and plain
 * change watchers.
 */
class TransferSettingViewModel : ViewModel() {

    /**
     * After each edit of [editText], calls exactly one of the four callbacks: [onEmpty] when the
     * field is empty, [onBelow] when the number is under [min], [onInRange] when it lies within
     * [min]..[max], [onAbove] when it is over [max].
     */
    fun setRangeFilter(
        editText: EditText,
        min: Int,
        max: Int,
        onEmpty: () -> Unit,
        onBelow: () -> Unit,
        onInRange: () -> Unit,
        onAbove: () -> Unit
    ) {
        addTextWatcher(editText) {
            val text = editText.text.toString()
            if (text.isEmpty()) {
                onEmpty()
            } else {
                val value = text.toBigDecimal()
                when {
                    value < min.toBigDecimal() -> onBelow()
                    value > max.toBigDecimal() -> onAbove()
                    else -> onInRange()
                }
            }
        }
    }

    /**
     * Calls [afterChanged] after every change of [editText]'s text.
     */
    fun addTextWatcher(editText: EditText, afterChanged: () -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                afterChanged()
            }
        })
    }
}
