/*
 * A text-change callback bound to one OrderFragment, which creates a single instance as its final
 * viewChangeListener. Each native call receives the EditText that changed and its Editable
 * contents.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import android.text.Editable;
import android.widget.EditText;


import dialog.common.input.watcher.InputWatcher;

class TextChangeListener implements InputWatcher.OnTextChangedListener {
    final OrderFragment participant;

    static {
        s.O0000oO0(1908, TextChangeListener.class);
        ma.O0000oO0_1908_20(TextChangeListener.class);
    }

    TextChangeListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onTextAfterChanged(EditText editText, Editable editable);
}
