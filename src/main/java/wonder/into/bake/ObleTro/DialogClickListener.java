/*
 * Second click listener for a RadioSelectDialog, separate from DialogButtonListener. The
 * constructor only stores the dialog, and the onClick body is native.
 */
package wonder.into.bake.ObleTro;

import com.s.s;

import com.s.ma;

import android.view.View;


class DialogClickListener implements View.OnClickListener {

    final RadioSelectDialog participant;

    static {
        // native methods are registered on class load
        s.O0000oO0(2004, DialogClickListener.class);
        ma.O0000oO0_2004_20(DialogClickListener.class);
    }

    DialogClickListener(RadioSelectDialog participant) {
        this.participant=participant;
    }

    @Override
    public native void onClick(View v);
}
