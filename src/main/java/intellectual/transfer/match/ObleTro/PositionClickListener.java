package intellectual.transfer.match.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

class PositionClickListener implements View.OnClickListener {
    final ParticipantAdapter participant;
    final int position;

    static {
        NativeRegistry.O0000oO0(723, PositionClickListener.class);
        NativeClassHooks.O0000oO0_723_20(PositionClickListener.class);
    }

    /**
     * The position is fixed when the listener is made, so a recycled row needs a new listener or
     * the stale index is used.
     */
    PositionClickListener(ParticipantAdapter participantAdapter, int position) {
        this.participant = participantAdapter;
        this.position = position;
    }

    @Override
    public native void onClick(View v);
}
