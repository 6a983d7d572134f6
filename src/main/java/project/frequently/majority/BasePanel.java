package project.frequently.majority;

import android.content.Context;

/**
 * Dialog panel of which one is current at a time: a panel sets instance to itself when built.
 */
public abstract class BasePanel extends BaseDialog {

    public static BasePanel instance;

    public BasePanel(Context context) {
        super(context);
    }
}
