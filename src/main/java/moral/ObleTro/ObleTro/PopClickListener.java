/*
 * Click handler tied to one ModePopWindow; it holds that popup in a final field so its native
 * onClick can act on it when a view is tapped.
 */
package moral.ObleTro.ObleTro;

import com.s.ma;

import android.view.View;

import com.s.s;

class PopClickListener implements View.OnClickListener {
    final ModePopWindow participant;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(900, PopClickListener.class);
        ma.O0000oO0_900_20(PopClickListener.class);
    }

    PopClickListener(ModePopWindow participant_) {
        participant = participant_;
    }

    @Override
    public native void onClick(View view);
}
