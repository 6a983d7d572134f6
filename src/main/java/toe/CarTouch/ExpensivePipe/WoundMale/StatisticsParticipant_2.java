package toe.CarTouch.ExpensivePipe.WoundMale;

/**
 * A chart entry whose value bl gives.
 */
public class StatisticsParticipant_2 extends ChartEntry {

    public StatisticsParticipant_2(float val, int xIndex) {
        super(val, xIndex);
    }

    public float bl() {
        return val;
    }
}
