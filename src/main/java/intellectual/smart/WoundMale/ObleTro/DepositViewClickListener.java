/*
 * A View.OnClickListener bound to one final DepositFragment reference, with a native onClick; it
 * has the same shape as DepositClickListener, as a separate class with its own class initializer.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class DepositViewClickListener implements View.OnClickListener {
        final DepositFragment fragment;

        static {
            s.O0000oO0(693, DepositViewClickListener.class);
            ma.O0000oO0_693_20(DepositViewClickListener.class);
        }

        DepositViewClickListener(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onClick(View view);
    }
