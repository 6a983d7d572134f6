package bury.bright.briefly.paint;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ValueInputView extends android.widget.FrameLayout {
    public ValueInputView(android.content.Context p0) {
        super(p0);
    }
    public ValueInputView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
