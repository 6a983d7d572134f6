package refresh.layout;

/**
 * Written for the hidden part with the members its callers use.
 */
public class RefreshLayout extends android.widget.FrameLayout {
    public RefreshLayout(android.content.Context p0) {
        super(p0);
    }
    public RefreshLayout(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
