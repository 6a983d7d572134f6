package freedom.then.subject.transportation;

import com.s.NativeClassHooks;
import com.s.NativeHooks;

/**
 * Button-click callback that forwards clicks back to the owning InfluenceWet.
 */
class ObleTro_2 implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    final InfluenceWet owner;

    static {
        // hooks up the native method bodies of this class
        NativeHooks.registerNatives(434, ObleTro_2.class);
        NativeClassHooks.bindClass_434_20(ObleTro_2.class);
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
