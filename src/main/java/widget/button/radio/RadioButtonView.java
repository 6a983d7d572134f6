package widget.button.radio;

/**
 * Written for the hidden part with the members its callers use.
 */
public class RadioButtonView extends android.widget.FrameLayout {
    public RadioButtonView(android.content.Context p0) {
        super(p0);
    }
    public RadioButtonView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
