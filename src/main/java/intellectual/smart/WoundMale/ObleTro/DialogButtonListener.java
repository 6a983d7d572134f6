/*
 * A BtnClickCallback for one DepositFragment that hands the clicked button position to a native
 * method; unlike ButtonDialogListener it implements the code.fortune callback type, not
 * ButtonDialog's.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


class DialogButtonListener implements code.fortune.ObleTro.ObleTro.BtnClickCallback {
        final DepositFragment fragment;

        static {
            s.O0000oO0(692, DialogButtonListener.class);
            ma.O0000oO0_692_20(DialogButtonListener.class);
        }

        DialogButtonListener(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onBtnClick(int position);
    }
