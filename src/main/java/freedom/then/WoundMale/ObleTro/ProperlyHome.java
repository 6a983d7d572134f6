/*
 * Second dismiss listener of the same shape as DesignBone. A separate dialog's close can run its
 * own native onDismiss against the ObleTro_2 activity.
 */
package freedom.then.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;


class ProperlyHome implements DialogInterface.OnDismissListener {
    final ObleTro_2 owner;

    // binds this class's native methods
    static {
        s.O0000oO0(428, ProperlyHome.class);
        ma.O0000oO0_428_20(ProperlyHome.class);
    }

    ProperlyHome(ObleTro_2 owner) {
        this.owner = owner;
    }


    @Override
    public native void onDismiss(DialogInterface dialog);
}
