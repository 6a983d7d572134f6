package core.common.anim;

/**
 * Written for the hidden part with the members its callers use.
 */
public class AnimLayout extends android.widget.FrameLayout {
    public AnimLayout(android.content.Context p0) {
        super(p0);
    }
    public AnimLayout(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
