/*
 * Receives ButtonDialog button clicks for one DepositFragment and passes the clicked position to a
 * native onBtnClick; the fragment is fixed at construction and never replaced.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


import mail.union.elementary.cheap.ButtonDialog;

class ButtonDialogListener implements ButtonDialog.OnButtonClickListener {
        final DepositFragment fragment;

        static {
            s.O0000oO0(695, ButtonDialogListener.class);
            ma.O0000oO0_695_20(ButtonDialogListener.class);
        }

        ButtonDialogListener(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onBtnClick(int position);
    }
