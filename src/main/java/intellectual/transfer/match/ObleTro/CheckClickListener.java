package intellectual.transfer.match.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

class CheckClickListener implements View.OnClickListener {
    final ParticipantAdapter.ItemHolder itemHolder;
    final ParticipantAdapter participant;

    static {
        NativeRegistry.O0000oO0(724, CheckClickListener.class);
        NativeClassHooks.O0000oO0_724_20(CheckClickListener.class);
    }

    /**
     * Holds the row holder rather than a position so the click can resolve the holder's current
     * place.
     */
    CheckClickListener(ParticipantAdapter.ItemHolder holder, ParticipantAdapter participantAdapter) {
        itemHolder = holder;
        participant = participantAdapter;
    }

    @Override
    public native void onClick(View v);
}
