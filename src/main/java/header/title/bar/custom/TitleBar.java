package header.title.bar.custom;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TitleBar extends android.widget.FrameLayout {
    public TitleBar(android.content.Context p0) {
        super(p0);
    }
    public TitleBar(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
