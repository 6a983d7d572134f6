/*
 * A BtnClickCallback that captures a DepositFragment, an Activity and a boolean at construction,
 * then handles the clicked position natively; the flag and activity match the parameters of the
 * fragment's o000oOO0(Activity, boolean).
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;


class PayDialogButtonListener implements code.fortune.ObleTro.ObleTro.BtnClickCallback {
        final DepositFragment fragment;
        final boolean dynamic;
        /**
         * Held strongly, so the Activity stays reachable for as long as this listener is.
         */
        final Activity activity;

        static {
            s.O0000oO0(687, PayDialogButtonListener.class);
            ma.O0000oO0_687_20(PayDialogButtonListener.class);
        }

        PayDialogButtonListener(DepositFragment fragment, boolean dynamic, Activity ac) {
            this.fragment = fragment;
            this.dynamic = dynamic;
            this.activity = ac;
        }

        @Override
        public native void onBtnClick(int position);
    }
