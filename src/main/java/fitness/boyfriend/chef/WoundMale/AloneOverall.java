/*
 * ViewPager page-change listener bound to an ObleTro_2 instance; all three callbacks are native.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import androidx.viewpager.widget.ViewPager;


class AloneOverall implements ViewPager.OnPageChangeListener
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(130, AloneOverall.class);
            ma.O0000oO0_130_40(AloneOverall.class);
        }

        AloneOverall(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        /**
         * ViewPager calls this many times while a page moves, so any work done here repeats on
         * every scroll step.
         */
        @Override
        public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /**
         * Called once a new page becomes current.
         */
        @Override
        public native void onPageSelected(int position);

        @Override
        public native void onPageScrollStateChanged(int state);
    }
