package mail.african.WoundMale.StatisticsParticipant;

/**
 * Click on an index item: the data and the position clicked.
 */
public interface IndexClickListener {
    void o000oOO0(Object rData, int position);
}
