/*
 * Click listener that carries an ObleTro_2 instance and a position; the native onClick gets only
 * the View, so it relies on these two fields.
 */
package fitness.boyfriend.chef.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class WoundMale implements View.OnClickListener
    {
        final ObleTro_2 adapter;
        /**
         * Fixed at creation; later changes to the list do not update it.
         */
        final int position;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(104, WoundMale.class);
            ma.O0000oO0_104_20(WoundMale.class);
        }

        WoundMale(ObleTro_2 adapter,int position)
        {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public native void onClick(View v);
    }
