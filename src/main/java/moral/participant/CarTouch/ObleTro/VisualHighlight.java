/*
 * A Consumer bound to one TwoPanelFragment, usable wherever an RxJava Consumer is expected. accept
 * takes an untyped item, o000oOO0 takes an Integer, and both are native.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class VisualHighlight implements Consumer
{
    final TwoPanelFragment participant;

    static {
        s.O0000oO0(955, VisualHighlight.class);
        ma.O0000oO0_955_30(VisualHighlight.class);

    }

    VisualHighlight(TwoPanelFragment participant )
    {
        this.participant = participant;

    }

    public native void o000oOO0(Integer count) throws Exception;

    @Override
    public native void accept(Object itemCount) throws Exception;

}
