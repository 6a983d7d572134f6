package widget.common.dialog.base;

/**
 * The dialog base under the name its callers use: {@link project.frequently.majority.BaseDialog}.
 */
public abstract class BaseDialog extends project.frequently.majority.BaseDialog {
    public BaseDialog(android.content.Context context) {
        super(context);
    }
}
