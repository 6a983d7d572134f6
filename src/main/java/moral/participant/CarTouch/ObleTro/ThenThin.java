/*
 * Holds a TwoPanelFragment and two CollectiveAbortion values for later use by run(). The
 * constructor only stores them, and run is declared native, so its logic is not written in Java.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


import pack.simple.actor.discourse.CollectiveAbortion;

class ThenThin implements Runnable
{
    final TwoPanelFragment participant;
    final CollectiveAbortion abortion;
    final CollectiveAbortion fallbackAbortion;

    static {
        s.O0000oO0(959, ThenThin.class);
        ma.O0000oO0_959_20(ThenThin.class);

    }

    ThenThin(TwoPanelFragment participant, CollectiveAbortion abortion, CollectiveAbortion fallbackAbortion )
    {
        this.participant = participant;
        this.abortion = abortion;
        this.fallbackAbortion = fallbackAbortion;

    }

    @Override
    public native void run();

}
