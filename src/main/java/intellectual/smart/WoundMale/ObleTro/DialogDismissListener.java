/*
 * An OnDismissListener bound to one DepositFragment, with a native onDismiss; DepositFragment's
 * four Java dialog builders attach QuestionDismissListener, ResultDismissListener or a lambda
 * instead of this class.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;


class DialogDismissListener implements DialogInterface.OnDismissListener {
        final DepositFragment fragment;

        static {
            s.O0000oO0(688, DialogDismissListener.class);
            ma.O0000oO0_688_20(DialogDismissListener.class);
        }

        DialogDismissListener(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onDismiss(DialogInterface dialog);
    }
