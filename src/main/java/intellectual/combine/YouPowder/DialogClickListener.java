/*
 * Click listener bound to one AdDialog; the dialog reference is the only state its native onClick
 * receives.
 */
package intellectual.combine.YouPowder;

import com.s.ma;

import com.s.s;

import android.view.View;


class DialogClickListener implements View.OnClickListener {
    /**
     * Holds the dialog, not an activity.
     */
    final AdDialog activity;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(626, DialogClickListener.class);
        ma.O0000oO0_626_20(DialogClickListener.class);
    }

    DialogClickListener(AdDialog dialog) {
        this.activity = dialog;
    }

    @Override
    public native void onClick(View view);
}
