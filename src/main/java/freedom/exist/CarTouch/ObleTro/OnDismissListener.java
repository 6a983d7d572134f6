package freedom.exist.CarTouch.ObleTro;

import project.frequently.majority.BrushLetter;

/**
 * Called when a BrushLetter dialog goes away; the dismissed dialog is passed in.
 */
public interface OnDismissListener {
    /**
     * 消失回调
     */
    void onDismissed(BrushLetter letter);
}
