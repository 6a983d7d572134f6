/*
 * Receives text edits for a StatisticsFragment through TextWatchHelper.Callback, which passes the
 * EditText and its Editable. StatisticsFragment creates one instance as its final textListener
 * field, so a single watcher serves the fragment for its lifetime.
 */
package wonder.into.congressional.WoundMale;

import com.s.ma;

import com.s.s;

import android.text.Editable;
import android.widget.EditText;

import code.fortune.floor.sometimes.TextWatchHelper;


class EditWatcher implements TextWatchHelper.Callback {
    final StatisticsFragment owner;

    static {
        s.O0000oO0(2028, EditWatcher.class);
        ma.O0000oO0_2028_20(EditWatcher.class);
    }

    EditWatcher(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void o000oOO0(EditText editText, Editable editable);
}
