/*
 * Chart marker view that shows a highlighted entry's content in a text view next to a circle view;
 * the content is refreshed in native code.
 */
package freedom.exist.fall;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.sdk.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.s.NativeClassHooks;

public class ChartMarkerView extends MarkerView {
    public final TextView contentView;
    public final View circleView;
    public static int offset;

    static {
        // 初始化本地方法
        s.O0000oO0(352, ChartMarkerView.class);
        NativeClassHooks.initChartMarkerView(ChartMarkerView.class);
    }

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = findViewById(R.id.tvContent);
        circleView = findViewById(R.id.v_cir);
        // Shifts the marker left by its width and up by its height, then back by the static offset
        // shared by all instances. For example, width 100, height 40 and offset 10 give (-90,
        // -30). The offset is read only here, so changing it later does not move markers that
        // already exist.
        setOffset(-getWidth() + offset, -getHeight() + offset);
    }

    @Override
    public native void refreshContent(Entry e, Highlight highlight);
}
