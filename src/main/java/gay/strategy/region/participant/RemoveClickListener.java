/*
 * Click listener bound to one RemovableImageLayout; the native onClick receives the clicked view
 * and can reach the owning layout through the stored field.
 */
package gay.strategy.region.participant;

import com.s.ma;

import com.s.s;

import android.view.View;


class RemoveClickListener implements View.OnClickListener {
    final RemovableImageLayout owner;

    static {
        s.O0000oO0(568, RemoveClickListener.class);
        ma.O0000oO0_568_20(RemoveClickListener.class);
    }

    RemoveClickListener(RemovableImageLayout owner) { this.owner = owner; }

    @Override
    public native void onClick(View v);
}
