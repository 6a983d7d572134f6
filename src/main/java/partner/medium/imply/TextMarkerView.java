/*
 * Chart marker view whose text goes into a TextView found in the inflated layout. The constructor
 * sets that text size to 9. Setting the label and unit, the text color with padding and the shown
 * x value are native, as are the two methods that return an int from an x value.
 */
package partner.medium.imply;

import android.content.Context;
import android.widget.TextView;

import bury.ObleTro.HighlightInfo;

import com.app.sdk.R;
import com.s.ma;
import com.s.s;

import pack.simple.actor.six.BaseMarkerView;

public class TextMarkerView extends BaseMarkerView {
    public TextView markerText;
    /**
     * unit starts as an empty string, while label starts as null.
     */
    public String unit = "";
    public String label;

    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1265, TextMarkerView.class);
        ma.O0000oO0_1265_70(TextMarkerView.class);
    }

    public TextMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed to super must contain R.id.marker_tv. Otherwise findViewById returns
        // null and the next line throws a NullPointerException.
        markerText = (TextView) findViewById(R.id.marker_tv);
        // setTextSize with one argument uses scaled sp units, so the size 9 follows the user's
        // font scale.
        this.markerText.setTextSize(9);
    }

    public native void setData(String label, String unit);

    public native void setTextColor(int textColor, int padding);

    @Override
    public native void o000oOO0(toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry e, HighlightInfo highlight);

    public native void setText(float x);

    @Override
    public native int o0o00Oo0(float xValue);

    @Override
    public native int oOoOOOoO(float xValue);
}
