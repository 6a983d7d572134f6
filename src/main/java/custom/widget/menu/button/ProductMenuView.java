package custom.widget.menu.button;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ProductMenuView extends android.widget.FrameLayout {
    public ProductMenuView(android.content.Context p0) {
        super(p0);
    }
    public ProductMenuView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
