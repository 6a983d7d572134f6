/*
 * A FrameLayout for a list of notices shown as TextViews, with enter and exit animation sets,
 * display timings, and a main-looper Handler paired with the nested ObleTro_2 Runnable. start,
 * stop, setNoticeList, onClick and onMeasure are native. The constructor reads the text colour and
 * size from the TextNoticeView attributes before the native view and drawing setup runs. A
 * listener of the nested CarTouch_2 type, which takes a notice view and its index, is set with
 * setOnItemClickListener.
 */
package project.frequently.complain;

import com.s.s;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.sdk.R;
import com.s.NativeClassHooks;

import java.util.ArrayList;
import java.util.List;

public class CounterEgg extends FrameLayout implements View.OnClickListener {
    public final long animationDuration = 500;
    public AnimationSet enterAnimation;
    public AnimationSet exitAnimation;
    public LayoutParams noticeLayoutParams;
    public TextPaint textPaint;
    public List<TextView> noticeViews;
    public int noticeIndex;
    public boolean running;
    /**
     * A fixed default of 5000, which noticeTime also starts at; unlike this constant, noticeTime
     * is not final and can change.
     */
    public final long noticeDuration = 5000;
    public long noticeTime = 5000;
    public ObleTro_2 noticeRunnable;
    public float noticeTextSize;
    public int mTextColor = Color.BLACK;
    public final int defaultTextColor = Color.BLACK;
    public CarTouch_2 itemClickListener;
    /**
     * Built on the main looper, so anything posted to it runs on the UI thread even when posted
     * from another thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1308, CounterEgg.class);
        NativeClassHooks.bind1308(CounterEgg.class);
    }

    public CounterEgg(Context context) {
        this(context, null);
    }

    public CounterEgg(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.TextNoticeView);
        mTextColor = array.getColor(R.styleable.TextNoticeView_noticeTextColor, Color.BLACK);
        // Falls back to the field's current value, which is still the float default 0 here because
        // the field has no initializer.
        noticeTextSize = array.getDimension(R.styleable.TextNoticeView_noticeTextSize, noticeTextSize);
        // The TypedArray must be recycled after the reads and must not be used afterwards.
        array.recycle();
        // textPaint and noticeViews are assigned only after these two calls, so they are still
        // null while initViews and initDrawing run.
        initViews();
        initDrawing();
        textPaint = new TextPaint();
        noticeViews = new ArrayList<>();
    }

    private native void initViews();

    private native TextView createNoticeView(String str);

    private native void initDrawing();

    public native void start();

    public native void stop();

    @Override
    public native void onClick(View v);

    public native void setOnItemClickListener(CarTouch_2 carTouch2);

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public native void setNoticeList(List<String> list, int textColor, float f);

    public native void setEnterAnimation(AnimationSet animationSet);

    public native void setExitAnimation(AnimationSet animationSet);

    public native void setAnimationDuration(long duration);

    public native void setNoticeDuration(long duration);

    public interface CarTouch_2 {
        void onItemClick(TextView noticeView, int index);
    }

    public class ObleTro_2 implements Runnable {
        // Registers the native implementations of this class.
        static {
            s.O0000oO0(1307, ObleTro_2.class);
            NativeClassHooks.bind1307(ObleTro_2.class);
        }

        @Override
        public native void run();
    }
}
