/*
 * Dismiss listener that showDepositDialog creates and attaches to the deposit result dialog on
 * every call, after show(), so its native onDismiss receives that dialog along with the fragment.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;


class ResultDismissListener implements DialogInterface.OnDismissListener {
        final DepositFragment fragment;

        static {
            s.O0000oO0(691, ResultDismissListener.class);
            ma.O0000oO0_691_20(ResultDismissListener.class);
        }

        ResultDismissListener(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onDismiss(DialogInterface dialog);
    }
