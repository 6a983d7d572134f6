package bury.ObleTro.ObleTro.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ObleTro_2<T> {
    public ObleTro_2(toe.CarTouch.YouPowder.ObleTro.ObleTro_2 p0) {
    }
    public int o000oOO0(float xValue) { return 0; }
    public bury.ObleTro.CarTouch_2 o000oOO0(float xPx, float yPx) { return null; }
    public bury.bright.indian.ObleTro_2 o000oOO0(int index, float dataSetIndex, int stackIndex) { return null; }
}
