/*
 * Runnable carrying an ObleTro_2 instance for its native run; it is package-private, so only this
 * package can create it, and its reference never changes after construction.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;


class CarTouch_2 implements Runnable
        {
            final ObleTro_2 adapter;

            // Binds the native implementations of this class
            static
            {
                s.O0000oO0(113, CarTouch_2.class);
                ma.O0000oO0_113_20(CarTouch_2.class);
            }

            CarTouch_2(ObleTro_2 adapter)
            {
                this.adapter = adapter;
            }

            @Override
            public native void run();
        }
