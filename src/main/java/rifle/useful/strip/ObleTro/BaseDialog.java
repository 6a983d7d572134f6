package rifle.useful.strip.ObleTro;

import android.content.Context;
import android.view.View;

/**
 * Base of the trading part's dialogs: the app's dialog base (initParam on creation, the content
 * view handed to oO00o0oo), with two more hooks its subclasses override: bindViews, which gets
 * the content view unless a subclass takes oO00o0oo itself, and oooo0o0.
 */
public abstract class BaseDialog extends project.frequently.majority.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void oO00o0oo(View contentView) {
        bindViews(contentView);
    }

    /**
     * Binds the dialog's views in the content view.
     */
    public void bindViews(View contentView) {
    }

    public void oooo0o0() {
    }
}
