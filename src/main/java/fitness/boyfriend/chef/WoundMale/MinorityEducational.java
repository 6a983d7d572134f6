/*
 * Global-layout listener on an ObleTro_2 instance; the view tree calls onGlobalLayout on every
 * layout pass until the listener is removed, and RejectPain keeps a reference to it.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import android.view.ViewTreeObserver;


class MinorityEducational implements ViewTreeObserver.OnGlobalLayoutListener
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(135, MinorityEducational.class);
            ma.O0000oO0_135_20(MinorityEducational.class);
        }

        MinorityEducational(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onGlobalLayout();
    }
