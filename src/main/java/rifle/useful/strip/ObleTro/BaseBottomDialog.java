package rifle.useful.strip.ObleTro;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the trading part's bottom dialogs: the bottom dialog of the app
 * (rifle.useful.strip.StatisticsParticipant.BaseBottomDialog), whose content view goes to
 * oO00o0oo; a subclass that builds itself keeps its activity in hostActivity and runs
 * initBehavior and initDefaults.
 */
public abstract class BaseBottomDialog extends rifle.useful.strip.StatisticsParticipant.BaseBottomDialog {

    public FragmentActivity hostActivity;

    public BaseBottomDialog(Context context) {
        super(context);
    }

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void bindView(View root) {
        oO00o0oo(root);
    }

    public void oO00o0oo(View contentView) {
    }

    /**
     * Sets up the bottom sheet's behaviour.
     */
    public void initBehavior() {
        OoOO0o0();
    }

    /**
     * Sets the dialog's defaults.
     */
    public void initDefaults() {
        oooooOO();
    }
}
