/*
 * Click listener that stores the TokenRecordFragment passed to its constructor in a final field
 * for its native onClick to use.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;

import android.view.View;


class FragmentClickListener implements View.OnClickListener {
    @Override
    public native void onClick(View view);

    FragmentClickListener(TokenRecordFragment provider) {
        fragment = provider;
    }

    final TokenRecordFragment fragment;

    static {
        // native setup for this class
        s.O0000oO0(553, FragmentClickListener.class);
        ma.O0000oO0_553_20(FragmentClickListener.class);
    }
}
