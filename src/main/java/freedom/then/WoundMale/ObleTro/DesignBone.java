/*
 * Dialog dismiss listener that keeps its ObleTro_2 activity. This lets the native onDismiss act on
 * the activity when a dialog it is set on closes.
 */
package freedom.then.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;


class DesignBone implements DialogInterface.OnDismissListener {
    final ObleTro_2 owner;

    // binds this class's native methods
    static {
        s.O0000oO0(430, DesignBone.class);
        ma.O0000oO0_430_20(DesignBone.class);
    }

    DesignBone(ObleTro_2 owner) {
        this.owner = owner;
    }


    @Override
    public native void onDismiss(DialogInterface dialog);
}
