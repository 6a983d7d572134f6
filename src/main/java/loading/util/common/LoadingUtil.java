package loading.util.common;

/**
 * Loading helper under the name its callers use; hides the loading dialog that
 * {@link widget.loading.dialog.LoadingDialog} shows.
 */
public class LoadingUtil {
    public static void hideLoading() {
        widget.loading.dialog.LoadingDialog.hideLoading();
    }
}
