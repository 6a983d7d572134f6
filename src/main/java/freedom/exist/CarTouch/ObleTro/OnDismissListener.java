package freedom.exist.CarTouch.ObleTro;

import project.frequently.majority.DismissibleView;

/**
 * Called when a DismissibleView goes away; the dismissed view is passed in.
 */
public interface OnDismissListener {
    /**
     * 消失回调
     */
    void onDismissed(DismissibleView letter);
}
