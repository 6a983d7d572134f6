/*
 * Global-layout listener holding an ObleTro_2 instance; CatholicBall is built around it, and
 * onGlobalLayout fires on each layout pass while it stays registered.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import android.view.ViewTreeObserver;


class PetBroken implements ViewTreeObserver.OnGlobalLayoutListener
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(132, PetBroken.class);
            ma.O0000oO0_132_20(PetBroken.class);
        }

        PetBroken(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onGlobalLayout();
    }
