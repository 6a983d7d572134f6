package freedom.exist.CarTouch.StatisticsParticipant;

import project.frequently.majority.BaseDialog;

/**
 * Told when a dialog has been dismissed.
 */
public interface OnDismissedListener {
    void onDismissed(BaseDialog dialog);
}
