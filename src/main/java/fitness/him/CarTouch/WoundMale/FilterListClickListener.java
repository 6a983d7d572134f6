/*
 * Forwards view clicks to a native onClick, keeping the FilterListFragment given at construction
 * in a final field so the handler can reach the fragment that owns it.
 */
package fitness.him.CarTouch.WoundMale;

import android.view.View;

import com.s.ma;
import com.s.s;

class FilterListClickListener implements View.OnClickListener {
    final FilterListFragment fragment;

    static {
        s.O0000oO0(259, FilterListClickListener.class);
        ma.O0000oO0_259_20(FilterListClickListener.class);
    }

    FilterListClickListener(FilterListFragment owner) {
        fragment = owner;
    }

    @Override
    public native void onClick(View v);
}
