/*
 * Adds read-only drawing settings to the line style contract for chart entries: color, circle
 * radius, line width, fill flag and alpha, stroke and fill paint styles, whether values are drawn,
 * value text color and highlight color.
 */
package partner.WoundMale.ObleTro.ObleTro;

import android.graphics.Paint;

public interface ChartStyle
        extends partner.medium.ObleTro.ObleTro.LineStyle<toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry> {

    int getColor();

    float getCircleRadius();

    float getLineWidth();

    boolean isDrawFilled();

    int getFillAlpha();

    Paint.Style getStrokeStyle();

    Paint.Style getFillStyle();

    boolean isDrawValues();

    int getValueTextColor();

    int getHighlightColor();

}
