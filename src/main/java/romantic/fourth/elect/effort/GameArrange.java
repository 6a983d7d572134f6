/*
 * A plain View; each of its three constructors passes its arguments straight to View's matching
 * one.
 */
package romantic.fourth.elect.effort;

/**
 * Written for the hidden part with the members its callers use.
 */
public class GameArrange extends android.view.View {
    public GameArrange(android.content.Context p0) {
        super(p0);
    }
    public GameArrange(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public GameArrange(android.content.Context p0, android.util.AttributeSet p1, int p2) {
        super(p0, p1, p2);
    }
    /**
     * Returns null for any context; Oo000o0 ignores its flag and oO0O00Oo always yields 0.
     */
    public android.view.View o000ooOo(android.content.Context context) { return null; }
    public void Oo000o0(boolean enable) {}
    public int oO0O00Oo() { return 0; }
}
