package toe.elect.wet.complain;

import android.content.Context;

import java.text.DecimalFormat;

import pack.simple.actor.six.BaseMarkerView;

/**
 * The marker of a chart's highlighted value, shown from the layout given, its value written in
 * the format given.
 */
public class KillerComputer extends BaseMarkerView {

    public DecimalFormat format;

    public KillerComputer(Context context, int layoutResource, DecimalFormat format) {
        super(context, layoutResource);
        this.format = format;
    }
}
