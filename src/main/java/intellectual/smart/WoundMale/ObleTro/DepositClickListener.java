/*
 * A View.OnClickListener holding one DepositFragment, fixed at construction, whose onClick is
 * native; the fragment itself also implements OnClickListener with its own native onClick.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class DepositClickListener implements View.OnClickListener {
        final DepositFragment fragment;

        static {
            s.O0000oO0(694, DepositClickListener.class);
            ma.O0000oO0_694_20(DepositClickListener.class);
        }

        DepositClickListener(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onClick(View view);
    }
