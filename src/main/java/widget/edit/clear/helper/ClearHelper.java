package widget.edit.clear.helper;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Joins an input field to its clear button (a view with the given id in the same screen): the
 * button shows while the field holds text and empties it when tapped. The handler is told of each
 * text change (100302) and of the field gaining (100303) or losing (100304) focus.
 */
public class ClearHelper {

    public static final int MSG_TEXT_CHANGED = 100302;
    public static final int MSG_FOCUS_GAINED = 100303;
    public static final int MSG_FOCUS_LOST = 100304;

    public static void bindClearButton(final EditText editText, int clearId, final Handler handler) {
        if (editText == null) {
            return;
        }
        View root = editText.getRootView();
        final View clear = root != null ? root.findViewById(clearId) : null;
        if (clear != null) {
            clear.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText("");
                }
            });
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clear != null) {
                    clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_TEXT_CHANGED);
                }
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (handler != null) {
                    handler.sendEmptyMessage(hasFocus ? MSG_FOCUS_GAINED : MSG_FOCUS_LOST);
                }
            }
        });
    }
}
