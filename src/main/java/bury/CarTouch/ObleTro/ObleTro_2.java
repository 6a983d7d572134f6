package bury.CarTouch.ObleTro;

import android.view.MotionEvent;

import bury.ObleTro.CarTouch_2;

import curious.sin.settle.WeighEverything;

/**
 * Callback contract for enable, visibility, release, touch, pairing, mode, size and position
 * events.
 */
public interface ObleTro_2
        extends stake.owe.three.ObleTro.ObleTro_2
{
    public void setEnabled(boolean enabled);

    public void setVisible(boolean visible);

    public void onRelease();

    public void onTouchesUpdated(CarTouch_2[] allTouches);

    public void onTouchCancel();

    public void onPairReceived(String streamId, String pin);

    public void onModeChanged(int touchMode);

    public void onSizeChanged(int width, int height);

    public void onMotionEvent(MotionEvent event);

    /**
     * timeMs is a double, so fractional milliseconds are passed through.
     */
    public void onPositionChanged(double timeMs, WeighEverything y);
}
