package widget.layout.bar.title;

/**
 * The title bar under the name its callers use: {@link congressional.heart.somewhere.pocket.TitleBarView}.
 */
public class TitleBarView extends congressional.heart.somewhere.pocket.TitleBarView {
    public TitleBarView(android.content.Context context) {
        super(context);
    }

    public TitleBarView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
