/*
 * Click listener that keeps the RadioSelectDialog it was built with in a final field. The onClick
 * body is native, so the Java side only stores that dialog.
 */
package wonder.into.bake.ObleTro;

import com.s.s;

import com.s.ma;

import android.view.View;


class DialogButtonListener implements View.OnClickListener {

    final RadioSelectDialog participant;

    static {
        // native methods are registered on class load
        s.O0000oO0(2005, DialogButtonListener.class);
        ma.O0000oO0_2005_20(DialogButtonListener.class);
    }

    DialogButtonListener(RadioSelectDialog participant) {
        this.participant=participant;
    }

    @Override
    public native void onClick(View v);
}
