package dialog.loading.view;

/**
 * Written for the hidden part with the members its callers use.
 */
public class LoadingDialog extends android.app.Dialog {
    public LoadingDialog(android.content.Context p0) {
        super(p0);
    }
}
