package widget.layout.panel.content;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PanelLayout extends android.widget.FrameLayout {
    public PanelLayout(android.content.Context p0) {
        super(p0);
    }
    public PanelLayout(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
