/*
 * A Runnable that keeps one TwoPanelFragment so its native run can act on it whenever the Runnable
 * is executed.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


class WoundMale implements Runnable
{
    final TwoPanelFragment participant;

    static {
        s.O0000oO0(945, WoundMale.class);
        ma.O0000oO0_945_20(WoundMale.class);

    }

    WoundMale(TwoPanelFragment participant )
    {
        this.participant = participant;

    }

    @Override
    public native void run();

}
