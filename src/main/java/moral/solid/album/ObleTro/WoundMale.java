/*
 * ShowResultListener for one ObleTro_2 activity. failShow receives an int with a String and
 * successShow just an int, and both are handled natively.
 */
package moral.solid.album.ObleTro;

import com.s.ma;


class WoundMale
    implements mail.union.StatisticsParticipant.WoundMale.ShowResultListener
{

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        com.s.s.O0000oO0(983, WoundMale.class);
        ma.O0000oO0_983_30(WoundMale.class);
    }

    WoundMale(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void failShow(int i, String s);

    @Override
    public native void successShow(int i);
}
