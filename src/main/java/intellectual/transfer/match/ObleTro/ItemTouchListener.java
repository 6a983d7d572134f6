/*
 * Touch listener bound to one ParticipantAdapter and one of its ItemHolders, so the native onTouch
 * can act on that row.
 */
package intellectual.transfer.match.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.MotionEvent;
import android.view.View;


class ItemTouchListener implements View.OnTouchListener  {
    final ParticipantAdapter participant;

    final ParticipantAdapter.ItemHolder itemHolder;

    static {
        s.O0000oO0(722, ItemTouchListener.class);
        ma.O0000oO0_722_20(ItemTouchListener.class);
    }

    ItemTouchListener(ParticipantAdapter adapter, ParticipantAdapter.ItemHolder  holder) {
        participant = adapter;
        itemHolder = holder;

    }

    /**
     * Under the View.OnTouchListener contract, returning true consumes the event, and the view
     * then gets no normal click handling for that gesture.
     */
    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
