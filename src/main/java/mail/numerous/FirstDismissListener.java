/*
 * Passes a dialog's dismissal to one ItemListActivity. It keeps the activity in a final field, and
 * the native onDismiss receives the closing DialogInterface.
 */
package mail.numerous;

import android.content.DialogInterface;

import com.s.ma;
import com.s.s;

class FirstDismissListener implements DialogInterface.OnDismissListener {
    final ItemListActivity participant;

    static {
        s.O0000oO0(823, FirstDismissListener.class);
        ma.O0000oO0_823_20(FirstDismissListener.class);
    }

    FirstDismissListener(ItemListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onDismiss(DialogInterface dialog);
}
