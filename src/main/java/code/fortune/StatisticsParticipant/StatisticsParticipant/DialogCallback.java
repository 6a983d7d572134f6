package code.fortune.StatisticsParticipant.StatisticsParticipant;

/** What a dialog reports back to the screen that opened it (the dialogs call it natively). */
public interface DialogCallback {
}
