package freedom.exist.hot.supply;

import com.s.s;

import android.text.Editable;
import android.widget.EditText;

import code.fortune.floor.sometimes.EditTextWatcher;

import com.s.NativeClassHooks;

/**
 * Reacts after each edit in a OptionBar text field; the logic runs in native code.
 */
class InputChangeListener implements EditTextWatcher.OnAfterTextChangedListener {
    final OptionBar airline;

    static {
        // 初始化本地方法
        s.O0000oO0(358, InputChangeListener.class);
        NativeClassHooks.initInputChangeListener(InputChangeListener.class);
    }

    InputChangeListener(OptionBar airline) {
        this.airline = airline;
    }

    @Override
    public native void onTextAfterChanged(EditText editText, Editable editable);
}
