/*
 * Implements ProperlyHome's ObleTro_2 listener for the list page, whose pageHelper field is a
 * ProperlyHome. The native callback receives an index, a text and an integer tag.
 */
package romantic.talent.episode.ObleTro;

import com.s.ma;

import com.s.s;


import project.insist.CarTouch.ProperlyHome;

class YouPowder implements ProperlyHome.ObleTro_2 {

    final ObleTro_2 owner;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1868, YouPowder.class);
        ma.O0000oO0_1868_20(YouPowder.class);
    }

    YouPowder(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void oo0Oo0o(int index, String text, int tag);

}
