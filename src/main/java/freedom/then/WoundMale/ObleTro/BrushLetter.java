/*
 * Button-click callback bound to one ObleTro_2 activity. Its native onBtnClick receives the
 * clicked id and can reach the activity through owner.
 */
package freedom.then.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


class BrushLetter implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2 owner;

    // binds this class's native methods
    static {
        s.O0000oO0(429, BrushLetter.class);
        ma.O0000oO0_429_20(BrushLetter.class);
    }

    BrushLetter(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void onBtnClick(int id);
}
