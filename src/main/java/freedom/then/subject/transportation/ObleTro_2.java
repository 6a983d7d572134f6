package freedom.then.subject.transportation;

import com.s.ma;

import com.s.s;


/**
 * Button-click callback that forwards clicks back to the owning InfluenceWet.
 */
class ObleTro_2 implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    final InfluenceWet owner;

    static {
        // hooks up the native method bodies of this class
        s.O0000oO0(434, ObleTro_2.class);
        ma.O0000oO0_434_20(ObleTro_2.class);
    }

    /**
     * Holds the owner so onBtnClick can act on that view.
     */
    ObleTro_2(InfluenceWet influenceWet) {
        owner = influenceWet;
    }

    @Override // code.fortune.ObleTro.ObleTro.ObleTro_2
    public native void onBtnClick(int type);
}
