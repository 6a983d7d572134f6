package toe.elect.ObleTro;

/**
 * Finds the entry a touch on a chart points at; TouchHighlight is the entry found.
 */
public class ChartHighlighter {

    /** The entry a touch points at: its x index and the index of its data set. */
    public static class TouchHighlight {
        public int xIndex;
        public int dataSetIndex;

        public TouchHighlight(int xIndex, int dataSetIndex) {
            this.xIndex = xIndex;
            this.dataSetIndex = dataSetIndex;
        }
    }
}
