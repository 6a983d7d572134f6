/*
 * A View, drawn through an overridden draw rather than onDraw, that holds a Paint, a
 * DataItemResult and a float progress starting at 0. Both constructors call oooOOoo right after
 * super, so that setup has run before setDataItemResult, commit or draw can be reached. A private
 * helper takes the Canvas with a width and height, and another maps one label string to another.
 */
package intellectual.educational.brain;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.base.libs.DataItemResult;

/**
 * 图表统计组件
 */
public class ChartView extends View {

    public Paint paint;

    public DataItemResult dataItemResult;

    public float progress = 0.0F;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(657, ChartView.class);
        ma.O0000oO0_657_80(ChartView.class);
    }

    public ChartView(Context paramContext) {
        super(paramContext);
        oooOOoo();
    }

    public ChartView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        oooOOoo();
    }

    private native void oooOOoo();

    public native void setDataItemResult(DataItemResult paramDataItemResult);

    public native void commit();

    @Override
    public native void draw(Canvas paramCanvas);

    private native void oo0Oo0o(Canvas canvas, int width, int height);

    private native String O0OooOo(String label);
}
