/*
 * Click handler bound to one RecordTabFragment; its native onClick receives the tapped view and
 * reaches the fragment through participant, fixed at construction.
 */
package moral.box.CarTouch;

import com.s.ma;

import android.view.View;

import com.s.s;

class IconClickListener implements View.OnClickListener {
    final RecordTabFragment participant;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(891, IconClickListener.class);
        ma.O0000oO0_891_20(IconClickListener.class);
    }

    IconClickListener(RecordTabFragment participant_) {
        participant = participant_;
    }

    @Override
    public native void onClick(View view);
}
