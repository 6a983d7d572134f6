/*
 * Picker view that draws a list of strings with a normal and a selected Paint, and tracks a
 * selected index and a scroll offset. The chosen string is reported through OnSelectListener.
 * Touches arrive through dispatchTouchEvent and onTouchEvent, with lastTouchY keeping the previous
 * touch position. A Timer runs ScrollTask on a background thread. Any work on the view must go
 * back through handler, the ScrollHandler created with the view. isLoop can come from the
 * PickerView XML attribute or from setIsLoop.
 */
package code.site.absolutely.pack;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.sdk.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScrollPickerView extends View {

    public List<String> data;

    /**
     * Paint alpha ranges from 0 to 255, so 255 starts fully opaque.
     */
    public float alpha = 255;
    public boolean isLoop = true;
    public int selectedIndex;
    public Paint mPaint, selectedPaint;
    /**
     * Written as multiples of 20: lineSpacing is 120, itemWidth 80 and textSize 40.
     */
    public float lineSpacing = 20 * 6.0f;

    public float itemWidth = 20 * 4;
    public int dimTextColor = 0x666666;
    public float textSize = 20 * 2.0f;
    public int normalTextColor = 0x333333;
    public float scrollOffset = 0.0f;
    public float lastTouchY;
    public int viewHeight;
    public int itemHeight;

    public Timer timer;
    public ScrollTask scrollTask;
    public boolean isInit = false;

    /**
     * Created in a field initializer, so the handler binds to the looper of the thread that
     * constructs the view.
     */
    public Handler handler = new ScrollHandler(this);
    public OnSelectListener onSelectListener;
    public boolean canScroll = true;

    static {
        s.O0000oO0(26, ScrollPickerView.class);
        ma.O0000oO0_26_220(ScrollPickerView.class);
    }


    /**
     * TimerTask.run executes on the Timer's own thread, so this task holds a Handler for reaching
     * the view's thread.
     */
    public class ScrollTask extends TimerTask {
        public Handler handler;

        static {
            s.O0000oO0(25, ScrollTask.class);
            ma.O0000oO0_25_20(ScrollTask.class);
        }

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public native void run();
    }
    /**
     * 选中回调
     **/
    public interface OnSelectListener {
        /**
         * Receives the selected item's string, not its index.
         */
        void onItemSelected(String mcString);
    }

    /**
     * The code-only constructor reads no XML, so isLoop keeps its default true.
     */
    public ScrollPickerView(Context context) {
        super(context);
        init();
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PickerView);
        // Keeps the field's default true when the attribute is absent. This runs before init, so
        // init sees the XML value.
        isLoop = ta.getBoolean(R.styleable.PickerView_isLoop, isLoop);
        ta.recycle();
        init();
    }

    private native void O00OoOo0();

    private native void init();

    private native void o000oOO0(Canvas canvas);

    private native void o000oOO0(Canvas canvas, int p1, int p2);

    static native void access$13100(ScrollPickerView view);

    private native void o0ooOOoo();

    private native void oOOO00O();

    private native void oo0Oo0o(MotionEvent event);

    private native float oooOOooO(float y1, float y2);

    private native void oooOOooO(MotionEvent event);

    @Override
    public native boolean dispatchTouchEvent(MotionEvent ev);

    @Override
    public native void onDraw(Canvas canvas);

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    @Override
    public native boolean onTouchEvent(MotionEvent event);

    public native void setCanScroll(boolean canScroll);

    public native void setData(List<String> items);

    public native void setIsLoop(boolean isLoop);

    public native void setOnSelectListener(OnSelectListener listener);

    public native void setSelected(int position);

    public native void setSelected(String mc);
}
