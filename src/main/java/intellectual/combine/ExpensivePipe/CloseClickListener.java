/*
 * Click handler for the bottom-sheet activity's close area; it keeps the activity it was built
 * for, so its native onClick can act on that screen.
 */
package intellectual.combine.ExpensivePipe;

import com.s.ma;

import com.s.s;

import android.view.View;


class CloseClickListener implements View.OnClickListener {
    final BottomSheetActivity activity;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(631, CloseClickListener.class);
        ma.O0000oO0_631_20(CloseClickListener.class);
    }

    CloseClickListener(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(View view);
}
