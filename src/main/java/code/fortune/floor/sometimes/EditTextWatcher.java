package code.fortune.floor.sometimes;

/** Text watcher helper of the input fields: reports each finished edit with its field. */
public class EditTextWatcher {

    /** Told after a field's text changed; the same as NumberEditText.AfterTextChangedListener. */
    public interface OnAfterTextChangedListener extends NumberEditText.AfterTextChangedListener {
    }
}
