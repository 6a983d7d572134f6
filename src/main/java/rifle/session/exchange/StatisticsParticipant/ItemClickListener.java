/*
 * Click handler for one list row: it captures an ItemAdapter and a fixed row position when
 * created, and its native onClick has both final fields to work with.
 */
package rifle.session.exchange.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class ItemClickListener implements View.OnClickListener {
    final ItemAdapter participant;
    final int position;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1566, ItemClickListener.class);
        ma.O0000oO0_1566_20(ItemClickListener.class);
    }

    ItemClickListener(ItemAdapter adapter, int position) {
        participant=adapter;
        this.position=position;
    }
    @Override
    native public void onClick(final View v);
}
