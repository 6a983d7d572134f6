/*
 * onBtnClick(int) callback that holds a MinorityEducational layout listener rather than an
 * ObleTro_2, so its native code can reach that listener and, through its final field, the adapter.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;


class RejectPain implements code.fortune.ObleTro.ObleTro.ObleTro_2
    {
        final MinorityEducational layoutListener;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(134, RejectPain.class);
            ma.O0000oO0_134_20(RejectPain.class);
        }

        RejectPain(MinorityEducational layoutListener)
        {
            this.layoutListener = layoutListener;
        }

        @Override
        public native void onBtnClick(int tag);
    }
