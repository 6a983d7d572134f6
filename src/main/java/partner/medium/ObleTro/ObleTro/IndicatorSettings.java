package partner.medium.ObleTro.ObleTro;

import android.graphics.DashPathEffect;

/**
 * The drawing settings of an indicator data set: whether its lines are drawn and highlighted,
 * its line width and dash.
 */
public interface IndicatorSettings<T> {
    boolean ooOo0Ooo();

    boolean oooO0O0O();

    float oooooO0();

    DashPathEffect oooO0Ooo();
}
