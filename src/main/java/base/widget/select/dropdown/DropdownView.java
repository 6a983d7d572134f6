package base.widget.select.dropdown;

/**
 * Written for the hidden part with the members its callers use.
 */
public class DropdownView extends android.widget.FrameLayout {
    public DropdownView(android.content.Context p0) {
        super(p0);
    }
    public DropdownView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
