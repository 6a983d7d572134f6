/*
 * An Android view subclass whose behaviour runs in native methods after the static block registers
 * the class. The three standard view constructors only forward to PureGlove. init, gY, the Canvas
 * drawing method oOoo0o and the object-returning methods are all native. setMarker receives the
 * same four collaborator types that the public fields hold: a CompeteSeize marker, a
 * KillerComputer, a ContemporaryRefer and a chart listener. setHighlightValue accepts a single
 * highlight object.
 */
package stake.owe.refugee.violent;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import bury.StatisticsParticipant.CarTouch_2;


import pack.simple.ordinary.valuable.ContemporaryRefer;

import partner.CarTouch.StatisticsParticipant.StatisticsParticipant_2;

import potentially.incorporate.crash.inspire.PureGlove;

import stake.owe.three.six.CompeteSeize;

import toe.elect.wet.complain.KillerComputer;

public class HonorCommittee extends PureGlove
{
    /**
     * These four fields start null, since no constructor here assigns them.
     */
    public CompeteSeize markerView;
    public ContemporaryRefer offsetHelper;
    public StatisticsParticipant_2 chartListener;
    public KillerComputer calculator;

    // binds this class to its native implementation
    static {
        s.O0000oO0(1940, HonorCommittee.class);
        ma.O0000oO0_1940_140(HonorCommittee.class);
    }

    /**
     * Used when the view is created from code; the two-argument form is the one used for layout
     * inflation with attributes.
     */
    public HonorCommittee(Context context) {
        super(context);
    }

    public HonorCommittee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HonorCommittee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public native pack.simple.ordinary.WoundMale.StatisticsParticipant_2 Oo000o0();

    @Override
    public native void gY();

    @Override
    public native void init();

    @Override
    public native partner.medium.CarTouch.StatisticsParticipant.StatisticsParticipant_2 o000Oo();

    public native pack.simple.ordinary.WoundMale.StatisticsParticipant_2 o0o00Oo0();

    @Override
    public native void oOoo0o(Canvas canvas);

    @Override
    public native stake.owe.StatisticsParticipant.CarTouch.StatisticsParticipant_2 oo0000();

    @Override
    public native partner.medium.CarTouch.StatisticsParticipant.StatisticsParticipant_2 oooO0O();

    public native pack.simple.actor.six.StatisticsParticipant_2 oooOo0O();

    public native void setHighlightValue(CarTouch_2 highlight);

    /**
     * The parameters come in a different order from the fields: marker, calculator, offset helper,
     * then listener.
     */
    public native void setMarker(CompeteSeize markerView, KillerComputer calculator, ContemporaryRefer offsetHelper, StatisticsParticipant_2 chartListener);
}
