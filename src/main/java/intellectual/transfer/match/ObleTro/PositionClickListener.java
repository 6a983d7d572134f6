/*
 * Click listener that captures an adapter and a fixed int position when it is created, and its
 * native onClick uses that stored position.
 */
package intellectual.transfer.match.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class PositionClickListener implements View.OnClickListener {
    final ParticipantAdapter participant;
    /**
     * Captured once, so if the list later shifts, this value can refer to a different item than
     * the one it was created for.
     */
    final int position;

    static {
        s.O0000oO0(723, PositionClickListener.class);
        ma.O0000oO0_723_20(PositionClickListener.class);
    }

    PositionClickListener(ParticipantAdapter participantAdapter, int position) {
        this.participant = participantAdapter;
        this.position = position;
    }

    @Override
    public native void onClick(View v);
}
