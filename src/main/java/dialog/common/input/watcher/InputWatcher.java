package dialog.common.input.watcher;

/**
 * Written for the hidden part with the members its callers use.
 */
public class InputWatcher {
    public interface OnTextChangedListener {
        void onTextAfterChanged(android.widget.EditText editText, android.text.Editable editable);
    }
}
