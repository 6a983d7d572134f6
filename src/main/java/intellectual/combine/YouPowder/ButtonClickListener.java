/*
 * Click handler holding the AdDialog it belongs to; its native onClick works on that dialog
 * instance.
 */
package intellectual.combine.YouPowder;

import com.s.ma;

import com.s.s;

import android.view.View;


class ButtonClickListener implements View.OnClickListener {
    final AdDialog dialog;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(629, ButtonClickListener.class);
        ma.O0000oO0_629_20(ButtonClickListener.class);
    }

    ButtonClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View v);
}
