package widget.status.view.error;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ErrorStateView extends android.widget.FrameLayout {
    public ErrorStateView(android.content.Context p0) {
        super(p0);
    }
    public ErrorStateView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
