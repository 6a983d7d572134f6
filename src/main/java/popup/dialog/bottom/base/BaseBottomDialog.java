package popup.dialog.bottom.base;

/**
 * The bottom dialog base under the name its callers use: {@link rifle.useful.strip.ObleTro.BaseBottomDialog}.
 */
public abstract class BaseBottomDialog extends rifle.useful.strip.ObleTro.BaseBottomDialog {
    public BaseBottomDialog(android.content.Context context) {
        super(context);
    }

    public BaseBottomDialog(android.content.Context context, int themeResId) {
        super(context, themeResId);
    }
}
