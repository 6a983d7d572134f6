/*
 * Draws onto an Android Canvas through native methods. The constructor hands the viewport and data
 * objects to the inherited base and keeps the separate axis object in chartSource. The public
 * float arrays are fixed-length buffers created once per instance, so the shown Java code never
 * allocates them again during the native drawing calls.
 */
package stake.owe.refugee.CarTouch;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;


import partner.WoundMale.StatisticsParticipant.StatisticsParticipant.CarTouch_2;

public class StatisticsParticipant_2 extends pack.simple.CarTouch.StatisticsParticipant.StatisticsParticipant_2
{

    public potentially.incorporate.piano.StatisticsParticipant_2 chartSource;
    /**
     * Eight floats, room for four x,y pairs; each of the other arrays holds four values.
     */
    public float[] vertexCoords = new float[8];
    public float[] rectBounds = new float[4];
    public float[] fillColors = new float[4];
    public float[] strokeColors = new float[4];
    public float[] paddingValues = new float[4];

    // binds this class to its native implementation
    static {
        s.O0000oO0(1939, StatisticsParticipant_2.class);
        ma.O0000oO0_1939_70(StatisticsParticipant_2.class);
    }

    /**
     * Watch the parameter order: the axis comes first but is not passed to super, which receives
     * viewPort and then pieData.
     */
    public StatisticsParticipant_2(potentially.incorporate.piano.StatisticsParticipant_2 axis, toe.CarTouch.CarTouch.StatisticsParticipant.StatisticsParticipant_2 viewPort, curious.president.CarTouch.CarTouch.ViewportHandler pieData) {
        super(viewPort, pieData);
        this.chartSource = axis;
    }

    @Override
    public native void o000oOO0(Canvas canvas);

    /**
     * Single-highlight overload, kept beside the array form below; both are native.
     */
    public native void o000oOO0(Canvas canvas, CarTouch_2 highlight);

    @Override
    public native void o000oOO0(Canvas canvas, bury.StatisticsParticipant.CarTouch_2[] highlights);

    @Override
    public native void o00O000o();

    @Override
    public native void oo0Oo0o(Canvas canvas);

    @Override
    public native void oooOOooO(Canvas canvas);
}
