package base.widget.panel.core;

/**
 * The dialog panel base under the name its callers use: {@link project.frequently.majority.BasePanel}.
 */
public abstract class BasePanel extends project.frequently.majority.BasePanel {
    public BasePanel(android.content.Context context) {
        super(context);
    }
}
