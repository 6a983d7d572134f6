/*
 * A text view subclass whose measuring, layout, drawing, speed, direction and text-color handling
 * are all native methods. On the Java side it only keeps state in public fields and caches the
 * view's Paint in each constructor. The four private native methods take a Canvas, the same type
 * onDraw receives. Fields start with speed 2, direction "left", running false, and zero positions,
 * sizes, offset and loop count.
 */
package intellectual.transfer.pm.fast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.s.ma;
import com.s.s;

public class AppointWhereas extends AppCompatTextView {

    public Paint paint = null;

    public float textWidth = 0f;

    public float textHeight = 0f;

    public int speed = 2;

    public float currentX = 0f;

    public float currentY = 0f;

    public int scrollOffset = 0;

    public int loopCount = 0;

    public int color = 0;

    public String text = "";

    public boolean running = false;

    public String direction = "left";

    public AppointWhereas(Context context) {
        super(context);
        // The field holds the paint that TextView itself draws with, not a new Paint, so any
        // change to it also changes the text view's own rendering.
        paint = super.getPaint();
    }

    public AppointWhereas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = super.getPaint();
    }

    static {
        // The static block runs once, when the class is first loaded and before any instance
        // exists, and passes this class to both calls.
        s.O0000oO0(736, AppointWhereas.class);
        ma.O0000oO0_736_120(AppointWhereas.class);
    }

    private native void o00oOoo(Canvas canvas);

    private native void o0o0ooOo(Canvas canvas);

    private native void oO00o0oo(Canvas canvas);

    private native void ooOOOO(Canvas canvas);

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    @Override
    public native void onLayout(boolean changed, int left, int top, int right, int bottom);

    @Override
    public native void onDraw(Canvas canvas);

    public native void setSpeed(int speed);

    public native void setDirection(String dir);

    /**
     * Java never calls the text view's own setTextColor logic here, so it runs only if the native
     * implementation calls through to super.
     */
    @Override
    public native void setTextColor(int color);
}
