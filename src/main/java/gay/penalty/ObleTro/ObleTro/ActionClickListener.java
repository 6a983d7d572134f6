/*
 * Routes clicks from a view to a BottomActionDialog. It keeps the dialog given at construction,
 * and its onClick body is native.
 */
package gay.penalty.ObleTro.ObleTro;

import android.view.View;

import com.s.ma;
import com.s.s;

class ActionClickListener implements View.OnClickListener {
    final BottomActionDialog dialog;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(504, ActionClickListener.class);
        ma.O0000oO0_504_20(ActionClickListener.class);
    }

    ActionClickListener(BottomActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);
}
