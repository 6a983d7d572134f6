package romantic.fourth.cut;

/**
 * Written for the hidden part with the members its callers use.
 */
public class StateLayout extends android.widget.FrameLayout {
    public StateLayout(android.content.Context p0) {
        super(p0);
    }
    public StateLayout(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
