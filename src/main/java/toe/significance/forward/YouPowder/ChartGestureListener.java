/*
 * Callbacks for touch gestures on a chart. Tap and long press also pass the touch highlight.
 * Scroll and drag pass distances, fling passes velocities, and down and up pass only the raw
 * event.
 */
package toe.significance.forward.YouPowder;

import android.view.MotionEvent;

public interface ChartGestureListener {


    void onTap(MotionEvent event, toe.elect.ObleTro.ChartHighlighter.TouchHighlight highlight);

    void onLongPress(MotionEvent event, toe.elect.ObleTro.ChartHighlighter.TouchHighlight highlight);

    void onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY);

    void onFling(MotionEvent event, float velocityX, float velocityY);

    void onDown(MotionEvent event);

    void onUp(MotionEvent event);

    void onDrag(MotionEvent event, float distanceX, float distanceY);
}
