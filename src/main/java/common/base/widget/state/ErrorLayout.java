package common.base.widget.state;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ErrorLayout extends android.widget.FrameLayout {
    public ErrorLayout(android.content.Context p0) {
        super(p0);
    }
    public ErrorLayout(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public interface OnRetryListener {
        void onRetry();
    }
}
