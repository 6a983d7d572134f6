/*
 * Callback for a selection event, receiving the selected position as an int.
 */
package stake.owe.three.StatisticsParticipant;

public interface StatisticsParticipant_2 {

    void onValueSelected(int curPos);
}
