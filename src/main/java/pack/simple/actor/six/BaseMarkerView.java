package pack.simple.actor.six;

import android.content.Context;

import bury.ObleTro.ChartHighlight;
import bury.ObleTro.HighlightInfo;

import com.github.mikephil.charting.components.MarkerView;

import toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry;

/**
 * Base of the chart markers: a view made from the layout given that the chart fills from the
 * highlighted entry (drawContent / o000oOO0) and places by the offsets the subclass gives for a
 * position (valueForIndex / o0o00Oo0 across, indexForValue / oOoOOOoO down).
 */
public class BaseMarkerView extends MarkerView {

    public BaseMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void drawContent(ChartEntry entry, HighlightInfo highlight) {
    }

    public void o000oOO0(ChartEntry entry, HighlightInfo highlight) {
        drawContent(entry, highlight);
    }

    public void o000oOO0(ChartEntry entry, ChartHighlight highlight) {
    }

    public int valueForIndex(float value) {
        return o0o00Oo0(value);
    }

    public int indexForValue(float value) {
        return oOoOOOoO(value);
    }

    public int o0o00Oo0(float value) {
        return 0;
    }

    public int oOoOOOoO(float value) {
        return 0;
    }
}
