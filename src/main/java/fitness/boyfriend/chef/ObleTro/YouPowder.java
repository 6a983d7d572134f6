/*
 * Click listener that holds a CarTouch_2 handler rather than an ObleTro_2 directly; its native
 * onClick works through that handler, which stays fixed from construction.
 */
package fitness.boyfriend.chef.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class YouPowder implements View.OnClickListener
    {
        final ObleTro_2.CarTouch_2 touchHandler;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(106, YouPowder.class);
            ma.O0000oO0_106_20(YouPowder.class);
        }

        YouPowder(ObleTro_2.CarTouch_2 touchHandler)
        {
            this.touchHandler = touchHandler;
        }

        @Override
        public native void onClick(View v);
    }
