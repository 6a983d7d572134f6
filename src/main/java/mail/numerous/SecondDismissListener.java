/*
 * Passes a second dialog's dismissal to one ItemListActivity. It keeps the activity in a final
 * field, and the native onDismiss receives the DialogInterface.
 */
package mail.numerous;

import android.content.DialogInterface;

import com.s.ma;
import com.s.s;

class SecondDismissListener implements DialogInterface.OnDismissListener {
    final ItemListActivity participant;

    static {
        s.O0000oO0(825, SecondDismissListener.class);
        ma.O0000oO0_825_20(SecondDismissListener.class);
    }

    SecondDismissListener(ItemListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onDismiss(DialogInterface dialog);
}
