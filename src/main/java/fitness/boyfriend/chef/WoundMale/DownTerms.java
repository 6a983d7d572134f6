/*
 * onBtnClick(int) callback tied to an ObleTro_2 instance; its Java side matches the other
 * onBtnClick classes here, so any difference lies in its native body.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;


class DownTerms implements code.fortune.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(124, DownTerms.class);
            ma.O0000oO0_124_20(DownTerms.class);
        }

        DownTerms(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onBtnClick(int tag);
    }
