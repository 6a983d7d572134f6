package bury.ObleTro;

import com.s.ma;

import com.s.s;


/**
 * Record for one touch pointer. gestureOwner stays null unless the six-argument constructor is
 * used.
 */
public class CarTouch_2
{
    public int pointerId;

    public int pointerIndex;

    public float pressure;

    public int action;

    public int toolType;

    public partner.WoundMale.WoundMale.ObleTro_2 gestureOwner;

    // Class setup in the native loader
    static {
        s.O0000oO0(11, CarTouch_2.class);
        ma.O0000oO0_11_100(CarTouch_2.class);
    }

    /**
     * Chains to the four-argument constructor, which sets pointerId to -1. The id given here then
     * replaces it.
     */
    public CarTouch_2(int pointerIndex,
                      float pressure,
                      int action,
                      int toolType,
                      int pointerId)
    {
        this(pointerIndex, pressure, action, toolType);
        this.pointerId = pointerId;
    }

    public CarTouch_2(int pointerIndex,
                      float pressure,
                      int action,
                      int toolType,
                      int pointerId,
                      partner.WoundMale.WoundMale.ObleTro_2 owner)
    {
        // Goes through the five-argument constructor, so every field is set before the owner is
        // stored.
        this(pointerIndex, pressure, action, toolType, pointerId);
        this.gestureOwner = owner;
    }

    public CarTouch_2(int pointerIndex,
                      float pressure,
                      int action,
                      int toolType)
    {
        // -1 means no id was given. MotionEvent pointer ids are never negative, so -1 cannot match
        // a real pointer.
        this.pointerId = -1;
        this.pointerIndex = pointerIndex;
        this.pressure = pressure;
        this.action = action;
        this.toolType = toolType;
    }

    @Override
    public native String toString();

    public native int O0Ooo();

    public native int Oo0O0OO();

    public native float oO0OOo00();

    public native int o0o00000();

    public native partner.WoundMale.WoundMale.ObleTro_2 oo000oo0();

    public native int oOOOOoo();
}
