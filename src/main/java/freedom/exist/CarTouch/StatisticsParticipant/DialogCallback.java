package freedom.exist.CarTouch.StatisticsParticipant;

/** Callback of BaseBottomDialog; it is called from native code. */
public interface DialogCallback {
}
