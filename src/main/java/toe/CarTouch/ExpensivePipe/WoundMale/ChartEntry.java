package toe.CarTouch.ExpensivePipe.WoundMale;

/**
 * An entry of a chart: its value and the index on the x axis it stands at.
 */
public class ChartEntry {

    public float val;
    public int xIndex;

    public ChartEntry() {
    }

    public ChartEntry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }
}
