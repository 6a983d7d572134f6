package feature.trade.order.ui;

import android.text.Editable;
import android.widget.EditText;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import dialog.common.input.watcher.InputWatcher;

/**
 * Fires after the text changed and passes both the edited field and its Editable, so one watcher
 * can serve several fields.
 */
class TextChangeListener implements InputWatcher.OnTextChangedListener {
    final OrderFragment participant;

    static {
        NativeLoader.registerClass(1908, TextChangeListener.class);
        NativeClassHooks.bindNatives_1908_20(TextChangeListener.class);
    }

    TextChangeListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onTextAfterChanged(EditText editText, Editable editable);
}
