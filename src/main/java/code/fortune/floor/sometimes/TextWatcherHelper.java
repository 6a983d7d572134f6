package code.fortune.floor.sometimes;

import android.text.Editable;
import android.widget.EditText;

/** Text watcher helper of the input fields: reports each finished edit with its field. */
public class TextWatcherHelper {

    /** Told after a field's text changed, with the field and its text. */
    public interface OnTextChangedListener {
        void o000oOO0(EditText editText, Editable editable);
    }
}
