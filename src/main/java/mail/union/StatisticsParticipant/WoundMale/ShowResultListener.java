/*
 * Callback reporting, for a layout ID, either a successful show or a failure with a message.
 */
package mail.union.StatisticsParticipant.WoundMale;

public interface ShowResultListener {
    void successShow(int layoutID);
    void failShow(int layoutID, String msg);
}
