/*
 * ViewPager page-change listener bound to the ObleTro_2 fragment, with all three callbacks native.
 * BrushLetter reaches the fragment through this class's participant field.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;

import androidx.viewpager.widget.ViewPager;


class ProperlyHome implements ViewPager.OnPageChangeListener {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(795, ProperlyHome.class);

        ma.O0000oO0_795_40(ProperlyHome.class);
    }

    ProperlyHome(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public native void onPageScrollStateChanged(int state);

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public native void onPageSelected(int position);
}
