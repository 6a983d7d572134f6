/*
 * Draws a vertical wheel of adapter items from one scroll offset, totalScrollY, counted in pixels
 * from initPosition. Touch moves change that offset directly; on release, unless the gesture
 * detector reported a fling, a settle task is scheduled. Fling and settle tasks run on one
 * single-thread scheduled executor, and each start cancels the stored future first, so only one
 * runs at a time. onDraw derives selectedItem from the offset, so o000O reflects a scroll only
 * after the next draw.
 */
package contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import contrarywind.WoundMale.CarTouch_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of items: the item at the centre is the selected one. Flings run
 * {@link contrarywind.YouPowder.ObleTro_2}, settling runs {@link contrarywind.YouPowder.WoundMale}; both post to
 * the wheel's handler ({@link contrarywind.YouPowder.CarTouch_2}), which redraws, settles and reports the
 * selection through {@link #OOo0OOO}.
 */
public class WheelView extends View {

    /** How the divider lines around the centre item are drawn. */
    public enum DividerType { FILL, WRAP, CIRCLE }

    /** What moved the wheel before it settles. */
    public enum ObleTro_2 { CLICK, FLING, DAGGLE }

    /**
     * getHandler is overridden to return this handler, so code that posts through the wheel's
     * getHandler reaches this CarTouch_2 instead of the view's attached handler.
     */
    private final Handler handler = new contrarywind.YouPowder.CarTouch_2(this);
    private final GestureDetector gestureDetector;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Told the selected index once the wheel settles. */
    CarTouch_2 OOo0OOO;

    private contrarywind.ObleTro.ObleTro_2<?> adapter;
    private boolean loop;
    private float itemHeight;
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private int itemsVisible = 9;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paintOuter.setTextSize(18 * density);
        paintOuter.setColor(0xFFA8A8A8);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(18 * density);
        paintCenter.setColor(0xFF2A2A2A);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        // Row height is fixed here at 1.6 times the centre paint's font spacing; measuring,
        // drawing, clamping and snapping all use it.
        itemHeight = paintCenter.getFontSpacing() * 1.6F;
        gestureDetector = new GestureDetector(context, new contrarywind.WoundMale.ObleTro_2(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void setAdapter(contrarywind.ObleTro.ObleTro_2<?> adapter) {
        this.adapter = adapter;
        // New items start again at initPosition with no offset.
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Fling with the given vertical speed. */
    public final void OO0OOOo(float velocityY) {
        oOo00o00();
        // Runs at once and then every 5 ms; the future is kept so a touch or the next start can
        // cancel it.
        future = executor.scheduleWithFixedDelay(new contrarywind.YouPowder.ObleTro_2(this, velocityY), 0, 5,
                TimeUnit.MILLISECONDS);
    }

    /** Scroll the rest of the way so that an item stands at the centre. */
    public final void o000oOO0(ObleTro_2 action) {
        oOo00o00();
        int offset = 0;
        if (action == ObleTro_2.FLING || action == ObleTro_2.DAGGLE) {
            // The double modulo keeps the remainder within 0 to itemHeight even for negative
            // scroll: with itemHeight 40 and totalScrollY -50, -50 % 40 = -10, plus 40 gives 30.
            offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
            // Past half a row, scroll forward by the rest (40 - 30 = 10); otherwise scroll back by
            // the remainder. CLICK keeps offset 0.
            offset = offset > itemHeight / 2.0F ? (int) (itemHeight - offset) : -offset;
        }
        future = executor.scheduleWithFixedDelay(new contrarywind.YouPowder.WoundMale(this, offset), 0, 10,
                TimeUnit.MILLISECONDS);
    }

    /** Hands the selected index to the listener, a moment after the wheel settled. */
    public final void onItemSelected() {
        if (OOo0OOO != null) {
            // Only posted when a listener is set, delayed 200 ms on the view's message queue.
            postDelayed(new contrarywind.view.ObleTro_2(this), 200L);
        }
    }

    /** Stops a running fling or settle. */
    public final void oOo00o00() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    public final void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public final float o00OOo00() {
        return totalScrollY;
    }

    /** Whether the items repeat round the wheel. */
    public final boolean oOoo0o00() {
        return loop;
    }

    public final float oOO0o0Oo() {
        return itemHeight;
    }

    /** The index the wheel started at; scrolling is counted from it. */
    public final int O00o0OO() {
        return initPosition;
    }

    public final int O00oOo() {
        return adapter != null ? adapter.O00oOo() : 0;
    }

    /** The index at the centre. */
    public final int o000O() {
        int count = O00oOo();
        if (count == 0) {
            return 0;
        }
        if (loop) {
            // In a loop the raw index may be negative or beyond the end: with 5 items, -7 % 5 =
            // -2, plus 5 gives 3.
            return ((selectedItem % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, selectedItem));
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof contrarywind.CarTouch.ObleTro_2) {
            return ((contrarywind.CarTouch.ObleTro_2) item).oOo0O0oO();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for itemsVisible rows (9 by default); resolveSize lets the parent's spec cap that
        // height.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = O00oOo();
        if (count == 0) {
            return;
        }
        // Integer cast truncates toward zero, so -50 / 40 gives -1, not -2; the remainder below
        // carries the rest.
        int change = (int) (totalScrollY / itemHeight);
        selectedItem = initPosition + change;
        float offset = totalScrollY % itemHeight;
        float centerY = getHeight() / 2.0F;
        float textOffset = (paintCenter.descent() + paintCenter.ascent()) / 2.0F;
        // One extra row past each edge is drawn so rows sliding in appear before they are fully
        // inside; with 9 visible, i runs from -5 to 5.
        for (int i = -itemsVisible / 2 - 1; i <= itemsVisible / 2 + 1; i++) {
            int index = selectedItem + i;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Only the row within half a row of the centre gets the dark centre paint.
            boolean center = Math.abs(y - centerY) < itemHeight / 2.0F;
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(textAt(index), getWidth() / 2.0F, y - textOffset, center ? paintCenter : paintOuter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; its result decides on release whether a settle
        // is scheduled here.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oOo00o00();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    // Without loop, scrolling stops with the first or last item at the centre:
                    // initPosition 2, 6 items, height 40 gives -80 to 120.
                    float top = -initPosition * itemHeight;
                    float bottom = (O00oOo() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                break;
            default:
                // Covers up, cancel and any other action.
                if (!fling) {
                    o000oOO0(ObleTro_2.DAGGLE);
                }
                break;
        }
        invalidate();
        // Every event is consumed, so the wheel keeps the whole gesture.
        return true;
    }
}
