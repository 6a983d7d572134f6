/*
 * Click handler tied to one AdDialog instance, whose native onClick acts on that dialog.
 */
package intellectual.combine.YouPowder;

import com.s.ma;

import com.s.s;

import android.view.View;


class ViewClickListener implements View.OnClickListener {
    final AdDialog dialog;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(628, ViewClickListener.class);
        ma.O0000oO0_628_20(ViewClickListener.class);
    }

    ViewClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View v);
}
