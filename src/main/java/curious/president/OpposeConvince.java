package curious.president;

/**
 * Written for the hidden part with the members its callers use.
 */
public class OpposeConvince extends android.view.View {
    public OpposeConvince(android.content.Context p0) {
        super(p0);
    }
    public OpposeConvince(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public OpposeConvince(android.content.Context p0, android.util.AttributeSet p1, int p2) {
        super(p0, p1, p2);
    }
    public void oOoo0o(android.graphics.Canvas canvas) {}
    public void init() {}
    /** The index a chart view starts on; 0 unless a subclass says otherwise. */
    public int o00oOoo() { return 0; }
}
