/*
 * A chart marker view that shows a time string in a small TextView from its layout. The
 * constructor finds and styles that TextView. Highlight handling, data setting, colouring and the
 * two float-to-int methods are native.
 */
package pack.simple.ordinary.valuable;

import android.content.Context;
import android.widget.TextView;

import bury.ObleTro.ChartHighlight;

import com.app.sdk.R;
import com.s.ma;
import com.s.s;

import pack.simple.actor.six.BaseMarkerView;

import toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry;

public class TimeMarkerView extends BaseMarkerView {
    public TextView markerText;
    public String time;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1231, TimeMarkerView.class);
        ma.O0000oO0_1231_60(TimeMarkerView.class);
    }

    public TimeMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The view is looked up in the layout the superclass inflated from layoutResource, so that
        // layout must contain marker_tv or the cast and setTextSize fail.
        TextView textView = (TextView) findViewById(R.id.marker_tv);
        this.markerText = textView;
        // With no unit given, TextView treats 9 as scaled pixels, so the text follows the user's
        // font scale.
        textView.setTextSize(9.0f);
    }

    public native void setData(String time);

    public native void setTextColor(int viewId, int color);

    @Override
    public native void o000oOO0(ChartEntry entry, ChartHighlight highlight);

    @Override
    public native int o0o00Oo0(float value);

    @Override
    public native int oOoOOOoO(float value);
}
