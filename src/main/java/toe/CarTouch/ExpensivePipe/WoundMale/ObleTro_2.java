package toe.CarTouch.ExpensivePipe.WoundMale;

/**
 * An entry of a bar or line data set: its value and x index (ChartEntry).
 */
public class ObleTro_2 extends ChartEntry {

    public ObleTro_2() {
    }

    public ObleTro_2(float val, int xIndex) {
        super(val, xIndex);
    }
}
