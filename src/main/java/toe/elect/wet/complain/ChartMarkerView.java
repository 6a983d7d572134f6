/*
 * Chart marker that shows one text label for a highlighted entry. The constructor hands the layout
 * to the base class, finds the marker_tv text view and shrinks its text. It also keeps the given
 * number format in valueFormat. Value and index mapping, drawing and the setters have native
 * bodies.
 */
package toe.elect.wet.complain;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.widget.TextView;

import bury.ObleTro.HighlightInfo;

import com.app.sdk.R;

import java.text.DecimalFormat;

import pack.simple.actor.six.BaseMarkerView;

import toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry;

public class ChartMarkerView extends BaseMarkerView {

    static {
        s.O0000oO0(1994, ChartMarkerView.class);
        ma.O0000oO0_1994_90(ChartMarkerView.class);
    }

    public ChartMarkerView(Context context, int layoutResource,
            DecimalFormat format) {
        // findViewById below searches this view's children, so marker_tv must exist once this
        // returns; otherwise the cast yields null and setTextSize throws.
        super(context, layoutResource);

        valueFormat = format;

        markerText = (TextView) findViewById(R.id.marker_tv);
        // TextView.setTextSize(float) takes scaled pixels, so 9 follows the user's font scale.
        markerText.setTextSize(9f);
    }

    @Override
    public native int valueForIndex(float value);
    @Override
    public native int indexForValue(float value);

    @Override
    public native void drawContent(ChartEntry entry, HighlightInfo highlight);

    public native void setText(float text);
    public native void setData(String data, float index);
    public native void setData(float data);
    public native void setmFormat(DecimalFormat format);
    public native void setTextColor(int index, int color);



    public TextView markerText;


    /**
     * Starts as an empty string, not null, so it can be used as text before any value is set.
     */
    public String label = "";

    /**
     * format used for the marker values
     */
    public DecimalFormat valueFormat;

    public float labelScale;

}
