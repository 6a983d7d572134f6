/*
 * Position callback for AbsoluteEast that stores a ProperlyHome rather than the fragment, so it
 * reaches the fragment only through that page listener's participant field.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;


import gay.ground.price.college.AbsoluteEast;

class BrushLetter implements AbsoluteEast.YouPowder {
    final ProperlyHome home;

    static {
        s.O0000oO0(794, BrushLetter.class);

        ma.O0000oO0_794_20(BrushLetter.class);
    }

    BrushLetter(ProperlyHome properlyHome) {
        this.home = properlyHome;
    }

    @Override // gay.ground.price.college.AbsoluteEast.YouPowder
    public native void O0o000(int position);
}
