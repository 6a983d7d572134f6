/*
 * Click listener that ParticipantAdapter.ItemHolder creates for its checkbox, keeping that holder
 * and its adapter so the native onClick can work on that one row.
 */
package intellectual.transfer.match.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class CheckClickListener implements View.OnClickListener {
    final ParticipantAdapter.ItemHolder itemHolder;
    final ParticipantAdapter participant;

    static {
        s.O0000oO0(724, CheckClickListener.class);
        ma.O0000oO0_724_20(CheckClickListener.class);
    }

    /**
     * Takes the holder first and the adapter second, the reverse of ItemTouchListener's argument
     * order.
     */
    CheckClickListener(ParticipantAdapter.ItemHolder holder, ParticipantAdapter participantAdapter) {
        itemHolder = holder;
        participant = participantAdapter;
    }

    @Override
    public native void onClick(View v);
}
