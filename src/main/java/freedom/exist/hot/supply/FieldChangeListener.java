package freedom.exist.hot.supply;

import com.s.s;

import android.text.Editable;
import android.widget.EditText;

import code.fortune.floor.sometimes.EditTextWatcher;

import com.s.NativeClassHooks;

/**
 * Second after-text watcher on OptionBar, kept apart from InputChangeListener so each field gets
 * its own logic.
 */
class FieldChangeListener implements EditTextWatcher.OnAfterTextChangedListener {
    final OptionBar airline;

    static {
        // 初始化本地方法
        s.O0000oO0(359, FieldChangeListener.class);
        NativeClassHooks.initFieldChangeListener(FieldChangeListener.class);
    }

    FieldChangeListener(OptionBar airline) {
        this.airline = airline;
    }

    @Override
    public native void onTextAfterChanged(EditText editText, Editable editable);
}
