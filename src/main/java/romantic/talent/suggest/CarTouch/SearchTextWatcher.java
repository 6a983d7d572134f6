/*
 * An after-change text listener bound to one SearchListFragment that receives the EditText and its
 * Editable. An Editable is mutable, so a value that must be kept has to be copied with toString().
 */
package romantic.talent.suggest.CarTouch;

import android.text.Editable;
import android.widget.EditText;

import code.fortune.floor.sometimes.TextChangeHelper;

import com.s.ma;
import com.s.s;

class SearchTextWatcher implements TextChangeHelper.AfterChangeListener {
    final SearchListFragment page;

    static {
        s.O0000oO0(1886, SearchTextWatcher.class);
        ma.O0000oO0_1886_20(SearchTextWatcher.class);
    }

    SearchTextWatcher(SearchListFragment page) {
        this.page = page;
    }

    @Override
    public native void o000oOO0(EditText editText, Editable editable);
}
