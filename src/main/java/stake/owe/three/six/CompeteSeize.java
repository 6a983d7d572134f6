/*
 * A marker view built from a caller-supplied layout resource. Its constructor sets up a
 * two-decimal number formatter and looks up the marker_tv text view, then shrinks that text view
 * to size 9. Positioning and content updates for an entry and highlight run in native overrides,
 * and setData takes a width.
 */
package stake.owe.three.six;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.widget.TextView;

import bury.StatisticsParticipant.CarTouch_2;

import com.app.sdk.R;

import java.text.DecimalFormat;

import pack.simple.actor.six.MainlyPace;

import toe.CarTouch.ExpensivePipe.WoundMale.StatisticsParticipant_2;

public class CompeteSeize extends MainlyPace
{

    public float offsetX;
    public DecimalFormat valueFormat;
    public TextView markerText;

    // binds this class to its native implementation
    static {
        s.O0000oO0(1941, CompeteSeize.class);
        ma.O0000oO0_1941_50(CompeteSeize.class);
    }

    public CompeteSeize(Context context, int layoutResource) {
        super(context, layoutResource);
        // #0.00 always prints at least one integer digit and exactly two decimals, so 3.14159
        // becomes 3.14 and 0.5 becomes 0.50.
        valueFormat = new DecimalFormat("#0.00");

        // The inflated layout must contain marker_tv; if it does not, findViewById returns null
        // and setTextSize throws NullPointerException.
        markerText = (TextView) findViewById(R.id.marker_tv);
        // A plain float size is read in scaled pixels, the TextView default unit.
        markerText.setTextSize(9.0F);
    }

    @Override
    public native void o000oOO0(StatisticsParticipant_2 entry, CarTouch_2 highlight);

    @Override
    public native int o0o00Oo0(float value);

    @Override
    public native int oOoOOOoO(float index);

    public native void setData(float width);

}
