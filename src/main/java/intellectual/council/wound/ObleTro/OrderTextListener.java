/*
 * TextWatcherHelper listener that passes the edited EditText and its Editable to native handling
 * for the OrderFragment it holds. OrderFragment keeps one as a final field.
 */
package intellectual.council.wound.ObleTro;

import com.s.ma;

import com.s.s;

import android.text.Editable;
import android.widget.EditText;

import code.fortune.floor.sometimes.TextWatcherHelper;


class OrderTextListener implements TextWatcherHelper.OnTextChangedListener {
    final OrderFragment owner;
    OrderTextListener(OrderFragment owner) {
        this.owner = owner;
    }

    static {
        s.O0000oO0(642, OrderTextListener.class);
        ma.O0000oO0_642_20(OrderTextListener.class);
    }

    @Override
    public native void o000oOO0(EditText target, Editable editable);
}
