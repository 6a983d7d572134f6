package intellectual.council.wound.ObleTro;

import android.text.Editable;
import android.widget.EditText;

import code.fortune.floor.sometimes.TextWatcherHelper;

import com.s.NativeClassHooks;
import com.natives.NativeRegistry;

/**
 * Reacts to edits in the order input fields; the field that changed is passed along with its text.
 */
class OrderTextListener implements TextWatcherHelper.OnTextChangedListener {
    final OrderFragment owner;
    OrderTextListener(OrderFragment owner) {
        this.owner = owner;
    }

    static {
        NativeRegistry.O0000oO0(642, OrderTextListener.class);
        NativeClassHooks.O0000oO0_642_20(OrderTextListener.class);
    }

    /**
     * Gets the edited field and its new text.
     */
    @Override
    public native void o000oOO0(EditText target, Editable editable);
}
